/*
 * Sends a help request for a stay, starting from the help screen. The form is prefilled from the
 * profile, the camping must be picked from suggestions, and the dates come from the calendar. A
 * first send has an empty first name, a camping that was typed but not picked, and no dates. The
 * test checks each error and that the unpicked text is cleared. Then a suggestion is picked and
 * its text edited, and the single stored support request must carry the picked name.
 */
package com.solvevan.coolncamp.views.home.sejours

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.solvevan.coolncamp.CLAIRE
import com.solvevan.coolncamp.CLAIRE_PASSWORD
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.shows
import com.solvevan.coolncamp.tap
import com.solvevan.coolncamp.views.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import java.time.LocalDate

/** AideSejour: GET moi prefills, a camping from GET hotes, dates → POST moi/sejours/support. */
class AideSejourTest : StaysTest() {

    @Test
    fun aHelpRequestNeedsEveryFieldAndACampingPickedFromTheList() {
        signIn(CLAIRE, CLAIRE_PASSWORD)
        Robolectric.buildActivity(HomeAideSejourActivity::class.java).setup().get()
            .findViewById<View>(R.id.home_messejours_home_aide_sejour_aidezmoi_button).tap()
        val aide = followStarted(AideSejourActivity::class.java)
        val camping = aide.findViewById<AutoCompleteTextView>(R.id.home_messejours_aide_sejour_camping_autocomplete)
        // Waits for the camping field's adapter, which the later suggestion pick needs.
        waitUntil { camping.adapter != null }
        val field = { id: Int -> aide.findViewById<TextInputLayout>(id) }
        assertEquals(listOf("Petit", "Claire", "claire.petit@example.com"),
            listOf(R.id.home_messejours_aide_sejour_nom_textinput_layout, R.id.home_messejours_aide_sejour_prenom_textinput_layout,
                R.id.home_messejours_aide_sejour_email_textinput_layout).map { field(it).editText!!.text.toString() })
        val send = aide.findViewById<View>(R.id.home_messejours_aide_sejour_send_button)

        // typed but not picked from the list, and no dates
        aide.findViewById<TextView>(R.id.home_messejours_aide_sejour_prenom_textinput).text = ""
        camping.setText("Gorges")
        send.tap()
        val required = string(R.string.error_champ_obligatoire)
        // The prefilled last name has no error. First name, camping and dates each report
        // required.
        assertEquals(listOf(null, required, required, required),
            listOf(R.id.home_messejours_aide_sejour_nom_textinput_layout, R.id.home_messejours_aide_sejour_prenom_textinput_layout,
                R.id.home_messejours_aide_sejour_camping_autocomplete_layout, R.id.home_messejours_aide_sejour_dates_textinput_layout)
                .map { field(it).error?.toString() })
        // The typed camping was never picked, so the send clears it.
        assertEquals("", camping.text.toString())

        aide.findViewById<TextView>(R.id.home_messejours_aide_sejour_prenom_textinput).text = "Claire"
        // the suggestion row tapped, as the dropdown hands it to the listener
        camping.setText("Gorges")
        // Typing "Gorges" filters the suggestions down to one row.
        waitUntil { camping.adapter.count == 1 }
        camping.setText(camping.adapter.getItem(0).toString())
        // The dropdown is never opened, so the listener is called with the first row's view and
        // position 0, as a tap on that row would.
        camping.onItemClickListener.onItemClick(null, camping.adapter.getView(0, null, FrameLayout(aide)), 0, 0)
        // the field edited after the pick: the picked name is the one sent
        camping.setText("Domaine des")
        aide.findViewById<View>(R.id.home_messejours_aide_sejour_dates_textinput).tap()
        val debut = LocalDate.now().withDayOfMonth(3)
        pickDates(aide, debut, debut.plusDays(7))
        send.tap()
        waitUntil { shows(aide, string(R.string.api_message_sejour_aidezmoisuccess)) }
        assertEquals(mapOf("nom" to "Petit", "prenom" to "Claire", "email" to "claire.petit@example.com", "nom_camping" to "Domaine des Gorges",
            "date_debut" to debut.toString(), "date_fin" to debut.plusDays(7).toString(), "user" to "u3"),
            server.state.supportRequests.single().filterKeys { it != "date" })
        viewShowing(aide.window.decorView, string(R.string.general_ok))!!.tap()
        // Tapping OK returns to home, started without a tab extra.
        assertNull(followStarted(HomeActivity::class.java).intent.getStringExtra(HomeActivity.EXTRA_TAB))
    }
}
