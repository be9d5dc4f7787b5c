/*
 * Shows the home list of hosts in pages, with a name autocomplete and an optional search-criteria
 * banner, all driven by HotesViewModel states and events. The chain starts in onViewCreated: the
 * names request leads to HotesNamesLoaded, which fills the autocomplete and asks for the last
 * position, and the resulting LastPositionRetrieved event runs initUI. initUI, also run on each
 * resume, rebuilds the recycler and its endless-scroll listener, then either opens the search
 * engine activity or requests the first page. First and later pages accumulate in
 * HoteSearchEngineMemory.hotesFound, which handleHotesLoaded copies into a new adapter. Boolean
 * resource flags decide which sections appear.
 */
package com.solvevan.coolncamp.views.home.hotes

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.HoteOverview
import com.solvevan.coolncamp.databinding.HomeMespromosFragmentBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.services.CoolnCampService
import com.solvevan.coolncamp.util.PropertiesStateHelper
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.util.view.EndlessRecyclerViewScrollListener
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.AbstractCoolnCampFragment
import com.solvevan.coolncamp.views.detail_hote.FicheHoteActivity
import com.solvevan.coolncamp.views.home.HomeActivity
import com.solvevan.coolncamp.views.home.hotes.filters.FiltersDelegate
import org.koin.androidx.viewmodel.ext.android.viewModel

class HotesFragment : AbstractCoolnCampFragment() {

    companion object {
        /**
         * Key of a one-shot string property. initUI reads it and then removes it, and card clicks
         * save "true" so that coming back from a host sheet reloads the list instead of reopening
         * the search engine.
         */
        const val HIDE_SEARCH_ENGINE = "HIDE_SEARCH_ENGINE"
    }

    private var _binding: HomeMespromosFragmentBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView, because _binding is nulled in
     * onDestroyView and the !! then throws.
     */
    private val binding get() = _binding!!

    private val hotesViewModel: HotesViewModel by viewModel()
    /**
     * Set in onCreateView by casting the host activity, so this fragment can only live inside
     * HomeActivity.
     */
    private lateinit var parentActivity: HomeActivity

    private var layoutManager: LinearLayoutManager? = null
    private var currentPage: Int = 0
    private var delegate: FiltersDelegate? = null
    private var bandeauLayout: View? = null
    /**
     * List index restored after each adapter rebuild. A card click stores the first completely
     * visible item, and the arrival of a new page stores the first visible item.
     */
    private var currentScrollPosition: Int = 0

    /**
     * Passed to EndlessRecyclerViewScrollListener as its threshold argument.
     */
    private val scrollThreshold = 3

    private var scrollListener: EndlessRecyclerViewScrollListener? = null

    /**
     * Data given to each HotesAdapter. It is replaced by a fresh ArrayList on every load rather
     * than mutated in place.
     */
    private var hotesFound: List<HoteOverview> = mutableListOf()

    /**
     * Name and id pairs from getHotesNames, used to turn an autocomplete choice back into a host
     * id.
     */
    private var hotes = listOf<CoolnCampService.HoteNom>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        parentActivity = activity as HomeActivity
        _binding = HomeMespromosFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()
        // First step of the loading chain; the other steps run from the observers registered just
        // above.
        hotesViewModel.getHotesNames()
    }

    override fun onResume() {
        super.onResume()
        // initUI runs on every resume. It replaces the scroll listener and re-registers click and
        // refresh listeners each time.
        initUI()
        // Each resume starts with an empty, unfocused autocomplete field.
        binding.homeMespromosHotesAutocomplete.text = null
        binding.homeMespromosHotesAutocomplete.clearFocus()
    }

    private fun initUI() {
        binding.homeMespromosSwipeRefreshLayout.setOnRefreshListener {
            resetSearchHotes()
        }
        initSearchHote()
        initRecapCriteria()
        initRecycler()
        // The default "true" means that when nothing is stored, the list is reloaded. Removing the
        // property right after reading it makes a saved value apply to one initUI call only: a
        // card click saves "true", and the next initUI reads it, deletes it and calls
        // resetSearchHotes.
        val hideSearchEngine: String = PropertiesStateHelper.restoreProperty(HIDE_SEARCH_ENGINE, "true")
        PropertiesStateHelper.removeProperty(HIDE_SEARCH_ENGINE)

        // The search engine opens only when flagFiltrerHotesADecouvrir is true and the stored
        // value differs from "true". Every other case reloads the first page.
        if (resources.getBoolean(R.bool.flagFiltrerHotesADecouvrir)) {
            if (hideSearchEngine != "true") {
                openHoteSearchEngine()
            } else {
                resetSearchHotes()
            }
        } else {
            resetSearchHotes()
        }
    }

    private fun initSearchHote() {
        if (resources.getBoolean(R.bool.flagChoisirHoteADecouvrir)) {
            binding.homeMespromosSearchLayout.visibility = View.VISIBLE
        } else {
            binding.homeMespromosSearchLayout.visibility = View.GONE
        }
    }

    private fun initRecapCriteria() {
        if (resources.getBoolean(R.bool.flagGestionMoteurDeResa)) {
            binding.homeMespromosRecapCriteriaContentLayout.visibility = View.VISIBLE
            binding.homeMespromosRecapCriteriaUpdateButton.setOnClickListener {
                openHoteSearchEngine()
            }
            initDelegate()
            // bandeauLayout stays null when no delegate exists, and handleHotesLoaded then skips
            // the banner refresh.
            delegate?.let {
                bandeauLayout = it.initRecapCriteriaUI()
            }
        } else {
            binding.homeMespromosRecapCriteriaContentLayout.visibility = View.GONE
        }
    }

    private fun initDelegate() {
        val appIssuer = getString(R.string.app_issuer)
        delegate = FiltersDelegate.getFiltersDelegateByAppIssuer(
            appIssuer,
            layoutInflater,
            binding.homeMespromosRecapCriteriaLayout,
            R.layout.home_hotes_bandeau_criteria_recap
        )
    }

    private fun initViewModel() {
        hotesViewModel.states.observe(viewLifecycleOwner, { state ->
            when (state) {
                is Loading -> showLoader(true, binding.fragmentLayout, binding.includeLoaderLayout.loaderLayout)
                is HotesViewModel.HotesNamesLoaded -> {
                    hotes = state.list
                    initAutoComplete(hotes.map { item -> item.nom }.toTypedArray())
                    // Its LastPositionRetrieved event, handled below, calls initUI, so initUI runs
                    // after the names load as well as in onResume.
                    hotesViewModel.retrieveLastPosition()
                }
                is HotesViewModel.FirstPageHotesLoaded -> {
                    // An empty first page tells the listener that no data came (false) and lets
                    // handleHotesLoaded show the "no host" text.
                    if (state.hotes.isEmpty()) {
                        scrollListener?.onLoadDownwardFinsished(false)
                        handleHotesLoaded(state.hotes)
                    } else {
                        scrollListener?.onLoadDownwardFinsished(true)
                        // The first page replaces the shared list with a copy, and later pages
                        // append to that copy.
                        HoteSearchEngineMemory.hotesFound = ArrayList(state.hotes)
                        handleHotesLoaded(HoteSearchEngineMemory.hotesFound)
                        layoutManager?.scrollToPosition(currentScrollPosition)
                    }
                    showLoader(false, binding.fragmentLayout, binding.includeLoaderLayout.loaderLayout)
                }
                is HotesViewModel.NewHotesLoaded -> {
                    if (state.hotes.isEmpty()) {
                        scrollListener?.onLoadDownwardFinsished(false)
                    } else {
                        scrollListener?.onLoadDownwardFinsished(true)
                        HoteSearchEngineMemory.hotesFound.addAll(state.hotes)
                        // The visible index is captured before the adapter is rebuilt, so the
                        // rebuilt list returns to where the user was. For example, with 20 items
                        // and item 15 on top, a page of 20 more gives 40 items and a scroll back
                        // to 15.
                        currentScrollPosition = layoutManager?.findFirstVisibleItemPosition() ?: 0
                        handleHotesLoaded(HoteSearchEngineMemory.hotesFound)
                    }
                    showLoader(false, binding.fragmentLayout, binding.includeLoaderLayout.loaderLayout)
                }
                is HttpErrorWhileLoading -> {
                    showLoader(false, binding.fragmentLayout, binding.includeLoaderLayout.loaderLayout)
                    // The loader is hidden before the error is handled, for both error kinds.
                    handleHttpError(state.code)
                }
                is NetworkErrorWhileLoading -> {
                    showLoader(false, binding.fragmentLayout, binding.includeLoaderLayout.loaderLayout)
                    handleNetworkError()
                }
            }
        })
        hotesViewModel.events.observe(viewLifecycleOwner, { event ->
            when (event) {
                is HotesViewModel.LastPositionRetrieved -> initUI()
            }
        })
    }

    private fun initAutoComplete(hotesNames: Array<String>) {
        val adapter = CustomArrayAdapter(
            requireContext(),
            android.R.layout.simple_dropdown_item_1line,
            hotesNames.toList()
        )
        binding.homeMespromosHotesAutocomplete.setAdapter(adapter)
        // The clicked row's text is matched exactly against the names. With duplicate names, the
        // first match in list order gives the id.
        binding.homeMespromosHotesAutocomplete.setOnItemClickListener { parent, view, position, id ->
            val searchHoteName = (view as AppCompatTextView).text
            val hote = hotes
                    .asSequence()
                    .filter { it.nom == searchHoteName.toString() }
                    .first()
            FicheHoteActivity.slideStartFicheHoteActivity(requireContext(), hote.id)
        }
    }

    private fun openHoteSearchEngine() {
        // The launcher belongs to the parent activity, so the search engine's result is received
        // there, not in this fragment.
        HoteSearchEngineActivity.slideStartHoteSearchEngineActivityForResult(
            activity as Activity,
            parentActivity.filterPromoRequestForResultLauncher
        )
    }

    private fun initRecycler() {
        layoutManager = LinearLayoutManager(activity)
        binding.homeMespromosRecyclerview.layoutManager = layoutManager
        binding.homeMespromosRecyclerview.itemAnimator = DefaultItemAnimator()
        // The first adapter shows whatever hotesFound already holds, so after a resume the
        // previous results stay visible until a load replaces them.
        binding.homeMespromosRecyclerview.adapter =
            HotesAdapter(activity as Activity, hotesFound) { hoteOverview ->
                currentScrollPosition = layoutManager?.findFirstCompletelyVisibleItemPosition() ?: 0
                FirebaseAnalyticsHelper.logEvent(
                    (activity as AbstractCoolnCampActivity).mFirebaseAnalytics,
                    AnalyticsEvent.CLICK_EVENT,
                    "DDécouvre",
                    "Carte_Detail",
                    hoteOverview.hoteId,
                    false
                )
                PropertiesStateHelper.saveProperty(HIDE_SEARCH_ENGINE, "true")
                FicheHoteActivity.slideStartFicheHoteActivity(
                    requireContext(),
                    hoteOverview.hoteId
                )
            }
        // The previous listener is removed before a new one is added. initUI runs repeatedly, and
        // without the removal each stacked listener would call searchNewHotes.
        scrollListener?.let { binding.homeMespromosRecyclerview.removeOnScrollListener(it) }
        scrollListener =
            object : EndlessRecyclerViewScrollListener(layoutManager!!, scrollThreshold, false, false) {
                override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                    // The page number chosen by the listener is forwarded, and its results come
                    // back as NewHotesLoaded.
                    hotesViewModel.searchNewHotes(page)
                }
            }
        binding.homeMespromosRecyclerview.addOnScrollListener(scrollListener!!)
    }

    fun resetSearchHotes() {
        resetList()
        // The first page is requested only while attached, and an IllegalStateException from the
        // request is caught and ignored.
        if (!isDetached) {
            try {
                hotesViewModel.searchFirstPageHotes()
            } catch (e: IllegalStateException) {
                //empty
            }
        }
    }

    private fun resetList() {
        currentPage = 0
        // Resets the listener's paging so the next scroll loads from the start.
        scrollListener?.resetState()
    }

    override fun handleNetworkError() {
        NotificationHelper.displayNotification(
            requireContext(),
            binding.fragmentLayout,
            R.string.error_network_ko
        )
        binding.homeMespromosSwipeRefreshLayout.isRefreshing = false
    }

    /**
     * Same handling as handleNetworkError but with a different message. Both also stop the
     * swipe-refresh spinner.
     */
    override fun handleServerError() {
        NotificationHelper.displayNotification(
            requireContext(),
            binding.fragmentLayout,
            R.string.general_erreur_reseau
        )
        binding.homeMespromosSwipeRefreshLayout.isRefreshing = false
    }

    private fun handleHotesLoaded(hotes: List<HoteOverview>) {
        bandeauLayout?.let {
            delegate?.updateRecapCriteriaUI(it)
        }
        // The adapter gets its own copy, separate from the shared memory list that later pages
        // append to.
        this.hotesFound = ArrayList(hotes)
        // A new adapter is built on every load instead of updating the old one. A click stores the
        // scroll index, logs the click event, marks the search engine to stay hidden and opens the
        // host sheet.
        binding.homeMespromosRecyclerview.adapter =
            HotesAdapter(activity as Activity, this.hotesFound) { hoteOverview ->
                currentScrollPosition = layoutManager?.findFirstCompletelyVisibleItemPosition() ?: 0
                FirebaseAnalyticsHelper.logEvent(
                    (activity as AbstractCoolnCampActivity).mFirebaseAnalytics,
                    AnalyticsEvent.CLICK_EVENT,
                    "DDécouvre",
                    "Carte_Detail",
                    hoteOverview.hoteId,
                    false
                )
                PropertiesStateHelper.saveProperty(HIDE_SEARCH_ENGINE, "true")
                FicheHoteActivity.slideStartFicheHoteActivity(
                    requireContext(),
                    hoteOverview.hoteId
                )
            }
        if (hotes.isNotEmpty()) {
            binding.homeMespromosAucunHoteTextview.visibility = View.GONE
            binding.homeMespromosLayout.visibility = View.VISIBLE
            // Restores the stored index on the new adapter's list.
            binding.homeMespromosRecyclerview.layoutManager?.scrollToPosition(currentScrollPosition)
        } else {
            binding.homeMespromosAucunHoteTextview.visibility = View.VISIBLE
            binding.homeMespromosLayout.visibility = View.GONE
        }

        // Ends any refresh spinner started by a swipe, whatever the outcome of the load.
        binding.homeMespromosSwipeRefreshLayout.isRefreshing = false
    }
}
