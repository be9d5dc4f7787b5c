/*
 * Shows a fixed set of toggleable hotel search criteria in three categories (ambiance, destination
 * and service), saves the selection and turns it into a boolean filter tree. initFiltersUI
 * inflates or finds the filter layout and sets each criterion view's starting state, optionally
 * from HoteSearchEngineMemory.filtersStates. storeFiltersStates reads the views back and replaces
 * that shared map, and getFilters builds filters from the map alone. storeStateAndGetFilters
 * chains the last two, so initFiltersUI must run first or every category is stored empty. The
 * where-criteria and recap hooks do nothing here.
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
 * layoutInflater and parentLayout are used only by initFiltersUI, which inflates the layout
 * resource filterLayoutId into parentLayout.
 */
class MaevaFiltersDelegate(
    val layoutInflater: LayoutInflater,
    val parentLayout: LinearLayout,
    private val filterLayoutId: Int
) : FiltersDelegate() {
    companion object {
        /**
         * Keys of HoteSearchEngineMemory.filtersStates, one per category; each maps to the list of
         * selected criterion values below.
         */
        const val FILTER_DESTINATION = "DESTINATION"
        const val FILTER_SERVICE = "SERVICE"
        const val FILTER_AMBIANCE = "AMBIANCE"

        /**
         * Criterion values stored in the category lists; initFiltersUI matches them with exact,
         * case-sensitive contains checks.
         */
        const val MONTAGNE = "MONTAGNE"
        const val MER = "MER"
        const val CAMPAGNE = "CAMPAGNE"
        const val BORNE = "BORNE"
        const val ANIMAUX = "ANIMAUX"
        const val WELLNESS = "WELLNESS"
        const val VELO = "VELO"
        const val TRAIN = "TRAIN"
        const val CLUBENFANTS = "CLUBENFANTS"
        const val ESPACEAQUATIQUE = "ESPACEAQUATIQUE"
        const val CLUB = "CLUB"
        const val RESPIRE = "RESPIRE"
        const val ESCAPADES = "ESCAPADES"

        /**
         * Reads only the saved map, not the views, so the result reflects the last
         * storeFiltersStates call. For example, ambiance [CLUB], destination [] and service [VELO,
         * TRAIN] give AndFilter(OrFilter([CLUB]), OrFilter([VELO, TRAIN])): criteria within a
         * category are alternatives, and categories must all match.
         */
        fun getFilters(): BoolStatement? {
            // Récupérer les critères de recherche depuis la mémoire
            val destinationNames =
                HoteSearchEngineMemory.filtersStates[FILTER_DESTINATION] ?: emptyList()
            val serviceNames = HoteSearchEngineMemory.filtersStates[FILTER_SERVICE] ?: emptyList()
            val ambianceNames = HoteSearchEngineMemory.filtersStates[FILTER_AMBIANCE] ?: emptyList()

            // A missing key counts as an empty list, so nothing selected, or a map never stored,
            // yields null rather than an empty AndFilter.
            if (destinationNames.isEmpty() && serviceNames.isEmpty() && ambianceNames.isEmpty()) return null

            val filter = AndFilter()

            // Empty categories are skipped so no OrFilter is built without names; children are
            // added in the order ambiance, destination, service.
            if (ambianceNames.isNotEmpty()) filter.add(OrFilter(ambianceNames))
            if (destinationNames.isNotEmpty()) filter.add(
                OrFilter(
                    destinationNames
                )
            )
            if (serviceNames.isNotEmpty()) filter.add(OrFilter(serviceNames))

            return filter
        }

    }

    /**
     * Each view field is null until initFiltersUI runs; storeFiltersStates treats null as inactive
     * through the ?.active == true checks.
     */
    private var filtreDestinationMontagne: FilterCriteriaView? = null
    private var filtreDestinationMer: FilterCriteriaView? = null
    private var filtreDestinationCampagne: FilterCriteriaView? = null

    private var filtreServiceAnimaux: FilterCriteriaView? = null
    private var filtreServiceBorne: FilterCriteriaView? = null
    private var filtreServiceWellness: FilterCriteriaView? = null
    private var filtreServiceVelo: FilterCriteriaView? = null
    private var filtreServiceTrain: FilterCriteriaView? = null
    private var filtreServiceClubEnfants: FilterCriteriaView? = null
    private var filtreServiceEspaceAquatique: FilterCriteriaView? = null

    private var filtreAmbianceClub: FilterCriteriaView? = null
    private var filtreAmbianceRespire: FilterCriteriaView? = null
    private var filtreAmbianceEscapades: FilterCriteriaView? = null


    /**
     * No where-criterion is used by this delegate, so there is no label.
     */
    override fun getWhereCriteriaLabel(): String? {
        return null
    }

    override fun initFiltersUI(inflateLayout: Boolean, loadMemory: Boolean) {
        // With attachToRoot set to true, inflate returns parentLayout itself, so the lookups
        // search the whole parent; otherwise the existing layout must carry the tag
        // delegate_filter_layout.
        val view: View = if (inflateLayout)
            layoutInflater.inflate(filterLayoutId, parentLayout, true)
        else
            parentLayout.findViewWithTag("delegate_filter_layout")

        // When loadMemory is false these lists stay empty, so every criterion starts inactive.
        var destinationNames: List<String> = emptyList()
        var serviceNames: List<String> = emptyList()
        var ambianceNames: List<String> = emptyList()

        if (loadMemory) {
            destinationNames =
                HoteSearchEngineMemory.filtersStates[FILTER_DESTINATION] ?: emptyList()
            serviceNames = HoteSearchEngineMemory.filtersStates[FILTER_SERVICE] ?: emptyList()
            ambianceNames = HoteSearchEngineMemory.filtersStates[FILTER_AMBIANCE] ?: emptyList()
        }
        //Filtres ambiance
        filtreAmbianceClub = initFilterCriteriaView(
            view,
            "filtre_ambiance_club",
            ambianceNames.contains(CLUB)
        ) { filtreAmbianceClub?.toggleState() }
        // Each click handler goes through its field rather than a captured local; the field is
        // assigned as soon as initFilterCriteriaView returns, before any click can arrive.
        filtreAmbianceEscapades = initFilterCriteriaView(
            view,
            "filtre_ambiance_escapades",
            ambianceNames.contains(ESCAPADES)
        ) { filtreAmbianceEscapades?.toggleState() }
        filtreAmbianceRespire = initFilterCriteriaView(
            view,
            "filtre_ambiance_respire",
            ambianceNames.contains(RESPIRE)
        ) { filtreAmbianceRespire?.toggleState() }

        //filtres destination
        filtreDestinationMer = initFilterCriteriaView(
            view,
            "filtre_destination_mer",
            destinationNames.contains(MER)
        ) { filtreDestinationMer?.toggleState() }
        // The string passed with each view is distinct per criterion and must match the inflated
        // layout.
        filtreDestinationMontagne =
            initFilterCriteriaView(
                view,
                "filtre_destination_montagne",
                destinationNames.contains(MONTAGNE)
            ) { filtreDestinationMontagne?.toggleState() }
        filtreDestinationCampagne = initFilterCriteriaView(
            view,
            "filtre_destination_campagne",
            destinationNames.contains(CAMPAGNE)
        ) { filtreDestinationCampagne?.toggleState() }

        //Filtres services
        filtreServiceAnimaux =
            initFilterCriteriaView(view, "filtre_service_animaux", serviceNames.contains(ANIMAUX)) {
                // Toggling changes only the view's state; nothing is written to memory until
                // storeFiltersStates runs.
                filtreServiceAnimaux?.toggleState()
            }
        filtreServiceBorne =
            initFilterCriteriaView(view, "filtre_service_borne", serviceNames.contains(BORNE)) {
                filtreServiceBorne?.toggleState()
            }
        filtreServiceWellness = initFilterCriteriaView(
            view,
            "filtre_service_wellness",
            serviceNames.contains(WELLNESS)
        ) { filtreServiceWellness?.toggleState() }
        filtreServiceVelo =
            initFilterCriteriaView(view, "filtre_service_velo", serviceNames.contains(VELO)) {
                filtreServiceVelo?.toggleState()
            }
        filtreServiceTrain =
            initFilterCriteriaView(view, "filtre_service_train", serviceNames.contains(TRAIN)) {
                filtreServiceTrain?.toggleState()
            }
        filtreServiceClubEnfants = initFilterCriteriaView(
            view,
            "filtre_service_clubenfants",
            serviceNames.contains(CLUBENFANTS)
        ) { filtreServiceClubEnfants?.toggleState() }
        // The same pattern applies to every service criterion: the saved list decides the initial
        // state, and a click toggles it.
        filtreServiceEspaceAquatique = initFilterCriteriaView(
            view,
            "filtre_service_espaceaquatique",
            serviceNames.contains(
                ESPACEAQUATIQUE
            )
        ) { filtreServiceEspaceAquatique?.toggleState() }


    }

    /**
     * No-op: this delegate has no where-filter UI, so the callback is never invoked.
     */
    override fun initWhereFiltersUI(
        activity: AppCompatActivity,
        viewModel: HotesViewModel,
        callback: () -> Unit
    ) {

    }

    /**
     * Writes all three keys on every call, even with empty lists, which getFilters treats the same
     * as missing keys.
     */
    override fun storeFiltersStates() {
        val destinationNames = mutableListOf<String>()
        val serviceNames = mutableListOf<String>()
        val ambianceNames = mutableListOf<String>()

        // The lists are put into the map before they are filled; the map holds those same list
        // objects, so the adds below appear in it.
        val filterStates = hashMapOf<String, MutableList<String>>()
        filterStates[FILTER_AMBIANCE] = ambianceNames
        filterStates[FILTER_DESTINATION] = destinationNames
        filterStates[FILTER_SERVICE] = serviceNames

        //Mémoriser les ambiances
        if (filtreAmbianceClub?.active == true) ambianceNames.add(CLUB)
        // Criteria are stored in a fixed order within each category, whatever order they were
        // toggled in.
        if (filtreAmbianceEscapades?.active == true) ambianceNames.add(ESCAPADES)
        if (filtreAmbianceRespire?.active == true) ambianceNames.add(RESPIRE)

        //Mémoriser les destinations
        if (filtreDestinationMer?.active == true) destinationNames.add(MER)
        if (filtreDestinationMontagne?.active == true) destinationNames.add(MONTAGNE)
        if (filtreDestinationCampagne?.active == true) destinationNames.add(CAMPAGNE)

        //Mémoriser les services
        if (filtreServiceAnimaux?.active == true) serviceNames.add(ANIMAUX)
        if (filtreServiceBorne?.active == true) serviceNames.add(BORNE)
        if (filtreServiceWellness?.active == true) serviceNames.add(WELLNESS)
        if (filtreServiceVelo?.active == true) serviceNames.add(VELO)
        if (filtreServiceTrain?.active == true) serviceNames.add(TRAIN)
        if (filtreServiceClubEnfants?.active == true) serviceNames.add(CLUBENFANTS)
        if (filtreServiceEspaceAquatique?.active == true) serviceNames.add(
            ESPACEAQUATIQUE
        )

        // Replaces the whole map, dropping any keys that were previously stored there.
        HoteSearchEngineMemory.filtersStates = filterStates

    }

    /**
     * The order matters: getFilters reads memory, so storing first makes the result match the
     * current view states.
     */
    override fun storeStateAndGetFilters(): BoolStatement? {
        storeFiltersStates()
        return getFilters()
    }

    /**
     * No-op, because there is no where-criterion to reset.
     */
    override fun resetWhereCriteria() {

    }

    /**
     * Returns null, so this delegate provides no recap view.
     */
    override fun initRecapCriteriaUI(): View? {
        return null
    }

    /**
     * No-op, matching the absent recap view.
     */
    override fun updateRecapCriteriaUI(view: View) {

    }

}
