/*
 * Shows hotes from the search view model as map markers, with a detail card for a chosen marker.
 * The layout is inflated in initUI, so binding must exist before onCreate's later steps use it.
 * onCreate then picks a marker builder, sets filter visibility and subscribes to view-model
 * states. Each loaded first page is stored in HoteSearchEngineMemory, reduced to hotes with
 * coordinates in hotesList, and turned into markers. displayCard reads hotesList by index, and an
 * OK result from the search screen reruns the first-page search through the same observer.
 */
package com.solvevan.coolncamp.views.map

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.MapView
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.HoteOverview
import com.solvevan.coolncamp.databinding.MapHotesActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.views.detail_hote.FicheHoteActivity
import com.solvevan.coolncamp.views.home.hotes.HoteSearchEngineActivity
import com.solvevan.coolncamp.views.home.hotes.HoteSearchEngineMemory
import com.solvevan.coolncamp.views.home.hotes.HotesAdapter
import com.solvevan.coolncamp.views.home.hotes.HotesViewModel
import com.solvevan.coolncamp.views.map.markers.DefaultMapMarkerBuilder
import com.solvevan.coolncamp.views.map.markers.OrbiturMapMarkerBuilder
import com.solvevan.coolncamp.views.map.markers.YellohMapMarkerBuilder
import org.koin.androidx.viewmodel.ext.android.viewModel

class HotesMapActivity : AbstractMapActivity() {

    companion object {
        val TAG: String = HotesMapActivity::class.java.simpleName

        /**
         * Starts the map with an empty argument Bundle, and the caller's launcher receives the
         * result this screen sets on close.
         */
        fun slideStartHotesMapActivityForResult(activity: Activity, launcher: ActivityResultLauncher<Intent>) {
            val args = Bundle()
            NavigationHelper.slideStartActivityForResult(activity, HotesMapActivity::class.java, launcher, args)
        }
    }

    private lateinit var binding: MapHotesActivityBinding
    /**
     * Chosen once in onCreate and used for every marker built in fillMapWithItems.
     */
    private lateinit var delegate: MapMarkerBuilder
    /**
     * Holds only located hotes, in search order. Markers are built from it and displayCard indexes
     * into it, so both must read the same list.
     */
    private var hotesList: List<HoteOverview> = emptyList()

    private val hotesViewModel: HotesViewModel by viewModel()

    /**
     * Registered as a field initializer because the Activity Result API needs registration before
     * the activity starts. Only RESULT_OK triggers a new search, so a cancelled filter screen
     * leaves the map unchanged.
     */
    private val filterPromoRequestForResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                hotesViewModel.searchFirstPageHotes()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The issuer string from resources selects the marker style. Any value not matched here
        // falls back to DefaultMapMarkerBuilder.
        delegate = when (getString(R.string.app_issuer)) {
            "Yelloh" -> YellohMapMarkerBuilder()
            "Orbitur" -> OrbiturMapMarkerBuilder()
            else -> DefaultMapMarkerBuilder()
        }

        // Uses binding, so it only works after initUI has assigned it. Otherwise the lateinit
        // access throws.
        initFilterView()
        initViewModel()
    }

    /**
     * A resource boolean hides the filter layout entirely (GONE), so it takes no space, instead of
     * merely making it invisible.
     */
    private fun initFilterView() {
        val flagFiltrerHotesADecouvrir = resources.getBoolean(R.bool.flagFiltrerHotesADecouvrir)
        if (flagFiltrerHotesADecouvrir) {
            binding.mapActivityFilterLayout.visibility = View.VISIBLE
        } else {
            binding.mapActivityFilterLayout.visibility = View.GONE
        }
    }

    override fun initUI() {
        binding = MapHotesActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // RESULT_OK with an empty Intent is set before navigating back, so the caller's launcher
        // sees success with no extras.
        binding.mapActivityClose.setOnClickListener {
            setResult(Activity.RESULT_OK, Intent())
            onBackPressedDispatcher.onBackPressed()
        }
        binding.mapActivityFilter.setOnClickListener {
            HoteSearchEngineActivity.slideStartHoteSearchEngineActivityForResult(this,
                filterPromoRequestForResultLauncher)
        }
    }

    fun initViewModel() {
        // Every branch except Loading hides the loader, so no outcome leaves the spinner on
        // screen.
        with(hotesViewModel) {
            // Observers
            states.observe(this@HotesMapActivity) { state ->
                when (state) {
                    is Loading -> {
                        this@HotesMapActivity.showLoader(
                            true,
                            binding.mapActivityContentLayout,
                            binding.includeLoaderLayout.loaderLayout)
                    }
                    is HotesViewModel.FirstPageHotesLoaded -> {
                        this@HotesMapActivity.showLoader(
                            false,
                            binding.mapActivityContentLayout,
                            binding.includeLoaderLayout.loaderLayout)
                        // The full result, including hotes without coordinates, is copied into the
                        // shared memory before filtering.
                        HoteSearchEngineMemory.hotesFound = ArrayList(state.hotes)
                        // Only hotes with coordinates can be placed on the map
                        hotesList = HoteSearchEngineMemory.hotesFound.asSequence()
                            .filter { it.latitude != null }
                            .filter { it.longitude != null }
                            .toList()
                        fillMapWithItems()
                    }
                    is HttpErrorWhileLoading -> {
                        this@HotesMapActivity.showLoader(
                            false,
                            binding.mapActivityContentLayout,
                            binding.includeLoaderLayout.loaderLayout)
                        // Only the HTTP status code is passed on, and handling it is left to the
                        // base class.
                        handleHttpError(state.code)
                    }
                    is NetworkErrorWhileLoading -> {
                        this@HotesMapActivity.showLoader(
                            false,
                            binding.mapActivityContentLayout,
                            binding.includeLoaderLayout.loaderLayout)
                        handleNetworkError()
                    }
                    else -> {
                        this@HotesMapActivity.showLoader(
                            false,
                            binding.mapActivityContentLayout,
                            binding.includeLoaderLayout.loaderLayout)
                    }
                }
            }

            // The event's value is ignored, so any emitted event causes a fresh first-page search.
            events.observe(this@HotesMapActivity) {
                searchFirstPageHotes()
            }
            retrieveLastPosition()
        }
    }

    override fun fillMapWithItems() {
        // map keeps the order of hotesList, so the marker at position i is built from
        // hotesList[i].
        val items = hotesList.map { promo -> delegate.getMapMarker(this, promo) }
        fillMap(items)
        refreshLayout()
    }

    override fun getMapView(): MapView = binding.mapActivityMapview

    override fun getFilterButton(): TextView = binding.mapActivityFilter

    override fun getCardView(): RecyclerView = binding.mapCardViewRecyclerview

    /**
     * selectedIdx must be a valid index into the current hotesList, or the lookup throws. The card
     * adapter is rebuilt on each call with a one-item list.
     */
    override fun displayCard(selectedIdx: Int) {
        showCard()

        binding.mapCardViewRecyclerview.layoutManager = LinearLayoutManager(this)
        binding.mapCardViewRecyclerview.itemAnimator = DefaultItemAnimator()

        // Tapping the single card opens that hote's detail screen.
        val adapter = HotesAdapter(this, listOf(hotesList[selectedIdx]).toMutableList()) {
            openHote(it)
        }
        binding.mapCardViewRecyclerview.adapter = adapter
    }

    /**
     * Logs the click with the hote id to analytics before opening the detail screen for the same
     * id.
     */
    private fun openHote(promoOverview: HoteOverview) {
        FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT,
            "Découvre",
            "Carte_Detail",
            promoOverview.hoteId,
            false)

        FicheHoteActivity.slideStartFicheHoteActivity(this, promoOverview.hoteId)
    }
}
