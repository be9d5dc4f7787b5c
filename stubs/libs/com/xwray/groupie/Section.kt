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

    /**
     * Passes up only a bare change signal, where groupie's Section reports the exact range
     * inserted.
     */
    fun addAll(groups: Collection<Group>) {
        groups.forEach { it.parentObserver = { parentObserver?.invoke() } }
        children.addAll(groups)
        parentObserver?.invoke()
    }

    private fun parts(): List<Group> = listOfNotNull(header) + children

    override fun getItemCount(): Int = parts().sumOf { it.getItemCount() }

    override fun getItem(position: Int): Item<*> = parts().itemAt(position)

    override fun getPosition(item: Item<*>): Int = parts().positionOf(item)
}
