/*
 * Measures and places a view group's children in wrapping rows. onMeasure and onLayout walk the
 * children in the same order with the same break test, so the size reported matches where the
 * children end up. Both skip GONE children and add each child's margins to its footprint.
 * Children's params are this class's LayoutParams: the generate methods create or convert them, so
 * the cast to MarginLayoutParams in both passes finds margins.
 */
package com.solvevan.coolncamp.views.util

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

/**
 * Lays its children out left to right and wraps to a new row when the next child would pass the
 * right edge; each row is as tall as its tallest child. Children's margins are kept.
 */
class FlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    /**
     * Margin params of this layout's own type; params of any other type fail checkLayoutParams and
     * are rebuilt through one of the generate methods below.
     */
    class LayoutParams : ViewGroup.MarginLayoutParams {
        constructor(width: Int, height: Int) : super(width, height)
        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
        constructor(source: ViewGroup.LayoutParams) : super(source)

        companion object {
            const val WRAP_CONTENT = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        // With no width limit nothing wraps and every child goes on one row; otherwise a row may
        // use the given width less the horizontal padding.
        val maxRowWidth = if (widthMode == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE
            else MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        var rowWidth = 0
        var rowHeight = 0
        var usedWidth = 0
        var usedHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            // Each child is measured against this view's whole spec, not the room left in its row,
            // so it may take up to the inner width less its own margins.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
            val lp = child.layoutParams as MarginLayoutParams
            val childWidth = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val childHeight = child.measuredHeight + lp.topMargin + lp.bottomMargin
            // The rowWidth > 0 test keeps the first child of a row on it even when that child
            // alone is wider than the row, so no empty row is closed. Example: with a row of 100
            // and children 60 and 50 wide, the 60 fits, then 60 + 50 = 110 > 100 closes that row
            // at width 60 and the 50 starts the next one.
            if (rowWidth > 0 && rowWidth + childWidth > maxRowWidth) {
                usedWidth = maxOf(usedWidth, rowWidth)
                usedHeight += rowHeight
                rowWidth = 0
                rowHeight = 0
            }
            rowWidth += childWidth
            rowHeight = maxOf(rowHeight, childHeight)
        }
        // The last row is still open after the loop and is closed here; with no visible child both
        // sums stay 0 and only the padding is asked for.
        usedWidth = maxOf(usedWidth, rowWidth)
        usedHeight += rowHeight
        // resolveSize keeps the wanted size under AT_MOST when it fits and caps it otherwise, and
        // takes the spec's size under EXACTLY.
        setMeasuredDimension(
            resolveSize(usedWidth + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(usedHeight + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The bounds are in the parent's coordinates, so the right limit in this view's own
        // coordinates is its width less the right padding.
        val maxRight = r - l - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var rowHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            val lp = child.layoutParams as MarginLayoutParams
            val childWidth = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val childHeight = child.measuredHeight + lp.topMargin + lp.bottomMargin
            // Same break test as onMeasure: x > paddingLeft means the row already holds a child,
            // so an oversize child still goes first on a row.
            if (x > paddingLeft && x + childWidth > maxRight) {
                x = paddingLeft
                y += rowHeight
                rowHeight = 0
            }
            // The margins only shift the child; its frame is exactly its measured size.
            val left = x + lp.leftMargin
            val top = y + lp.topMargin
            child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
            x += childWidth
            rowHeight = maxOf(rowHeight, childHeight)
        }
    }

    override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean = p is LayoutParams

    override fun generateDefaultLayoutParams(): LayoutParams =
        LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams = LayoutParams(context, attrs)

    override fun generateLayoutParams(p: ViewGroup.LayoutParams): LayoutParams = LayoutParams(p)
}
