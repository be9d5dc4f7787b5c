/*
 * Tests the login hub and login screen against the test backend. The first test starts anonymous
 * on the Profil tab, whose disconnect button then reads as a connect button, and walks hub, login
 * screen and home, checking after each step what PreferencesHelper and server.state hold. The
 * others start LoginActivity or the hub directly with prepared server state: refused accounts, a
 * login_status incident in the server config, and a stopped server. Asynchronous answers are
 * polled with waitUntil; checks made without waiting are those the screens make before any
 * request.
 */
package com.solvevan.coolncamp.views.login

import android.content.Intent
import android.view.View
import android.widget.Button
import com.google.android.material.textfield.TextInputLayout
import com.solvevan.coolncamp.AppTest
import com.solvevan.coolncamp.CLAIRE
import com.solvevan.coolncamp.CLAIRE_PASSWORD
import com.solvevan.coolncamp.MARIE
import com.solvevan.coolncamp.MARIE_PASSWORD
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.click
import com.solvevan.coolncamp.confirmDialog
import com.solvevan.coolncamp.latestDialog
import com.solvevan.coolncamp.message
import com.solvevan.coolncamp.shownDialog
import com.solvevan.coolncamp.snackbars
import com.solvevan.coolncamp.startHome
import com.solvevan.coolncamp.tap
import com.solvevan.coolncamp.type
import com.solvevan.coolncamp.util.PreferencesHelper
import com.solvevan.coolncamp.views.home.HomeActivity
import com.solvevan.coolncamp.views.home.profil.profilTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** The login hub (AccueilLoginActivity) and the login screen, reached while anonymous. */
class LoginActivityTest : AppTest() {

    @Test
    fun logInFromTheProfilTab() {
        val home = profilTab()
        assertTrue(PreferencesHelper.isAnonymousAccount())
        // A lambda, so the button is looked up again on every poll while the tab is still loading.
        val button = { home.findViewById<Button>(R.id.profil_deconnexion_button) }
        waitUntil { button()?.text == home.getString(R.string.menu_connecter) }
        button().tap()
        val hub = nextStarted(AccueilLoginActivity::class.java)
        // The hub's buttons work only once it has wired them; without an incident it shows its
        // controls.
        waitUntil { hub.findViewById<View>(R.id.accueil_login_connexion_button).hasOnClickListeners() }
        assertEquals(View.VISIBLE, hub.findViewById<View>(R.id.accueil_login_control_layout).visibility)
        hub.click(R.id.accueil_login_connexion_button)
        val login = nextStarted(LoginActivity::class.java)
        // Kept to show that a refused login leaves the anonymous session in place.
        val anonymousToken = PreferencesHelper.idToken
        val required = login.getString(R.string.error_champ_obligatoire)

        // Nothing typed: both fields say so and no request goes (the loader never shows).
        login.click(R.id.login_connexion_button)
        // Both errors are set synchronously by the click, before any request could start.
        assertEquals(required, login.findViewById<TextInputLayout>(R.id.login_textinputlayout).error)
        assertEquals(required, login.findViewById<TextInputLayout>(R.id.password_textinputlayout).error)
        assertEquals(View.VISIBLE, login.findViewById<View>(R.id.login_layout).visibility)

        // A wrong password: the screen says the identifier or password is wrong, the anonymous session stays.
        login.type(R.id.login_identifier_textinput, MARIE)
        login.type(R.id.login_password_textinput, "Marie2023!")
        login.click(R.id.login_connexion_button)
        waitUntil { login.getString(R.string.api_message_invalid_login_password) in login.snackbars() }
        assertEquals(anonymousToken, PreferencesHelper.idToken)

        // The right one: her session is stored and home reloads as her.
        login.type(R.id.login_password_textinput, MARIE_PASSWORD)
        login.click(R.id.login_connexion_button)
        nextStarted(HomeActivity::class.java)
        assertFalse(PreferencesHelper.isAnonymousAccount())
        assertEquals(MARIE, PreferencesHelper.email)
        // The stored token resolves on the server to user u1, the account just logged into.
        assertEquals("u1", server.state.userFromIdToken(PreferencesHelper.idToken)?.id)
        // The profile is fetched after home starts, so it is polled for.
        waitUntil { PreferencesHelper.getUserProfile()?.email == MARIE }
    }

    @Test
    fun anAccountBeingDeletedOrNotValidatedIsToldWhy() {
        // The screen starts already filled through the identifier and password extras, so a tap on
        // connexion sends them.
        val intent = Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java)
            .putExtra("identifier", CLAIRE).putExtra("password", CLAIRE_PASSWORD)
        val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        val connexion = login.findViewById<View>(R.id.login_connexion_button)

        // Being deleted: the screen says so.
        server.state.userByLogin(CLAIRE)!!.deleted = true
        connexion.tap()
        waitUntil { login.getString(R.string.api_message_suppression_en_cours) in login.snackbars() }

        // Email not validated yet: a dialog says so; its OK logs in again asking for the email to be resent.
        server.state.userByLogin(MARIE)!!.emailToValidate = true
        login.type(R.id.login_identifier_textinput, MARIE)
        login.type(R.id.login_password_textinput, MARIE_PASSWORD)
        connexion.tap()
        waitUntil { shownDialog()?.message == login.getString(R.string.api_message_creercompte_mailnotvalidated) }
        confirmDialog()
        // The resend is seen in the server's request log: a POST to /auth/connexion whose body has
        // resend_email set to true.
        waitUntil { server.state.requests.any { it.startsWith("POST /auth/connexion") && "\"resend_email\":true" in it } }
        // Even this second login leaves no session stored for the unvalidated account.
        assertFalse(PreferencesHelper.email == MARIE)
    }

    @Test
    fun theSejoursTabLeadsToAHubThatTellsOfAnIncident() {
        // A login_status with status false and an incident message is put in the server config
        // before home starts.
        server.state.config["login_status"] = linkedMapOf("status" to false, "message_incident" to "Connexion indisponible ce soir")
        val home = startHome()
        // Tapping Séjours while anonymous sends the user to the hub.
        home.clickOnMesSejours()
        val hub = nextStarted(AccueilLoginActivity::class.java)
        waitUntil { latestDialog()?.message == "Connexion indisponible ce soir" }
        // The hub hides its controls as INVISIBLE, leaving only the incident message.
        assertEquals(View.INVISIBLE, hub.findViewById<View>(R.id.accueil_login_control_layout).visibility)
    }

    @Test
    fun theHubStillAnswersWhenItsStatusCallFails() {
        // With the server stopped, the hub's status call fails.
        server.stop()
        val hub = Robolectric.buildActivity(AccueilLoginActivity::class.java).setup().get()
        val close = hub.findViewById<View>(R.id.accueil_login_close)
        // The close button is still wired after that failure, so the hub does not stay blocked on
        // its status.
        waitUntil { close.hasOnClickListeners() }
        // tap returns true when a listener took the click; the connexion button still starts
        // LoginActivity.
        assertTrue(hub.findViewById<View>(R.id.accueil_login_connexion_button).tap())
        assertEquals(LoginActivity::class.java.name, startedIntent().component?.className)
        assertTrue(close.tap())
        assertTrue(hub.isFinishing)
    }
}
