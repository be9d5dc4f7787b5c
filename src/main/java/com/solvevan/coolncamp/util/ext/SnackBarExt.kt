/*
 * Two shortcuts over the Material Snackbar that build a message for the given view and show it at
 * once; the second one adds a single action button.
 */
package com.solvevan.coolncamp.util.ext

import android.view.View
import com.google.android.material.snackbar.Snackbar

fun showSnackBar(view: View, message: String, duration: Int) {
    Snackbar.make(view, message, duration).show()
}

/**
 * actionMessage is the string resource of the action button, which runs action.
 */
fun showBlockingSnackBar(view: View, message: String, duration: Int, actionMessage: Int, action: (View) -> Unit) {
    Snackbar.make(view, message, duration).setAction(actionMessage) { action(it) }.show()
}
