package com.solvevan.coolncamp.views.home.home_dynamique

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.solvevan.coolncamp.MARIE
import com.solvevan.coolncamp.MARIE_PASSWORD
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.tap
import com.solvevan.coolncamp.texts
import com.solvevan.coolncamp.util.PreferencesHelper
import com.solvevan.coolncamp.views.detail_hote.AvisClientsActivity
import com.solvevan.coolncamp.views.detail_hote.BibliothequePhotosActivity
import com.solvevan.coolncamp.views.detail_hote.FicheHoteActivity
import com.solvevan.coolncamp.views.detail_hote.ItineraireActivity
import com.solvevan.coolncamp.views.detail_hote.locations.LocationsEmplacementsDetailActivity
import com.solvevan.coolncamp.views.detail_sejour.BagagesActivity
import com.solvevan.coolncamp.views.detail_sejour.ConfortActivity
import com.solvevan.coolncamp.views.detail_sejour.EtatDesLieuxActivity
import com.solvevan.coolncamp.views.detail_sejour.HeureArriveeActivity
import com.solvevan.coolncamp.views.detail_sejour.InviterSejournantActivity
import com.solvevan.coolncamp.views.detail_sejour.MaReservationActivity
import com.solvevan.coolncamp.views.detail_sejour.MoteurReservationActivity
import com.solvevan.coolncamp.views.detail_sejour.SignalerPbActivity
import com.solvevan.coolncamp.views.generic_list.GenericListActivity
import com.solvevan.coolncamp.views.home.HomeActivity
import com.solvevan.coolncamp.views.home.sejours.StaysTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The stay dashboard (MonSejourFragment) and "reservation" → MaReservationActivity. */
class MonSejourTest : StaysTest() {

    private fun dashboard(home: HomeActivity): View {
        waitUntil { home.screen() is MonSejourFragment }
        return home.screen()!!.requireView()
    }

    @Test
    fun theDashboardShowsTheStayAndEachQuickAccessOpensItsScreen() {
        signIn(MARIE, MARIE_PASSWORD)
        val view = dashboard(openSejoursTab())
        val shown = texts(view)
        for (text in listOf("Camping Les Pins Dorés", "contact@h1.example.com", "Indiquez votre heure d'arrivée",
                "Votre séjour en douceur")) {
            assertTrue("$text in $shown", shown.any { it.contains(text) })
        }
        assertTrue(shown.any { it.endsWith("4 personnes") })
        assertTrue(string(R.string.homedynamique_bienvenue_pendant, "Marie") in shown)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.mon_sejour_nous_suivre_layout).visibility)
        // the host's three photos in the slider; a tap opens the photo library
        val slider = view.findViewById<ViewGroup>(R.id.mon_sejour_image_slider)
        waitUntil { "1 / 3" in texts(slider) }
        assertEquals(View.VISIBLE, slider.visibility)
        (layOut(slider).getChildAt(0) as ViewGroup).getChildAt(0).tap()
        assertEquals(BibliothequePhotosActivity::class.java.name, startedIntent().component!!.className)
        view.findViewById<View>(R.id.mon_sejour_voir_camping_button).tap()
        assertEquals(FicheHoteActivity::class.java.name, startedIntent().component!!.className)
        // the menu ids of the stay: all nine
        for (id in listOf(R.id.monSejour_programme_activites_petit_button, R.id.monSejour_club_enfant_button, R.id.mon_sejour_ma_reservation_button,
                R.id.mon_sejour_infos_pratiques_button, R.id.mon_sejour_services_button, R.id.mon_sejour_offres_button,
                R.id.mon_sejour_restauration_button, R.id.mon_sejour_tourisme_button, R.id.mon_sejour_staff_button)) {
            assertEquals(View.VISIBLE, view.findViewById<View>(id).visibility)
        }
        assertEquals(View.GONE, view.findViewById<View>(R.id.monSejour_pas_programme_activites_petit_button).visibility)

        // with an icon in the icon row, without one as buttons; each opens its screen
        val icons = view.findViewById<ViewGroup>(R.id.mon_sejour_access_rapide_icones_flexbox).children.toList()
        val buttons = view.findViewById<ViewGroup>(R.id.mon_sejour_access_rapide_buttons_layout).children.toList()
        val opens = mapOf("Heure d'arrivée" to HeureArriveeActivity::class.java, "Mes bagages" to BagagesActivity::class.java,
            "Participants" to InviterSejournantActivity::class.java, "Signaler un problème" to SignalerPbActivity::class.java,
            "Options confort" to ConfortActivity::class.java, "État des lieux" to EtatDesLieuxActivity::class.java,
            "Mon hébergement" to LocationsEmplacementsDetailActivity::class.java, "Itinéraire" to ItineraireActivity::class.java,
            "Avis clients" to AvisClientsActivity::class.java, "Se restaurer" to GenericListActivity::class.java,
            "Réserver un autre séjour" to MoteurReservationActivity::class.java)
        assertEquals(10, icons.size)
        assertEquals(2, buttons.size)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        for (access in icons + buttons) {
            val label = texts(access).first()
            access.tap()
            waitUntil { app.peekNextStartedActivity() != null }
            val started = startedIntent()
            if (label == "Météo locale") {
                assertEquals(Intent.ACTION_VIEW, started.action)
                assertEquals("https://meteo.example.com/h1", started.dataString)
            } else {
                assertEquals(label, opens[label]!!.name, started.component!!.className)
            }
        }
    }

    @Test
    fun reservationShowsTheBookingAndTheDepositButtonWhileSomethingIsLeftToPay() {
        signIn(MARIE, MARIE_PASSWORD)
        // S1002: its deposit is paid (reste_a_payer 0)
        PreferencesHelper.saveMonSejourMemory("S1002")
        val home = openSejoursTab()
        dashboard(home).findViewById<View>(R.id.mon_sejour_ma_reservation_button).tap()
        val paid = followStarted(MaReservationActivity::class.java)
        assertEquals("CNC-10002", paid.findViewById<TextView>(R.id.ma_reservation_numero_dossier_textview).text.toString())
        assertEquals(View.GONE, paid.findViewById<View>(R.id.sticky_button_layout).visibility)

        PreferencesHelper.saveMonSejourMemory("S1001")
        tapSejoursTab(home)
        waitUntil { texts(home.screen()?.view).contains("Camping Les Pins Dorés") }
        dashboard(home).findViewById<View>(R.id.mon_sejour_ma_reservation_button).tap()
        val resa = followStarted(MaReservationActivity::class.java)
        val shown = texts(resa.window.decorView)
        assertTrue(shown.containsAll(listOf("CNC-10001", "Confirmé", "445.0 €", "Camping Les Pins Dorés")))
        val supplements = layOut(resa.findViewById<RecyclerView>(R.id.ma_reservation_supplements_recycler_view))
        assertEquals(listOf("1 Animal", "1 Kit bébé"), supplements.children.map { texts(it).single() }.toList())
        assertEquals(View.VISIBLE, resa.findViewById<View>(R.id.sticky_button_layout).visibility)
        resa.findViewById<View>(R.id.sticky_button_regler).tap()
        assertEquals("https://paiement.example.com/CNC-10001", startedIntent().dataString)
    }
}
