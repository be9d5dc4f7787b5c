/*
 * Opens activity detail screens against the test server's seeded activities and checks the bottom
 * sheet each registration state shows, the reminder switch, rating, and the alarm's notification.
 * detail, shown, server, waitUntil and the sign-in come from ActivitesScreenTest. Each case picks
 * a seeded activity id whose data puts it in one state. Server calls are recorded as "METHOD path"
 * strings, which is how the tests tell which endpoint a screen used.
 */
package com.solvevan.coolncamp.views.animations

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.latestDialog
import com.solvevan.coolncamp.tap
import com.solvevan.coolncamp.text
import com.solvevan.coolncamp.texts
import com.solvevan.coolncamp.util.DateHelper
import com.solvevan.coolncamp.util.notification.AlarmReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The detail, its bottom sheet by state, the reminder, the rating, and the activity alarm. */
class ActiviteDetailTest : ActivitesScreenTest() {

    /**
     * Ids are spelled as the layout spells them. sheet filters this list in order, so expected
     * lists follow this order.
     */
    private val sheetLayouts = listOf(R.id.regsitration_not_yet_open_or_no_regsitration_layout, R.id.regsitration_open_layout,
        R.id.regsitration_complete_layout, R.id.regsitration_closed_layout, R.id.regsitration_done_layout)
    /**
     * The first is the register button. The other three act on an existing registration, hence
     * buttons.drop(1) for a registered stay.
     */
    private val buttons = listOf(R.id.bottom_sheet_inscription_button, R.id.bottom_sheet_modifier_inscription_button,
        R.id.bottom_sheet_nouvelle_inscription_button, R.id.bottom_sheet_annuler_inscription_button)

    /** The bottom sheet's layout and buttons shown. */
    private fun sheet(a: ActiviteActivity) = (sheetLayouts + buttons).filter { shown(a, it) }

    @Test
    fun bottomSheetFollowsTheRegistrationState() {
        signInMarie()
        // registration opens in two days: its opening date, no button
        val notYetOpen = detail("h1-a09")
        assertEquals(listOf(R.id.regsitration_not_yet_open_or_no_regsitration_layout), sheet(notYetOpen))
        // The label gets the opening date two days ahead, formatted as the screen formats it, and
        // an opening time of 08:00.
        assertEquals(notYetOpen.getString(R.string.activite_reservations_inscriptions_pas_encore_ouvertes,
            DateHelper.formatDateAnimation(java.time.LocalDate.now().plusDays(2).toString()), "08:00"),
            notYetOpen.text(R.id.sejour_detail_surplace_activites_activite_inscription_fermee_label))
        // open, 10 places and 4 taken: the free places and the register button
        val open = detail("h1-a05")
        assertEquals(listOf(R.id.regsitration_open_layout, R.id.bottom_sheet_inscription_button), sheet(open))
        // 10 places minus 4 taken gives the 6 in the label.
        assertEquals(open.getString(R.string.activite_reservation_places, 6),
            open.text(R.id.sejour_detail_surplace_activites_activite_reservation_nb_places_label))
        // every place taken
        assertEquals(listOf(R.id.regsitration_complete_layout), sheet(detail("h1-a08")))
        // registration closed before the activity
        assertEquals(listOf(R.id.regsitration_closed_layout), sheet(detail("h1-a15")))
        // registered: who, and modify / register more / cancel while places remain
        val registered = detail("h1-a11")
        // Registered while places remain: both the open and the done layouts, with modify,
        // register again and cancel, but not the first register button.
        assertEquals(listOf(R.id.regsitration_open_layout, R.id.regsitration_done_layout) + buttons.drop(1), sheet(registered))
        assertEquals(registered.getString(R.string.activite_reservation_inscription, "Marie, Lucas"),
            registered.text(R.id.sejour_detail_surplace_activites_activite_reservation_inscription_text))
        // no registration: only the reminder
        val free = detail("h1-a12")
        assertEquals(listOf(R.id.regsitration_not_yet_open_or_no_regsitration_layout), sheet(free))
        assertEquals(free.getString(R.string.activitiesdetailscontroller_button_reminder_title), free.text(R.id.label_notification_layout))
        // from the host's list (no stay): the host's detail, no sheet
        val host = detail("h1-a05", sejourId = null)
        // A null sejourId makes the screen load from the host endpoint instead of the stay's.
        assertTrue("GET /hotes/h1/activites/h1-a05" in server.calls)
        assertFalse(shown(host, R.id.bottom_sheet_layout))
    }

    @Test
    fun reminderIsSavedThenReloadedAndNotificationsOffLeadToTheSettings() {
        signInMarie()
        val zumba = detail("h1-a12")
        val switch = zumba.findViewById<SwitchCompat>(R.id.notification_switch)
        assertFalse(switch.isChecked)
        switch.tap()
        // Toggling saves the reminder and reloads the detail. The second GET of it, with loading
        // over, marks the end of that round trip.
        waitUntil { server.calls.count { it == "GET /moi/sejours/S1001/activites/h1-a12" } == 2 && !loading(zumba) }
        assertTrue(server.state.reminders.any { it.second == "h1-a12" })
        assertTrue(switch.isChecked)
        // system notifications off: the reminder still goes out, and a dialog points to the settings
        shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(false)
        switch.tap()
        // The dialog's shown texts must include the message pointing to the settings.
        assertTrue(zumba.getString(R.string.activitiesdetailscontroller_notificationsalert_message) in texts(latestDialog()!!.window!!.decorView, shown = View::isShown))
        // The removal still reaches the server even though the dialog was shown.
        waitUntil { server.state.reminders.none { it.second == "h1-a12" } }
    }

    @Test
    fun ratingAPastActivityOnceWithOneToFourStarsButNotAFutureOne() {
        // an anonymous user is not offered to rate
        assertFalse(shown(detail("h1-a01", sejourId = null), R.id.sejour_detail_surplace_activites_activite_mon_avis_button))
        signInMarie()
        val aquagym = detail("h1-a01")
        // The seeded count of 3 ratings is shown before the label.
        assertEquals("3 " + aquagym.getString(R.string.ratingview_globalrating_text), aquagym.text(R.id.sejour_detail_surplace_activites_activite_total_avis))
        aquagym.findViewById<View>(R.id.sejour_detail_surplace_activites_activite_mon_avis_button).tap()
        val avis = followStarted(MonAvisActivity::class.java)
        val envoyer = avis.findViewById<View>(R.id.sejour_detail_surplace_activites_activite_mon_avis_envoyer_button)
        // no star: nothing is sent
        envoyer.tap()
        // The missing-rating message appears and no request ending in /noter is recorded.
        assertShown(avis.getString(R.string.activitiesratecontroller_message_notemanquante), avis)
        assertTrue(server.calls.none { it.endsWith("/noter") })
        avis.findViewById<View>(R.id.sejour_detail_surplace_activites_activite_mon_avis_note_3).tap()
        avis.findViewById<EditText>(R.id.sejour_detail_surplace_activites_activite_mon_avis_commentaire_edittext).setText("Très bien")
        envoyer.tap()
        // Sending closes the rating screen back to the detail, which then shows the success
        // message and the user's own rating.
        returnTo(aquagym, avis)
        assertShown(aquagym.getString(R.string.api_message_activity_rate_success), aquagym)
        waitUntil { shown(aquagym, R.id.sejour_detail_surplace_activites_activite_mon_avis_layout) }
        // single() also proves that exactly one rating was stored.
        assertEquals(3 to "Très bien", server.state.ratings.single().let { it.note to it.commentaire })
        assertEquals("Très bien", aquagym.text(R.id.sejour_detail_surplace_activites_activite_mon_avis_commentaire))
        // The count goes from 3 to 4 and the button disappears, so a second rating can't be
        // started.
        assertEquals("4 " + aquagym.getString(R.string.ratingview_globalrating_text), aquagym.text(R.id.sejour_detail_surplace_activites_activite_total_avis))
        assertFalse(shown(aquagym, R.id.sejour_detail_surplace_activites_activite_mon_avis_button))
        // a future activity: neither "Mon avis" nor its button
        val atelier = detail("h1-a05")
        assertFalse(shown(atelier, R.id.sejour_detail_surplace_activites_activite_mon_avis_layout))
        assertFalse(shown(atelier, R.id.sejour_detail_surplace_activites_activite_mon_avis_button))
    }

    @Test
    fun alarmPostsANotificationOpeningTheActivity() {
        // The receiver is called directly with the title, message, activity and host extras; no
        // alarm is scheduled.
        AlarmReceiver().onReceive(context, Intent(context, AlarmReceiver::class.java)
            .putExtra(AlarmReceiver.EXTRA_TITRE, "Zumba").putExtra(AlarmReceiver.EXTRA_MESSAGE, "Dans une heure")
            .putExtra(AlarmReceiver.EXTRA_ACTIVITE_ID, "h1-a12").putExtra(AlarmReceiver.EXTRA_HOTE_ID, "h1"))
        // single() requires exactly one posted notification.
        val notification = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        assertEquals("Zumba", shadowOf(notification).contentTitle)
        // The intent saved in the notification's PendingIntent is what a tap would start.
        // Launching it must load the activity from the host endpoint.
        val intent = shadowOf(notification.contentIntent).savedIntents.last()
        val screen = Robolectric.buildActivity(ActiviteActivity::class.java, intent).setup().get()
        // The toolbar title fills once the activity has loaded.
        waitUntil { screen.findViewById<TextView>(R.id.toolbar_title).text == "Zumba" }
        assertTrue("GET /hotes/h1/activites/h1-a12" in server.calls)
    }
}
