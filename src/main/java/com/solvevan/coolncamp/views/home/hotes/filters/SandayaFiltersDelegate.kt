/*
 * Runs a save-and-restore cycle for seven toggleable filter views grouped as destination,
 * classement and ambiance. initFiltersUI restores each view's active state from
 * HoteSearchEngineMemory.filtersStates and makes a click toggle it. storeFiltersStates writes the
 * active values back as a new map, and getFilters turns that map into an AndFilter holding one
 * OrFilter per non-empty category. storeStateAndGetFilters runs storing before building because
 * getFilters never reads the views, and the where-criteria and recap hooks are empty.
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

class SandayaFiltersDelegate(
    val layoutInflater: LayoutInflater,
    val parentLayout: LinearLayout,
    private val filterLayoutId: Int,
) : FiltersDelegate() {
    /**
     * All seven views are null until initFiltersUI runs; the click lambdas and storeFiltersStates
     * reach them only through these fields.
     */
    private var filtreDestinationMer: FilterCriteriaView? = null
    private var filtreDestinationOcean: FilterCriteriaView? = null
    private var filtreDestinationCampagne: FilterCriteriaView? = null
    private var filtre4Etoiles: FilterCriteriaView? = null
    private var filtre5Etoiles: FilterCriteriaView? = null
    private var filtreClub: FilterCriteriaView? = null
    private var filtreChill: FilterCriteriaView? = null

    override fun initFiltersUI(inflateLayout: Boolean, loadMemory: Boolean) {
        // inflate with attachToRoot true returns parentLayout, so lookups search the whole parent.
        // Without inflation, a view tagged "delegate_filter_layout" must already exist under
        // parentLayout.
        val filterLayout =
            if (inflateLayout) {
                layoutInflater.inflate(filterLayoutId, parentLayout, true)
            } else {
                parentLayout.findViewWithTag("delegate_filter_layout")
            }

        var destination: List<String> = emptyList()
        var classement: List<String> = emptyList()
        var ambiance: List<String> = emptyList()

        // When loadMemory is false the three lists stay empty, so every view starts inactive.
        if (loadMemory) {
            HoteSearchEngineMemory.filtersStates.run {
                destination = get(FILTER_DESTINATION) ?: emptyList()
                classement = get(FILTER_CLASSEMENT) ?: emptyList()
                ambiance = get(FILTER_AMBIANCE) ?: emptyList()
            }
        }

        // Each call gets the layout, the tag to look up, the starting state and a click lambda.
        // The lambda toggles the view through its nullable field.
        filtreDestinationMer = initFilterCriteriaView(
            filterLayout,
            "filtre_destination_mer",
            destination.contains(MER),
        ) {
            filtreDestinationMer?.toggleState()
        }

        filtreDestinationOcean = initFilterCriteriaView(
            filterLayout,
            "filtre_destination_ocean",
            destination.contains(OCEAN),
        ) {
            filtreDestinationOcean?.toggleState()
        }

        filtreDestinationCampagne = initFilterCriteriaView(
            filterLayout,
            "filtre_destination_campagne",
            destination.contains(CAMPAGNE),
        ) {
            filtreDestinationCampagne?.toggleState()
        }

        filtre4Etoiles = initFilterCriteriaView(
            filterLayout,
            "filtre_classement_4etoiles",
            classement.contains(ETOILES_4),
        ) {
            filtre4Etoiles?.toggleState()
        }

        filtre5Etoiles = initFilterCriteriaView(
            filterLayout,
            "filtre_classement_5etoiles",
            classement.contains(ETOILES_5),
        ) {
            filtre5Etoiles?.toggleState()
        }

        filtreClub = initFilterCriteriaView(
            filterLayout,
            "filtre_club",
            ambiance.contains(CLUB),
        ) {
            filtreClub?.toggleState()
        }

        filtreChill = initFilterCriteriaView(
            filterLayout,
            "filtre_chill",
            ambiance.contains(CHILL),
        ) {
            filtreChill?.toggleState()
        }
    }

    override fun initRecapCriteriaUI(): View? = null

    override fun updateRecapCriteriaUI(view: View) {
        // rien
    }

    override fun initWhereFiltersUI(
        activity: AppCompatActivity,
        viewModel: HotesViewModel,
        callback: () -> Unit,
    ) {
        // rien
    }

    override fun resetWhereCriteria() {
        // rien
    }

    override fun getWhereCriteriaLabel(): String? = null

    /**
     * Views still null contribute nothing, and all three keys are written even when empty, so
     * getFilters can treat a missing value and an empty list alike.
     */
    override fun storeFiltersStates() {
        val destination = mutableListOf<String>()
        val classement = mutableListOf<String>()
        val ambiance = mutableListOf<String>()
        val filters = mutableMapOf<String, MutableList<String>>(
            FILTER_DESTINATION to destination,
            FILTER_CLASSEMENT to classement,
            FILTER_AMBIANCE to ambiance,
        )

        filtreDestinationMer?.run {
            if (active) {
                destination.add(MER)
            }
        }
        filtreDestinationOcean?.run {
            if (active) {
                destination.add(OCEAN)
            }
        }
        filtreDestinationCampagne?.run {
            if (active) {
                destination.add(CAMPAGNE)
            }
        }

        // Two rating views share one list: with both active, classement is [4ETOILES, 5ETOILES]
        // and becomes a single OrFilter of the two.
        filtre4Etoiles?.run {
            if (active) {
                classement.add(ETOILES_4)
            }
        }
        filtre5Etoiles?.run {
            if (active) {
                classement.add(ETOILES_5)
            }
        }

        filtreClub?.run {
            if (active) {
                ambiance.add(CLUB)
            }
        }

        filtreChill?.run {
            if (active) {
                ambiance.add(CHILL)
            }
        }

        // Replaces the map wholesale, so keys written by another delegate, such as "REGIAO", no
        // longer survive in filtersStates.
        HoteSearchEngineMemory.filtersStates = filters
    }

    /**
     * Storing must come first; getFilters reads only memory and would otherwise reflect the
     * previous stored state.
     */
    override fun storeStateAndGetFilters(): BoolStatement? {
        storeFiltersStates()
        return getFilters()
    }

    companion object {
        /**
         * Keys into filtersStates. "DESTINATION" differs from the "DESTINO" key that
         * OrbiturFiltersDelegate uses.
         */
        const val FILTER_DESTINATION = "DESTINATION"
        const val FILTER_CLASSEMENT = "CLASSEMENT"
        const val FILTER_AMBIANCE = "AMBIANCE"

        const val MER = "MER"
        /**
         * The stored and compared value contains the accented É, so any value saved under this key
         * must match that exact string.
         */
        const val OCEAN = "OCÉAN"
        const val CAMPAGNE = "CAMPAGNE"
        const val ETOILES_4 = "4ETOILES"
        const val ETOILES_5 = "5ETOILES"
        const val CLUB = "CLUB"
        const val CHILL = "CHILL"

        /**
         * Each non-empty category adds one OrFilter of its values to an AndFilter, in the order
         * destination, classement, ambiance.
         */
        fun getFilters(): BoolStatement? {
            HoteSearchEngineMemory.filtersStates.run {
                val destination = get(FILTER_DESTINATION) ?: emptyList()
                val classement = get(FILTER_CLASSEMENT) ?: emptyList()
                val ambiance = get(FILTER_AMBIANCE) ?: emptyList()
                // All three empty gives null. For example, destination [MER] and ambiance [CLUB,
                // CHILL] give AndFilter(OrFilter([MER]), OrFilter([CLUB, CHILL])).
                return if (destination.isEmpty() && classement.isEmpty() && ambiance.isEmpty()) {
                    null
                } else {
                    AndFilter().apply {
                        if (!destination.isEmpty()) {
                            add(OrFilter(destination))
                        }
                        if (!classement.isEmpty()) {
                            add(OrFilter(classement))
                        }
                        if (!ambiance.isEmpty()) {
                            add(OrFilter(ambiance))
                        }
                    }
                }
            }
        }
    }
}
