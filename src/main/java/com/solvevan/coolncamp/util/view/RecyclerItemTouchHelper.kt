/*
 * ItemTouchHelper callback that moves only the foreground of swipeable rows, while their
 * background stays in place to show the action underneath. A row qualifies by implementing
 * RecyclerItemTouchViewHolder or RecyclerItemTwoActionsTouchViewHolder. Any other holder gets the
 * default behavior, where the whole row moves. Whether swiping is allowed, and what a finished
 * swipe does, are both left to the listener.
 */
package com.solvevan.coolncamp.util.view

import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Swipe callback for rows made of a background and a foreground: only the foreground moves, and a
 * completed swipe is handed to the listener with the row's adapter position.
 */
class RecyclerItemTouchHelper(
    dragDirs: Int,
    swipeDirs: Int,
    private val listener: RecyclerItemTouchHelperListener
) : ItemTouchHelper.SimpleCallback(dragDirs, swipeDirs) {

    interface RecyclerItemTouchHelperListener {
        fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int, position: Int)

        fun isItemViewSwipeEnabled(): Boolean
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean = true

    /**
     * ItemTouchHelper asks this each time a swipe could start, so the listener can turn swiping on
     * and off at any moment.
     */
    override fun isItemViewSwipeEnabled(): Boolean = listener.isItemViewSwipeEnabled()

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // adapterPosition is read when the swipe ends. It can be RecyclerView.NO_POSITION (-1) if
        // the row was removed or the data changed before the next layout.
        listener.onSwiped(viewHolder, direction, viewHolder.adapterPosition)
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // When a drag or swipe starts, the default UI util receives only the foreground, so any
        // selection effect touches the foreground alone. The null holder passed when the selection
        // ends is ignored.
        viewHolder?.let { foregroundOf(it) }?.let { getDefaultUIUtil().onSelected(it) }
    }

    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        // Rows without a recognized foreground are drawn by the default callback, as a whole.
        val foreground = foregroundOf(viewHolder)
            ?: return super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        // For two-action rows the sign of dX picks the background. dX -120 shows only
        // viewBackground, dX 120 shows only viewBackgroundRight, and dX 0 shows neither.
        if (viewHolder is RecyclerItemTwoActionsTouchViewHolder<*, *, *>) {
            // the action revealed is the one on the side the foreground leaves
            viewHolder.viewBackground.visibility = if (dX < 0) View.VISIBLE else View.GONE
            viewHolder.viewBackgroundRight.visibility = if (dX > 0) View.VISIBLE else View.GONE
        }
        // The foreground is translated by dX and dY instead of the whole item view, so the
        // background stays where it is.
        getDefaultUIUtil().onDraw(c, recyclerView, foreground, dX, dY, actionState, isCurrentlyActive)
    }

    override fun onChildDrawOver(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder?, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        val foreground = viewHolder?.let { foregroundOf(it) }
            ?: return super.onChildDrawOver(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        // The same foreground-only delegation applies to the pass drawn over the other children.
        getDefaultUIUtil().onDrawOver(c, recyclerView, foreground, dX, dY, actionState, isCurrentlyActive)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        // When the gesture ends or is cancelled, the foreground's translation is reset. Other
        // holders get the default reset.
        val foreground = foregroundOf(viewHolder) ?: return super.clearView(recyclerView, viewHolder)
        getDefaultUIUtil().clearView(foreground)
    }

    /**
     * This is the single place that decides which rows get foreground-only handling. A holder that
     * implements neither interface yields null and falls back to the superclass in every callback
     * above.
     */
    private fun foregroundOf(viewHolder: RecyclerView.ViewHolder): View? = when (viewHolder) {
        is RecyclerItemTouchViewHolder<*, *> -> viewHolder.viewForeground
        is RecyclerItemTwoActionsTouchViewHolder<*, *, *> -> viewHolder.viewForeground
        else -> null
    }
}
