// Stand-in for the sticky headers library (org.zakariya.stickyheaders): a small working
// replacement. A vertical list layout for a SectioningAdapter: rows scroll one under the other;
// the section header at the top edge is reported STICKY, any other header NATURAL, through the
// HeaderPositionChangedCallback. Headers are not pinned over the rows.
package org.zakariya.stickyheaders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class StickyHeaderLayoutManager : RecyclerView.LayoutManager() {

    /**
     * Only two positions exist here. The library's enum also has NONE and TRAILING, which this
     * layout never reports.
     */
    enum class HeaderPosition { NATURAL, STICKY }

    fun interface HeaderPositionChangedCallback {
        fun onHeaderPositionChanged(sectionIndex: Int, header: View, oldPosition: HeaderPosition?, newPosition: HeaderPosition?)
    }

    private var callback: HeaderPositionChangedCallback? = null
    private val headerPositions = HashMap<View, HeaderPosition>()

    /** Adapter position of the first row laid out, and how far its top is above the top edge. */
    private var firstPosition = 0
    private var firstTopOffset = 0
    /** Set by scrollToPosition: the next layout starts from it instead of the row now on top. */
    private var pendingPosition = RecyclerView.NO_POSITION

    fun setHeaderPositionChangedCallback(callback: HeaderPositionChangedCallback?) {
        this.callback = callback
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)

    override fun canScrollVertically(): Boolean = true

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        if (pendingPosition != RecyclerView.NO_POSITION) {
            firstPosition = pendingPosition
            firstTopOffset = 0
            pendingPosition = RecyclerView.NO_POSITION
        } else if (childCount > 0) {
            val first = getChildAt(0)!!
            firstPosition = getPosition(first)
            firstTopOffset = paddingTop - getDecoratedTop(first)
        }
        if (firstPosition >= state.itemCount) {
            firstPosition = maxOf(0, state.itemCount - 1)
            firstTopOffset = 0
        }
        detachAndScrapAttachedViews(recycler)
        if (state.itemCount == 0) return
        var top = paddingTop - firstTopOffset
        var position = firstPosition
        while (position < state.itemCount && top < height - paddingBottom) {
            top += addRow(recycler, position, top, atEnd = true)
            position++
        }
        reportHeaders()
    }

    private fun addRow(recycler: RecyclerView.Recycler, position: Int, top: Int, atEnd: Boolean): Int {
        val view = recycler.getViewForPosition(position)
        if (atEnd) addView(view) else addView(view, 0)
        measureChildWithMargins(view, 0, 0)
        val rowHeight = getDecoratedMeasuredHeight(view)
        val rowTop = if (atEnd) top else top - rowHeight
        layoutDecoratedWithMargins(view, paddingLeft, rowTop, paddingLeft + getDecoratedMeasuredWidth(view), rowTop + rowHeight)
        return rowHeight
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        if (childCount == 0 || dy == 0) return 0
        var scrolled = 0
        if (dy > 0) {
            while (scrolled < dy) {
                val last = getChildAt(childCount - 1)!!
                val lastBottom = getDecoratedBottom(last)
                val room = lastBottom - (height - paddingBottom)
                if (room > 0) {
                    val step = minOf(room, dy - scrolled)
                    offsetChildrenVertical(-step)
                    scrolled += step
                } else {
                    val next = getPosition(last) + 1
                    if (next >= state.itemCount) break
                    addRow(recycler, next, lastBottom, atEnd = true)
                }
            }
        } else {
            while (scrolled > dy) {
                val first = getChildAt(0)!!
                val firstTop = getDecoratedTop(first)
                val room = paddingTop - firstTop
                if (room > 0) {
                    val step = minOf(room, scrolled - dy)
                    offsetChildrenVertical(step)
                    scrolled -= step
                } else {
                    val previous = getPosition(first) - 1
                    if (previous < 0) break
                    addRow(recycler, previous, firstTop, atEnd = false)
                }
            }
        }
        recycleOutOfView(recycler)
        reportHeaders()
        return scrolled
    }

    /**
     * Only this jump is overridden. smoothScrollToPosition keeps the RecyclerView default, which
     * logs an error and does not scroll, while the library animates to the position.
     */
    override fun scrollToPosition(position: Int) {
        pendingPosition = position
        requestLayout()
    }

    private fun recycleOutOfView(recycler: RecyclerView.Recycler) {
        for (i in childCount - 1 downTo 0) {
            val child = getChildAt(i)!!
            if (getDecoratedBottom(child) < paddingTop || getDecoratedTop(child) > height - paddingBottom) {
                removeAndRecycleView(child, recycler)
            }
        }
    }

    private fun reportHeaders() {
        val attached = HashSet<View>()
        for (i in 0 until childCount) {
            val child = getChildAt(i)!!
            val holder = recyclerHolder(child)
            if (holder is SectioningAdapter.HeaderViewHolder) {
                attached.add(child)
                val position = if (getDecoratedTop(child) <= paddingTop) HeaderPosition.STICKY else HeaderPosition.NATURAL
                val old = headerPositions[child]
                if (old != position) {
                    headerPositions[child] = position
                    callback?.onHeaderPositionChanged(holder.section, child, old, position)
                }
            }
        }
        headerPositions.keys.retainAll(attached)
    }

    private fun recyclerHolder(child: View): RecyclerView.ViewHolder? =
        (child.parent as? RecyclerView)?.getChildViewHolder(child)

    /**
     * The holder of the first item row on screen (headers skipped); with
     * includePartiallyVisibleItems false, a row cut by the top edge is skipped too.
     */
    fun getFirstVisibleItemViewHolder(includePartiallyVisibleItems: Boolean): SectioningAdapter.ItemViewHolder? {
        for (i in 0 until childCount) {
            val child = getChildAt(i)!!
            val holder = recyclerHolder(child)
            if (holder is SectioningAdapter.ItemViewHolder &&
                (includePartiallyVisibleItems || getDecoratedTop(child) >= paddingTop) &&
                getDecoratedBottom(child) > paddingTop) {
                return holder
            }
        }
        return null
    }
}

/** Adapter position of the last row whose top is on screen, -1 when nothing is laid out. */
fun StickyHeaderLayoutManager.findLastVisibleItemPosition(): Int {
    for (i in childCount - 1 downTo 0) {
        val child = getChildAt(i)!!
        if (getDecoratedTop(child) < height - paddingBottom) return getPosition(child)
    }
    return RecyclerView.NO_POSITION
}
