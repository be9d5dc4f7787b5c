/*
 * Shows one category of items as markers on a map, chosen by a listType string, with a card for
 * the tapped marker. Each companion launcher puts hoteId, sejourId, listType and the item wrapper
 * as JSON into a bundle. onCreate reads that bundle, decodes the wrapper and keeps only items that
 * have coordinates, all before super.onCreate runs. The overrides then use this state: listType
 * picks the marker icon and the map type and decides whether a detail screen can open, and
 * itemList turns a marker index into the item shown on the card.
 */
package com.solvevan.coolncamp.views.map

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.model.LatLng
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.GenericItemOverview
import com.solvevan.coolncamp.databinding.MapGenericListActivityBinding
import com.solvevan.coolncamp.util.JsonHelper
import com.solvevan.coolncamp.util.map.GoogleMapsHelper
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.views.generic_list.GenericItemDetailActivity
import com.solvevan.coolncamp.views.generic_list.GenericListAdapter
import com.solvevan.coolncamp.views.generic_list.GenericListHelper.ListItemsWrapper

class GenericListMapActivity : AbstractMapActivity() {

    companion object {
        val TAG = GenericListMapActivity::class.java.simpleName

        /**
         * Every slideStart launcher builds the same four keys, and only the listType value
         * differs. The keys must match the names onCreate reads, or the screen falls back to home.
         */
        fun slideStartInfosActivity(
            activity: Activity,
            hoteId: String,
            sejourId: String?,
            wrapper: ListItemsWrapper
        ) {
            val bundle = Bundle()
            bundle.putString("hoteId", hoteId)
            bundle.putString("sejourId", sejourId)
            bundle.putString("listType", "info")
            // The wrapper goes through the bundle as a JSON string, and onCreate parses it back
            // with the Moshi adapter for ListItemsWrapper.
            bundle.putString("wrapperJSON", JsonHelper.toJson(wrapper))
            NavigationHelper.slideStartActivity(
                activity,
                GenericListMapActivity::class.java,
                bundle
            )
        }

        fun slideStartRestaurationActivity(
            activity: Activity,
            hoteId: String,
            sejourId: String?,
            wrapper: ListItemsWrapper
        ) {
            val bundle = Bundle()
            bundle.putString("hoteId", hoteId)
            bundle.putString("sejourId", sejourId)
            // "restauration" has no branch in getMarkerDrawable, so these markers use the else
            // icon, the tourisme one.
            bundle.putString("listType", "restauration")
            bundle.putString("wrapperJSON", JsonHelper.toJson(wrapper))
            NavigationHelper.slideStartActivity(
                activity,
                GenericListMapActivity::class.java,
                bundle
            )
        }

        fun slideStartClubEnfantActivity(
            activity: Activity,
            hoteId: String,
            sejourId: String?,
            wrapper: ListItemsWrapper
        ) {
            val bundle = Bundle()
            bundle.putString("hoteId", hoteId)
            bundle.putString("sejourId", sejourId)
            bundle.putString("listType", "club_enfant")
            bundle.putString("wrapperJSON", JsonHelper.toJson(wrapper))
            NavigationHelper.slideStartActivity(
                activity,
                GenericListMapActivity::class.java,
                bundle
            )
        }

        fun slideStartStaffActivity(
            activity: Activity,
            hoteId: String,
            sejourId: String?,
            wrapper: ListItemsWrapper
        ) {
            val bundle = Bundle()
            bundle.putString("hoteId", hoteId)
            bundle.putString("sejourId", sejourId)
            bundle.putString("listType", "staff")
            bundle.putString("wrapperJSON", JsonHelper.toJson(wrapper))
            NavigationHelper.slideStartActivity(
                activity,
                GenericListMapActivity::class.java,
                bundle
            )
        }

        fun slideStartTourismeActivity(
            activity: Activity,
            hoteId: String,
            sejourId: String?,
            wrapper: ListItemsWrapper
        ) {
            val bundle = Bundle()
            bundle.putString("hoteId", hoteId)
            bundle.putString("sejourId", sejourId)
            bundle.putString("listType", "tourisme")
            bundle.putString("wrapperJSON", JsonHelper.toJson(wrapper))
            NavigationHelper.slideStartActivity(
                activity,
                GenericListMapActivity::class.java,
                bundle
            )
        }

        fun slideStartOffresActivity(
            activity: Activity,
            hoteId: String,
            sejourId: String?,
            wrapper: ListItemsWrapper
        ) {
            val bundle = Bundle()
            bundle.putString("hoteId", hoteId)
            bundle.putString("sejourId", sejourId)
            bundle.putString("listType", "offre")
            bundle.putString("wrapperJSON", JsonHelper.toJson(wrapper))
            NavigationHelper.slideStartActivity(
                activity,
                GenericListMapActivity::class.java,
                bundle
            )
        }

        fun slideStartServicesActivity(
            activity: Activity,
            hoteId: String,
            sejourId: String?,
            wrapper: ListItemsWrapper
        ) {
            val bundle = Bundle()
            // The keys are put in a different order here, which does not matter because a Bundle
            // is read by key.
            bundle.putString("listType", "service")
            bundle.putString("hoteId", hoteId)
            bundle.putString("sejourId", sejourId)
            bundle.putString("wrapperJSON", JsonHelper.toJson(wrapper))
            NavigationHelper.slideStartActivity(
                activity,
                GenericListMapActivity::class.java,
                bundle
            )
        }
    }

    /**
     * Holds only items with both latitude and longitude. The indexes given to displayCard point
     * into this filtered list, not into wrapper.listItems.
     */
    private var itemList: List<GenericItemOverview> = listOf()
    private var hoteId: String? = null
    private var listType: String? = null
    private var sejourId: String? = null
    /**
     * This is assigned only when hoteId, listType and wrapperJSON are all present.
     * fillMapWithItems reads it without a check, so that path needs all three parameters.
     */
    private lateinit var wrapper: ListItemsWrapper
    private lateinit var binding: MapGenericListActivityBinding

    /**
     * The binding is created here, and getMapView, getCardView and displayCard all read it, so
     * this has to run before any of them.
     */
    override fun initUI() {
        binding = MapGenericListActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Closing returns RESULT_OK with an empty Intent to the caller, then goes back through the
        // back dispatcher.
        binding.mapActivityClose.setOnClickListener {
            setResult(Activity.RESULT_OK, Intent())
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Retrieve parameters
        val parameterBundle = intent.extras
        if (parameterBundle != null) {
            hoteId = parameterBundle.getString("hoteId")
            sejourId = parameterBundle.getString("sejourId")
            listType = parameterBundle.getString("listType")
            val wrapperJSON = parameterBundle.getString("wrapperJSON")
            // sejourId is not checked because it may be null; it is only passed on to the detail
            // screen.
            if (hoteId != null && listType != null && wrapperJSON != null) {
                // The !! throws if fromJson returns null. A malformed string makes Moshi itself
                // throw.
                wrapper =
                    JsonHelper.moshi.adapter(ListItemsWrapper::class.java).fromJson(wrapperJSON)!!
                // Keep only items that can be placed on the map
                itemList =
                    wrapper.listItems
                        .asSequence()
                        .filter { it.latitude != null }
                        .filter { it.longitude != null }
                        .toList()
            } else {
                CoolnCampApplication.goToHome()
            }
        } else {
            CoolnCampApplication.goToHome()
        }

        // Init maps resources
        MapsInitializer.initialize(applicationContext)
        super.onCreate(savedInstanceState)
    }

    override fun fillMapWithItems() {
        // If campingLocation is null, null is passed to fillMap. Unlike item markers, the camping
        // marker uses the same 25x37 bitmap for both of its images.
        val campingLocation = wrapper.campingLocation?.let {
            MapMarker(
                LatLng(wrapper.campingLocation!!.lat, wrapper.campingLocation!!.lng),
                GoogleMapsHelper.getBitmapFromVector(
                    this,
                    R.drawable.ic_map_marker_camping,
                    25,
                    37
                ),
                GoogleMapsHelper.getBitmapFromVector(
                    this,
                    R.drawable.ic_map_marker_camping,
                    25,
                    37
                )
            )
        }

        // Markers are built in itemList order, so marker position n and itemList[n] describe the
        // same item.
        val markers = itemList.map { getMapMarker(it) }
        fillMap(markers, campingLocation)
        // refreshLayout runs only after fillMap has received every marker.
        refreshLayout()
    }

    override fun initMapType() {
        // Only the "service" list uses satellite imagery; every other value, null included, gets
        // the normal map.
        if (listType == "service") {
            setMapType(GoogleMap.MAP_TYPE_SATELLITE)
        } else {
            setMapType(GoogleMap.MAP_TYPE_NORMAL)
        }
    }

    private fun getMarkerDrawable(): Int {
        // Any value not listed, such as "tourisme", "restauration" or null, falls to the tourisme
        // icon.
        return when (listType) {
            "info" -> R.drawable.ic_map_info
            "offre" -> R.drawable.ic_map_bon_plan_offres
            "staff" -> R.drawable.ic_map_staff
            "service" -> R.drawable.ic_map_services
            "club_enfant" -> R.drawable.ic_map_club_enfant
            else -> R.drawable.ic_map_tourisme
        }
    }

    /**
     * The !! cannot fail for items from itemList, since the filter removed null coordinates. The
     * second bitmap of the same drawable is larger, 35x47 against 25x37.
     */
    private fun getMapMarker(it: GenericItemOverview) = MapMarker(
        LatLng(it.latitude!!, it.longitude!!),
        GoogleMapsHelper.getBitmapFromVector(
            this,
            getMarkerDrawable(),
            25,
            37
        ),
        GoogleMapsHelper.getBitmapFromVector(
            this,
            getMarkerDrawable(),
            35,
            47
        )
    )

    /**
     * Returning null means this screen offers no filter button.
     */
    override fun getFilterButton(): TextView? {
        return null
    }

    override fun getMapView(): MapView {
        return binding.mapActivityMapview
    }

    override fun getCardView(): RecyclerView {
        return binding.mapCardViewRecyclerview
    }

    /**
     * selectedIdx must be a valid index into itemList. The adapter is rebuilt on every selection
     * with a one-item list, so the card shows only the chosen item.
     */
    override fun displayCard(selectedIdx: Int) {
        showCard()
        val marker = itemList[selectedIdx]
        binding.mapCardViewRecyclerview.layoutManager = LinearLayoutManager(this)
        binding.mapCardViewRecyclerview.itemAnimator = DefaultItemAnimator()
        // Tapping the card passes its item on to openItemDetailActivity.
        binding.mapCardViewRecyclerview.adapter = GenericListAdapter(
            this,
            listOf(marker)
        ) { itemOverview ->
            openItemDetailActivity(itemOverview)
        }
    }

    private fun openItemDetailActivity(itemOverview: GenericItemOverview) {
        // With no hoteId, the tap does nothing.
        if (hoteId == null) {
            return
        }

        // These seven values are every listType the launchers send. Any other value, null
        // included, goes home, so listType!! below is never reached with null.
        when (listType) {
            in listOf(
                "tourisme", "info", "offre", "staff", "restauration", "service", "club_enfant"
            ) -> {
                // The item id comes from the tapped overview. sejourId may still be null here.
                GenericItemDetailActivity.slideStartGenericItemDetailActivity(
                    this,
                    listType!!,
                    hoteId!!,
                    itemOverview.id,
                    sejourId
                )
            }
            else -> {
                CoolnCampApplication.goToHome()
            }
        }
    }
}
