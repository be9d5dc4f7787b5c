package com.solvevan.coolncamp.views.login

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.solvevan.coolncamp.AppTest
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.views.home.HomeActivity
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

// What the sign-in screens' tests share: reaching a screen, acting on it, reading what it shows.

const val MARIE = "marie.dupont@example.com"
const val MARIE_PASSWORD = "Marie2024!"

/** Home as the app starts it, once its tabs are shown (its start-up chain is done). */
fun AppTest.startHome(): HomeActivity =
    Robolectric.buildActivity(HomeActivity::class.java).setup().get().also { home ->
        waitUntil { home.findViewById<BottomNavigationView>(R.id.bottom_nav).menu.size() > 0 }
    }

/** The next screen the app starts, once it does. */
fun <T : Activity> AppTest.nextStarted(type: Class<T>): T {
    waitUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
    return followStarted(type)
}

fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

fun Activity.click(id: Int) = assertTrue(findViewById<View>(id).performClick())

/** The texts of the snackbars the screen shows. */
fun Activity.snackbars(): List<String> {
    val texts = mutableListOf<String>()
    fun visit(v: View) {
        if (v.id == com.google.android.material.R.id.snackbar_text) texts.add((v as TextView).text.toString())
        if (v is ViewGroup) (0 until v.childCount).forEach { visit(v.getChildAt(it)) }
    }
    visit(window.decorView)
    return texts
}

fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()

val Dialog.message: String? get() = findViewById<TextView>(android.R.id.message)?.text?.toString()
