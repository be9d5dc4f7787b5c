/*
 * Shared helpers for the activity screen tests. Each screen is launched with string extras, and
 * the helpers wait until it has loaded. Lists are read by laying them out at a fixed size. A
 * booking is driven through the detail's places dialog into the participants screen, whose rows
 * the helpers pick by first name. Helpers that follow another screen or dialog idle or wait before
 * reading, so they must run in the order a user would act.
 */
package com.solvevan.coolncamp.views.animations

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.solvevan.coolncamp.AppTest
import com.solvevan.coolncamp.MARIE
import com.solvevan.coolncamp.MARIE_PASSWORD
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.shows
import com.solvevan.coolncamp.tap
import com.solvevan.coolncamp.texts
import com.solvevan.coolncamp.views.util.SuccessDialog
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** What the activity screens' tests share: opening them with their callers' extras, reading what they show. */
abstract class ActivitesScreenTest : AppTest() {

    /**
     * The application Robolectric runs, used to build intents and to look up view ids by name.
     */
    val context get() = RuntimeEnvironment.getApplication()

    fun signInMarie() = signIn(MARIE, MARIE_PASSWORD)

    /**
     * Every extra is a string. setup() takes the activity through create, start and resume, so its
     * views exist when it is returned.
     */
    fun <T : Activity> launch(type: Class<T>, vararg extras: Pair<String, String>): T =
        Robolectric.buildActivity(type, Intent(context, type).apply { extras.forEach { (k, v) -> putExtra(k, v) } }).setup().get()

    /** The activity's detail as the list's cards open it (with the stay), or as the host's list does (without). */
    fun detail(activiteId: String, sejourId: String? = "S1001"): ActiviteActivity {
        // With the default stay, three extras are sent. With sejourId = null, listOfNotNull drops
        // that pair, leaving only the host and activity ids.
        val extras = listOfNotNull("hoteId" to "h1", "activiteId" to activiteId, sejourId?.let { "sejourId" to it })
        // Returns only once the title is filled and the loader is gone, so callers read loaded
        // content rather than placeholders.
        return launch(ActiviteActivity::class.java, *extras.toTypedArray()).also { a ->
            waitUntil { a.findViewById<TextView>(R.id.toolbar_title).text.isNotEmpty() && !loading(a) }
        }
    }

    /**
     * A screen without the loader layout gives null here, which counts as not loading.
     */
    fun loading(a: Activity) = a.findViewById<View>(R.id.include_loader_layout)?.visibility == View.VISIBLE

    fun shown(a: Activity, id: Int) = a.findViewById<View>(id).isShown

    /** Rows of a list, laid out in [height] px. */
    fun rows(rv: RecyclerView, height: Int = 20000): List<View> {
        // The width is fixed at 1000 px and the height is exact, so the list lays out as many rows
        // as fit. Only laid-out children are returned, so a list taller than height comes back cut
        // short.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1000, rv.measuredHeight)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    /** Every text shown in a list's rows. */
    fun rowTexts(rv: RecyclerView) = rows(rv).flatMap { texts(it, shown = View::isShown) }

    /** The success or error dialog a booking ends with: its message, then closes it. */
    fun closeSuccessDialog(a: FragmentActivity): String {
        // The dialog is a fragment, so it is found in the fragment manager once the booking's
        // answer has arrived.
        waitUntil { a.supportFragmentManager.fragments.any { it is SuccessDialog } }
        val dialog = a.supportFragmentManager.fragments.first { it is SuccessDialog } as SuccessDialog
        val message = dialog.requireView().findViewById<TextView>(R.id.message_text).text.toString()
        dialog.requireView().findViewById<View>(R.id.fermer_button).tap()
        // Idling the main looper lets the dismissal run before the caller goes on.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return message
    }

    /** [message] is shown on [a] (a snackbar included, as it sits in the content view). */
    fun assertShown(message: String, a: Activity) =
        waitUntil { shows(a, message, shown = View::isShown) }.also { assertTrue(shows(a, message, shown = View::isShown)) }

    /** Register (or register more) from the detail's sheet: the places dialog, [places] picked. */
    fun book(detail: ActiviteActivity, places: Int, button: Int = R.id.bottom_sheet_inscription_button): ActiviteAnimationParticipantsActivity {
        detail.findViewById<View>(button).tap()
        val dialog = ShadowDialog.getLatestDialog()
        // The places buttons are found by name. For places = 3 the id looked up is "button3".
        dialog.findViewById<View>(resources("button$places")).tap()
        dialog.findViewById<View>(R.id.ok_button).tap()
        // Waits for the participants screen's rows so the caller can tick them at once.
        return nextStarted(ActiviteAnimationParticipantsActivity::class.java).also { p -> waitUntil { participants(p).isNotEmpty() } }
    }

    /**
     * Resolves an id from its resource name at run time. getIdentifier gives 0 for a name that
     * does not exist.
     */
    fun resources(name: String) = context.resources.getIdentifier(name, "id", context.packageName)

    /**
     * The ten places buttons of the latest dialog, by the same names book uses.
     */
    fun placeButtons() = (1..10).map { ShadowDialog.getLatestDialog().findViewById<Button>(resources("button$it")) }

    /**
     * Empty while the loader shows, so waits on the rows never pass on stale ones.
     */
    fun participants(p: ActiviteAnimationParticipantsActivity) =
        if (loading(p)) emptyList() else rows(p.findViewById(R.id.sejour_detail_surplace_activites_animation_participants_recyclerView))

    /**
     * Matches the start of the name text, so a first name picks the first row whose full name
     * begins with it.
     */
    fun card(p: ActiviteAnimationParticipantsActivity, prenom: String) = participants(p)
        .first { it.findViewById<TextView>(R.id.participant_nom_text).text.startsWith(prenom) }
        .findViewById<MaterialCardView>(R.id.sejour_detail_surplace_activites_animation_participants_item_card_view)

    /**
     * Returns the card's checked state after the tap. It is false when the tap opened the
     * participant's details instead of selecting it.
     */
    fun tick(p: ActiviteAnimationParticipantsActivity, prenom: String) = card(p, prenom).also { it.tap() }.isChecked

}
