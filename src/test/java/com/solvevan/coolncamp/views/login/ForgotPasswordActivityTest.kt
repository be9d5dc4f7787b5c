package com.solvevan.coolncamp.views.login

import android.content.Intent
import android.widget.EditText
import com.solvevan.coolncamp.AppTest
import com.solvevan.coolncamp.MARIE
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.click
import com.solvevan.coolncamp.latestDialog
import com.solvevan.coolncamp.message
import com.solvevan.coolncamp.snackbars
import com.solvevan.coolncamp.type
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** J06: the forgot-password screen, reached from the login screen with the identifier typed there. */
class ForgotPasswordActivityTest : AppTest() {

    @Test
    fun askForANewPassword() {
        val loginIntent = Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java)
            .putExtra("identifier", "").putExtra("password", "")
        val login = Robolectric.buildActivity(LoginActivity::class.java, loginIntent).setup().get()
        login.type(R.id.login_identifier_textinput, "inconnu@example.com")
        login.click(R.id.login_forgot_password_button)
        val forgot = nextStarted(ForgotPasswordActivity::class.java)
        val email = forgot.findViewById<EditText>(R.id.login_forgot_pwd_email_textinput)
        assertEquals("inconnu@example.com", email.text.toString())

        // An unknown login: the server refuses, the screen shows its error message.
        forgot.click(R.id.login_forgot_password_envoyer_button)
        waitUntil { forgot.getString(R.string.general_erreur_reseau) in forgot.snackbars() }

        // Nothing typed: the field says so, nothing is sent.
        val again = Robolectric.buildActivity(ForgotPasswordActivity::class.java, Intent(forgot.intent)).setup().get()
        again.type(R.id.login_forgot_pwd_email_textinput, "")
        again.click(R.id.login_forgot_password_envoyer_button)
        assertEquals(again.getString(R.string.error_champ_obligatoire), again.findViewById<EditText>(R.id.login_forgot_pwd_email_textinput).error)

        // A known one: the request is recorded and the screen says where the email went.
        again.type(R.id.login_forgot_pwd_email_textinput, MARIE)
        again.click(R.id.login_forgot_password_envoyer_button)
        waitUntil { latestDialog()?.message == again.getString(R.string.api_message_lostpassword_demandeenvoyee, MARIE) }
        assertEquals(listOf(MARIE), server.state.passwordResetRequests.map { it["login"] })
    }
}
