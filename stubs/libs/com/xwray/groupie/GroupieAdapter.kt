// Stand-in for the groupie library (com.xwray.groupie): a small working replacement. A
// RecyclerView adapter over groups: each row is an Item inflated from its own layout and bound by
// it.
package com.xwray.groupie

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

open class GroupieAdapter : RecyclerView.Adapter<GroupieViewHolder>() {

    private val groups = mutableListOf<Group>()

    /** The item that gave a view type, so that its view holder can be made for that type. */
    private val itemsByViewType = HashMap<Int, Item<*>>()

    /**
     * Any change a group reports redraws the whole list here, while groupie's adapter passes on
     * the exact item ranges inserted, removed or changed.
     */
    @SuppressLint("NotifyDataSetChanged")
    private val observer: () -> Unit = { notifyDataSetChanged() }

    fun add(group: Group) {
        val start = itemCount
        group.parentObserver = observer
        groups.add(group)
        notifyItemRangeInserted(start, group.getItemCount())
    }

    fun addAll(newGroups: Collection<Group>) {
        val start = itemCount
        newGroups.forEach { it.parentObserver = observer }
        groups.addAll(newGroups)
        notifyItemRangeInserted(start, newGroups.sumOf { it.getItemCount() })
    }

    /** Adapter position of the item, -1 when no group holds it. */
    fun getAdapterPosition(item: Item<*>): Int = groups.positionOf(item)

    fun getItem(position: Int): Item<*> = groups.itemAt(position)

    override fun getItemCount(): Int = groups.sumOf { it.getItemCount() }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        itemsByViewType[item.getLayout()] = item
        return item.getLayout()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupieViewHolder {
        val item = itemsByViewType.getValue(viewType)
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return item.createViewHolder(view)
    }

    override fun onBindViewHolder(holder: GroupieViewHolder, position: Int) {
        getItem(position).bindHolder(holder, position)
    }
}
