// Stand-in for the groupie library (com.xwray.groupie): a small working replacement. A Section
// is an optional header followed by its groups, laid out one after the other.
package com.xwray.groupie

class Section : Group {

    private var header: Group? = null
    private val children = mutableListOf<Group>()

    override var parentObserver: (() -> Unit)? = null

    fun setHeader(group: Group) {
        header?.parentObserver = null
        header = group
        group.parentObserver = { parentObserver?.invoke() }
        parentObserver?.invoke()
    }

    fun add(group: Group) {
        addAll(listOf(group))
    }

    fun addAll(groups: Collection<Group>) {
        groups.forEach { it.parentObserver = { parentObserver?.invoke() } }
        children.addAll(groups)
        parentObserver?.invoke()
    }

    private fun parts(): List<Group> = listOfNotNull(header) + children

    override fun getItemCount(): Int = parts().sumOf { it.getItemCount() }

    override fun getItem(position: Int): Item<*> {
        var start = 0
        for (group in parts()) {
            val count = group.getItemCount()
            if (position < start + count) return group.getItem(position - start)
            start += count
        }
        throw IndexOutOfBoundsException("Wanted item at $position but there are only $start items")
    }

    override fun getPosition(item: Item<*>): Int {
        var start = 0
        for (group in parts()) {
            val inGroup = group.getPosition(item)
            if (inGroup >= 0) return start + inGroup
            start += group.getItemCount()
        }
        return -1
    }
}
