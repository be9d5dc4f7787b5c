/*
 * Tests the forgot-password screen reached from the login screen: LoginActivity starts with empty
 * identifier and password extras, an identifier is typed there, and the forgot-password button
 * carries it into the new screen's email field. The same send button is then pressed for four
 * cases in turn. Server answers are awaited with waitUntil, while the empty-field check is read
 * right after the tap.
 */
package com.solvevan.coolncamp.views.login

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.solvevan.coolncamp.AppTest
import com.solvevan.coolncamp.CLAIRE
import com.solvevan.coolncamp.MARIE
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.click
import com.solvevan.coolncamp.latestDialog
import com.solvevan.coolncamp.message
import com.solvevan.coolncamp.snackbars
import com.solvevan.coolncamp.tap
import com.solvevan.coolncamp.type
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** The forgot-password screen, reached from the login screen with the identifier typed there. */
class ForgotPasswordActivityTest : AppTest() {

    @Test
    fun askForANewPassword() {
        // Both extras are supplied empty, so the test types the identifier itself.
        val loginIntent = Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java)
            .putExtra("identifier", "").putExtra("password", "")
        val login = Robolectric.buildActivity(LoginActivity::class.java, loginIntent).setup().get()
        login.type(R.id.login_identifier_textinput, "inconnu@example.com")
        login.click(R.id.login_forgot_password_button)
        // nextStarted takes the activity the login screen started.
        val forgot = nextStarted(ForgotPasswordActivity::class.java)
        val email = forgot.findViewById<EditText>(R.id.login_forgot_pwd_email_textinput)
        assertEquals("inconnu@example.com", email.text.toString())

        val send = forgot.findViewById<View>(R.id.login_forgot_password_envoyer_button)

        // An unknown login: the server refuses, the screen says no account matches and shows its form again.
        send.tap()
        waitUntil { forgot.getString(R.string.api_message_pertemotdepasse_inconnu) in forgot.snackbars() }

        // Nothing typed: the field says so, nothing is sent.
        forgot.type(R.id.login_forgot_pwd_email_textinput, "")
        send.tap()
        // The required-field error is set by the tap itself, so no wait is needed.
        assertEquals(forgot.getString(R.string.error_champ_obligatoire), email.error)

        // An account being deleted: the screen says so.
        server.state.userByLogin(CLAIRE)!!.deleted = true
        forgot.type(R.id.login_forgot_pwd_email_textinput, CLAIRE)
        send.tap()
        waitUntil { forgot.getString(R.string.api_message_suppression_en_cours) in forgot.snackbars() }

        // A known one: the request is recorded and the screen says where the email went.
        forgot.type(R.id.login_forgot_pwd_email_textinput, MARIE)
        send.tap()
        waitUntil { latestDialog()?.message == forgot.getString(R.string.api_message_lostpassword_demandeenvoyee, MARIE) }
        // Only the known login was recorded: the refused unknown and deleted ones left no reset
        // request.
        assertEquals(listOf(MARIE), server.state.passwordResetRequests.map { it["login"] })
    }
}
