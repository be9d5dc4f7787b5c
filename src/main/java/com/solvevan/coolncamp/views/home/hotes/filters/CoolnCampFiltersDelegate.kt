/*
 * Shows the destination and service toggles for this brand, saves their on/off states into the
 * shared search memory, and turns that memory into a boolean filter expression. initFiltersUI
 * binds each toggle by tag. It works either in a freshly inflated layout or in one already
 * present, and seeds each toggle's state from memory when asked. storeFiltersStates reads the
 * toggles back and replaces the whole memory map. getFilters reads only that memory, so toggles
 * must be stored first for it to reflect them, and storeStateAndGetFilters keeps that order. The
 * where-criteria and recap hooks do nothing for this brand.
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
 * The inflated filter layout is attached to parentLayout, and the toggles are then looked up
 * inside it by tag.
 */
class CoolnCampFiltersDelegate(
    val layoutInflater: LayoutInflater,
    val parentLayout:LinearLayout,
    private val filterLayoutId: Int
) : FiltersDelegate() {
    /**
     * Each toggle stays null until initFiltersUI runs, or if no view carries its tag. Every later
     * access uses a safe call, so a missing toggle is skipped.
     */
    private var filtreDestinationMer:FilterCriteriaView? = null
    private var filtreDestinationRiviere:FilterCriteriaView? = null
    private var filtreDestinationMontagne:FilterCriteriaView? = null
    private var filtreDestinationCampagne:FilterCriteriaView? = null

    private var filtreServiceEnfant:FilterCriteriaView? = null
    private var filtreServicePiscine:FilterCriteriaView? = null
    private var filtreServiceWellness:FilterCriteriaView? = null
    private var filtreServiceBorne:FilterCriteriaView? = null
    private var filtreServiceNaturisme:FilterCriteriaView? = null

    override fun initFiltersUI(inflateLayout: Boolean, loadMemory: Boolean){
        val inflatedLayout:View
        // With attachToRoot set to true, inflate returns the root, so inflatedLayout is
        // parentLayout itself. Otherwise the layout must already be inside parentLayout and carry
        // the tag "delegate_filter_layout".
        if (inflateLayout)
            inflatedLayout = layoutInflater.inflate(filterLayoutId, parentLayout, true)
        else
            inflatedLayout = parentLayout.findViewWithTag<View>("delegate_filter_layout")
        
        // These default to empty, so when loadMemory is false every toggle is set inactive;
        // clearFiltersUI relies on this to reset the UI.
        var destinations = listOf<String>()
        var services = listOf<String>()
        if (loadMemory){
            HoteSearchEngineMemory.filtersStates[FILTER_DESTINATIONS]?.let { destinations = it }
            HoteSearchEngineMemory.filtersStates[FILTER_SERVICES]?.let { services = it.toMutableList() }
        }

        // Each listener reads the field at click time rather than capturing a value now, so it
        // toggles whichever view the field holds when clicked and does nothing if the field is
        // null.
        filtreDestinationMer = initFilterCriteriaView(inflatedLayout, "filtre_destination_mer", destinations.contains(MER), View.OnClickListener { filtreDestinationMer?.toggleState() })
        filtreDestinationRiviere = initFilterCriteriaView(inflatedLayout, "filtre_destination_riviere", destinations.contains(RIVIERE), View.OnClickListener { filtreDestinationRiviere?.toggleState() })
        filtreDestinationMontagne = initFilterCriteriaView(inflatedLayout, "filtre_destination_montagne", destinations.contains(MONTAGNE), View.OnClickListener { filtreDestinationMontagne?.toggleState() })
        filtreDestinationCampagne = initFilterCriteriaView(inflatedLayout, "filtre_destination_campagne", destinations.contains(CAMPAGNE), View.OnClickListener { filtreDestinationCampagne?.toggleState() })
        filtreServiceEnfant = initFilterCriteriaView(inflatedLayout, "filtre_service_enfant", services.contains(ENFANT), View.OnClickListener { filtreServiceEnfant?.toggleState() })
        filtreServicePiscine = initFilterCriteriaView(inflatedLayout, "filtre_service_piscine", services.contains(PISCINE), View.OnClickListener { filtreServicePiscine?.toggleState() })
        filtreServiceWellness = initFilterCriteriaView(inflatedLayout, "filtre_service_wellness", services.contains(WELLNESS), View.OnClickListener { filtreServiceWellness?.toggleState() })
        filtreServiceBorne = initFilterCriteriaView(inflatedLayout, "filtre_service_borne", services.contains(BORNE), View.OnClickListener { filtreServiceBorne?.toggleState() })
        filtreServiceNaturisme = initFilterCriteriaView(inflatedLayout, "filtre_service_naturisme", services.contains(NATURISME), View.OnClickListener { filtreServiceNaturisme?.toggleState() })
    }

    /**
     * Builds fresh lists from the current toggles and replaces the memory map, so both keys are
     * always present even when empty. Example: with Mer and Piscine active, memory becomes
     * DESTINATION to [MER] and SERVICE to [PISCINE].
     */
    override fun storeFiltersStates() {
        val destinations = mutableListOf<String>()
        val services = mutableListOf<String>()
        // The map holds the two lists by reference, so the additions below end up in it.
        val filtersStates = hashMapOf(Pair(FILTER_DESTINATIONS, destinations),Pair(FILTER_SERVICES, services))
        // A null toggle or an inactive one adds nothing to the list.
        filtreDestinationMer?.active?.let { active -> if (active) destinations.add(MER) }
        filtreDestinationRiviere?.active?.let { active -> if (active) destinations.add(RIVIERE) }
        filtreDestinationMontagne?.active?.let { active -> if (active) destinations.add(MONTAGNE) }
        filtreDestinationCampagne?.active?.let { active -> if (active) destinations.add(CAMPAGNE) }
        filtreServiceEnfant?.active?.let { active -> if (active) services.add(ENFANT) }
        filtreServicePiscine?.active?.let { active -> if (active) services.add(PISCINE) }
        filtreServiceWellness?.active?.let { active -> if (active) services.add(WELLNESS) }
        filtreServiceBorne?.active?.let { active -> if (active) services.add(BORNE) }
        filtreServiceNaturisme?.active?.let { active -> if (active) services.add(NATURISME) }
        HoteSearchEngineMemory.filtersStates = filtersStates
    }

    /**
     * Storing must come first, because getFilters reads memory rather than the toggles.
     */
    override fun storeStateAndGetFilters(): BoolStatement? {
        storeFiltersStates()
        return getFilters()
    }

    /**
     * This brand has no where criteria or recap view, so these overrides do nothing or return
     * null.
     */
    override fun initWhereFiltersUI(activity: AppCompatActivity, viewModel: HotesViewModel, callback: () -> Unit){
        //nothing
    }

    override fun initRecapCriteriaUI(): View? {
        return null
    }

    override fun updateRecapCriteriaUI(view: View) {
        //nothing
    }

    override fun getWhereCriteriaLabel():String?{
        return null
    }

    override fun resetWhereCriteria(){
        //nothing
    }

    companion object {
        /**
         * These keys index the memory map, and the values below are what gets stored in the lists
         * and passed to OrFilter.
         */
        const val FILTER_DESTINATIONS = "DESTINATION"
        const val MER = "MER"
        const val RIVIERE = "RIVIERE"
        const val MONTAGNE = "MONTAGNE"
        const val CAMPAGNE = "CAMPAGNE"
        // Services filters
        const val FILTER_SERVICES = "SERVICE"
        const val ENFANT = "ENFANT"
        const val PISCINE = "PISCINE"
        const val WELLNESS = "WELLNESS"
        const val BORNE = "BORNE"
        const val NATURISME = "NATURISME"

        /**
         * Reads only memory, so it can be called without a delegate instance or layout. Values
         * within a group are combined with OR, and the groups are combined with AND. Example:
         * destinations [MER, MONTAGNE] and no services give an AndFilter holding a single OrFilter
         * of [MER, MONTAGNE]. Both lists empty, or missing, give null.
         */
        fun getFilters(): BoolStatement? {
            val destinationCriteria = HoteSearchEngineMemory.filtersStates[FILTER_DESTINATIONS] ?: listOf()
            val serviceCriteria = HoteSearchEngineMemory.filtersStates[FILTER_SERVICES] ?: listOf()

            return if (destinationCriteria.isEmpty() && serviceCriteria.isEmpty()) null
            else AndFilter().apply {
                if (destinationCriteria.isNotEmpty()) add(OrFilter(destinationCriteria))
                if (serviceCriteria.isNotEmpty()) add(OrFilter(serviceCriteria))
            }
        }
    }
}
