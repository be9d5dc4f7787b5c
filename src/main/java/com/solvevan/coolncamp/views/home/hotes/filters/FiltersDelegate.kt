/*
 * Defines the contract each brand's filter delegate fulfils and selects the brand by its issuer
 * name. The factory builds the matching subclass from the same inflater, parent and layout id. A
 * second lookup returns that brand's filter expression through a companion-level accessor, without
 * a UI. Unknown names yield null from both. The shared helpers bind one toggle view found by tag
 * and reset the UI by reinitialising without memory.
 */
package com.solvevan.coolncamp.views.home.hotes.filters

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity

import com.solvevan.coolncamp.business.filters.BoolStatement
import com.solvevan.coolncamp.views.custom.FilterCriteriaView
import com.solvevan.coolncamp.views.home.hotes.HotesViewModel

/*
 * This abstract class is implemented by each brand.
 * It contains the characteristics shared by all filters layouts and behaviors.
 * But the filters layouts and criteria might be different for each brand.
 * Each method might be empty for a brand which does not implement the part of corresponding functionality
 */
abstract class FiltersDelegate {

    /**
     * inflateLayout chooses between inflating a new layout and reusing the attached one, and
     * loadMemory chooses whether toggles start from stored states.
     */
    abstract fun initFiltersUI(inflateLayout: Boolean, loadMemory: Boolean)
    abstract fun storeFiltersStates()
    /**
     * Expected to save the toggle states and then build the filter from them.
     */
    abstract fun storeStateAndGetFilters(): BoolStatement?
    abstract fun initWhereFiltersUI(activity: AppCompatActivity, viewModel: HotesViewModel, callback: () -> Unit)
    abstract fun initRecapCriteriaUI():View?
    abstract fun updateRecapCriteriaUI(view: View)
    abstract fun getWhereCriteriaLabel():String?
    abstract fun resetWhereCriteria()

    /**
     * Reuses the attached layout and ignores memory, so a delegate like CoolnCamp's sets every
     * toggle inactive. Memory stays unchanged until storeFiltersStates runs.
     */
    fun clearFiltersUI(){
        initFiltersUI(false, false)
    }

    /**
     * Returns null when no view has the tag, and in that case no state or listener is applied.
     */
    fun initFilterCriteriaView(parent: View, tag: String, state: Boolean, listener: View.OnClickListener): FilterCriteriaView? {
        val filterCriteria = parent.findViewWithTag<FilterCriteriaView>(tag)
        filterCriteria?.let {
            it.setState(state)
            it.setOnClickListener(listener)
        }
        return filterCriteria
    }

    companion object {
        /**
         * Matching is an exact, case-sensitive string comparison.
         */
        fun getFiltersDelegateByAppIssuer(appIssuer: String, layoutInflater: LayoutInflater, parentLayout:LinearLayout, filterLayoutId: Int): FiltersDelegate?{
            when(appIssuer){
                "CoolNCamp" -> return CoolnCampFiltersDelegate(layoutInflater, parentLayout, filterLayoutId)
                "Yelloh" -> return YellohFiltersDelegate(layoutInflater, parentLayout, filterLayoutId)
                "Sandaya" -> return SandayaFiltersDelegate(layoutInflater, parentLayout, filterLayoutId)
                "Sunelia" -> return SuneliaFiltersDelegate(layoutInflater, parentLayout, filterLayoutId)
                "Maeva" -> return MaevaFiltersDelegate(layoutInflater, parentLayout, filterLayoutId)
                "Orbitur" -> return OrbiturFiltersDelegate(layoutInflater, parentLayout, filterLayoutId)
                "HappyHouse" -> return HappyHouseFiltersDelegate(layoutInflater, parentLayout, filterLayoutId)
                "Flower" -> return FlowerFiltersDelegate(layoutInflater, parentLayout, filterLayoutId)
                else -> {}
            }
            // Reached only for an issuer name not listed above.
            return null
        }

        /**
         * Needs no inflated layout, since each brand's accessor is reached through its class
         * rather than an instance.
         */
        fun getFiltersByAppIssuer(appIssuer: String): BoolStatement?{
            when(appIssuer){
                "CoolNCamp" -> return CoolnCampFiltersDelegate.getFilters()
                "Yelloh" -> return YellohFiltersDelegate.getFilters()
                "Sandaya" -> return SandayaFiltersDelegate.getFilters()
                "Sunelia" -> return SuneliaFiltersDelegate.getFilters()
                "Maeva" -> return MaevaFiltersDelegate.getFilters()
                "Orbitur" -> return OrbiturFiltersDelegate.getFilters()
                "HappyHouse" -> return HappyHouseFiltersDelegate.filters
                "Flower" -> return FlowerFiltersDelegate.getFilters()
                else -> {}
            }
            // An unknown issuer gets no filter expression.
            return null
        }
    }

}
