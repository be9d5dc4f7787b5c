/*
 * Checks two business objects against the app's string and colour resources. It covers the welcome
 * message on each day relative to a stay. It also covers how a proposition's tarifs are coloured
 * and labelled against the searched dates and head count. It extends AppTest because the strings
 * come from the real application's resources.
 */
package com.solvevan.coolncamp.business

import com.solvevan.coolncamp.AppTest
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.Periode
import com.solvevan.coolncamp.data.Proposition
import com.solvevan.coolncamp.data.Sejour
import com.solvevan.coolncamp.data.Tarif
import com.solvevan.coolncamp.util.JsonHelper
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment

class HomeAndPropositionBusinessTest : AppTest() {

    /**
     * A getter, so each use asks Robolectric for the current test's application.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * Builds a stay from JSON holding only the fields these messages need, with the caller's first
     * and last days.
     */
    private fun sejour(debut: String, fin: String): Sejour = JsonHelper.fromJson(
        """{"id":"S","hote":{"id":"h","nom":"Les Pins","image":"","ville":"Agde","itineraire":{"description":""}},
           "hebergement":{},"numero_dossier":"1","date_debut":"$debut","date_fin":"$fin","proprietaire":true}"""
    )

    @Test
    fun welcomeMessageFollowsTheStayPhase() {
        val sejour = sejour("2026-07-10", "2026-07-17")
        fun message(day: String) = HomeDynamicBusiness.getMessageBienvenue(context, LocalDate.parse(day), sejour, "Marie")
        // The day before the first day gives the before message.
        assertEquals(context.getString(R.string.homedynamique_bienvenue_avant, "Marie"), message("2026-07-09"))
        // the arrival day wins over "in progress"
        assertEquals(context.getString(R.string.homedynamique_bienvenue_arrivee, "Marie"), message("2026-07-10"))
        // The last day still counts as in progress.
        assertEquals(context.getString(R.string.homedynamique_bienvenue_pendant, "Marie"), message("2026-07-17"))
        // The day after the last day gives the after message, and the campsite's own message
        // switches the same way.
        assertEquals(context.getString(R.string.homedynamique_bienvenue_apres, "Marie"), message("2026-07-18"))
        assertEquals(context.getString(R.string.homedynamique_bienvenue_camping_apres),
            HomeDynamicBusiness.getMessageBienvenueCamping(context, LocalDate.parse("2026-07-18"), sejour))
    }

    @Test
    fun propositionIsMatchedOnlyForTheSearchedDatesAndEnoughPeople() {
        // Every tarif ends on the searched last day; only its start and head count vary.
        fun tarif(debut: String, personnes: Int?) =
            Tarif(debut, "2026-07-17", personnes, "Mobil-home", null, null, "700", null, null, null, null, null)
        // The searched period is seven nights, for four people unless given.
        fun proposition(vararg tarifs: Tarif, personnes: Int? = 4) =
            Proposition("Complet", personnes, Periode("2026-07-10", "2026-07-17"), tarifs.toList())

        // Same start, and four people for four searched: the matched colour.
        assertEquals(R.color.propositionColor, PropositionBusiness.getPropositionLabelColor(proposition(tarif("2026-07-10", 4))))
        // Two people for four searched gives the counter-proposal colour, as does a start one day
        // late.
        assertEquals(R.color.contrePropositionColor, PropositionBusiness.getPropositionLabelColor(proposition(tarif("2026-07-10", 2))))
        assertEquals(R.color.contrePropositionColor, PropositionBusiness.getPropositionLabelColor(proposition(tarif("2026-07-11", 4))))
        // No tarif at all, or no proposition, gives the no-proposition colour.
        assertEquals(R.color.aucunePropositionColor, PropositionBusiness.getPropositionLabelColor(proposition()))
        assertEquals(R.color.aucunePropositionColor, PropositionBusiness.getPropositionLabelColor(null))

        // The test expects the matched label here, with two people for four searched.
        assertEquals(context.getString(R.string.propositionMatchedLabelHebergement),
            PropositionBusiness.getHebergementPropositionDisponibiliteLabel(proposition(tarif("2026-07-10", 2))))
        assertEquals(context.getString(R.string.contrePropositionLabelHebergement),
            PropositionBusiness.getHebergementPropositionDisponibiliteLabel(proposition(tarif("2026-07-12", 4))))
        // With no tarif the label is the proposition's own text, its first argument.
        assertEquals("Complet", PropositionBusiness.getHebergementPropositionDisponibiliteLabel(proposition()))
        assertEquals(context.getString(R.string.aucunePropositionLabelHebergement),
            PropositionBusiness.getHebergementPropositionDisponibiliteLabel(null))
        // A tarif from the first to the last day spans seven nights, passed to the string as "7".
        assertEquals(context.getString(R.string.propositionNuitsLabel, "7"), PropositionBusiness.getPropositionNuitsLabel(tarif("2026-07-10", 4)))
    }
}
