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

/** The item at this position of the groups laid out one after the other. */
internal fun List<Group>.itemAt(position: Int): Item<*> {
        var start = 0
        for (group in this) {
            val count = group.getItemCount()
            if (position < start + count) return group.getItem(position - start)
            start += count
        }
        throw IndexOutOfBoundsException("Wanted item at $position but there are only $start items")
}

/** Position of the item in the groups laid out one after the other, -1 when none holds it. */
internal fun List<Group>.positionOf(item: Item<*>): Int {
        var start = 0
        for (group in this) {
            val inGroup = group.getPosition(item)
            if (inGroup >= 0) return start + inGroup
            start += group.getItemCount()
        }
        return -1
}
