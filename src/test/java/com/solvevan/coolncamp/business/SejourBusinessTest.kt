/*
 * Builds stays whose dates are day offsets from today. It checks how SejourBusiness splits them
 * into in progress, upcoming, recently past and long past, and the day distance each stay carries.
 */
package com.solvevan.coolncamp.business

import com.solvevan.coolncamp.data.HoteSejour
import com.solvevan.coolncamp.data.Itineraire
import com.solvevan.coolncamp.data.SejourOverview
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The sorting of the stays that the home's stay tab chooses from (HomeActivity.aiguillageHomeDynamique). */
class SejourBusinessTest {

    /**
     * Dates relative to the real today keep the test valid on whatever day it runs.
     */
    private val today = LocalDate.now()

    /**
     * debut and fin are day offsets from today; negative values lie in the past.
     */
    private fun sejour(id: String, debut: Int, fin: Int) = SejourOverview(
        id, HoteSejour("h", "Camping", null, null, null, "img", null, null, "Ville", null,
            Itineraire("", null, null), null, null, null, urlPictoCarte = null),
        null, 2, null, today.plusDays(debut).toString(), today.plusDays(fin).toString()
    )

    @Test
    fun staysAreSortedByWhenTheyAreAndByDistance() {
        // A stay ending today still counts as in progress, at distance 0.
        val enCours = sejour("en-cours", -2, 0)
        val bientot = sejour("bientot", 3, 10)
        val aussiBientot = sejour("aussi-bientot", 3, 5)
        val plusTard = sejour("plus-tard", 20, 27)
        val recent = sejour("recent", -15, -10)
        val ancien = sejour("ancien", -70, -60)
        val all = listOf(ancien, plusTard, recent, bientot, enCours, aussiBientot)

        assertEquals(listOf(enCours), SejourBusiness.getSejoursEnCours(all))
        // Upcoming stays go by distance to their start; the two starting in three days keep the
        // input order, and the one in twenty days comes last.
        assertEquals(listOf("bientot", "aussi-bientot", "plus-tard"), SejourBusiness.getProchainsSejours(all).map { it.id })
        // A stay that ended ten days ago counts as near, one that ended sixty days ago as far.
        assertEquals(listOf(recent), SejourBusiness.getSejoursPassesProches(all))
        assertEquals(listOf(ancien), SejourBusiness.getSejoursPassesLointain(all))
        // two upcoming stays at the same distance: both are offered
        assertEquals(listOf(0, 3, 3, 20, 10), listOf(enCours, bientot, aussiBientot, plusTard, recent).map { it.distanceEnJours })
    }

    @Test
    fun onlyLongPastStaysGiveNothingToShow() {
        val ancien = listOf(sejour("ancien", -90, -80))
        assertTrue(SejourBusiness.getSejoursEnCours(ancien).isEmpty())
        assertTrue(SejourBusiness.getProchainsSejours(ancien).isEmpty())
        assertTrue(SejourBusiness.getSejoursPassesProches(ancien).isEmpty())
        // A long-past stay is returned by the far list alone, and an empty input gives an empty
        // result.
        assertEquals(ancien, SejourBusiness.getSejoursPassesLointain(ancien))
        assertTrue(SejourBusiness.getSejoursEnCours(emptyList()).isEmpty())
    }
}
