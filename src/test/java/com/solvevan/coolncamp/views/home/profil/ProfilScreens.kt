/*
 * Helpers shared by the profile tests: opening the Profil tab, following its links, reading list
 * rows and simulating swipes. The helpers that extend AppTest use its server and its waits. The
 * list helpers need only the RecyclerView. rows forces a layout so that child views exist, and
 * swipe calls rows first so that the swiped position has a view holder.
 */
package com.solvevan.coolncamp.views.home.profil

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.solvevan.coolncamp.AppTest
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.backend.JsonMap
import com.solvevan.coolncamp.click
import com.solvevan.coolncamp.startHome
import com.solvevan.coolncamp.views.home.HomeActivity

// What the profile, messages and deep-link tests share: the Profil tab, lists, swipes.

/** Home on the Profil tab, tapped in its bottom bar (signed in as [login] when given), once the profile is shown. */
fun AppTest.profilTab(login: String? = null, password: String = ""): HomeActivity {
    if (login != null) signIn(login, password)
    return startHome().also { home ->
        home.click(R.id.navigation_profil)
        // The tab is treated as ready once the login or logout button has a click listener.
        waitUntil { home.findViewById<View>(R.id.profil_deconnexion_button)?.hasOnClickListeners() == true }
    }
}

/** Taps a link of the Profil tab and gives the screen it opens. */
fun <T : Activity> AppTest.openFromProfil(home: HomeActivity, link: Int, type: Class<T>): T {
    home.click(link)
    return nextStarted(type)
}

fun AppTest.profileOf(login: String): JsonMap = server.state.userByLogin(login)!!.profile

/** The rows of a list, laid out as a screen would. */
fun rows(list: RecyclerView): List<View> {
    // Measures and lays out the list directly so that its adapter binds rows into child views. A
    // width of 1000 and a height of at most 20000 pixels fit every row of these short lists.
    list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
    list.layout(0, 0, 1000, list.measuredHeight)
    // Only rows laid out as children are returned, so rows beyond the height limit would be left
    // out.
    return (0 until list.childCount).map { list.getChildAt(it) }
}

fun rowTexts(list: RecyclerView, id: Int) = rows(list).map { it.findViewById<TextView>(id).text.toString() }

/** Swipes a row as the list's ItemTouchHelper reports a finished swipe. */
fun swipe(list: RecyclerView, position: Int, direction: Int) {
    rows(list)
    // Takes the last ItemTouchHelper among the list's item decorations.
    val helper = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().last()
    // The callback sits in a private field. It is read by reflection so that onSwiped can be
    // called directly, without a touch gesture. This breaks if the library renames the field.
    val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper)
    (callback as ItemTouchHelper.Callback).onSwiped(list.findViewHolderForAdapterPosition(position)!!, direction)
}
