/*
 * Keeps nine toggleable filter views in step with the shared HoteSearchEngineMemory.filtersStates
 * map and turns that map into a search filter. initFiltersUI finds the views, marks each active
 * when its value is listed in memory and makes a click toggle it. storeFiltersStates reads the
 * views' active flags back into a fresh map under three category keys. getFilters reads only that
 * map, so storeStateAndGetFilters stores first, and the where-criteria and recap hooks do nothing
 * here.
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

class OrbiturFiltersDelegate(
    val layoutInflater: LayoutInflater,
    val parentLayout: LinearLayout,
    private val filterLayoutId: Int,
) : FiltersDelegate() {
    /**
     * Each view stays null until initFiltersUI assigns it, and the field is the only handle the
     * click lambdas and storeFiltersStates have on that view.
     */
    private var filtreRegionNorte: FilterCriteriaView? = null
    private var filtreRegionCentro: FilterCriteriaView? = null
    private var filtreRegionLisboa: FilterCriteriaView? = null
    private var filtreRegionAlentejo: FilterCriteriaView? = null
    private var filtreRegionAlgarve: FilterCriteriaView? = null
    private var filtreAtmospherePiscina: FilterCriteriaView? = null
    private var filtreDestinationBalneares: FilterCriteriaView? = null
    private var filtreDestinationCidades: FilterCriteriaView? = null
    private var filtreDestinationCampanha: FilterCriteriaView? = null

    /**
     * No where-criteria UI exists for this delegate; the activity, view model and callback are
     * ignored, so this delegate never invokes the callback.
     */
    override fun initWhereFiltersUI(
        activity: AppCompatActivity,
        viewModel: HotesViewModel,
        callback: () -> Unit,
    ) {
        // rien
    }

    override fun initFiltersUI(inflateLayout: Boolean, loadMemory: Boolean) {
        // With attachToRoot true, inflate returns parentLayout itself, so tag lookups then search
        // the whole parent. Otherwise a view tagged "delegate_filter_layout" must already be
        // inside parentLayout from an earlier inflation.
        val filterLayout =
            if (inflateLayout) {
                layoutInflater.inflate(filterLayoutId, parentLayout, true)
            } else {
                parentLayout.findViewWithTag("delegate_filter_layout")
            }

        // These empty defaults make every view start inactive when loadMemory is false or a
        // category key is missing from memory.
        var regions: List<String> = emptyList()
        var atmosphere: List<String> = emptyList()
        var destination: List<String> = emptyList()

        if (loadMemory) {
            HoteSearchEngineMemory.filtersStates.run {
                regions = get(FILTER_REGION) ?: emptyList()
                atmosphere = get(FILTER_ASTMOSPHERE) ?: emptyList()
                destination = get(FILTER_DESTINATION) ?: emptyList()
            }
        }

        // The tag names the view to find inside filterLayout and the boolean is its starting
        // state. The lambda reaches the view through the field, hence the safe call.
        filtreRegionNorte = initFilterCriteriaView(
            filterLayout,
            "filtre_region_norte",
            regions.contains(NORTE),
        ) {
            filtreRegionNorte?.toggleState()
        }

        filtreRegionCentro = initFilterCriteriaView(
            filterLayout,
            "filtre_region_centro",
            regions.contains(CENTRO),
        ) {
            filtreRegionCentro?.toggleState()
        }

        filtreRegionLisboa = initFilterCriteriaView(
            filterLayout,
            "filtre_region_lisboa",
            regions.contains(LISBOA),
        ) {
            filtreRegionLisboa?.toggleState()
        }

        filtreRegionAlentejo = initFilterCriteriaView(
            filterLayout,
            "filtre_region_alentejo",
            regions.contains(ALENTEJO),
        ) {
            filtreRegionAlentejo?.toggleState()
        }

        filtreRegionAlgarve = initFilterCriteriaView(
            filterLayout,
            "filtre_region_algarve",
            regions.contains(ALGARVE),
        ) {
            filtreRegionAlgarve?.toggleState()
        }

        filtreAtmospherePiscina = initFilterCriteriaView(
            filterLayout,
            "filtre_atmosphere_piscina",
            atmosphere.contains(PISCINA),
        ) {
            filtreAtmospherePiscina?.toggleState()
        }

        filtreDestinationBalneares = initFilterCriteriaView(
            filterLayout,
            "filtre_destination_balneares",
            destination.contains(BALNEARES),
        ) {
            filtreDestinationBalneares?.toggleState()
        }

        filtreDestinationCidades = initFilterCriteriaView(
            filterLayout,
            "filtre_destination_cidades",
            destination.contains(CIDADES),
        ) {
            filtreDestinationCidades?.toggleState()
        }

        filtreDestinationCampanha = initFilterCriteriaView(
            filterLayout,
            "filtre_destination_campanha",
            destination.contains(CAMPANHA),
        ) {
            filtreDestinationCampanha?.toggleState()
        }

    }

    /**
     * Rebuilds the whole state from the views' active flags. A view that is still null adds
     * nothing, so calling this before initFiltersUI stores three empty lists, and each key is
     * present even when its list is empty.
     */
    override fun storeFiltersStates() {
        val regions = mutableListOf<String>()
        val atmosphere = mutableListOf<String>()
        val destination = mutableListOf<String>()
        val filters = mutableMapOf<String, MutableList<String>>(
            FILTER_REGION to regions,
            FILTER_ASTMOSPHERE to atmosphere,
            FILTER_DESTINATION to destination,
        )

        // Values are appended in declaration order: with Algarve and Norte both active, regions
        // becomes [NORTE, ALGARVE].
        filtreRegionNorte?.run {
            if (active) {
                regions.add(NORTE)
            }
        }
        filtreRegionCentro?.run {
            if (active) {
                regions.add(CENTRO)
            }
        }
        filtreRegionLisboa?.run {
            if (active) {
                regions.add(LISBOA)
            }
        }
        filtreRegionAlentejo?.run {
            if (active) {
                regions.add(ALENTEJO)
            }
        }
        filtreRegionAlgarve?.run {
            if (active) {
                regions.add(ALGARVE)
            }
        }

        filtreAtmospherePiscina?.run {
            if (active) {
                atmosphere.add(PISCINA)
            }
        }

        filtreDestinationBalneares?.run {
            if (active) {
                destination.add(BALNEARES)
            }
        }
        filtreDestinationCidades?.run {
            if (active) {
                destination.add(CIDADES)
            }
        }
        filtreDestinationCampanha?.run {
            if (active) {
                destination.add(CAMPANHA)
            }
        }
        // Assigns a new map rather than merging, so entries under any other key already in
        // filtersStates are dropped.
        HoteSearchEngineMemory.filtersStates = filters
    }

    override fun resetWhereCriteria() {
        // rien
    }

    override fun getWhereCriteriaLabel(): String? = null

    /**
     * Order matters because getFilters reads only memory; without storing first it would build the
     * filter from the previously stored state.
     */
    override fun storeStateAndGetFilters(): BoolStatement? {
        storeFiltersStates()
        return getFilters()
    }

    override fun initRecapCriteriaUI(): View? = null

    override fun updateRecapCriteriaUI(view: View) {
        // rien
    }

    /**
     * These strings are both the values saved in filtersStates and the operands given to OrFilter,
     * so changing one breaks matching against already stored states.
     */
    companion object {
        const val NORTE = "NORTE"
        const val CENTRO = "CENTRO"
        const val ALENTEJO = "ALENTEJO"
        const val ALGARVE = "ALGARVE"
        const val LISBOA = "LISBOA"
        const val PISCINA = "PISCINA"
        const val BALNEARES = "BALNEARES"
        const val CIDADES = "CIDADES"
        const val CAMPANHA = "CAMPANHA"
        /**
         * Category keys of filtersStates. The destination key here is "DESTINO", a different key
         * from SandayaFiltersDelegate's "DESTINATION".
         */
        const val FILTER_REGION = "REGIAO"
        const val FILTER_ASTMOSPHERE = "ATMOSFERA"
        const val FILTER_DESTINATION = "DESTINO"

        /**
         * Needs no instance since it reads memory only: each non-empty category becomes one
         * OrFilter of its values, joined in an AndFilter in the order regions, atmosphere,
         * destination.
         */
        fun getFilters(): BoolStatement? {
            HoteSearchEngineMemory.filtersStates.run {
                val regions = get(FILTER_REGION) ?: emptyList()
                val atmosphere = get(FILTER_ASTMOSPHERE) ?: emptyList()
                val destination = get(FILTER_DESTINATION) ?: emptyList()
                // No selection at all yields null rather than an empty AndFilter. For example,
                // regions [NORTE, ALGARVE], atmosphere [] and destination [CIDADES] give
                // AndFilter(OrFilter([NORTE, ALGARVE]), OrFilter([CIDADES])).
                return if (regions.isEmpty() && destination.isEmpty() && atmosphere.isEmpty()) {
                    null
                } else {
                    AndFilter().apply {
                        if (!regions.isEmpty()) {
                            add(OrFilter(regions))
                        }
                        if (!atmosphere.isEmpty()) {
                            add(OrFilter(atmosphere))
                        }
                        if (!destination.isEmpty()) {
                            add(OrFilter(destination))
                        }
                    }
                }
            }
        }
    }
}
