/*
 * Builds the destination, animation and star-rating filter toggles of a host search screen, keeps
 * their on/off state in the shared HoteSearchEngineMemory, and turns that stored state into a
 * boolean filter. initFiltersUI must run first: it creates the toggle views and restores their
 * state from memory. storeFiltersStates later reads those views back into memory. The companion
 * getFilters reads only the memory, so storeStateAndGetFilters writes the state before building
 * the filter. Until initFiltersUI has run, every toggle field is null and counts as inactive, so
 * storing at that point saves empty lists.
 */
package com.solvevan.coolncamp.views.home.hotes.filters

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.solvevan.coolncamp.business.filters.AndFilter
import com.solvevan.coolncamp.business.filters.BoolStatement
import com.solvevan.coolncamp.business.filters.OrFilter
import com.solvevan.coolncamp.views.custom.FilterCriteriaView
import com.solvevan.coolncamp.views.home.hotes.HoteSearchEngineMemory
import com.solvevan.coolncamp.views.home.hotes.HotesViewModel

/**
 * The filter layout is inflated into parentLayout, or an already present child of it is reused,
 * depending on the flag passed to initFiltersUI.
 */
class FlowerFiltersDelegate(
    val layoutInflater: LayoutInflater, val parentLayout: LinearLayout, private val filterLayoutId: Int
) : FiltersDelegate() {

    /**
     * Replaces the whole stored map on every call. All three keys are always present, and a group
     * with nothing active gets an empty list. For example, with Mer, Montagne and 4 stars active,
     * the map holds DESTINATION=[MER, MONTAGNE], ANIMATION=[] and CLASSEMENT=[4ETOILES].
     */
    override fun storeFiltersStates() {
        val destinationFilters = ArrayList<String>()
        val animationFilters = ArrayList<String>()
        val classementFilters = ArrayList<String>()
        // The lists go into the map before they are filled, so the adds below show up through the
        // map's references.
        val filters = HashMap<String, MutableList<String>>()
        filters[FILTER_DESTINATION] = destinationFilters
        filters[FILTER_ANIMATION] = animationFilters
        filters[FILTER_CLASSEMENT] = classementFilters

        if (filtreDestinationCampagne?.active == true) {
            destinationFilters.add(CAMPAGNE)
        }
        if (filtreDestinationMer?.active == true) {
            destinationFilters.add(MER)
        }
        if (filtreDestinationMontagne?.active == true) {
            destinationFilters.add(MONTAGNE)
        }
        if (filtreAnimationMini?.active == true) {
            animationFilters.add(MINI)
        }
        if (filtreAnimationMidi?.active == true) {
            animationFilters.add(MIDI)
        }
        if (filtreAnimationMaxi?.active == true) {
            animationFilters.add(MAXI)
        }
        if (filtre4Etoiles?.active == true) {
            classementFilters.add(ETOILES_4)
        }
        if (filtre3Etoiles?.active == true) {
            classementFilters.add(ETOILES_3)
        }
        HoteSearchEngineMemory.filtersStates = filters
    }

    /**
     * Storing comes first because getFilters builds its result only from HoteSearchEngineMemory.
     */
    override fun storeStateAndGetFilters(): BoolStatement? {
        storeFiltersStates()
        return getFilters()
    }

    /**
     * These fields stay null until initFiltersUI assigns them. The click lambdas read them at
     * click time, so a lambda can reach toggles that are created after it.
     */
    private var filtreDestinationMer: FilterCriteriaView? = null
    private var filtreDestinationCampagne: FilterCriteriaView? = null
    private var filtreDestinationMontagne: FilterCriteriaView? = null
    private var filtreAnimationMini: FilterCriteriaView? = null
    private var filtreAnimationMidi: FilterCriteriaView? = null
    private var filtreAnimationMaxi: FilterCriteriaView? = null
    private var filtre3Etoiles: FilterCriteriaView? = null
    private var filtre4Etoiles: FilterCriteriaView? = null

    override fun initFiltersUI(inflateLayout: Boolean, loadMemory: Boolean) {
        //initLayout
        val layout: View = if (inflateLayout)
            // With attachToRoot set to true, inflate returns parentLayout itself, so the tag
            // lookups below search the whole parent.
            layoutInflater.inflate(filterLayoutId, parentLayout, true)
        else
            parentLayout.findViewWithTag("delegate_filter_layout")


        var mem_destinations: List<String> = emptyList()
        var mem_animations: List<String> = emptyList()
        var mem_classements: List<String> = emptyList()
        // Without loadMemory, every toggle starts inactive whatever was stored.
        if (loadMemory) {
            //destinations
            val filtersStates = HoteSearchEngineMemory.filtersStates
            mem_destinations = filtersStates.get(FILTER_DESTINATION) ?: emptyList()

            //animations
            mem_animations = filtersStates.get(FILTER_ANIMATION) ?: emptyList()

            //classements
            mem_classements = filtersStates.get(FILTER_CLASSEMENT) ?: emptyList()
        }

        //init filters
        //destinations
        filtreDestinationMer = initFilterCriteriaView(
            layout, "filtre_destination_mer", mem_destinations.contains(MER)
        ) {
            filtreDestinationMer?.toggleState()
        }

        filtreDestinationCampagne = initFilterCriteriaView(
            layout, "filtre_destination_campagne", mem_destinations.contains(CAMPAGNE)
        ) {
            filtreDestinationCampagne?.toggleState()
        }

        filtreDestinationMontagne = initFilterCriteriaView(
            layout, "filtre_destination_montagne", mem_destinations.contains(MONTAGNE)
        ) {
            filtreDestinationMontagne?.toggleState()
        }

        //animations
        filtreAnimationMini = initFilterCriteriaView(
            layout, "filtre_animation_mini", mem_animations.contains(MINI)
        ) {
            filtreAnimationMini?.toggleState()
            filtreAnimationMidi?.setState(false)
            filtreAnimationMaxi?.setState(false)
        }

        filtreAnimationMidi = initFilterCriteriaView(
            layout, "filtre_animation_midi", mem_animations.contains(MIDI)
        ) {
            filtreAnimationMini?.setState(false)
            filtreAnimationMidi?.toggleState()
            filtreAnimationMaxi?.setState(false)
        }

        filtreAnimationMaxi = initFilterCriteriaView(
            layout, "filtre_animation_maxi", mem_animations.contains(MAXI)
        ) {
            filtreAnimationMini?.setState(false)
            filtreAnimationMidi?.setState(false)
            filtreAnimationMaxi?.toggleState()
        }

        //classements
        filtre3Etoiles = initFilterCriteriaView(
            layout, "filtre_classement_3etoiles", mem_classements.contains(ETOILES_3)
        ) {
            filtre3Etoiles?.toggleState()
            filtre4Etoiles?.setState(false)
        }

        filtre4Etoiles = initFilterCriteriaView(
            layout, "filtre_classement_4etoiles", mem_classements.contains(ETOILES_4)
        ) {
            filtre3Etoiles?.setState(false)
            filtre4Etoiles?.toggleState()
        }
    }

    /**
     * This delegate has no "where" criterion, so the where and recap hooks below return null or do
     * nothing.
     */
    override fun getWhereCriteriaLabel(): String? {
        return null
    }

    override fun initWhereFiltersUI(
        activity: AppCompatActivity, viewModel: HotesViewModel, callback: () -> Unit
    ) {

    }

    override fun resetWhereCriteria() {
    }

    override fun initRecapCriteriaUI(): View? {
        return null
    }

    override fun updateRecapCriteriaUI(view: View) {
    }

    companion object {
        const val FILTER_DESTINATION = "DESTINATION"
        const val FILTER_ANIMATION = "ANIMATION"
        const val FILTER_CLASSEMENT = "CLASSEMENT"
        const val MER = "MER"
        const val CAMPAGNE = "CAMPAGNE"
        const val MONTAGNE = "MONTAGNE"

        const val MINI = "MINI"
        const val MIDI = "MIDI"
        const val MAXI = "MAXI"

        const val ETOILES_3 = "3ETOILES"
        const val ETOILES_4 = "4ETOILES"

        /**
         * Builds an AndFilter with one OrFilter for each non-empty group, and skips empty or
         * missing groups. For example, destinations [MER, MONTAGNE] with classements [4ETOILES]
         * give And(Or(MER, MONTAGNE), Or(4ETOILES)). When all three groups are empty it returns
         * null rather than an empty AndFilter.
         */
        fun getFilters(): BoolStatement? {
            var filters: BoolStatement? = null
            val filtersStates = HoteSearchEngineMemory.filtersStates
            val destinations = filtersStates.get(FILTER_DESTINATION) ?: emptyList()
            val animations = filtersStates.get(FILTER_ANIMATION) ?: emptyList()
            val classements = filtersStates.get(FILTER_CLASSEMENT) ?: emptyList()

            if (destinations.isNotEmpty() || classements.isNotEmpty() || animations.isNotEmpty()) {

                val andFilter = AndFilter()
                if (destinations.isNotEmpty()) {
                    andFilter.add(OrFilter(destinations))
                }
                if (animations.isNotEmpty()) {
                    andFilter.add(OrFilter(animations))
                }
                if (classements.isNotEmpty()) {
                    andFilter.add(OrFilter(classements))
                }
                filters = andFilter
            }
            return filters
        }
    }
}
