/*
 * Builds a search-filter panel of on/off criteria in four groups (destination, ambiance, sleeping
 * capacity, services) and turns the chosen criteria into a boolean filter tree. initFiltersUI
 * takes the panel from parentLayout and sets each criterion view from the lists saved in
 * HoteSearchEngineMemory.filtersStates, and each view flips its own state when clicked.
 * storeFiltersStates reads every view's active flag back into a new map and puts it in that shared
 * memory. The companion filters getter builds the tree only from that memory, so the current
 * toggles reach it only after storeFiltersStates runs, which is why storeStateAndGetFilters stores
 * first.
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
 * Delegate for one filter layout: filterLayoutId is the layout resource inflated into parentLayout
 * when initFiltersUI is asked to inflate.
 */
class HappyHouseFiltersDelegate(
    val layoutInflater: LayoutInflater,
    val parentLayout: LinearLayout,
    private val filterLayoutId: Int
) : FiltersDelegate() {
    companion object {
        /**
         * Keys of the HoteSearchEngineMemory.filtersStates map, one per group; storeFiltersStates
         * writes all four and the filters getter reads all four.
         */
        const val FILTER_DESTINATION = "DESTINATION"
        const val FILTER_AMBIANCE = "AMBIANCE"
        const val FILTER_COUCHAGE = "COUCHAGE"
        const val FILTER_SERVICE = "SERVICE"

        /**
         * Values stored in the destination list; the same strings are used to restore toggles and
         * to build the OrFilter.
         */
        const val VILLE = "VILLE"
        const val MER = "MER"
        const val MONTAGNE = "MONTAGNE"
        const val CAMPAGNE = "CAMPAGNE"

        const val FAMILLE = "FAMILLE"
        const val SPORTIF = "SPORTIF"
        const val CULTURE = "CULTURE"
        const val VITIVINI = "VITIVINI"
        const val FETES = "FETES"
        const val SEMINAIRE = "SEMINAIRE"

        /**
         * Sleeping-capacity values are plain strings, so a range such as "13-29" is compared only
         * by text equality, never parsed as numbers.
         */
        const val COUCHAGE_MOINS_12 = "1-12"
        const val COUCHAGE_13_29 = "13-29"
        const val COUCHAGE_30_49 = "30-49"
        const val COUCHAGE_PLUS_50 = "50+"

        const val VUE_CADRE = "VUE-CADRE"
        const val ECO_RESPONSABLE = "ECO-RESPONSABLE"
        const val DECO_AMBIANCE = "DECO-AMBIANCE"
        const val BIEN_ETRE = "BIEN-ETRE"
        const val ATYPIQUE = "ATYPIQUE"
        const val TECHNO = "TECHNO"
        const val PISCINE = "PISCINE"

        // Destinations and sleeping capacities are OR-ed, ambiances and services are AND-ed
        val filters: BoolStatement?
            get() {
                // Reads the shared memory on every access, so the result reflects the last
                // storeFiltersStates call; a missing key counts as an empty group.
                val memory = HoteSearchEngineMemory.filtersStates
                val destinationFilters = memory[FILTER_DESTINATION] ?: listOf()
                val ambianceFilters = memory[FILTER_AMBIANCE] ?: listOf()
                val couchageFilters = memory[FILTER_COUCHAGE] ?: listOf()
                val serviceFilters = memory[FILTER_SERVICE] ?: listOf()

                // With nothing selected in any group the getter returns null instead of an empty
                // AndFilter.
                return if (destinationFilters.isEmpty() &&
                    ambianceFilters.isEmpty() &&
                    couchageFilters.isEmpty() &&
                    serviceFilters.isEmpty()
                ) {
                    null
                } else {
                    // Only non-empty groups are added to the outer AndFilter. Example: destination
                    // [MER, MONTAGNE] and service [PISCINE] give And(Or(MER, MONTAGNE),
                    // And(PISCINE)); a house must match either destination and also have the pool
                    // service.
                    val filter = AndFilter()

                    if (destinationFilters.isNotEmpty()) {
                        val sousFilter = OrFilter(destinationFilters)
                        filter.add(sousFilter)
                    }

                    if (ambianceFilters.isNotEmpty()) {
                        val sousFilter = AndFilter(ambianceFilters)
                        filter.add(sousFilter)
                    }

                    if (couchageFilters.isNotEmpty()) {
                        val sousFilter = OrFilter(couchageFilters)
                        filter.add(sousFilter)
                    }

                    if (serviceFilters.isNotEmpty()) {
                        val sousFilter = AndFilter(serviceFilters)
                        filter.add(sousFilter)
                    }

                    filter
                }
            }
    }

    /**
     * This delegate has no recap view and returns null.
     */
    override fun initRecapCriteriaUI(): View? {
        return null
    }

    /**
     * Criterion views stay null until initFiltersUI assigns them; storeFiltersStates tests them
     * with ?.active == true, so a null view counts as not selected.
     */
    private var filtreDestinationVille: FilterCriteriaView? = null
    private var filtreDestinationMer: FilterCriteriaView? = null
    private var filtreDestinationMontagne: FilterCriteriaView? = null
    private var filtreDestinationCampagne: FilterCriteriaView? = null
    private var filtreAmbianceFamille: FilterCriteriaView? = null
    private var filtreAmbianceSportive: FilterCriteriaView? = null
    private var filtreAmbianceCulture: FilterCriteriaView? = null
    private var filtreAmbianceVitivini: FilterCriteriaView? = null
    private var filtreAmbianceFetes: FilterCriteriaView? = null
    private var filtreAmbianceSeminaire: FilterCriteriaView? = null
    private var filtreCouchageMoins12: FilterCriteriaView? = null
    private var filtreCouchage1329: FilterCriteriaView? = null
    private var filtreCouchage3049: FilterCriteriaView? = null
    private var filtreCouchage50Plus: FilterCriteriaView? = null
    private var filtreServicesVueCadre: FilterCriteriaView? = null
    private var filtreServicesEcoResponsable: FilterCriteriaView? = null
    private var filtreServicesDecoAmbiance: FilterCriteriaView? = null
    private var filtreServicesBienEtre: FilterCriteriaView? = null
    private var filtreServicesAtypique: FilterCriteriaView? = null
    private var filtreServicesTechnologie: FilterCriteriaView? = null
    private var filtreServicesPiscine: FilterCriteriaView? = null

    /**
     * With inflateLayout true the layout is inflated and attached to parentLayout, and inflate
     * with attachToRoot true returns parentLayout itself, so the lookups below search the whole
     * parent. Otherwise the panel must already be inside parentLayout with the tag
     * "delegate_filter_layout".
     */
    override fun initFiltersUI(inflateLayout: Boolean, loadMemory: Boolean) {
        val wherePanelLayout: View = if (inflateLayout) {
            layoutInflater.inflate(filterLayoutId, parentLayout, true)
        } else {
            parentLayout.findViewWithTag("delegate_filter_layout")
        }
        // Default empty lists mean loadMemory false starts every criterion as not selected,
        // whatever memory holds.
        var destinationFilterMem = listOf<String>()
        var ambianceFilterMem = listOf<String>()
        var couchageFilterMem = listOf<String>()
        var serviceFilterMem = listOf<String>()
        if (loadMemory) {
            val memory = HoteSearchEngineMemory.filtersStates
            destinationFilterMem = memory[FILTER_DESTINATION] ?: listOf()
            ambianceFilterMem = memory[FILTER_AMBIANCE] ?: listOf()
            couchageFilterMem = memory[FILTER_COUCHAGE] ?: listOf()
            serviceFilterMem = memory[FILTER_SERVICE] ?: listOf()
        }

        // Each criterion gets its initial state from whether its value is in the saved list; the
        // click lambda reads the field only when clicked, after this assignment has stored the
        // view, and toggles that same view.
        filtreDestinationVille = initFilterCriteriaView(
            wherePanelLayout,
            "filtre_destination_ville",
            destinationFilterMem.contains(VILLE)
        ) {
            filtreDestinationVille?.toggleState()
        }
        filtreDestinationMer = initFilterCriteriaView(
            wherePanelLayout,
            "filtre_destination_mer",
            destinationFilterMem.contains(MER)
        ) {
            filtreDestinationMer?.toggleState()
        }
        filtreDestinationMontagne = initFilterCriteriaView(
            wherePanelLayout,
            "filtre_destination_montagne",
            destinationFilterMem.contains(MONTAGNE)
        ) {
            filtreDestinationMontagne?.toggleState()
        }
        filtreDestinationCampagne = initFilterCriteriaView(
            wherePanelLayout,
            "filtre_destination_campagne",
            destinationFilterMem.contains(CAMPAGNE)
        ) {
            filtreDestinationCampagne?.toggleState()
        }

        // Ambiance criteria follow the same pattern, restored from the AMBIANCE list.
        filtreAmbianceFamille =
            initFilterCriteriaView(wherePanelLayout, "filtre_ambiance_famille", ambianceFilterMem.contains(FAMILLE)) {
                filtreAmbianceFamille?.toggleState()
            }
        filtreAmbianceSportive =
            initFilterCriteriaView(wherePanelLayout, "filtre_ambiance_sportive", ambianceFilterMem.contains(SPORTIF)) {
                filtreAmbianceSportive?.toggleState()
            }
        filtreAmbianceCulture =
            initFilterCriteriaView(wherePanelLayout, "filtre_ambiance_culture_patrimoine", ambianceFilterMem.contains(CULTURE)) {
                filtreAmbianceCulture?.toggleState()
            }
        filtreAmbianceVitivini =
            initFilterCriteriaView(wherePanelLayout, "filtre_ambiance_vitivini", ambianceFilterMem.contains(VITIVINI)) {
                filtreAmbianceVitivini?.toggleState()
            }
        filtreAmbianceFetes =
            initFilterCriteriaView(wherePanelLayout, "filtre_ambiance_fetes", ambianceFilterMem.contains(FETES)) {
                filtreAmbianceFetes?.toggleState()
            }
        filtreAmbianceSeminaire =
            initFilterCriteriaView(wherePanelLayout, "filtre_ambiance_seminaire", ambianceFilterMem.contains(SEMINAIRE)) {
                filtreAmbianceSeminaire?.toggleState()
            }

        // Sleeping-capacity criteria are restored from the COUCHAGE list by matching the range
        // strings exactly.
        filtreCouchageMoins12 =
            initFilterCriteriaView(wherePanelLayout, "filtre_couchage_moins_12", couchageFilterMem.contains(COUCHAGE_MOINS_12)) {
                filtreCouchageMoins12?.toggleState()
            }
        filtreCouchage1329 =
            initFilterCriteriaView(wherePanelLayout, "filtre_couchage_13_29", couchageFilterMem.contains(COUCHAGE_13_29)) {
                filtreCouchage1329?.toggleState()
            }
        filtreCouchage3049 =
            initFilterCriteriaView(wherePanelLayout, "filtre_couchage_30_49", couchageFilterMem.contains(COUCHAGE_30_49)) {
                filtreCouchage3049?.toggleState()
            }
        filtreCouchage50Plus =
            initFilterCriteriaView(wherePanelLayout, "filtre_couchage_50_plus", couchageFilterMem.contains(COUCHAGE_PLUS_50)) {
                filtreCouchage50Plus?.toggleState()
            }

        // Service criteria are restored from the SERVICE list.
        filtreServicesVueCadre =
            initFilterCriteriaView(wherePanelLayout, "filtre_services_vue_cadre", serviceFilterMem.contains(VUE_CADRE)) {
                filtreServicesVueCadre?.toggleState()
            }
        filtreServicesEcoResponsable =
            initFilterCriteriaView(wherePanelLayout, "filtre_services_eco_responsable", serviceFilterMem.contains(ECO_RESPONSABLE)) {
                filtreServicesEcoResponsable?.toggleState()
            }
        filtreServicesDecoAmbiance =
            initFilterCriteriaView(wherePanelLayout, "filtre_services_deco_ambiance", serviceFilterMem.contains(DECO_AMBIANCE)) {
                filtreServicesDecoAmbiance?.toggleState()
            }
        filtreServicesBienEtre =
            initFilterCriteriaView(wherePanelLayout, "filtre_services_bien_etre", serviceFilterMem.contains(BIEN_ETRE)) {
                filtreServicesBienEtre?.toggleState()
            }
        filtreServicesAtypique =
            initFilterCriteriaView(wherePanelLayout, "filtre_services_atypique", serviceFilterMem.contains(ATYPIQUE)) {
                filtreServicesAtypique?.toggleState()
            }
        filtreServicesTechnologie =
            initFilterCriteriaView(wherePanelLayout, "filtre_services_technologie", serviceFilterMem.contains(TECHNO)) {
                filtreServicesTechnologie?.toggleState()
            }
        filtreServicesPiscine =
            initFilterCriteriaView(wherePanelLayout, "filtre_services_piscine", serviceFilterMem.contains(PISCINE)) {
                filtreServicesPiscine?.toggleState()
            }
    }

    /**
     * This delegate has no where criteria, so there is nothing to reset.
     */
    override fun resetWhereCriteria() {
    }

    /**
     * No where-filter UI is built here and the callback is never invoked.
     */
    override fun initWhereFiltersUI(
        activity: AppCompatActivity, viewModel: HotesViewModel,
        callback: () -> Unit
    ) {
    }

    /**
     * Nothing to update, as initRecapCriteriaUI returns no recap view.
     */
    override fun updateRecapCriteriaUI(view: View) {
    }

    /**
     * No where label for this delegate.
     */
    override fun getWhereCriteriaLabel() = null

    /**
     * Builds a brand-new map rather than editing the old one, so any keys other than these four
     * are lost when it replaces the memory.
     */
    override fun storeFiltersStates() {
        val destinationFilters: MutableList<String> = mutableListOf()
        val ambianceFilters: MutableList<String> = mutableListOf()
        val couchageFilters: MutableList<String> = mutableListOf()
        val serviceFilters: MutableList<String> = mutableListOf()
        val memory = HashMap<String, MutableList<String>>()
        // The lists are put in the map while still empty; the map holds the same list objects, so
        // the adds below show up in it.
        memory[FILTER_DESTINATION] = destinationFilters
        memory[FILTER_AMBIANCE] = ambianceFilters
        memory[FILTER_COUCHAGE] = couchageFilters
        memory[FILTER_SERVICE] = serviceFilters
        // Values are added in this fixed order, so a stored list keeps this order whatever order
        // the user clicked in.
        if (filtreDestinationVille?.active == true)
            destinationFilters.add(VILLE)
        if (filtreDestinationMer?.active == true)
            destinationFilters.add(MER)
        if (filtreDestinationMontagne?.active == true)
            destinationFilters.add(MONTAGNE)
        if (filtreDestinationCampagne?.active == true)
            destinationFilters.add(CAMPAGNE)


        if (filtreAmbianceFamille?.active == true)
            ambianceFilters.add(FAMILLE)
        if (filtreAmbianceSportive?.active == true)
            ambianceFilters.add(SPORTIF)
        if (filtreAmbianceCulture?.active == true)
            ambianceFilters.add(CULTURE)
        if (filtreAmbianceVitivini?.active == true)
            ambianceFilters.add(VITIVINI)
        if (filtreAmbianceFetes?.active == true)
            ambianceFilters.add(FETES)
        if (filtreAmbianceSeminaire?.active == true)
            ambianceFilters.add(SEMINAIRE)

        if (filtreCouchageMoins12?.active == true)
            couchageFilters.add(COUCHAGE_MOINS_12)
        if (filtreCouchage1329?.active == true)
            couchageFilters.add(COUCHAGE_13_29)
        if (filtreCouchage3049?.active == true)
            couchageFilters.add(COUCHAGE_30_49)
        if (filtreCouchage50Plus?.active == true)
            couchageFilters.add(COUCHAGE_PLUS_50)


        if (filtreServicesVueCadre?.active == true)
            serviceFilters.add(VUE_CADRE)
        if (filtreServicesEcoResponsable?.active == true)
            serviceFilters.add(ECO_RESPONSABLE)
        if (filtreServicesDecoAmbiance?.active == true)
            serviceFilters.add(DECO_AMBIANCE)
        if (filtreServicesBienEtre?.active == true)
            serviceFilters.add(BIEN_ETRE)
        if (filtreServicesAtypique?.active == true)
            serviceFilters.add(ATYPIQUE)
        if (filtreServicesTechnologie?.active == true)
            serviceFilters.add(TECHNO)
        if (filtreServicesPiscine?.active == true)
            serviceFilters.add(PISCINE)

        // The fresh map replaces the shared state as a whole, and the next filters read or
        // initFiltersUI with loadMemory uses it.
        HoteSearchEngineMemory.filtersStates = memory
    }

    /**
     * Storing must come before reading filters, because the getter reads only memory and would
     * otherwise return the previous selection.
     */
    override fun storeStateAndGetFilters(): BoolStatement? {
        storeFiltersStates()
        return filters
    }
}
