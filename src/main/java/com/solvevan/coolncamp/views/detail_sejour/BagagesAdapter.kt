/*
 * Shows baggage entries grouped by category, with a tappable header for each category and a
 * checkbox row for each entry. The adapter turns a section index into a category through a key
 * list fixed at construction, then reads that category's list from the map on every call. Tapping
 * a row flips the etat flag on the Bagage object in place. Tapping a header collapses or expands
 * its section and turns its chevron to match.
 */
package com.solvevan.coolncamp.views.detail_sejour

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.Bagage
import com.solvevan.coolncamp.util.ext.showHide

import org.zakariya.stickyheaders.CustomSectioningAdapter
import org.zakariya.stickyheaders.SectioningAdapter

class BagagesAdapter(
        val context: Context,
        val bagagesByCategories: Map<String, List<Bagage>>
) : CustomSectioningAdapter() {
    /**
     * Snapshot of the map's keys taken once, in the map's own iteration order; section i is
     * categories[i], so keys added to the map later are never shown.
     */
    private val categories = bagagesByCategories.keys.toList()

    /**
     * Marks each section from 0 to count minus one as collapsed; with three categories it makes
     * three calls, for indices 0, 1 and 2.
     */
    fun collapseAllSections() {
        for (i in 0 until getNumberOfSections()) {
            setSectionIsCollapsed(i, true)
        }
    }


    override fun getNumberOfSections(): Int = categories.size

    override fun getNumberOfItemsInSection(sectionIndex: Int): Int {
        val category = categories[sectionIndex]
        return bagagesByCategories.getValue(category).size
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): BagageViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_checkbox_item, parent, false)
        return BagageViewHolder(view)
    }

    /**
     * The cast holds because onCreateItemViewHolder builds a BagageViewHolder for every view type.
     */
    override fun onBindItemViewHolder(holder: SectioningAdapter.ItemViewHolder, sectionIndex: Int, itemIndex: Int, itemUserType: Int) {
        val category = categories[sectionIndex]
        // itemIndex must stay below the size that getNumberOfItemsInSection returned for the same
        // section, or the list lookup throws.
        val bagage = bagagesByCategories.getValue(category)[itemIndex]
        (holder as BagageViewHolder).display(bagage)
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup, headerUserType: Int): SectioningAdapter.HeaderViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.sejour_detail_reservation_bagage_category, parent, false)
        return HeaderViewHolder(view)
    }

    /**
     * Every section gets a header, and the header is the only control here that expands a
     * collapsed section.
     */
    override fun doesSectionHaveHeader(sectionIndex: Int): Boolean = true

    override fun onBindHeaderViewHolder(holder: SectioningAdapter.HeaderViewHolder, sectionIndex: Int, headerUserType: Int) {
        val category = categories[sectionIndex]
        (holder as HeaderViewHolder).display(sectionIndex, category, this)
    }

    override fun doesSectionHaveFooter(sectionIndex: Int): Boolean = false


    // Classes

    class BagageViewHolder(item: View) : SectioningAdapter.ItemViewHolder(item) {
        private val layout: ConstraintLayout = item.findViewById(R.id.checkbox_layout)
        private val label: TextView = item.findViewById(R.id.label)
        private val cb: CheckBox = item.findViewById(R.id.checkbox)
        private val check: ImageView = item.findViewById(R.id.check)
        private val uncheck: ImageView = item.findViewById(R.id.uncheck)

        /**
         * Binding sets the label and both icons from etat, then installs a listener on the bound
         * Bagage, replacing any earlier one, so a recycled row acts on its latest item.
         */
        fun display(bagage: Bagage) {
            label.text = bagage.titre
            cb.isChecked = bagage.etat
            check.showHide(cb.isChecked)
            uncheck.showHide(!cb.isChecked)

            layout.setOnClickListener {
                // The flag is changed on the Bagage object itself, so the lists in
                // bagagesByCategories carry the new state; the row redraws its own views and no
                // adapter notify call follows.
                bagage.etat = !bagage.etat
                cb.isChecked = bagage.etat
                check.showHide(cb.isChecked)
                uncheck.showHide(!cb.isChecked)
            }
        }
    }

    class HeaderViewHolder(item: View) : SectioningAdapter.HeaderViewHolder(item) {
        private val layout: ConstraintLayout = item.findViewById(R.id.sejour_detail_reservation_bagages_category_layout)
        private val label: TextView = item.findViewById(R.id.label)
        private val chevron: ImageView = item.findViewById(R.id.chevron)

        /**
         * The listener captures this bind's sectionIndex and is replaced on each rebind.
         */
        fun display(sectionIndex: Int, category: String, adapter: SectioningAdapter) {
            label.text = category
            displayChevron(adapter, sectionIndex)

            layout.setOnClickListener {
                // A collapsed section expands and an expanded one collapses; the chevron is then
                // redrawn from the adapter's new state rather than simply flipped, so it stays in
                // step.
                adapter.setSectionIsCollapsed(sectionIndex, !adapter.isSectionCollapsed(sectionIndex))
                displayChevron(adapter, sectionIndex)
            }
        }

        private fun displayChevron(adapter: SectioningAdapter, sectionIndex: Int) {
            // A collapsed section shows the chevron at 0 degrees; an expanded one turns it half a
            // turn, to -180.
            if (adapter.isSectionCollapsed(sectionIndex))
                chevron.rotation = 0f
            else
                chevron.rotation = -180f
        }
    }
}
