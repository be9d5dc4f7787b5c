/*
 * Walks from the no-stay screen through the help screen to AddSejourActivity and submits name and
 * file number pairs. It checks the field errors, the message shown for each server answer, and the
 * stay's owner in server.state. attempt fills both TextInputLayouts and taps the add button, so
 * each call replays the whole form. The second test builds AddSejourActivity on its own and stops
 * the server before submitting.
 */
package com.solvevan.coolncamp.views.home.sejours

import android.view.View
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.solvevan.coolncamp.CLAIRE
import com.solvevan.coolncamp.CLAIRE_PASSWORD
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.shows
import com.solvevan.coolncamp.snackbars
import com.solvevan.coolncamp.tap
import com.solvevan.coolncamp.views.home.HomeActivity
import com.solvevan.coolncamp.views.home.home_dynamique.AucunSejourFragment
import com.solvevan.coolncamp.views.home.home_dynamique.MonSejourFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric

/** AucunSejour "aide" → HomeAideSejour → AddSejour: POST moi/sejours/import {nom, dossier}. */
class AddSejourTest : StaysTest() {

    @Test
    fun aStayIsAddedByNameAndFileNumberThenShownOnTheSejoursTab() {
        signIn(CLAIRE, CLAIRE_PASSWORD)
        val home = openSejoursTab()
        waitUntil { home.screen() is AucunSejourFragment }
        home.screen()!!.requireView().findViewById<View>(R.id.aucun_sejour_aide_button).tap()
        followStarted(HomeAideSejourActivity::class.java).findViewById<View>(R.id.home_messejours_home_aide_sejour_add_button).tap()
        val add = followStarted(AddSejourActivity::class.java)
        val nom = add.findViewById<TextInputLayout>(R.id.home_messejours_add_sejour_nom_textinput_layout)
        val dossier = add.findViewById<TextInputLayout>(R.id.home_messejours_add_sejour_dossier_textinput_layout)
        val form = add.findViewById<View>(R.id.home_messejours_add_sejour_layout)
        val inconnu = string(R.string.api_message_sejour_inconnu)
        // Each call overwrites both fields before the tap, so no text carries over from the
        // previous attempt.
        fun attempt(n: String, d: String) {
            nom.editText!!.setText(n)
            dossier.editText!!.setText(d)
            add.findViewById<View>(R.id.home_messejours_add_sejour_add_button).tap()
        }

        // With both fields empty, each layout must show the required-field error.
        attempt("", "")
        assertEquals(string(R.string.error_champ_obligatoire), nom.error)
        assertEquals(string(R.string.error_champ_obligatoire), dossier.error)

        // 401: the name is not the booking's
        attempt("Dupont", "CNC-30001")
        waitUntil { shows(add, inconnu) }
        // later() lets time pass until the message is gone, and the next assert checks that.
        // Without this, the next wait could match the old message instead of a new one.
        later()
        assertFalse(shows(add, inconnu))
        // 404: no such file; the form comes back with the same message
        attempt("Bernard", "CNC-39999")
        waitUntil { shows(add, inconnu) && form.visibility == View.VISIBLE }
        later()
        // Neither failed attempt may give stay S3001 an owner.
        assertNull(server.state.stay("S3001")!!.ownerId)

        attempt("bernard", "CNC-30001")
        waitUntil { shows(add, string(R.string.api_message_sejour_ajoutersuccess)) }
        // The matching pair makes u3 the owner of S3001.
        assertEquals("u3", server.state.stay("S3001")!!.ownerId)
        // The OK button is found by its text on the window. Tapping it starts HomeActivity, whose
        // Séjours screen must then show the added stay's camping.
        viewShowing(add.window.decorView, string(R.string.general_ok))!!.tap()
        val back = followStarted(HomeActivity::class.java)
        waitUntil { (back.screen() as? MonSejourFragment)?.view?.findViewById<TextView>(R.id.mon_sejour_nom_camping)?.text?.toString() == "Camping de l'Océan" }
    }

    @Test
    fun anAddThatCannotReachTheServerSaysSo() {
        signIn(CLAIRE, CLAIRE_PASSWORD)
        val add = Robolectric.buildActivity(AddSejourActivity::class.java).setup().get()
        add.findViewById<TextInputLayout>(R.id.home_messejours_add_sejour_nom_textinput_layout).editText!!.setText("bernard")
        add.findViewById<TextInputLayout>(R.id.home_messejours_add_sejour_dossier_textinput_layout).editText!!.setText("CNC-30001")
        server.stop()
        add.findViewById<View>(R.id.home_messejours_add_sejour_add_button).tap()
        // The form becoming visible again marks the end of the failed request. Exactly one
        // snackbar, the network error, is expected.
        waitUntil { add.findViewById<View>(R.id.home_messejours_add_sejour_layout).visibility == View.VISIBLE }
        assertEquals(listOf(string(R.string.error_network_ko)), add.snackbars())
    }
}
