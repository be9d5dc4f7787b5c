/*
 * Signs the MARIE account in, taps logout on the Profil tab, then checks the fake server and the
 * stored preferences. The old refresh token is read first, so the test can show that the server no
 * longer maps it to any user. The preferences must now hold the tokens of a single anonymous
 * account with no profile, and home starts again.
 */
package com.solvevan.coolncamp.views.home.profil

import android.widget.Button
import com.solvevan.coolncamp.AppTest
import com.solvevan.coolncamp.MARIE
import com.solvevan.coolncamp.MARIE_PASSWORD
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.tap
import com.solvevan.coolncamp.util.PreferencesHelper
import com.solvevan.coolncamp.views.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** "se déconnecter" on the Profil tab. */
class LogoutTest : AppTest() {

    @Test
    fun logOut() {
        signIn(MARIE, MARIE_PASSWORD)
        val refresh = PreferencesHelper.getRefreshToken()
        val home = profilTab()
        val button = { home.findViewById<Button>(R.id.profil_deconnexion_button) }
        // The button is looked up again on each poll. The tap waits until its label is the logout
        // text and a click listener is set, because the tab fills in after the profile loads.
        waitUntil { button()?.text == home.getString(R.string.menu_deconnecter) && button().hasOnClickListeners() }
        button().tap()
        waitUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }

        // The server revoked her refresh token; the app holds one new anonymous account, and no profile.
        assertNull(server.state.userFromRefreshToken(refresh))
        val anonymous = server.state.userFromIdToken(PreferencesHelper.idToken)!!
        // Exactly one anonymous user may exist, so a logout that created two accounts fails here.
        assertEquals(listOf(anonymous), server.state.users.filter { it.anonymous })
        assertEquals(anonymous, server.state.userFromRefreshToken(PreferencesHelper.getRefreshToken()))
        assertEquals(anonymous.email, PreferencesHelper.email)
        assertTrue(PreferencesHelper.isAnonymousAccount())
        assertNull(PreferencesHelper.getUserProfile())
        nextStarted(HomeActivity::class.java)
    }
}
