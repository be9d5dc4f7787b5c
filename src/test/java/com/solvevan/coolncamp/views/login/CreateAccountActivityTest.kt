/*
 * Tests the account creation form against the test backend. openForm starts the login hub, taps
 * its create-account button and waits until the form has loaded its rules and wired its submit
 * button. submit fills every field, ticks or unticks both consent boxes and presses create; its
 * defaults pass the form's own checks, so each test overrides only what it probes. Client-side
 * refusals are read from field and checkbox errors straight after the click, while server refusals
 * arrive asynchronously and are awaited as field errors, snackbars or dialogs. server.state is
 * then inspected to tell whether an account was actually created.
 */
package com.solvevan.coolncamp.views.login

import android.app.Activity
import android.widget.CheckBox
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.solvevan.coolncamp.AppTest
import com.solvevan.coolncamp.MARIE
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.backend.maps
import com.solvevan.coolncamp.backend.str
import com.solvevan.coolncamp.click
import com.solvevan.coolncamp.confirmDialog
import com.solvevan.coolncamp.error
import com.solvevan.coolncamp.latestDialog
import com.solvevan.coolncamp.message
import com.solvevan.coolncamp.snackbars
import com.solvevan.coolncamp.tap
import com.solvevan.coolncamp.type
import com.solvevan.coolncamp.util.PreferencesHelper
import com.solvevan.coolncamp.views.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** The account creation screen, reached from the login hub. */
class CreateAccountActivityTest : AppTest() {

    private fun openForm(): CreateAccountActivity {
        val hub = Robolectric.buildActivity(AccueilLoginActivity::class.java).setup().get()
        // The hub wires its buttons only once its own start-up has finished, so a click before
        // that would reach no listener.
        waitUntil { hub.findViewById<android.view.View>(R.id.accueil_login_create_account_button).hasOnClickListeners() }
        hub.click(R.id.accueil_login_create_account_button)
        return nextStarted(CreateAccountActivity::class.java).also { form ->
            // the rules are loaded when the button is wired
            waitUntil { form.findViewById<android.view.View>(R.id.login_create_account_creer_button).hasOnClickListeners() }
        }
    }

    /**
     * Finds the input with the given tag anywhere under create_account_layout; the password,
     * confirmation and mobile fields are reached this way.
     */
    private fun Activity.field(tag: String): EditText = findViewById<android.view.View>(R.id.create_account_layout).findViewWithTag(tag)

    /**
     * The password error sits on its TextInputLayout, found by tag; null while that layout shows
     * no error.
     */
    private val Activity.passwordError get() =
        findViewById<android.view.View>(R.id.create_account_layout).findViewWithTag<TextInputLayout>("create_account_password_textinput_layout").error?.toString()

    /**
     * Every argument defaults to a value the form accepts, and confirmation defaults to password
     * so the two match unless a test passes its own.
     */
    private fun CreateAccountActivity.submit(login: String, password: String = "Louise2024!", confirmation: String = password,
                                             nom: String = "Martin", prenom: String = "Louise", mobile: String = "0611223344",
                                             ticked: Boolean = true) {
        type(R.id.create_account_identifier_textinput, login)
        type(R.id.create_account_lastname_textinput, nom)
        type(R.id.create_account_firstname_textinput, prenom)
        field("create_account_password_textinput").setText(password)
        field("create_account_password2_textinput").setText(confirmation)
        field("create_account_telephone_mobile").setText(mobile)
        // Both boxes take the same ticked value, so one flag covers the policy and the conditions
        // together.
        findViewById<CheckBox>(R.id.create_account_accept_politique_checkbox).isChecked = ticked
        findViewById<CheckBox>(R.id.create_account_accept_conditions_checkbox).isChecked = ticked
        click(R.id.login_create_account_creer_button)
    }

    @Test
    fun createAnAccount() {
        val form = openForm()
        // The identifier is typed with a leading space and one before the @; the account is found
        // below without either, so the spaces are removed before sending.
        form.submit(" louise.martin @example.com")
        nextStarted(HomeActivity::class.java)
        // !! throws if no user exists under the login without spaces.
        val user = server.state.userByLogin("louise.martin@example.com")!!
        assertEquals("Martin", user.profile["nom"])
        assertEquals("Louise", user.profile["prenom"])
        assertEquals("louise.martin@example.com", PreferencesHelper.email)
        // The stored id token must resolve on the server to the new user, so the saved session is
        // the created account's.
        assertEquals(user, server.state.userFromIdToken(PreferencesHelper.idToken))
    }

    @Test
    fun theFormChecksBeforeSending() {
        val form = openForm()
        // Counted before submitting so the last assertion can show that no submit created an
        // account.
        val accounts = server.state.users.size
        // Every field is wrong at once: confirmation differs, nom has 51 characters against a
        // limit of 50, prenom is empty, mobile has 4 characters against a minimum of 10 and both
        // boxes are unticked; each error is expected on its own view.
        form.submit("louise.martin@example.com", confirmation = "Louise2024?", nom = "M".repeat(51), prenom = "", mobile = "0612", ticked = false)
        assertEquals(form.getString(R.string.createaccountcontroller_message_politiquenonacceptee),
            form.findViewById<CheckBox>(R.id.create_account_accept_politique_checkbox).error)
        assertEquals(form.getString(R.string.createaccountcontroller_message_conditionsnonacceptee),
            form.findViewById<CheckBox>(R.id.create_account_accept_conditions_checkbox).error)
        assertEquals(form.getString(R.string.createaccountcontroller_message_motpassesincoherents), form.passwordError)
        assertEquals(form.getString(R.string.error_champ_obligatoire), form.error(R.id.create_account_firstname_textinput_layout))
        assertEquals(form.getString(R.string.error_champ_trop_long, "50"), form.error(R.id.create_account_lastname_textinput_layout))
        assertEquals(form.getString(R.string.error_champ_trop_court, "10"), form.field("create_account_telephone_mobile").error)

        // Second pass with defaults except a 7-character password, under the minimum of 8: the
        // password error changes and the now valid nom loses its error, so errors are recomputed
        // on every submit.
        form.submit("louise.martin@example.com", password = "Lou2024")
        assertEquals(form.getString(R.string.error_champ_trop_court, "8"), form.passwordError)
        assertNull(form.error(R.id.create_account_lastname_textinput_layout))
        // The user count is unchanged, so neither submit reached the server.
        assertEquals(accounts, server.state.users.size)
    }

    @Test
    fun theServerRefusalsAreShown() {
        val form = openForm()

        // An existing account: a dialog offers to log in (with what was typed) or to reset the password.
        form.submit(MARIE)
        // An existing login makes the server refuse, and the app answers with a dialog holding
        // login and forgot-password buttons.
        waitUntil { latestDialog()?.findViewById<android.view.View>(R.id.login_button) != null }
        latestDialog()!!.findViewById<android.view.View>(R.id.login_button).tap()
        // The login button passes what was typed as the identifier extra of the intent it starts.
        assertEquals(MARIE, startedIntent().getStringExtra("identifier"))
        latestDialog()!!.findViewById<android.view.View>(R.id.forgot_password_button).tap()
        assertEquals(ForgotPasswordActivity::class.java.name, startedIntent().component?.className)

        // Identifier and password formats the server refuses: on their fields.
        form.submit("louise.martin")
        // A login without a domain gets past the form and is refused by the server, whose format
        // error lands on the identifier field.
        waitUntil { form.error(R.id.create_account_identifier_textinput_layout) == form.getString(R.string.error_format_identifiant_invalide) }
        // The server's password minimum is raised to 12 after the form loaded its rules, so the
        // default 11-character password gets past the form yet is refused by the server.
        server.state.config.maps("creation_compte_regles").first { it.str("attribut") == "MOT_DE_PASSE" }["longueurMin"] = 12
        form.submit("louise.martin@example.com")
        waitUntil { form.passwordError == form.getString(R.string.error_format_mot_de_passe_invalide) }

        // An account being deleted: the screen says so.
        server.state.userByLogin("claire.petit@example.com")!!.deleted = true
        // This password has 12 characters, meeting the raised minimum, so only the deletion
        // refusal remains.
        form.submit("claire.petit@example.com", password = "Claire2024!!")
        waitUntil { form.getString(R.string.api_message_suppression_en_cours) in form.snackbars() }

        // The email must be validated first: the dialog leads to the login screen.
        server.state.config["validation_email"] = true
        // With validation_email set, the account is created but must be validated by email first,
        // and the app stores no session for it.
        form.submit("louise.martin@example.com", password = "Louise2024!!")
        waitUntil { latestDialog()?.message == form.getString(R.string.api_message_creercompte_mailnotvalidated) }
        // Confirming the dialog leads to LoginActivity.
        confirmDialog()
        nextStarted(LoginActivity::class.java)
        assertTrue(server.state.userByLogin("louise.martin@example.com")!!.emailToValidate)
        assertFalse(PreferencesHelper.email == "louise.martin@example.com")
    }
}
