package com.solvevan.coolncamp.views.animations

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.backend.JsonMap
import com.solvevan.coolncamp.backend.maps
import com.solvevan.coolncamp.backend.str
import com.solvevan.coolncamp.confirmDialog
import com.solvevan.coolncamp.error
import com.solvevan.coolncamp.tap
import com.solvevan.coolncamp.type
import com.solvevan.coolncamp.views.home.profil.FavoriCoordonneesActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** The participants of a booking: created (an adult, a minor with referents), completed, deleted. */
class FavoriParticipantsTest : ActivitesScreenTest() {

    private fun favoris() = server.state.users.first { it.email == "marie.dupont@example.com" }.favoris

    private fun favori(prenom: String): JsonMap? = favoris().firstOrNull { it.str("prenom") == prenom }

    private fun names(p: ActiviteAnimationParticipantsActivity) = participants(p).map { it.findViewById<TextView>(R.id.participant_nom_text).text.toString() }

    private fun errors(a: android.app.Activity, vararg layouts: Int) = layouts.map { a.error(it) ?: "" }

    /** Identity, sex, birth date picked in the date dialog, language picked among the suggestions. */
    private fun fill(f: FavoriCoordonneesActivity, prenom: String, sexe: Int, year: Int) {
        f.type(R.id.favoris_coordonnees_nom, "Dupont")
        f.type(R.id.favoris_coordonnees_prenom, prenom)
        f.findViewById<View>(sexe).tap()
        f.findViewById<View>(R.id.favoris_coordonnees_date_de_naissance).tap()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            updateDate(year, 4, 14)
            getButton(DialogInterface.BUTTON_POSITIVE).tap()
        }
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        val langue = f.findViewById<AutoCompleteTextView>(R.id.favoris_coordonnees_langue_autocomplete)
        val index = (0 until langue.adapter.count).first { langue.adapter.getItem(it) == f.getString(R.string.label_langue_fr) }
        langue.onItemClickListener.onItemClick(null, langue.adapter.getView(index, null, langue.parent as ViewGroup), index, 0)
    }

    @Test
    fun addingAnAdultThenAMinorWithReferents() {
        signInMarie()
        val p = book(detail("h1-a07"), 1)
        p.findViewById<View>(R.id.sejour_detail_surplace_activites_animation_participants_ajouter_button).tap()
        val adult = followStarted(FavoriCoordonneesActivity::class.java)
        // nothing filled in: each required field says so, nothing is sent
        val layouts = intArrayOf(R.id.favoris_coordonnees_nom_layout, R.id.favoris_coordonnees_prenom_layout, R.id.favoris_coordonnees_genre_group_layout,
            R.id.favoris_coordonnees_date_de_naissance_layout, R.id.favoris_coordonnees_langue_autocomplete_layout)
        adult.findViewById<View>(R.id.favoris_coordonnees_enregistrer_button).tap()
        assertEquals(List(5) { adult.getString(R.string.error_champ_obligatoire) }, errors(adult, *layouts))
        fill(adult, "Emma", R.id.genre_femme, 1990)
        adult.findViewById<View>(R.id.favoris_coordonnees_enregistrer_button).tap()
        assertEquals(List(5) { "" }, errors(adult, *layouts))
        returnTo(p, adult)
        assertEquals(listOf("F", "1990-05-14", "FR"), favori("Emma")!!.let { listOf(it.str("sexe"), it.str("date_naissance"), it.str("langue")) })
        waitUntil { "Emma Dupont" in names(p) }

        // a minor: saved through the referents screen
        p.findViewById<View>(R.id.sejour_detail_surplace_activites_animation_participants_ajouter_button).tap()
        val minor = followStarted(FavoriCoordonneesActivity::class.java)
        fill(minor, "Jules", R.id.genre_homme, java.time.LocalDate.now().year - 9)
        assertFalse(shown(minor, R.id.favoris_coordonnees_enregistrer_button))
        minor.findViewById<View>(R.id.favoris_coordonnees_referents_button).tap()
        val referents = followStarted(com.solvevan.coolncamp.views.animations.ActiviteAnimationReferentActivity::class.java)
        val ok = referents.findViewById<View>(R.id.ok_button)
        val first = intArrayOf(R.id.activite_reservations_referent_nom_layout_1, R.id.activite_reservations_referent_prenom_layout_1, R.id.activite_reservations_referent_phone_layout_1)
        val second = intArrayOf(R.id.activite_reservations_referent_nom_layout_2, R.id.activite_reservations_referent_prenom_layout_2, R.id.activite_reservations_referent_phone_layout_2)
        // the first referent is required
        ok.tap()
        assertEquals(List(3) { referents.getString(R.string.error_champ_obligatoire) }, errors(referents, *first))
        referents.type(R.id.activite_reservations_referent_nom_1, "Dupont")
        referents.type(R.id.activite_reservations_referent_prenom_1, "Marie")
        referents.type(R.id.activite_reservations_referent_phone_1, "0612345678")
        // a second one begun must be complete
        referents.type(R.id.activite_reservations_referent_nom_2, "Dupont")
        ok.tap()
        assertEquals(listOf("", referents.getString(R.string.error_champ_obligatoire), referents.getString(R.string.error_champ_obligatoire)), errors(referents, *second))
        assertTrue(server.calls.count { it == "POST /moi/favoris" } == 1)
        referents.type(R.id.activite_reservations_referent_nom_2, "")
        ok.tap()
        returnTo(minor, referents)
        returnTo(p, minor)
        waitUntil { "Jules Dupont" in names(p) }
        assertEquals(listOf("Dupont Marie 0612345678"), favori("Jules")!!.maps("referents").map { "${it.str("nom")} ${it.str("prenom")} ${it.str("phone")}" })
    }

    @Test
    fun aParticipantMissingDetailsIsCompletedAndOneIsDeletedBySwiping() {
        signInMarie()
        val p = book(detail("h1-a07"), 1)
        // Thomas lacks his swimming and allergy answers: ticking him opens his details
        assertFalse(tick(p, "Thomas"))
        val edit = followStarted(FavoriCoordonneesActivity::class.java)
        waitUntil { edit.findViewById<EditText>(R.id.favoris_coordonnees_prenom).text.toString() == "Thomas" }
        assertTrue("GET /moi/favoris/f-2" in server.calls)
        edit.type(R.id.favoris_coordonnees_prenom, "Tom")
        edit.findViewById<View>(R.id.favoris_coordonnees_enregistrer_button).tap()
        returnTo(p, edit)
        assertEquals(listOf("Tom", "false", "false"), favori("Tom")!!.let { listOf(it.str("prenom"), it.str("sait_nager"), it.str("allergies")) })
        waitUntil { "Tom Dupont" in names(p) }
        assertTrue(tick(p, "Tom"))

        // swiped away, once confirmed
        val rv = p.findViewById<RecyclerView>(R.id.sejour_detail_surplace_activites_animation_participants_recyclerView)
        val position = names(p).indexOf("Lucas Dupont")
        p.onSwiped(rv.findViewHolderForAdapterPosition(position)!!, ItemTouchHelper.LEFT, position)
        confirmDialog()
        waitUntil { favori("Lucas") == null && !loading(p) }
        assertTrue("DELETE /moi/favoris/f-3" in server.calls)
        assertEquals(listOf("Marie Dupont", "Tom Dupont"), names(p))
        // Marie swiped away too: Tom, shown again, is still ticked
        p.onSwiped(rv.findViewHolderForAdapterPosition(0)!!, ItemTouchHelper.LEFT, 0)
        confirmDialog()
        waitUntil { favori("Marie") == null && !loading(p) }
        assertTrue(card(p, "Tom").isChecked)
    }
}
