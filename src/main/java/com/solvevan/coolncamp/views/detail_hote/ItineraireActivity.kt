/*
 * Shows the travel route to a host: the companion launcher packs the host id, name and route (as
 * JSON) into the extras, and onCreate reads them back, parses the route and only then builds the
 * screen, sending the user home if any extra is missing. initUI sets up the layout, asks for the
 * map asynchronously, renders the route description as HTML and wires the button to log an
 * analytics event and open an external map. onMapReady relies on itineraire having been parsed in
 * onCreate before getMapAsync was called, then drops a marker and freezes the map.
 */
package com.solvevan.coolncamp.views.detail_hote

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.Itineraire
import com.solvevan.coolncamp.databinding.SejourDetailHebergementItineraireActivityBinding
import com.solvevan.coolncamp.util.JsonHelper
import com.solvevan.coolncamp.util.navigation.IntentHelper
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.view.WebViewHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity

class ItineraireActivity: AbstractCoolnCampActivity(), OnMapReadyCallback {

    companion object {
        val TAG = ItineraireActivity::class.java.simpleName

        const val EXTRA_HOTE_ID = "hoteId"
        const val EXTRA_NOM = "nom"
        const val EXTRA_ITINERAIRE_JSON = "itineraireJson"

        /**
         * The route is serialized to a JSON string so it can travel in the Bundle; the context is
         * cast to Activity, so callers must pass one.
         */
        fun slideStartItineraireActivity(context: Context, hoteId: String, nom: String, itineraire: Itineraire) {
            val args = Bundle()
            args.putString(EXTRA_HOTE_ID, hoteId)
            args.putString(EXTRA_NOM, nom)
            args.putString(EXTRA_ITINERAIRE_JSON, JsonHelper.toJson(itineraire))
            NavigationHelper.slideStartActivity(context as Activity, ItineraireActivity::class.java, args)
        }
    }

    private lateinit var binding: SejourDetailHebergementItineraireActivityBinding

    private var hoteId: String? = null
    private var nom: String? = null

    private var itineraire: Itineraire? = null

    private var mMap: GoogleMap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (intent.extras != null) {
            hoteId = intent.extras?.getString(EXTRA_HOTE_ID)
            nom = intent.extras?.getString(EXTRA_NOM)
            val jsonItineraire = intent.extras?.getString(EXTRA_ITINERAIRE_JSON)

            // All three extras are required; if any is missing initUI never runs, so binding stays
            // uninitialized and no map or web view is set up.
            if (hoteId != null && nom != null && jsonItineraire != null) {
                itineraire = JsonHelper.moshi.adapter(Itineraire::class.java).fromJson(jsonItineraire)!!
                initUI()
            } else {
                CoolnCampApplication.goToHome()
            }
        } else {
            CoolnCampApplication.goToHome()
        }
    }

    private fun initUI() {
        binding = SejourDetailHebergementItineraireActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initAppBar(resources.getString(R.string.hebergementcontroller_button_itineraire_title))

        (supportFragmentManager.findFragmentById(R.id.sejour_detail_hebergement_itineraire_map) as SupportMapFragment).getMapAsync(this)

        val webView = WebViewHelper.createWebViewWithExternalUrlLoading(binding.sejourDetailHebergementItineraireWebview, this) {}
        // The description HTML is encoded and loaded with the "base64" encoding flag, so
        // encodeHtmlData is expected to return base64; a null description yields an empty page.
        webView.loadData(WebViewHelper.encodeHtmlData(itineraire?.description ?: ""), "text/html", "base64")

        binding.sejourDetailHebergementItineraireButton.setOnClickListener { _ ->
            FirebaseAnalyticsHelper.logEvent(
                    mFirebaseAnalytics,
                    AnalyticsEvent.CLICK_EVENT,
                    "Itinéraire",
                    "Btn_Comment_venir",
                    hoteId,
                    false)
            // The external map opens only when both coordinates exist; otherwise the click still
            // logs the analytics event but does nothing else.
            itineraire?.let { itin ->
                if (itin.latitude != null && itin.longitude != null) {
                    IntentHelper.openMap(this, itin.latitude!!, itin.longitude!!, nom!!)
                }
            }
        }

    }

    /**
     * Runs after getMapAsync; without coordinates no marker is added and the camera stays at the
     * map's default position.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap

        itineraire?.let { itin ->
            if (itin.latitude != null && itin.longitude != null) {
                val hote = LatLng(itin.latitude!!, itin.longitude!!)
                mMap?.let { map ->
                    map.addMarker(MarkerOptions().position(hote).title(nom))
                    // Centers on the host at zoom level 7, a regional view.
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(hote, 7f))

                    val settings = map.uiSettings
                    // All gestures are turned off so the embedded map acts as a fixed preview; the
                    // button is the way to an interactive map.
                    settings.isScrollGesturesEnabled = false
                    settings.isZoomGesturesEnabled = false
                    settings.isTiltGesturesEnabled = false
                    settings.isRotateGesturesEnabled = false
                    settings.isScrollGesturesEnabledDuringRotateOrZoom = false
                }
            }
        }
    }
}
