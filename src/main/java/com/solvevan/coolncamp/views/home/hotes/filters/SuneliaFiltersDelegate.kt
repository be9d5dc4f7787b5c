/*
 * Keeps a panel of ten toggleable search criteria, in three groups (destination, ambiance,
 * quality), in step with the shared map HoteSearchEngineMemory.filtersStates, and turns that map
 * into a boolean search filter. initFiltersUI inflates or finds the panel, binds each criterion
 * view by tag and can restore its selected state from the map. storeFiltersStates reads the views'
 * active flags back into a new map, and getFilters builds the filter from the map alone, never
 * from the views. initFiltersUI must run first: until then every view field is null, so storing
 * records all three groups as empty.
 */
package com.solvevan.coolncamp.views.home.hotes.filters

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity

import com.solvevan.coolncamp.business.filters.AndFilter
import com.solvevan.coolncamp.business.filters.BoolStatement
import com.solvevan.coolncamp.business.filters.OrFilter
import com.solvevan.coolncamp.views.custom.FilterCriteriaView
import com.solvevan.coolncamp.views.home.hotes.HoteSearchEngineMemory
import com.solvevan.coolncamp.views.home.hotes.HotesViewModel

class SuneliaFiltersDelegate(val layoutInflater: LayoutInflater, val parentLayout :LinearLayout,@LayoutRes private val filterLayoutId: Int) : FiltersDelegate() {

    //region FILTRES
    companion object {
        /**
         * Group keys of filtersStates; store and read paths must use the same three keys, or a
         * group's selections are silently ignored.
         */
        const val FILTER_DESTINATION = "DESTINATION"
        const val FILTER_AMBIANCE = "AMBIANCE"
        const val FILTER_QUALITE = "QUALITE"

        /**
         * Values held in the group lists; initFiltersUI restores a criterion only when its list
         * contains exactly this string.
         */
        const val ATLANTIQUE = "ATLANTIQUE"
        const val MEDITERRANEE = "MEDITERRANEE"
        const val MONTAGNE = "MONTAGNE"
        const val CAMPAGNE = "CAMPAGNE"

        const val CLUB = "CLUB"
        const val ZEN = "ZEN"

        const val COX0 = "COX0"
        const val COX3= "COX3"
        const val COX4 = "COX4"
        const val COX5= "COX5"


        /**
         * Returns null when all three groups are absent or empty; otherwise an AndFilter holding
         * one OrFilter per non-empty group. Example: destinations [ATLANTIQUE, MONTAGNE], ambiance
         * empty, quality [COX4] gives And(Or(ATLANTIQUE, MONTAGNE), Or(COX4)), so empty groups add
         * no constraint.
         */
        fun getFilters(): BoolStatement? {
            var listDestinations = HoteSearchEngineMemory.filtersStates[FILTER_DESTINATION] ?: emptyList()
            var listTypes = HoteSearchEngineMemory.filtersStates[FILTER_AMBIANCE] ?: emptyList()
            var listQualitees = HoteSearchEngineMemory.filtersStates[FILTER_QUALITE] ?: emptyList()

            // Returning null here avoids producing an AndFilter with no children.
            if (listDestinations.isEmpty() && listTypes.isEmpty() && listQualitees.isEmpty())
                return null
            var filter = AndFilter()
            if (listDestinations.isNotEmpty())
                filter.add(OrFilter(listDestinations))
            if (listTypes.isNotEmpty())
                filter.add(OrFilter(listTypes))
            if (listQualitees.isNotEmpty())
                filter.add(OrFilter(listQualitees))
            return filter
        }
    }
    //endregion


    private var filtreDestinationAtlantique: FilterCriteriaView? = null
    private var filtreDestinationMediterranee: FilterCriteriaView? = null
    private var filtreDestinationMontagne: FilterCriteriaView? = null
    private var filtreDestinationCampagne: FilterCriteriaView? = null

    private var filtreAmbianceClub: FilterCriteriaView? = null
    private var filtreAmbianceZen: FilterCriteriaView? = null

    private var filtreQualiteCox0: FilterCriteriaView? = null
    private var filtreQualiteCox3: FilterCriteriaView? = null
    private var filtreQualiteCox4: FilterCriteriaView? = null
    private var filtreQualiteCox5: FilterCriteriaView? = null


    /**
     * With inflateLayout true the layout is inflated and attached to parentLayout, and inflate
     * then returns parentLayout itself. Otherwise an already present view tagged
     * "delegate_filter_layout" is searched for, and the result is null if no such tag exists. With
     * loadMemory false every criterion starts unselected.
     */
    override fun initFiltersUI(inflateLayout: Boolean, loadMemory: Boolean) {
        var viewFilterLayout : View? = null
        if (inflateLayout){
            viewFilterLayout  = layoutInflater.inflate(filterLayoutId, parentLayout, true)
        }else{
            viewFilterLayout  = parentLayout.findViewWithTag("delegate_filter_layout")
        }

        // Empty defaults mean no criterion is preselected unless memory is loaded.
        var listDestinations = emptyList<String>()
        var listTypes = emptyList<String>()
        var listQualitees= emptyList<String>()

        if (loadMemory){
            listDestinations = HoteSearchEngineMemory.filtersStates[FILTER_DESTINATION] ?: emptyList()
            listTypes = HoteSearchEngineMemory.filtersStates[FILTER_AMBIANCE] ?: emptyList()
            listQualitees = HoteSearchEngineMemory.filtersStates[FILTER_QUALITE] ?: emptyList()
        }

        // Each criterion is bound through its view tag string, and its starting state is whether
        // its constant appears in the group's list. The click lambda reads the field when it runs,
        // not when it is created, and toggles that view.
        filtreDestinationAtlantique = initFilterCriteriaView(viewFilterLayout,"filtre_destination_atlantique",(listDestinations.contains(ATLANTIQUE)) ) {
            filtreDestinationAtlantique?.toggleState()
        }
        filtreDestinationMediterranee = initFilterCriteriaView(viewFilterLayout,"filtre_destination_mediterranee", (listDestinations.contains(MEDITERRANEE))) {
            filtreDestinationMediterranee?.toggleState()
        }
        filtreDestinationMontagne = initFilterCriteriaView(viewFilterLayout,"filtre_destination_montagne", listDestinations.contains(MONTAGNE)) {
            filtreDestinationMontagne?.toggleState()
        }
        filtreDestinationCampagne = initFilterCriteriaView(viewFilterLayout,"filtre_destination_campagne", listDestinations.contains(CAMPAGNE)) {
            filtreDestinationCampagne?.toggleState()
        }

        filtreAmbianceClub = initFilterCriteriaView(viewFilterLayout,"filtre_ambiance_club", listTypes.contains(CLUB)) {
            filtreAmbianceClub?.toggleState()
        }
        filtreAmbianceZen = initFilterCriteriaView(viewFilterLayout,"filtre_ambiance_zen", listTypes.contains(ZEN)) {
            filtreAmbianceZen?.toggleState()
        }
        filtreQualiteCox0 = initFilterCriteriaView(viewFilterLayout,"filtre_qualite_cox0", listQualitees.contains(COX0)) {
            filtreQualiteCox0?.toggleState()
        }
        filtreQualiteCox3 = initFilterCriteriaView(viewFilterLayout,"filtre_qualite_cox3", listQualitees.contains(COX3)) {
            filtreQualiteCox3?.toggleState()
        }
        filtreQualiteCox4 = initFilterCriteriaView(viewFilterLayout,"filtre_qualite_cox4", listQualitees.contains(COX4)) {
            filtreQualiteCox4?.toggleState()
        }
        filtreQualiteCox5 = initFilterCriteriaView(viewFilterLayout,"filtre_qualite_cox5", listQualitees.contains(COX5)) {
            filtreQualiteCox5?.toggleState()
        }
    }


    override fun initWhereFiltersUI(activity: AppCompatActivity, viewModel: HotesViewModel,callback: () -> Unit) {

    }

    override fun updateRecapCriteriaUI(view: View) {

    }

    override fun resetWhereCriteria() {

    }

    /**
     * Builds a new map on every call instead of editing the shared one, so deselected criteria
     * drop out.
     */
    override fun storeFiltersStates() {
        var filtersDestinations = ArrayList <String>()
        var filtersTypes = ArrayList <String>()
        var filtersQualitees = ArrayList <String>()

        // The lists go into the map before they are filled, and the map holds these same list
        // objects, so the adds below appear in it. All three keys are always present, even when a
        // list stays empty.
        var filtersStates = HashMap<String, MutableList<String>>()
        filtersStates[FILTER_DESTINATION] = filtersDestinations
        filtersStates[FILTER_AMBIANCE] = filtersTypes
        filtersStates[FILTER_QUALITE] = filtersQualitees


        // Comparing with true treats both a null view and an inactive view as not selected.
        if(this.filtreDestinationAtlantique?.active == true){
            filtersDestinations.add(ATLANTIQUE)
        }
        if(this.filtreDestinationMediterranee?.active == true){
            filtersDestinations.add(MEDITERRANEE)
        }
        if(this.filtreDestinationMontagne?.active == true){
            filtersDestinations.add(MONTAGNE)
        }
        if(this.filtreDestinationCampagne?.active == true){
            filtersDestinations.add(CAMPAGNE)
        }
        if(this.filtreAmbianceClub?.active == true){
            filtersTypes.add(CLUB)
        }
        if(this.filtreAmbianceZen?.active == true){
            filtersTypes.add(ZEN)
        }
        if(this.filtreQualiteCox0?.active == true){
            filtersQualitees.add(COX0)
        }
        if(this.filtreQualiteCox3?.active == true){
            filtersQualitees.add(COX3)
        }
        if(this.filtreQualiteCox4?.active == true){
            filtersQualitees.add(COX4)
        }
        if(this.filtreQualiteCox5?.active == true){
            filtersQualitees.add(COX5)
        }

        // Replaces the whole shared map, so any other keys it held before are lost.
        HoteSearchEngineMemory.filtersStates = filtersStates
    }

    /**
     * Storing first is required, because getFilters reads only the memory map; calling it alone
     * would return the filter from the last stored state, not from the current views.
     */
    override fun storeStateAndGetFilters(): BoolStatement? {
        storeFiltersStates()
        return Companion.getFilters()
    }

    override fun getWhereCriteriaLabel(): String? {
        return null
    }

    override fun initRecapCriteriaUI(): View? {
        return null
    }


}
