/*
 * The contract for rows with two swipe sides. RecyclerItemTouchHelper shows one background or the
 * other depending on the swipe direction, and moves only viewForeground.
 */
package com.solvevan.coolncamp.util.view

import android.view.View

/**
 * A row with two swipe actions: swiping left shows viewBackground, swiping right shows
 * viewBackgroundRight, under the foreground that slides away.
 */
interface RecyclerItemTwoActionsTouchViewHolder<B : View, BR : View, F : View> {
    val viewBackground: B
    val viewBackgroundRight: BR
    val viewForeground: F
}
