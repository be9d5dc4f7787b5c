/*
 * The contract a view holder implements so that RecyclerItemTouchHelper moves only viewForeground
 * and leaves viewBackground in place.
 */
package com.solvevan.coolncamp.util.view

import android.view.View

/**
 * A row that can be swiped: its foreground slides away over its background.
 */
interface RecyclerItemTouchViewHolder<B : View, F : View> {
    val viewBackground: B
    val viewForeground: F
}
