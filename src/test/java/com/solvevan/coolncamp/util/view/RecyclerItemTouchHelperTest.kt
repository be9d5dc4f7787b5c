/*
 * Checks RecyclerItemTouchHelper on a real RecyclerView of three rows. Drawing a left swipe moves
 * only the foreground and shows the matching background. A completed swipe reaches the listener
 * with the holder, the direction and the adapter position. onChildDraw and onSwiped are called
 * directly, as ItemTouchHelper would call them, so no touch events are simulated.
 */
package com.solvevan.coolncamp.util.view

import com.solvevan.coolncamp.AppTest
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class RecyclerItemTouchHelperTest : AppTest() {

    /**
     * The three layers are views added in order to the row, so the foreground sits on top of both
     * backgrounds.
     */
    class Holder(item: FrameLayout) : RecyclerView.ViewHolder(item),
        RecyclerItemTwoActionsTouchViewHolder<View, View, View> {
        override val viewBackground = View(item.context).also { item.addView(it) }
        override val viewBackgroundRight = View(item.context).also { item.addView(it) }
        override val viewForeground = View(item.context).also { item.addView(it) }
    }

    @Test
    fun swipeIsHandedToTheListenerWithTheRowPositionAndShowsTheSideAction() {
        val recycler = RecyclerView(RuntimeEnvironment.getApplication())
        recycler.layoutManager = LinearLayoutManager(recycler.context)
        recycler.adapter = object : RecyclerView.Adapter<Holder>() {
            override fun getItemCount() = 3
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                Holder(FrameLayout(parent.context).apply { minimumHeight = 10 })
            override fun onBindViewHolder(holder: Holder, position: Int) {}
        }
        recycler.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 100, 100)
        // The middle row, so the position handed to the listener can't be confused with a default
        // of 0.
        val holder = recycler.findViewHolderForAdapterPosition(1) as Holder

        val swiped = mutableListOf<Triple<RecyclerView.ViewHolder, Int, Int>>()
        // No drag directions, swipes both ways; the listener records every swipe it is handed.
        val helper = RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT,
            object : RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {
                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int, position: Int) {
                    swiped.add(Triple(viewHolder, direction, position))
                }
                override fun isItemViewSwipeEnabled() = true
            })

        // dX of -30 is a leftward swipe in swipe state while the user is still touching.
        helper.onChildDraw(Canvas(), recycler, holder, -30f, 0f, ItemTouchHelper.ACTION_STATE_SWIPE, true)
        // Moving left shows viewBackground and hides viewBackgroundRight, and the foreground
        // follows by the same -30.
        assertEquals(listOf(View.VISIBLE, View.GONE, -30f), listOf(holder.viewBackground.visibility, holder.viewBackgroundRight.visibility, holder.viewForeground.translationX))

        helper.onSwiped(holder, ItemTouchHelper.LEFT)
        assertEquals(1, swiped.size)
        assertSame(holder, swiped[0].first)
        // 1 is the adapter position of the swiped holder.
        assertEquals(ItemTouchHelper.LEFT to 1, swiped[0].second to swiped[0].third)
    }
}
