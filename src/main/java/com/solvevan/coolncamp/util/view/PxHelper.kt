/*
 * Converts dp to pixels using the system display density and truncates the result; 10 dp at
 * density 2.75 gives 27 px.
 */
package com.solvevan.coolncamp.util.view

import android.content.res.Resources

/**
 * This many dp in pixels of the screen.
 */
fun Int.getPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

@JvmName("getPxOf")
fun getPx(dp: Int): Int = dp.getPx()
