package com.solvevan.coolncamp.views.login

import android.view.View
import android.widget.Button
import com.google.android.material.textfield.TextInputLayout
import com.solvevan.coolncamp.AppTest
import com.solvevan.coolncamp.MARIE
import com.solvevan.coolncamp.MARIE_PASSWORD
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.click
import com.solvevan.coolncamp.latestDialog
import com.solvevan.coolncamp.message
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

/** J03: the login hub (AccueilLoginActivity) and the login screen, reached while anonymous. */
class LoginActivityTest : AppTest() {

    @Test
    fun logInFromTheProfilTab() {
        val home = profilTab()
        assertTrue(PreferencesHelper.isAnonymousAccount())
        val button = { home.findViewById<Button>(R.id.profil_deconnexion_button) }
        waitUntil { button()?.text == home.getString(R.string.menu_connecter) }
        button().tap()
        val hub = nextStarted(AccueilLoginActivity::class.java)
        waitUntil { hub.findViewById<View>(R.id.accueil_login_connexion_button).hasOnClickListeners() }
        assertEquals(View.VISIBLE, hub.findViewById<View>(R.id.accueil_login_control_layout).visibility)
        hub.click(R.id.accueil_login_connexion_button)
        val login = nextStarted(LoginActivity::class.java)
        val anonymousToken = PreferencesHelper.idToken
        val required = login.getString(R.string.error_champ_obligatoire)

        // Nothing typed: both fields say so and no request goes (the loader never shows).
        login.click(R.id.login_connexion_button)
        assertEquals(required, login.findViewById<TextInputLayout>(R.id.login_textinputlayout).error)
        assertEquals(required, login.findViewById<TextInputLayout>(R.id.password_textinputlayout).error)
        assertEquals(View.VISIBLE, login.findViewById<View>(R.id.login_layout).visibility)

        // A wrong password: the screen's error message, the anonymous session stays.
        login.type(R.id.login_identifier_textinput, MARIE)
        login.type(R.id.login_password_textinput, "Marie2023!")
        login.click(R.id.login_connexion_button)
        waitUntil { login.getString(R.string.general_erreur_reseau) in login.snackbars() }
        assertEquals(anonymousToken, PreferencesHelper.idToken)

        // The right one: her session is stored and home reloads as her.
        login.type(R.id.login_password_textinput, MARIE_PASSWORD)
        login.click(R.id.login_connexion_button)
        nextStarted(HomeActivity::class.java)
        assertFalse(PreferencesHelper.isAnonymousAccount())
        assertEquals(MARIE, PreferencesHelper.email)
        assertEquals("u1", server.state.userFromIdToken(PreferencesHelper.idToken)?.id)
        waitUntil { PreferencesHelper.getUserProfile()?.email == MARIE }
    }

    @Test
    fun theSejoursTabLeadsToAHubThatTellsOfAnIncident() {
        server.state.config["login_status"] = linkedMapOf("status" to false, "message_incident" to "Connexion indisponible ce soir")
        val home = startHome()
        home.clickOnMesSejours()
        val hub = nextStarted(AccueilLoginActivity::class.java)
        waitUntil { latestDialog()?.message == "Connexion indisponible ce soir" }
        assertEquals(View.INVISIBLE, hub.findViewById<View>(R.id.accueil_login_control_layout).visibility)
    }
}
