// Stand-in for the groupie library (com.xwray.groupie): a small working replacement. An Item is
// one row: it names its layout, makes the view holder for the inflated view and binds it.
package com.xwray.groupie

import android.view.View
import androidx.annotation.LayoutRes

abstract class Item<VH : GroupieViewHolder> : Group {

    @LayoutRes
    abstract fun getLayout(): Int

    abstract fun createViewHolder(itemView: View): VH

    abstract fun bind(viewHolder: VH, position: Int)

    override var parentObserver: (() -> Unit)? = null

    override fun getItemCount(): Int = 1

    override fun getItem(position: Int): Item<*> {
        if (position != 0) throw IndexOutOfBoundsException("Wanted item at $position but an item is a group of one")
        return this
    }

    override fun getPosition(item: Item<*>): Int = if (item === this) 0 else -1

    @Suppress("UNCHECKED_CAST")
    internal fun bindHolder(holder: GroupieViewHolder, position: Int) {
        bind(holder as VH, position)
    }
}
