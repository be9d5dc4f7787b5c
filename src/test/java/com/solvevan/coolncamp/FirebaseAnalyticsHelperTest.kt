/*
 * One test: a signed-in user taps a profile link, then the test waits until the backend has
 * recorded the matching stats event.
 */
package com.solvevan.coolncamp

import com.solvevan.coolncamp.views.home.profil.profilTab
import org.junit.Assert.assertEquals
import org.junit.Test

/** What the user taps is counted by the server too (POST stats), under the analytics event's name. */
class FirebaseAnalyticsHelperTest : AppTest() {

    @Test
    fun aTapIsSentToTheServer() {
        profilTab(MARIE, MARIE_PASSWORD).click(R.id.profil_immatriculation_link)
        // Read under the state's lock, since the server thread adds to the list; each call returns
        // a new filtered list.
        val sent = { synchronized(server.state) { server.state.stats.filter { it["event"] == "C_Immat_Btn_Immat" } } }
        waitUntil { sent().isNotEmpty() }
        assertEquals(listOf(mapOf("CATEGORY" to "Immat") to "u1"), sent().map { it["payload"] to it["user"] })
    }
}
