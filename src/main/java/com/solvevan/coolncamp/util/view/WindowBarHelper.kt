/*
 * Hides the window's status bar through the compat insets controller, which works across Android
 * versions. The bar is set to reappear only briefly when the user swipes from the edge.
 */
package com.solvevan.coolncamp.util.view

import android.view.Window
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

object WindowBarHelper {

    /**
     * Hides the status bar; a swipe from the edge shows it for a while.
     */
    fun setFullScreen(window: Window) {
        WindowInsetsControllerCompat(window, window.decorView).apply {
            hide(WindowInsetsCompat.Type.statusBars())
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }
}
