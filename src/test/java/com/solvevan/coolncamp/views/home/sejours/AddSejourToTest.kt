/*
 * Opens the screen for adding a stay at a given host, once by an intent carrying the host id and
 * once by a deep link. The screen loads the host before showing its form. The form needs dates
 * picked on the calendar and takes an optional file number. The tests cover the required dates, an
 * unknown file number answered by a dialog, a send without a file number, a host with no photos,
 * and an unknown host.
 */
package com.solvevan.coolncamp.views.home.sejours

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.solvevan.coolncamp.CLAIRE
import com.solvevan.coolncamp.CLAIRE_PASSWORD
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.backend.map
import com.solvevan.coolncamp.latestDialog
import com.solvevan.coolncamp.shownDialog
import com.solvevan.coolncamp.shows
import com.solvevan.coolncamp.snackbars
import com.solvevan.coolncamp.tap
import com.solvevan.coolncamp.texts
import com.solvevan.coolncamp.views.home.DeepLinkAiguillageActivity
import com.solvevan.coolncamp.views.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import java.time.LocalDate

/** AddSejourTo(host): GET hotes/{id}, dates on the calendar → POST moi/sejours/import-to. */
class AddSejourToTest : StaysTest() {

    @Test
    fun aStayIsAddedAtTheHostForThePickedDatesAndAnUnknownFileIsIntrouvable() {
        signIn(CLAIRE, CLAIRE_PASSWORD)
        val intent = Intent(RuntimeEnvironment.getApplication(), AddSejourToActivity::class.java).putExtra(AddSejourToActivity.EXTRA_HOTE_ID, "h2")
        val add = Robolectric.buildActivity(AddSejourToActivity::class.java, intent).setup().get()
        // The form layout must become visible, and the host's name must then be on screen.
        waitUntil { add.findViewById<View>(R.id.home_messejours_add_sejour_to_layout).visibility == View.VISIBLE }
        assertTrue(shows(add, "Domaine des Gorges"))
        val dates = add.findViewById<TextInputLayout>(R.id.home_messejours_add_sejour_to_dates_textinput_layout)
        val dossier = add.findViewById<TextView>(R.id.home_messejours_add_sejour_to_num_dossier_textinput)
        val send = add.findViewById<View>(R.id.home_messejours_add_sejour_to_send_button)

        send.tap()
        // An empty send flags the dates field as required.
        assertEquals(string(R.string.error_champ_obligatoire), dates.error)

        // Day 10 plus four days is at most day 14, so both dates always fall within the current
        // month.
        val debut = LocalDate.now().withDayOfMonth(10)
        val fin = debut.plusDays(4)
        // The dates field is tapped before pickDates fills the calendar.
        dates.editText!!.tap()
        pickDates(add, debut, fin)
        assertTrue(dates.editText!!.text.isNotEmpty())

        // a file number the host doesn't know: 404
        dossier.text = "TO-77777"
        send.tap()
        waitUntil { shownDialog() != null }
        assertTrue(texts(latestDialog()!!.window!!.decorView).contains(string(R.string.sejour_to_erreur_introuvable_message)))
        latestDialog()!!.dismiss()

        // With the file number cleared, the send succeeds. It creates a stay owned by "u3" at host
        // "h2" for exactly the picked dates.
        dossier.text = ""
        send.tap()
        val home = nextStarted(HomeActivity::class.java)
        // Home is started on its stays tab.
        assertEquals(HomeActivity.SEJOURS_TAB, home.intent.getStringExtra(HomeActivity.EXTRA_TAB))
        assertTrue(server.state.stays.any { it.ownerId == "u3" && it.hostId == "h2" && it.debut == debut && it.fin == fin })
    }

    @Test
    fun aHostWithoutPhotosIsShownWithoutOne() {
        signIn(CLAIRE, CLAIRE_PASSWORD)
        // The host's image list is emptied in the fake server before the screen loads. The host
        // must still be shown.
        server.state.host("h2").map("media")!!["images"] = emptyList<String>()
        val intent = Intent(RuntimeEnvironment.getApplication(), AddSejourToActivity::class.java).putExtra(AddSejourToActivity.EXTRA_HOTE_ID, "h2")
        val add = Robolectric.buildActivity(AddSejourToActivity::class.java, intent).setup().get()
        waitUntil { add.findViewById<View>(R.id.home_messejours_add_sejour_to_layout).visibility == View.VISIBLE }
        assertTrue(shows(add, "Domaine des Gorges"))
    }

    @Test
    fun theSejourToLinkWithAnUnknownHostEndsTheLoaderWithAMessage() {
        signIn(CLAIRE, CLAIRE_PASSWORD)
        Robolectric.buildActivity(DeepLinkAiguillageActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("coolncamp://app?action=sejour_to&id=h404"))).setup()
        nextStarted(HomeActivity::class.java)
        val add = nextStarted(AddSejourToActivity::class.java)
        // The loader must end and the network error must appear as a snackbar.
        waitUntil { add.findViewById<View>(R.id.include_loader_layout).visibility != View.VISIBLE }
        assertTrue(string(R.string.error_network_ko) in add.snackbars())
    }
}
