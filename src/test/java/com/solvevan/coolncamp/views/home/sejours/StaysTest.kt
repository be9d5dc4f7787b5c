/*
 * Shared helpers for the stay screens' tests, built on AppTest. They tap the Séjours tab, read the
 * fragment it shows, force a layout so lists and pagers create rows under Robolectric, find views
 * by their visible text, and drive the date picker activity. The find helpers walk the view tree
 * depth-first and return the first match, so callers should pick texts that occur once on screen.
 */
package com.solvevan.coolncamp.views.home.sejours

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import com.solvevan.coolncamp.AppTest
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.startHome
import com.solvevan.coolncamp.tap
import com.solvevan.coolncamp.texts
import com.solvevan.coolncamp.views.home.HomeActivity
import com.solvevan.coolncamp.views.home.hotes.HoteSearchEngineWhenFilterActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.time.LocalDate
import java.util.Calendar
import java.util.Calendar.DAY_OF_MONTH
import java.util.Calendar.MONTH
import java.util.Calendar.YEAR

/** The stay screens' tests: Home's Séjours tab as a user taps it, and what a screen shows. */
abstract class StaysTest : AppTest() {

    /** Home once its start-up chain has built the bottom bar, then a tap on the Séjours tab. */
    fun openSejoursTab(): HomeActivity = startHome().also { tapSejoursTab(it) }

    /**
     * Each tap runs the tab's routing again, which tests use to reload after editing server state.
     */
    fun tapSejoursTab(home: HomeActivity) {
        home.findViewById<View>(R.id.navigation_mes_sejours).tap()
    }

    /** The fragment the Séjours tab shows. */
    fun HomeActivity.screen(): Fragment? = supportFragmentManager.findFragmentById(R.id.home_content)

    /** Lays out [view] on a phone-sized screen, so lists and pagers build their rows. */
    fun <T : View> layOut(view: T): T = view.apply {
        // Without a measure and layout pass Robolectric leaves lists with no children; 1080 by
        // 4000 pixels, both EXACTLY, is tall enough for the rows the tests read to be built.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
    }

    /** The shown view under [view] whose text is [text]: a button, a snackbar's action. */
    fun viewShowing(view: View, text: String): View? = when {
        // A hidden view hides its whole subtree, so nothing under it is returned even when its
        // text matches.
        view.visibility != View.VISIBLE -> null
        view is TextView -> view.takeIf { it.text.toString() == text }
        // Children are searched in order, depth-first, and the first match wins.
        view is ViewGroup -> view.children.firstNotNullOfOrNull { viewShowing(it, text) }
        else -> null
    }

    /** The first view under [view] whose texts contain [text]: a row of a list, found by what it shows. */
    fun rowShowing(view: ViewGroup, text: String): View = view.children.first { text in texts(it) }

    /**
     * Resolves a resource string against the application, applying args as format arguments, so
     * expected texts match what the app itself formats.
     */
    fun string(id: Int, vararg args: Any): String = RuntimeEnvironment.getApplication().getString(id, *args)

    /** Lets the main looper's clock run on, so timed things (a snackbar's life) come to pass. */
    fun later() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))

    /** The date field's picker, started by [from]: taps [debut] then [fin] on the calendar, OK, and its result back to [from]. */
    fun pickDates(from: Activity, debut: LocalDate, fin: LocalDate) {
        // The picker opens as a new activity; its calendar is laid out first so the day cells
        // exist before they are searched.
        val picker = followStarted(HoteSearchEngineWhenFilterActivity::class.java)
        val calendar = layOut(picker.findViewById<ViewGroup>(R.id.calendar))
        for (date in listOf(debut, fin)) {
            // Each day cell carries its Calendar as its tag; MONTH counts from 0, so a March tag
            // gives 2 and the +1 makes LocalDate month 3. first throws if the date is not on the
            // shown calendar.
            days(calendar).first { (it.tag as Calendar).let { c -> LocalDate.of(c[YEAR], c[MONTH] + 1, c[DAY_OF_MONTH]) } == date }.tap()
        }
        picker.findViewById<View>(R.id.ok_button).tap()
        returnTo(from, picker)
    }

    /**
     * Collects every view tagged with a Calendar, in tree order; a tagged view's own children are
     * not searched.
     */
    private fun days(view: View): List<View> = when {
        view.tag is Calendar -> listOf(view)
        view is ViewGroup -> view.children.flatMap { days(it) }.toList()
        else -> emptyList()
    }
}
