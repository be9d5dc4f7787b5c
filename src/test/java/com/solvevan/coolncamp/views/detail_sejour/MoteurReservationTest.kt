package com.solvevan.coolncamp.views.detail_sejour

import android.content.Intent
import android.view.View
import com.solvevan.coolncamp.MARIE
import com.solvevan.coolncamp.MARIE_PASSWORD
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.shows
import com.solvevan.coolncamp.tap
import com.solvevan.coolncamp.views.home.sejours.StaysTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** Book another stay: GET hotes/{id}/reservation; the button opens its url and sends POST stats. */
class MoteurReservationTest : StaysTest() {

    @Test
    fun theBookButtonOpensTheHostsBookingPageAndCountsTheClick() {
        signIn(MARIE, MARIE_PASSWORD)
        val intent = Intent(RuntimeEnvironment.getApplication(), MoteurReservationActivity::class.java)
            .putExtra(MoteurReservationActivity.EXTRA_HOTE_ID, "h1")
        val moteur = Robolectric.buildActivity(MoteurReservationActivity::class.java, intent).setup().get()
        waitUntil { shows(moteur, "Réservez au Camping Les Pins Dorés") }
        assertTrue(shows(moteur, "+33 2 51 00 00 01"))
        moteur.findViewById<View>(R.id.moteur_reservation_button_reservation).tap()
        assertEquals("https://reservation.example.com/h1", startedIntent().dataString)
        waitUntil { server.state.stats.any { it["event"] == "CLIC_RESERVER" } }
        assertEquals(mapOf("HOST_ID" to "h1"), server.state.stats.single { it["event"] == "CLIC_RESERVER" }["payload"])
    }
}
