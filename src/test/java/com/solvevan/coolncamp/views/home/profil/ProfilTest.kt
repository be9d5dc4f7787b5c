/*
 * Covers the Profil tab and the screens it opens, against the fake server. Each test reaches its
 * screen through profilTab and openFromProfil, fills fields with type and taps buttons. It then
 * checks the screen (field errors, snackbars, dialogs) and the server's stored user. A local
 * validation failure must send no request, which is checked by looking for the route in
 * server.calls. A refusal by the server must leave the stored data unchanged.
 */
package com.solvevan.coolncamp.views.home.profil

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.solvevan.coolncamp.AppTest
import com.solvevan.coolncamp.CLAIRE
import com.solvevan.coolncamp.CLAIRE_PASSWORD
import com.solvevan.coolncamp.MARIE
import com.solvevan.coolncamp.MARIE_PASSWORD
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.backend.maps
import com.solvevan.coolncamp.backend.str
import com.solvevan.coolncamp.click
import com.solvevan.coolncamp.error
import com.solvevan.coolncamp.latestDialog
import com.solvevan.coolncamp.message
import com.solvevan.coolncamp.snackbars
import com.solvevan.coolncamp.tap
import com.solvevan.coolncamp.text
import com.solvevan.coolncamp.type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The Profil tab and the screens it opens for the profile, password, newsletter and loyalty card. */
class ProfilTest : AppTest() {

    /**
     * Links for a signed-in account. For an anonymous user each one must be GONE, not merely
     * invisible.
     */
    private val accountLinks = listOf(R.id.profil_email, R.id.profil_prenom_nom, R.id.profil_coordonnees_link,
        R.id.profil_immatriculation_link, R.id.profil_participant_link, R.id.profil_preference_communication_link,
        R.id.profil_programme_fidelite_link, R.id.profil_mes_reservations_link, R.id.profil_suppression_compte_link,
        R.id.profil_update_password_link)

    /**
     * Links shown to everyone. The last is the button whose label switches between log in and log
     * out.
     */
    private val sharedLinks = listOf(R.id.profil_politique_link, R.id.profil_conditions_link, R.id.profil_univers_marque_link,
        R.id.profil_deconnexion_button)

    @Test
    fun theTabShowsTheAccountOrOnlyTheLegalLinks() {
        val anonymous = profilTab()
        // The cookie-consent link has no id, so it is found by tag on the decor view.
        val cookies = anonymous.window.decorView.findViewWithTag<View>("profil_didomi_link")
        assertTrue(accountLinks.all { anonymous.findViewById<View>(it).visibility == View.GONE })
        // isShown also requires every ancestor to be visible, so this fails if a containing layout
        // is hidden.
        assertTrue(sharedLinks.all { anonymous.findViewById<View>(it).isShown })
        assertEquals(anonymous.getString(R.string.menu_connecter), anonymous.text(R.id.profil_deconnexion_button))
        assertEquals("1.0", anonymous.text(R.id.profil_version))
        anonymous.click(R.id.profil_conditions_link)
        // The tap must start a VIEW intent, compared as an action and data pair.
        assertEquals(Intent.ACTION_VIEW to "https://www.example.com/conditions-generales", startedIntent().let { it.action to it.dataString })
        // The consent manager of this brand shows nothing: the link is on screen and answers the tap.
        assertTrue(cookies.tap())

        // The same tab, signed in as CLAIRE, must show every link of both lists.
        val home = profilTab(CLAIRE, CLAIRE_PASSWORD)
        assertTrue((accountLinks + sharedLinks).all { home.findViewById<View>(it).isShown })
        assertTrue(home.window.decorView.findViewWithTag<View>("profil_didomi_link").isShown)
        assertEquals(listOf(CLAIRE, "Claire Petit"), listOf(home.text(R.id.profil_email), home.text(R.id.profil_prenom_nom)))
        assertEquals(home.getString(R.string.menu_deconnecter), home.text(R.id.profil_deconnexion_button))
        // The signed-in tab must request both the profile and the stays. Other recorded calls are
        // not checked.
        assertTrue(server.calls.containsAll(listOf("GET /moi", "GET /moi/sejours")))
    }

    @Test
    fun updateTheContactDetails() {
        // The city rule in the server config is made unmodifiable before the form opens. The form
        // must then disable the city field while the name stays editable.
        server.state.config.maps("profil_regles").first { it.str("attribut") == "VILLE" }["modifiable"] = false
        val form = openFromProfil(profilTab(MARIE, MARIE_PASSWORD), R.id.profil_coordonnees_link, CoordonneesActivity::class.java)
        // The prefilled last name shows that the profile has reached the form.
        waitUntil { form.text(R.id.profil_coordonnees_nom) == "Dupont" }
        assertEquals("Nantes", form.text(R.id.profil_coordonnees_ville))
        assertFalse(form.findViewById<View>(R.id.profil_coordonnees_ville).isEnabled)
        assertTrue(form.findViewById<View>(R.id.profil_coordonnees_nom).isEnabled)

        // A required field left empty and one too long: both said, nothing sent.
        form.type(R.id.profil_coordonnees_nom, "")
        // Fifty-one characters is one past the limit of 50 that the error message names.
        form.type(R.id.profil_coordonnees_prenom, "M".repeat(51))
        form.click(R.id.profil_coordonnees_modifier_button)
        assertEquals(form.getString(R.string.error_champ_obligatoire), form.error(R.id.profil_coordonnees_nom_layout))
        assertEquals(form.getString(R.string.error_champ_trop_long, "50"), form.error(R.id.profil_coordonnees_prenom_layout))
        // Either error blocks the save, so no PUT reaches the server.
        assertFalse("PUT /moi" in server.calls)

        form.type(R.id.profil_coordonnees_nom, "Dupont-Leroy")
        form.type(R.id.profil_coordonnees_prenom, "Marie")
        form.type(R.id.profil_coordonnees_telephone_mobile, "0700000000")
        form.click(R.id.profil_coordonnees_modifier_button)
        waitUntil { form.getString(R.string.profilUpdated) in form.snackbars() }
        val profile = profileOf(MARIE)
        // The typed fields are stored. City, country and birth date come from the profile and are
        // sent back unchanged.
        assertEquals(listOf("Dupont-Leroy", "Marie", "0700000000", "Nantes", "FR", "1985-04-12"),
            listOf("nom", "prenom", "tel_mobile", "ville", "pays", "date_naissance").map { profile[it] })
    }

    @Test
    fun changeThePassword() {
        val screen = openFromProfil(profilTab(MARIE, MARIE_PASSWORD), R.id.profil_update_password_link, UpdatePasswordActivity::class.java)
        val required = screen.getString(R.string.error_champ_obligatoire)
        // An empty submit flags the old and new password fields as required. The confirmation
        // field is not checked here.
        screen.click(R.id.update_pwd_button)
        assertEquals(listOf(required, required), listOf(screen.error(R.id.update_pwd_old_password_textinput_layout),
            screen.error(R.id.update_pwd_password_textinput_layout)))

        screen.type(R.id.update_pwd_old_password_textinput, "Marie2023!")
        screen.type(R.id.update_pwd_password_textinput, "Marie2025!")
        screen.type(R.id.update_pwd_password2_textinput, "Marie2026!")
        // The new password and its confirmation differ. This is reported on the new-password
        // field, and no request is sent.
        screen.click(R.id.update_pwd_button)
        assertEquals(screen.getString(R.string.createaccountcontroller_message_motpassesincoherents),
            screen.error(R.id.update_pwd_password_textinput_layout))
        assertFalse("PUT /auth/update-pwd" in server.calls)

        // A wrong old password: the server refuses, the screen says so on that field and the form comes back.
        screen.type(R.id.update_pwd_password2_textinput, "Marie2025!")
        // The fields now match but the old password is wrong. The stored password must stay as it
        // was.
        screen.click(R.id.update_pwd_button)
        waitUntil { screen.getString(R.string.api_message_invalid_password) in screen.snackbars() }
        assertEquals(screen.getString(R.string.api_message_invalid_password),
            screen.findViewById<EditText>(R.id.update_pwd_old_password_textinput).error?.toString())
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.update_pwd_layout).visibility)
        assertEquals(MARIE_PASSWORD, server.state.userByLogin(MARIE)!!.password)

        // A new password shorter than the account rules allow: refused, said on the new password's field.
        screen.type(R.id.update_pwd_old_password_textinput, MARIE_PASSWORD)
        // A six-character new password, typed in both fields, is refused with the format error on
        // the new-password field.
        listOf(R.id.update_pwd_password_textinput, R.id.update_pwd_password2_textinput).forEach { screen.type(it, "Marie1") }
        screen.click(R.id.update_pwd_button)
        val newPassword = screen.findViewById<EditText>(R.id.update_pwd_password_textinput)
        waitUntil { newPassword.error?.toString() == screen.getString(R.string.error_format_mot_de_passe_invalide) }
        assertEquals(MARIE_PASSWORD, server.state.userByLogin(MARIE)!!.password)

        // With a matching, valid password, the success dialog appears and the server stores the
        // new password.
        listOf(R.id.update_pwd_password_textinput, R.id.update_pwd_password2_textinput).forEach { screen.type(it, "Marie2025!") }
        screen.click(R.id.update_pwd_button)
        waitUntil { latestDialog()?.message == screen.getString(R.string.update_password_success) }
        assertEquals("Marie2025!", server.state.userByLogin(MARIE)!!.password)
    }

    @Test
    fun switchTheNewsletter() {
        val screen = openFromProfil(profilTab(MARIE, MARIE_PASSWORD), R.id.profil_preference_communication_link,
            PreferenceCommunicationActivity::class.java)
        val switch = screen.findViewById<SwitchMaterial>(R.id.profil_preference_communication_newsletters_switch)
        // The switch starts checked. The row must have its click listener before the tap, or the
        // tap does nothing.
        waitUntil { switch.isChecked && screen.findViewById<View>(R.id.profil_preference_communication_newletters_layout).hasOnClickListeners() }
        // The row tap unsubscribes and the switch tap subscribes again, so both controls are
        // covered.
        screen.click(R.id.profil_preference_communication_newletters_layout)
        waitUntil { screen.getString(R.string.newsletterUnsubscribed) in screen.snackbars() }
        assertEquals(false, profileOf(MARIE)["abonnement_newsletter"])
        switch.tap()
        waitUntil { screen.getString(R.string.newsletterSubscribed) in screen.snackbars() }
        assertEquals(true, profileOf(MARIE)["abonnement_newsletter"])
    }

    @Test
    fun theLoyaltyCardAndJoiningTheProgramme() {
        val card = openFromProfil(profilTab(MARIE, MARIE_PASSWORD), R.id.profil_programme_fidelite_link, ProgrammeFideliteActivity::class.java)
        // A member is recognised by the subscriber layout being VISIBLE.
        val member = { screen: ProgrammeFideliteActivity -> screen.findViewById<View>(R.id.profil_fidelite_abonne_layout).visibility == View.VISIBLE }
        // The card fields are read by tag from the decor view.
        val tagged = { screen: ProgrammeFideliteActivity, tag: String -> screen.window.decorView.findViewWithTag<TextView>(tag).text.toString() }
        // The test waits for a filled card number as well, since the layout can be visible before
        // the number is bound.
        waitUntil { member(card) && tagged(card, "profil_fidelite_abonne_numero").isNotEmpty() }
        assertEquals(listOf("FID-000123", card.getString(R.string.profil_fidelite_points, "320"), "MARIE DUPONT"),
            listOf("numero", "points", "nom_prenom").map { tagged(card, "profil_fidelite_abonne_$it") })
        // The expected validity is today plus 200 days, formatted as month and year, so the check
        // is tied to the day the test runs.
        assertEquals(org.joda.time.LocalDate.now().plusDays(200).toString("MM.yyyy"), tagged(card, "profil_fidelite_abonne_date_validite"))
        assertEquals(View.GONE, card.findViewById<View>(R.id.profil_fidelite_adherer_button).visibility)

        // Claire is no member: joining goes through her details in loyalty mode, then the card shows.
        val join = openFromProfil(profilTab(CLAIRE, CLAIRE_PASSWORD), R.id.profil_programme_fidelite_link,
            ProgrammeFideliteActivity::class.java)
        // The join button is usable once it has a listener. The non-member layout must be the one
        // shown.
        waitUntil { join.findViewById<View>(R.id.profil_fidelite_adherer_button).hasOnClickListeners() }
        assertEquals(View.VISIBLE, join.findViewById<View>(R.id.profil_fidelite_non_abonne_layout).visibility)
        join.click(R.id.profil_fidelite_adherer_button)
        val details = nextStarted(CoordonneesActivity::class.java)
        waitUntil { details.text(R.id.profil_coordonnees_nom) == "Petit" }
        // In join mode, the details form's button carries the join label instead of the save
        // label.
        assertEquals(details.getString(R.string.profil_fidelite_adherer), details.text(R.id.profil_coordonnees_modifier_button))
        details.click(R.id.profil_coordonnees_modifier_button)
        // The details screen finishes after the save, and the server then holds
        // abonnement_fidelite as true for that account.
        waitUntil { details.isFinishing }
        assertEquals(true, profileOf("claire.petit@example.com")["abonnement_fidelite"])
        // After returning to the loyalty screen, the test waits for a card number, then checks
        // that the member layout shows it.
        returnTo(join, details)
        waitUntil { tagged(join, "profil_fidelite_abonne_numero").isNotEmpty() }
        assertTrue(member(join))
        assertEquals("FID-U3", tagged(join, "profil_fidelite_abonne_numero"))
    }
}
