/*
 * Keeps a bottom button layout either pinned to the bottom of the CoordinatorLayout or moving with
 * an anchor view inside the scrolling content. The coordinator calls back on layout, when the
 * sibling holding the anchor changes, and on each vertical nested scroll. Every one of these paths
 * ends in updatePosition, which compares the anchor with the child's laid-out top and then sets
 * translationY and the two shadow views.
 */
package com.solvevan.coolncamp.views.detail_hote.locations

import android.graphics.Rect
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat

import com.solvevan.coolncamp.R

/**
 * Behaviour of the sticky button layout at the bottom of a CoordinatorLayout: the button floats at
 * the bottom of the screen until the content is scrolled far enough to show its place in the page,
 * the view anchor_sticky_button; from there it follows that place. The view tagged
 * floatingShadowTag shows while it floats, the one tagged shadowTag once it sits in the page.
 */
class StickyBottomBehavior(private val floatingShadowTag: String, private val shadowTag: String) :
    CoordinatorLayout.Behavior<View>() {

    /**
     * The child holding the anchor is laid out first, so the anchor's place is known here.
     */
    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        // findViewById also matches the view itself, so the sibling that is the anchor, or the
        // sibling that contains it, counts as the dependency.
        return dependency.findViewById<View>(R.id.anchor_sticky_button) != null
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        updatePosition(parent, child)
        return false
    }

    override fun onLayoutChild(parent: CoordinatorLayout, child: View, layoutDirection: Int): Boolean {
        // The child is first laid out at its normal place, so child.top is the floating position
        // that updatePosition measures from; returning true tells the coordinator the layout is
        // done.
        parent.onLayoutChild(child, layoutDirection)
        updatePosition(parent, child)
        return true
    }

    override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout, child: View, directTargetChild: View,
                                     target: View, axes: Int, type: Int): Boolean {
        // Only vertical scrolls are accepted, so nested scroll callbacks are received only for
        // them.
        return (axes and ViewCompat.SCROLL_AXIS_VERTICAL) != 0
    }

    override fun onNestedScroll(coordinatorLayout: CoordinatorLayout, child: View, target: View, dxConsumed: Int,
                                dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int, consumed: IntArray) {
        updatePosition(coordinatorLayout, child)
    }

    private fun updatePosition(parent: CoordinatorLayout, child: View) {
        val anchor = parent.findViewById<View>(R.id.anchor_sticky_button) ?: return
        // The anchor's bounds in the coordinator's coordinates, scrolling included.
        val anchorRect = Rect(0, 0, anchor.width, anchor.height)
        parent.offsetDescendantRectToMyCoords(anchor, anchorRect)
        // Positive while the anchor is still below the button's place at the bottom of the screen.
        val distance = anchorRect.top - child.top
        // Example: child.top 1800 and an anchor top of 2100 give 300, so the button floats without
        // translation; once the anchor top reaches 1500, distance is -300 and translationY lifts
        // the button 300 px onto the anchor.
        val floating = distance > 0
        child.translationY = if (floating) 0f else distance.toFloat()
        child.findViewWithTag<View>(floatingShadowTag)?.visibility = if (floating) View.VISIBLE else View.GONE
        child.findViewWithTag<View>(shadowTag)?.visibility = if (floating) View.GONE else View.VISIBLE
    }
}
