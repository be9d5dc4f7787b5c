// Stand-in for the groupie library (com.xwray.groupie), which no registry here serves: a small
// working replacement written from this app's calls. A Group is one or more consecutive items of
// a GroupieAdapter.
package com.xwray.groupie

interface Group {
    fun getItemCount(): Int

    fun getItem(position: Int): Item<*>

    /** Position of the item inside this group, -1 when it is not there. */
    fun getPosition(item: Item<*>): Int

    /** Set by the group holding this one, told when the items change. */
    var parentObserver: (() -> Unit)?
}
