/*
 * Shared base for map screens that show items as markers, plus a card for the tapped one.
 * Subclasses supply the MapView, card list and filter button. onCreate calls initUI before
 * initMapView, which forwards lifecycle state to the MapView and waits for the map asynchronously.
 * Once the map arrives, fillMapWithItems runs, and the subclass is expected to hand its items to
 * fillMap, which redraws the markers and records which MapMarker each Marker stands for. Marker
 * taps use that record and the current list to track the selected index and marker, swap icons and
 * ask the subclass for the card.
 */
package com.solvevan.coolncamp.views.map

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.util.map.GoogleMapsHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.home.hotes.HoteSearchEngineMemory

abstract class AbstractMapActivity : AbstractCoolnCampActivity(),
    GoogleMap.OnMapClickListener, GoogleMap.OnMarkerClickListener {

    /**
     * Null until getMapAsync delivers the map; setMapType and fillMap leave the map untouched
     * while it is null.
     */
    private var mGoogleMap: GoogleMap? = null
    private var mSelectedMarker: Marker? = null
    private var mDisplayListLayout = true

    abstract fun displayCard(pSelectedIdx: Int)
    abstract fun fillMapWithItems()
    abstract fun initUI()

    abstract fun getMapView(): MapView
    abstract fun getFilterButton(): TextView?
    abstract fun getCardView(): RecyclerView

    protected open fun initMapType() {
        setMapType(GoogleMap.MAP_TYPE_NORMAL)
    }

    protected fun setMapType(pMapType: Int) {
        mGoogleMap?.let {
            it.mapType = pMapType
        }
    }

    /**
     * After fillMap, mSelectedIdx is -1, so calling this then hides any card still showing.
     */
    protected fun refreshLayout() {
        updateFilterIcon()
        if (mSelectedIdx == -1) {
            hideCard()
        }
    }

    /**
     * Only markers added for the list are recorded here; the optional camping marker is not, so
     * tapping it selects nothing.
     */
    private val mMapItems = HashMap<Marker, MapMarker>()
    private var mList: List<MapMarker> = emptyList()
    private var mSelectedIdx = -1

    /**
     * Without a ready map, only the list and selection are reset and no marker is drawn.
     */
    protected fun fillMap(pList: List<MapMarker>, camping: MapMarker? = null) {
        // migration of list
        mList = pList.toMutableList()
        // clear or reinit variables
        mSelectedIdx = -1
        mSelectedMarker = null

        val builder = LatLngBounds.Builder()

        mGoogleMap?.let { map ->
            map.clear()
            mMapItems.clear()

            for (marker in pList) {
                val options = MarkerOptions()
                options.position(LatLng(marker.point.latitude, marker.point.longitude))
                options.icon(marker.bitmapDescr)
                map.addMarker(options)?.let {
                    mMapItems[it] = marker
                    builder.include(it.position)
                }
            }

            camping?.let {
                val options = MarkerOptions()
                options.position(LatLng(it.point.latitude, it.point.longitude))
                options.icon(it.bitmapDescr)
                map.addMarker(options)?.let {
                    builder.include(it.position)
                }
            }

            // Deferred with post so the camera moves once the view can be measured, since bounds
            // updates need the map's size. More than one item fits all markers, camping included,
            // with 75 px padding. A single item zooms to level 16 on it. An empty list leaves the
            // camera where it was.
            getMapView().post {
                if (pList.size > 1) {
                    map.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 75))
                } else if (pList.size == 1) {
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(pList[0].point, 16f))
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initUI()

        initMapView(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        getMapView().onStart()
    }

    override fun onResume() {
        super.onResume()
        getMapView().onResume()
    }

    override fun onPause() {
        super.onPause()
        getMapView().onPause()
    }

    override fun onStop() {
        super.onStop()
        getMapView().onStop()
    }

    /**
     * The MapView is torn down before the activity's own teardown, the reverse of onCreate.
     */
    override fun onDestroy() {
        getMapView().onDestroy()
        super.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        getMapView().onLowMemory()
    }

    override fun onMapClick(pLatLng: LatLng) {
        hideCard()
    }

    fun hideCard() {
        getCardView().visibility = View.GONE
    }

    fun showCard() {
        getCardView().visibility = View.VISIBLE
    }

    /**
     * Example: with card 2 selected, tapping the marker of item 5 restores item 2's normal icon
     * and zIndex 0, shows card 5, then gives item 5 its selected icon and the top zIndex so it
     * draws above the rest.
     */
    override fun onMarkerClick(pMarker: Marker): Boolean {
        mMapItems[pMarker]?.let { marker ->
            val idx = mList.indexOf(marker)
            if (idx >= 0) {
                if (mSelectedIdx >= 0) {
                    val previousSelectedMarker = mList[mSelectedIdx]
                    mSelectedMarker?.let {
                        it.setIcon(previousSelectedMarker.bitmapDescr)
                        it.zIndex = 0f
                    }
                }
                displayCard(idx)
                mSelectedIdx = idx
                mSelectedMarker = pMarker
                pMarker?.let {
                    it.setIcon(marker.selectedBitmapDescr)
                    it.zIndex = Float.MAX_VALUE
                }
            }
        }
        // Returning false keeps the map's default marker behavior after the selection is handled.
        return false
    }

    private fun initMapView(pSavedInstanceState: Bundle?) {
        getMapView().onCreate(pSavedInstanceState)
        getMapView().getMapAsync {
            Log.v(TAG, "getMapAsync")
            // The map must be stored before fillMapWithItems, since fillMap draws nothing while
            // mGoogleMap is null.
            mGoogleMap = it
            fillMapWithItems()

            mGoogleMap?.let {
                it.setOnMapClickListener(this)
                it.setOnMarkerClickListener(this)
                it.uiSettings.isCompassEnabled = false
                it.uiSettings.isZoomControlsEnabled = false
                it.uiSettings.isMapToolbarEnabled = false
                initMapType()
                GoogleMapsHelper.alignTopZoomControls(this, getMapView())
            }
        }
    }

   private fun updateFilterIcon() {
       // The bullet variant marks that search filters are set.
       if (HoteSearchEngineMemory.isFiltersEmpty()) {
           getFilterButton()?.setCompoundDrawablesWithIntrinsicBounds(
               ContextCompat.getDrawable(
                   this,
                   R.drawable.ic_filter_white
               ), null, null, null
           )
       } else {
           getFilterButton()?.setCompoundDrawablesWithIntrinsicBounds(
               ContextCompat.getDrawable(
                   this,
                   R.drawable.ic_filter_white_bullet
               ), null, null, null
           )
       }
   }

    companion object {
        val TAG: String = AbstractMapActivity::class.java.simpleName
    }
}
