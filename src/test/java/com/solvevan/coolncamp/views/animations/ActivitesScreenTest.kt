package com.solvevan.coolncamp.views.animations

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.google.android.material.card.MaterialCardView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.solvevan.coolncamp.AppTest
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.views.util.SuccessDialog
import com.solvevan.coolncamp.data.ActiviteFiltres
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** What the activity screens' tests share: opening them with their callers' extras, reading what they show. */
abstract class ActivitesScreenTest : AppTest() {

    val context get() = RuntimeEnvironment.getApplication()

    /** The filters' memory lives in the process, as a new start of the app has it. */
    @Before
    fun newProcess() {
        ActivitesFiltresMemory.animationsFiltresMemory = ActiviteFiltres()
        ActivitesFiltresMemory.mesAnimationsFiltresMemory = ActiviteFiltres()
    }

    fun signInMarie() = signIn("marie.dupont@example.com", "Marie2024!")

    fun <T : Activity> launch(type: Class<T>, vararg extras: Pair<String, String>): T =
        Robolectric.buildActivity(type, Intent(context, type).apply { extras.forEach { (k, v) -> putExtra(k, v) } }).setup().get()

    /** The activity's detail as the list's cards open it (with the stay), or as the host's list does (without). */
    fun detail(activiteId: String, sejourId: String? = "S1001"): ActiviteActivity {
        val extras = listOfNotNull("hoteId" to "h1", "activiteId" to activiteId, sejourId?.let { "sejourId" to it })
        return launch(ActiviteActivity::class.java, *extras.toTypedArray()).also { a ->
            waitUntil { a.findViewById<TextView>(R.id.toolbar_title).text.isNotEmpty() && !loading(a) }
        }
    }

    fun loading(a: Activity) = a.findViewById<View>(R.id.include_loader_layout)?.visibility == View.VISIBLE

    fun shown(a: Activity, id: Int) = a.findViewById<View>(id).isShown

    fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /** Every text shown under [root] (snackbars included, as they sit in the content view). */
    fun texts(root: View): List<String> = when {
        !root.isShown -> emptyList()
        root is TextView -> listOf(root.text.toString())
        root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    fun screenTexts(a: Activity) = texts(a.window.decorView)

    fun dialogTexts() = texts(ShadowDialog.getLatestDialog().window!!.decorView)

    /** Rows of a list, laid out in [height] px. */
    fun rows(rv: RecyclerView, height: Int = 20000): List<View> {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1000, rv.measuredHeight)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    fun rowTexts(rv: RecyclerView) = rows(rv).flatMap { texts(it) }

    /** The screen [type] that [parent] started for a result, created as Android would. */
    fun <T : Activity> opened(type: Class<T>): T = followStarted(type)

    /** [child] has finished: its result goes back to [parent]'s launcher. */
    fun returnTo(parent: Activity, child: Activity) {
        waitUntil { child.isFinishing }
        shadowOf(parent).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /** The success or error dialog a booking ends with: its message, then closes it. */
    fun closeSuccessDialog(a: FragmentActivity): String {
        waitUntil { a.supportFragmentManager.fragments.any { it is SuccessDialog } }
        val dialog = a.supportFragmentManager.fragments.first { it is SuccessDialog } as SuccessDialog
        val message = dialog.requireView().findViewById<TextView>(R.id.message_text).text.toString()
        dialog.requireView().findViewById<View>(R.id.fermer_button).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return message
    }

    fun assertShown(message: String, a: Activity) =
        waitUntil { message in screenTexts(a) }.also { assertTrue(message in screenTexts(a)) }

    /** Register (or register more) from the detail's sheet: the places dialog, [places] picked. */
    fun book(detail: ActiviteActivity, places: Int, button: Int = R.id.bottom_sheet_inscription_button): ActiviteAnimationParticipantsActivity {
        detail.findViewById<View>(button).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(resources("button$places")).performClick()
        dialog.findViewById<View>(R.id.ok_button).performClick()
        waitUntil { shadowOf(context).peekNextStartedActivity() != null }
        return opened(ActiviteAnimationParticipantsActivity::class.java).also { p -> waitUntil { participants(p).isNotEmpty() } }
    }

    fun resources(name: String) = context.resources.getIdentifier(name, "id", context.packageName)

    fun placeButtons() = (1..10).map { ShadowDialog.getLatestDialog().findViewById<Button>(resources("button$it")) }

    fun participants(p: ActiviteAnimationParticipantsActivity) =
        if (loading(p)) emptyList() else rows(p.findViewById(R.id.sejour_detail_surplace_activites_animation_participants_recyclerView))

    fun card(p: ActiviteAnimationParticipantsActivity, prenom: String) = participants(p)
        .first { it.findViewById<TextView>(R.id.participant_nom_text).text.startsWith(prenom) }
        .findViewById<MaterialCardView>(R.id.sejour_detail_surplace_activites_animation_participants_item_card_view)

    fun tick(p: ActiviteAnimationParticipantsActivity, prenom: String) = card(p, prenom).also { it.performClick() }.isChecked

}
