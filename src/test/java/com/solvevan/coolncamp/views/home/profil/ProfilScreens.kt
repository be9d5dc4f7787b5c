package com.solvevan.coolncamp.views.home.profil

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.solvevan.coolncamp.AppTest
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.backend.JsonMap
import com.solvevan.coolncamp.views.home.HomeActivity
import com.solvevan.coolncamp.views.login.click
import com.solvevan.coolncamp.views.login.latestDialog
import com.solvevan.coolncamp.views.login.nextStarted
import com.solvevan.coolncamp.views.login.startHome
import org.robolectric.Shadows.shadowOf

// What the profile, messages and deep-link tests share: the Profil tab, lists, swipes, results.

/** Home on the Profil tab (signed in as [login] when given), once the profile is shown. */
fun AppTest.profilTab(login: String? = null, password: String = ""): HomeActivity {
    if (login != null) signIn(login, password)
    return startHome().also { home ->
        home.clickOnProfil()
        waitUntil { home.findViewById<View>(R.id.profil_deconnexion_button)?.hasOnClickListeners() == true }
    }
}

/** Taps a link of the Profil tab and gives the screen it opens. */
fun <T : Activity> AppTest.openFromProfil(home: HomeActivity, link: Int, type: Class<T>): T {
    home.click(link)
    return nextStarted(type)
}

fun AppTest.profileOf(login: String): JsonMap = server.state.userByLogin(login)!!.profile

fun Activity.text(id: Int): String = findViewById<TextView>(id).text.toString()

fun Activity.error(id: Int): String? = findViewById<TextInputLayout>(id).error?.toString()

/** The rows of a list, laid out as a screen would. */
fun rows(list: RecyclerView): List<View> {
    list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
    list.layout(0, 0, 1000, list.measuredHeight)
    return (0 until list.childCount).map { list.getChildAt(it) }
}

fun rowTexts(list: RecyclerView, id: Int) = rows(list).map { it.findViewById<TextView>(id).text.toString() }

/** Swipes a row as the list's ItemTouchHelper reports a finished swipe. */
fun swipe(list: RecyclerView, position: Int, direction: Int) {
    rows(list)
    val helper = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().last()
    val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper)
    (callback as ItemTouchHelper.Callback).onSwiped(list.findViewHolderForAdapterPosition(position)!!, direction)
}

/** Taps the positive button of the dialog shown last. */
fun confirmDialog() {
    (latestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
}

/** Hands the result a finished screen set back to the screen that started it for a result. */
fun returnResult(child: Activity, parent: Activity) {
    val shadow = shadowOf(child)
    shadowOf(parent).receiveResult(child.intent, shadow.resultCode, shadow.resultIntent)
}
