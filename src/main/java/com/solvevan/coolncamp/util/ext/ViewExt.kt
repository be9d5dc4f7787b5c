/*
 * View extensions that set visibility from data. A text view or an image view is shown only when
 * its text or url is present, and is GONE otherwise so that it takes no room. The file also closes
 * the soft keyboard, from a view or from a context.
 */
package com.solvevan.coolncamp.util.ext

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper

/**
 * Shows the view, or hides it: GONE (no room kept) by default, INVISIBLE (room kept) when gone is
 * false.
 */
fun View.showHide(show: Boolean, gone: Boolean = true) {
    visibility = when {
        show -> View.VISIBLE
        gone -> View.GONE
        else -> View.INVISIBLE
    }
}

/**
 * Shows the text, or hides the view when there is none.
 */
fun TextView.displayIfNotNullOrEmpty(text: CharSequence?) {
    if (text.isNullOrEmpty()) {
        visibility = View.GONE
    } else {
        // The text is set before the view is made visible, so the view never appears with its
        // previous content.
        this.text = text
        visibility = View.VISIBLE
    }
}

/**
 * Shows the image at url, or hides the view when there is none.
 */
fun ImageView.displayIfNotNullOrEmpty(context: Context, url: String?) {
    if (url.isNullOrEmpty()) {
        visibility = View.GONE
    } else {
        // Glide only starts the load here and finishes it later, so the view becomes visible
        // before the image arrives.
        ImageLoaderHelper.load(context, this, url)
        visibility = View.VISIBLE
    }
}

/**
 * The keyboard is closed for the window that this view's windowToken names, so the view must be
 * attached to a window.
 */
fun View.closeSoftwareKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(windowToken, 0)
}

fun Context.closeSoftwareKeyboard(view: View) {
    view.closeSoftwareKeyboard()
}
