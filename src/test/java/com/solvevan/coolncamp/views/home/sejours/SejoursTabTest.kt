/*
 * Checks which screen the Séjours tab picks from a user's stays: the stay in progress, a
 * remembered stay id, a choice list when two stays tie, an upcoming stay over one just ended, or
 * the no-stay screen. Each test signs in and may add stays to server.state inside
 * synchronized(state). It then opens the tab through StaysTest's helpers and waits on the screen
 * fragment, or on the camping name that dashboardCamping reads. Where a stay is chosen, its id is
 * then checked in PreferencesHelper, which keeps it as the remembered stay.
 */
package com.solvevan.coolncamp.views.home.sejours

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solvevan.coolncamp.CLAIRE
import com.solvevan.coolncamp.CLAIRE_PASSWORD
import com.solvevan.coolncamp.MARIE
import com.solvevan.coolncamp.MARIE_PASSWORD
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.snackbars
import com.solvevan.coolncamp.tap
import com.solvevan.coolncamp.texts
import com.solvevan.coolncamp.util.PreferencesHelper
import com.solvevan.coolncamp.views.home.HomeActivity
import com.solvevan.coolncamp.views.home.home_dynamique.AucunSejourFragment
import com.solvevan.coolncamp.views.home.home_dynamique.ChoixSejoursConcomittantsFragment
import com.solvevan.coolncamp.views.home.home_dynamique.MonSejourFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import java.time.LocalDate

/** The Séjours tab routes to the stay to show (GET moi/sejours, then GET moi/sejours/{id}). */
class SejoursTabTest : StaysTest() {

    /**
     * Returns null unless the current screen is a MonSejourFragment whose view exists. This lets
     * waitUntil poll it safely while the screen changes.
     */
    private fun HomeActivity.dashboardCamping(): String? = (screen() as? MonSejourFragment)?.view
        ?.findViewById<TextView>(R.id.mon_sejour_nom_camping)?.text?.toString()

    @Test
    fun theStayInProgressOpensAndMesReservationsPicksAnother() {
        signIn(MARIE, MARIE_PASSWORD)
        val home = openSejoursTab()
        // S1001 (in progress) wins over S1002 (ended 18 days ago)
        waitUntil { home.dashboardCamping() == "Camping Les Pins Dorés" }
        // The stay shown is also saved as the remembered stay id.
        assertEquals("S1001", PreferencesHelper.getMonSejourId())

        home.screen()!!.requireView().findViewById<View>(R.id.mon_sejour_mes_resertions_button).tap()
        val mesSejours = followStarted(MesSejoursActivity::class.java)
        val list = mesSejours.findViewById<RecyclerView>(R.id.mes_sejours_recyclerview)
        // Four children are expected, a title row then a stay row for the past period, then the
        // same for the period in progress. layOut runs first so the rows exist before they are
        // counted.
        waitUntil { layOut(list).childCount == 4 }
        // one section per period, headed by its title
        val rows = (0 until 4).map { texts(list.getChildAt(it)) }
        assertEquals(listOf(string(R.string.choix_sejour_titre_passe_singulier)), rows[0])
        assertTrue("Domaine des Gorges" in rows[1])
        assertEquals(listOf(string(R.string.choix_sejour_titre_en_cours_singulier)), rows[2])
        assertTrue("Camping Les Pins Dorés" in rows[3])
        rowShowing(list, "Domaine des Gorges").findViewById<View>(R.id.home_messejours_item_card_view).tap()
        // Picking a stay finishes MesSejoursActivity at once. returnTo then brings home back,
        // which must show the picked stay and remember S1002.
        assertTrue(mesSejours.isFinishing)
        returnTo(home, mesSejours)
        waitUntil { home.dashboardCamping() == "Domaine des Gorges" }
        assertEquals("S1002", PreferencesHelper.getMonSejourId())
    }

    @Test
    fun aRememberedStayOpensDirectlyAndAnErrorOnItReloadsTheList() {
        signIn(MARIE, MARIE_PASSWORD)
        // Remembering S1002 before opening makes the tab show that stay, even though S1001 is in
        // progress.
        PreferencesHelper.saveMonSejourMemory("S1002")
        val home = openSejoursTab()
        waitUntil { home.dashboardCamping() == "Domaine des Gorges" }

        // S2001 is Paul's: GET moi/sejours/S2001 answers 404, the memory goes and the list decides
        PreferencesHelper.saveMonSejourMemory("S2001")
        // Opening the tab again reads the new memory.
        tapSejoursTab(home)
        waitUntil { home.dashboardCamping() == "Camping Les Pins Dorés" }
        assertEquals("S1001", PreferencesHelper.getMonSejourId())
    }

    @Test
    fun twoStaysAtTheSameDistanceAreOfferedToChooseFrom() {
        // Both of this user's stays lie the same distance from today, so neither is picked. The
        // choice screen lists them under the future title, formatted with a count of 2.
        signIn("paul.martin@example.com", "Paul2024!")
        val home = openSejoursTab()
        waitUntil { home.screen() is ChoixSejoursConcomittantsFragment }
        val list = layOut(home.screen()!!.requireView().findViewById<RecyclerView>(R.id.choix_sejours_recyclerView))
        assertEquals(string(R.string.choix_sejour_titre_futur, 2), texts(list.getChildAt(0)).first())
        rowShowing(list, "Camping Le Chamois").findViewById<View>(R.id.home_messejours_item_card_view).tap()
        waitUntil { home.dashboardCamping() == "Camping Le Chamois" }
        // The tapped stay becomes the remembered id.
        assertEquals("S2002", PreferencesHelper.getMonSejourId())
    }

    @Test
    fun anUpcomingStayWinsATieWithOneJustEnded() {
        signIn(CLAIRE, CLAIRE_PASSWORD)
        val state = server.state
        synchronized(state) {
            // Two stays for u3: one ended 3 days ago and one starts in 3 days, so both are 3 days
            // from today. The test expects the upcoming one to be shown. Dates are relative to
            // LocalDate.now(), so the gap holds on any day the test runs.
            state.stays.add(state.newStay("S3901", "h4", null, "CNC-39001", "Petit", LocalDate.now().minusDays(9),
                LocalDate.now().minusDays(3), 2, "u3", emptyList()))
            state.stays.add(state.newStay("S3902", "h5", null, "CNC-39002", "Petit", LocalDate.now().plusDays(3),
                LocalDate.now().plusDays(9), 2, "u3", emptyList()))
        }
        val home = openSejoursTab()
        waitUntil { home.dashboardCamping() == "Camping de l'Océan" }
    }

    @Test
    fun noStayOrOnlyLongPastOnesShowAucunSejour() {
        signIn(CLAIRE, CLAIRE_PASSWORD)
        val home = openSejoursTab()
        waitUntil { home.screen() is AucunSejourFragment }
        val anciens = { home.screen()!!.requireView().findViewById<View>(R.id.aucun_sejour_anciens_sejours_button) }
        // With no stays at all, the old-stays button is not visible.
        assertFalse(anciens().visibility == View.VISIBLE)

        // a stay that ended 40 days ago: still no stay to show, but the old ones can be listed
        val state = server.state
        synchronized(state) {
            // Ending 40 days before LocalDate.now() keeps the stay long past on whatever day the
            // test runs.
            state.stays.add(state.newStay("S3900", "h4", null, "CNC-39000", "Petit", LocalDate.now().minusDays(47),
                LocalDate.now().minusDays(40), 2, "u3", emptyList()))
        }
        tapSejoursTab(home)
        waitUntil { home.screen() is AucunSejourFragment && anciens().visibility == View.VISIBLE }
        anciens().tap()
        // Only the start of MesSejoursActivity is checked here.
        followStarted(MesSejoursActivity::class.java)
    }

    @Test
    fun mesReservationsThatCannotLoadSaySo() {
        signIn(MARIE, MARIE_PASSWORD)
        server.stop()
        val mesSejours = Robolectric.buildActivity(MesSejoursActivity::class.java).setup().get()
        // Built directly without home and with the server stopped. The loader hides once the
        // failed load ends, and one network-error snackbar is expected.
        waitUntil { mesSejours.findViewById<View>(R.id.include_loader_layout).visibility == View.GONE }
        assertEquals(listOf(string(R.string.error_network_ko)), mesSejours.snackbars())
    }
}
