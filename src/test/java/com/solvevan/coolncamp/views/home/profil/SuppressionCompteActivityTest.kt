/*
 * Deletes the MARIE account from its Profil screen, first with a wrong password and then with the
 * right one, and checks what follows. Each attempt goes through a confirmation dialog. The refusal
 * appears in a dialog that is dismissed before the second attempt. After the success message is
 * dismissed, home starts and the preferences hold a single anonymous account with no profile.
 */
package com.solvevan.coolncamp.views.home.profil

import com.solvevan.coolncamp.AppTest
import com.solvevan.coolncamp.MARIE
import com.solvevan.coolncamp.MARIE_PASSWORD
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.click
import com.solvevan.coolncamp.confirmDialog
import com.solvevan.coolncamp.latestDialog
import com.solvevan.coolncamp.message
import com.solvevan.coolncamp.shownDialog
import com.solvevan.coolncamp.type
import com.solvevan.coolncamp.util.PreferencesHelper
import com.solvevan.coolncamp.views.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Deleting the account from the Profil tab, then the app goes on with a new anonymous account. */
class SuppressionCompteActivityTest : AppTest() {

    @Test
    fun deleteTheAccount() {
        val screen = openFromProfil(profilTab(MARIE, MARIE_PASSWORD), R.id.profil_suppression_compte_link, SuppressionCompteActivity::class.java)
        // The server user is fetched once and its deleted flag is read after each attempt.
        val marie = server.state.userByLogin(MARIE)!!

        // A wrong password, confirmed: the server refuses and the screen says the password is wrong.
        screen.type(R.id.suppression_compte_password_textinput, "Marie2023!")
        screen.click(R.id.suppression_compte_button)
        confirmDialog()
        waitUntil { shownDialog()?.message == screen.getString(R.string.account_deletion_bad_password) }
        assertFalse(marie.deleted)
        // Dismissed so that the next wait sees only the dialogs of the second attempt.
        shownDialog()!!.dismiss()

        screen.type(R.id.suppression_compte_password_textinput, MARIE_PASSWORD)
        screen.click(R.id.suppression_compte_button)
        confirmDialog()
        // The account is marked deleted on the server while the success message is still showing.
        waitUntil { latestDialog()?.message == screen.getString(R.string.account_deletion_confirmed) }
        assertTrue(marie.deleted)

        // Once the message is dismissed: logout, a new anonymous account, home.
        latestDialog()!!.dismiss()
        nextStarted(HomeActivity::class.java)
        val anonymous = server.state.userFromIdToken(PreferencesHelper.idToken)!!
        assertEquals(listOf(anonymous), server.state.users.filter { it.anonymous })
        assertTrue(PreferencesHelper.isAnonymousAccount())
        assertNull(PreferencesHelper.getUserProfile())
    }
}
