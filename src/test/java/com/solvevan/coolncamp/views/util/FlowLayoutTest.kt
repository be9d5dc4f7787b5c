/*
 * Checks that FlowLayout places children left to right, moves a child that would pass the right
 * edge to a new row, and measures its own height from the rows it made.
 */
package com.solvevan.coolncamp.views.util

import com.solvevan.coolncamp.AppTest
import android.view.View
import android.view.View.MeasureSpec
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test

class FlowLayoutTest : AppTest() {

    @Test
    fun childrenWrapIntoRowsAtTheRightEdge() {
        val flow = FlowLayout(RuntimeEnvironment.getApplication())
        val children = List(3) { View(flow.context) }
        children.forEach { flow.addView(it, FlowLayout.LayoutParams(40, 10).apply { setMargins(0, 0, 5, 0) }) }

        flow.measure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        flow.layout(0, 0, 100, flow.measuredHeight)

        // two children (2 x 45) fit in 100, the third starts a new row
        assertEquals(listOf(0 to 0, 45 to 0, 0 to 10), children.map { it.left to it.top })
        // Two rows of 10-high children give 20; the third child would have run from 90 to 135 with
        // its margin, past the width of 100.
        assertEquals(20, flow.measuredHeight)
    }
}
