/*
 * Exercises the two profile lists that are edited by swipes: the number plates and the booking
 * individuals. Each test opens its screen from the Profil tab and drives it with the ProfilScreens
 * helpers. It then checks both the rendered rows and the fake server's stored data, so a change
 * that reaches only the screen or only the server fails. The plate test counts profile reloads to
 * know that a save completed. The individuals test also covers the form's required-field checks
 * and birth-date check.
 */
package com.solvevan.coolncamp.views.home.profil

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.solvevan.coolncamp.AppTest
import com.solvevan.coolncamp.MARIE
import com.solvevan.coolncamp.MARIE_PASSWORD
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.backend.str
import com.solvevan.coolncamp.click
import com.solvevan.coolncamp.confirmDialog
import com.solvevan.coolncamp.error
import com.solvevan.coolncamp.latestDialog
import com.solvevan.coolncamp.tap
import com.solvevan.coolncamp.text
import com.solvevan.coolncamp.type
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The number plates and the booking individuals of the profile, lists edited by swipes. */
class ProfilListsTest : AppTest() {

    @Test
    fun addAndSwipeAwayNumberPlates() {
        val screen = openFromProfil(profilTab(MARIE, MARIE_PASSWORD), R.id.profil_immatriculation_link, ImmatriculationsActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.profil_immatriculations_recyclerview)
        val plates = { rowTexts(list, R.id.profil_immatriculation_item_immat) }
        // every save is followed by a reload of the profile
        val reloads = { server.calls.toList().count { it == "GET /moi" } }
        // The MARIE profile starts with one plate, so one row means the list has loaded.
        waitUntil { list.adapter?.itemCount == 1 }
        var loaded = reloads()
        // Add is tapped while the new-plate field is still empty, and no PUT may follow.
        screen.click(R.id.profil_immatriculations_ajouter_button)
        assertFalse(server.calls.toList().any { it.startsWith("PUT /moi/immatriculations") })

        screen.type(R.id.profil_new_immatriculation, "EF-456-GH")
        screen.click(R.id.profil_immatriculations_ajouter_button)
        // Both conditions are needed, because the reload can arrive before the adapter shows the
        // new row.
        waitUntil { reloads() > loaded && plates() == listOf("AB-123-CD", "EF-456-GH") }
        assertEquals(listOf("AB-123-CD", "EF-456-GH"), profileOf(MARIE)["immatriculations"])

        loaded = reloads()
        // Swiping row 0 left removes the first plate from the list and from the stored profile.
        swipe(list, 0, ItemTouchHelper.LEFT)
        waitUntil { reloads() > loaded && plates() == listOf("EF-456-GH") }
        assertEquals(listOf("EF-456-GH"), profileOf(MARIE)["immatriculations"])
    }

    @Test
    fun addEditAndDeleteBookingIndividuals() {
        val screen = openFromProfil(profilTab(MARIE, MARIE_PASSWORD), R.id.profil_participant_link, IndividusMoteurResaActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.individus_moteur_resa_recyclerView)
        val names = { rowTexts(list, R.id.individu_moteur_resa_nom_text) }
        // Reads the server's copy as first-name and birth-date pairs, so the final check shows
        // which individual was deleted and that the edit reached the server.
        val individus = { server.state.userByLogin(MARIE)!!.individus.map { "${it.str("prenom")} ${it.str("date_naissance")}" } }
        waitUntil { list.adapter?.itemCount == 2 }
        assertEquals(listOf("Thomas Dupont", "Lucas Dupont"), names())

        screen.click(R.id.individus_moteur_resa_button)
        val form = nextStarted(IndividuMoteurResaCoordonneesActivity::class.java)
        // DatePickerDialog months are zero-based, hence monthOfYear minus one. The main looper is
        // idled so that the picked date reaches the field before the next step.
        val pick = { day: LocalDate ->
            form.click(R.id.individu_coordonnees_date_de_naissance)
            val picker = latestDialog() as DatePickerDialog
            picker.updateDate(day.year, day.monthOfYear - 1, day.dayOfMonth)
            picker.getButton(DialogInterface.BUTTON_POSITIVE).tap()
            shadowOf(Looper.getMainLooper()).idle()
        }
        val required = form.getString(R.string.error_champ_obligatoire)
        // Saving the empty form flags all three required fields at once.
        form.click(R.id.individu_coordonnees_enregistrer_button)
        assertEquals(listOf(required, required, required), listOf(R.id.individu_coordonnees_nom_layout,
            R.id.individu_coordonnees_prenom_layout, R.id.individu_coordonnees_date_de_naissance_layout).map { form.error(it) })

        // Born today counts as not born yet.
        form.type(R.id.individu_coordonnees_nom, "Dupont")
        form.type(R.id.individu_coordonnees_prenom, "Emma")
        pick(LocalDate.now())
        form.click(R.id.individu_coordonnees_enregistrer_button)
        assertEquals(form.getString(R.string.error_date_dans_le_futur), form.error(R.id.individu_coordonnees_date_de_naissance_layout))
        assertFalse(server.calls.toList().any { it.startsWith("POST /moi/individu-moteur-resa") })

        // A past birth date passes the check. The save returns to the list screen, which then
        // holds three rows.
        pick(LocalDate(2019, 7, 14))
        form.click(R.id.individu_coordonnees_enregistrer_button)
        returnTo(screen, form)
        waitUntil { list.adapter?.itemCount == 3 }
        assertEquals(listOf("Thomas Dupont", "Lucas Dupont", "Emma Dupont"), names())

        // Swiped right: the edition screen, filled with the individual.
        swipe(list, 0, ItemTouchHelper.RIGHT)
        val edit = nextStarted(IndividuMoteurResaCoordonneesActivity::class.java)
        assertEquals("Thomas", edit.text(R.id.individu_coordonnees_prenom))
        edit.type(R.id.individu_coordonnees_prenom, "Tom")
        edit.click(R.id.individu_coordonnees_enregistrer_button)
        returnTo(screen, edit)
        waitUntil { names().first() == "Tom Dupont" }

        // Swiped left: deleted once confirmed.
        swipe(list, 1, ItemTouchHelper.LEFT)
        confirmDialog()
        waitUntil { individus().size == 2 }
        assertEquals(listOf("Tom 1983-09-30", "Emma 2019-07-14"), individus())
        assertEquals(listOf("Tom Dupont", "Emma Dupont"), names())
    }
}
