/*
 * Top-level helpers and extensions for the app tests. They find views by id or walk the tree from
 * the window's decor view, and they read Robolectric's shadows for clicks and dialogs. Most act at
 * once; confirmDialog and startHome also run the main looper.
 */
package com.solvevan.coolncamp

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import com.solvevan.coolncamp.views.home.HomeActivity
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

// What the screens' tests share: who signs in, reaching a screen, acting on it, reading what it shows.

const val MARIE = "marie.dupont@example.com"
const val MARIE_PASSWORD = "Marie2024!"
const val CLAIRE = "claire.petit@example.com"
const val CLAIRE_PASSWORD = "Claire2024!"

/** Home as the app starts it, once its tabs are shown (its start-up chain is done). */
fun AppTest.startHome(): HomeActivity =
    Robolectric.buildActivity(HomeActivity::class.java).setup().get().also { home ->
        waitUntil { home.findViewById<BottomNavigationView>(R.id.bottom_nav).menu.size() > 0 }
    }

/**
 * Taps [this] as a user does: it fails when the view is not on screen (hidden, or inside a hidden
 * parent or window) or is disabled, where a plain performClick would still run its listener.
 */
fun View.tap(): Boolean = shadowOf(this).checkedPerformClick()

/**
 * Sets the text directly, without focus or key events; text watchers on the field still fire.
 */
fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

/**
 * Fails the test when the tap is refused, which includes a hidden or disabled view.
 */
fun Activity.click(id: Int) = assertTrue(findViewById<View>(id).tap())

fun Activity.text(id: Int): String = findViewById<TextView>(id).text.toString()

/**
 * null when the field shows no error.
 */
fun Activity.error(id: Int): String? = findViewById<TextInputLayout>(id).error?.toString()

/**
 * Checks only the view's own flag, not its parents' or its window's.
 */
private val visible: (View) -> Boolean = { it.visibility == View.VISIBLE }

/**
 * The texts of the TextViews under [view], looking only into the views [shown] lets through: by
 * default those set VISIBLE; View::isShown also asks their parents and window to be shown.
 */
fun texts(view: View?, shown: (View) -> Boolean = visible): List<String> = when {
    // A rejected view hides its whole subtree, so nothing under it is read.
    view == null || !shown(view) -> emptyList()
    view is TextView -> listOf(view.text.toString())
    // Children are read depth-first in child order, so the list follows the tree.
    view is ViewGroup -> view.children.flatMap { texts(it, shown) }.toList()
    else -> emptyList()
}

/** Whether [activity] shows [text] (a snackbar included), among the views [shown] lets through. */
fun shows(activity: Activity, text: String, shown: (View) -> Boolean = visible) =
    text in texts(activity.window.decorView, shown)

/** The texts of the snackbars the screen shows. */
fun Activity.snackbars(): List<String> {
    val texts = mutableListOf<String>()
    // Visits every view under the decor view, hidden or not, and keeps the texts of views with
    // Material's snackbar text id.
    fun visit(v: View) {
        if (v.id == com.google.android.material.R.id.snackbar_text) texts.add((v as TextView).text.toString())
        if (v is ViewGroup) (0 until v.childCount).forEach { visit(v.getChildAt(it)) }
    }
    visit(window.decorView)
    return texts
}

/**
 * The last dialog Robolectric recorded, which may no longer be showing.
 */
fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()

/** The dialog shown last, while it is still showing. */
fun shownDialog(): Dialog? = latestDialog()?.takeIf { it.isShowing }

/**
 * null when the dialog has no view with the platform's message id.
 */
val Dialog.message: String? get() = findViewById<TextView>(android.R.id.message)?.text?.toString()

/** Taps the positive button of the dialog showing, and lets the main looper run what it does. */
fun confirmDialog() {
    (shownDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).tap()
    // Work that the button's listener posted to the main looper runs here, before the test checks
    // what it did.
    shadowOf(Looper.getMainLooper()).idle()
}
