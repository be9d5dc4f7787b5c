// Stand-in for the sticky headers library (org.zakariya.stickyheaders), which no registry here
// serves: a small working replacement written from this app's calls. A RecyclerView adapter over
// sections: each section shows its header row (when it has one) then its item rows; a collapsed
// section shows its header only.
package org.zakariya.stickyheaders

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

open class SectioningAdapter : RecyclerView.Adapter<SectioningAdapter.ViewHolder>() {

    open class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /** Index of the section this row belongs to. */
        var section: Int = 0
            internal set
    }

    open class ItemViewHolder(itemView: View) : ViewHolder(itemView) {
        /** Index of the item inside its section. */
        var positionInSection: Int = 0
            internal set
    }

    open class HeaderViewHolder(itemView: View) : ViewHolder(itemView)

    private class Row(val section: Int, val header: Boolean, val item: Int)

    private val collapsedSections = HashSet<Int>()
    private var rows: List<Row>? = null

    open fun getNumberOfSections(): Int = 0

    open fun getNumberOfItemsInSection(sectionIndex: Int): Int = 0

    open fun doesSectionHaveHeader(sectionIndex: Int): Boolean = false

    open fun doesSectionHaveFooter(sectionIndex: Int): Boolean = false

    open fun onCreateItemViewHolder(parent: ViewGroup, itemUserType: Int): ItemViewHolder =
        throw IllegalStateException("onCreateItemViewHolder must be overridden to show items")

    open fun onCreateHeaderViewHolder(parent: ViewGroup, headerUserType: Int): HeaderViewHolder =
        throw IllegalStateException("onCreateHeaderViewHolder must be overridden when a section has a header")

    open fun onBindItemViewHolder(viewHolder: ItemViewHolder, sectionIndex: Int, itemIndex: Int, itemUserType: Int) {}

    open fun onBindHeaderViewHolder(viewHolder: HeaderViewHolder, sectionIndex: Int, headerUserType: Int) {}

    /**
     * A section yields its header row, if it has one, then its item rows. The library also gives
     * each section with a header a ghost-header row, and adds a footer row wherever
     * doesSectionHaveFooter is true. Neither of those rows is built here.
     */
    private fun rows(): List<Row> = rows ?: buildList {
        for (section in 0 until getNumberOfSections()) {
            if (doesSectionHaveHeader(section)) add(Row(section, true, -1))
            if (section !in collapsedSections) {
                for (item in 0 until getNumberOfItemsInSection(section)) add(Row(section, false, item))
            }
        }
    }.also { rows = it }

    /** The sections or their items changed: every row is rebuilt. */
    @SuppressLint("NotifyDataSetChanged")
    fun notifyAllSectionsDataSetChanged() {
        rows = null
        notifyDataSetChanged()
    }

    fun getAdapterPositionForSectionHeader(sectionIndex: Int): Int =
        rows().indexOfFirst { it.section == sectionIndex && it.header }

    fun getAdapterPositionForSectionItem(sectionIndex: Int, itemIndex: Int): Int =
        rows().indexOfFirst { it.section == sectionIndex && !it.header && it.item == itemIndex }

    fun isSectionCollapsed(sectionIndex: Int): Boolean = sectionIndex in collapsedSections

    fun setSectionIsCollapsed(sectionIndex: Int, collapsed: Boolean) {
        val changed = if (collapsed) collapsedSections.add(sectionIndex) else collapsedSections.remove(sectionIndex)
        if (changed) notifyAllSectionsDataSetChanged()
    }

    override fun getItemCount(): Int = rows().size

    override fun getItemViewType(position: Int): Int = if (rows()[position].header) TYPE_HEADER else TYPE_ITEM

    /**
     * Every header and item is created and bound with user type 0 here. The library instead passes
     * on the user type the adapter gives for that section or item.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        if (viewType == TYPE_HEADER) onCreateHeaderViewHolder(parent, 0) else onCreateItemViewHolder(parent, 0)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val row = rows()[position]
        holder.section = row.section
        if (holder is HeaderViewHolder) {
            onBindHeaderViewHolder(holder, row.section, 0)
        } else if (holder is ItemViewHolder) {
            holder.positionInSection = row.item
            onBindItemViewHolder(holder, row.section, row.item, 0)
        }
    }

    private companion object {
        const val TYPE_HEADER = 0
        const val TYPE_ITEM = 1
    }
}
