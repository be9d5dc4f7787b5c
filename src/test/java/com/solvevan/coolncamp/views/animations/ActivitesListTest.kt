/*
 * Exercises the activities list for a stay and for a host, and its filter screen, against the test
 * server. The stay list is opened signed in, with a host and a stay id, and shows a day strip.
 * Without a stay id the list is the host's, fetched by date and page. Assertions read titles from
 * the rows the RecyclerView has laid out and compare recorded server calls, often cut before an &
 * so that later query parameters don't matter. ActivitesFiltresMemory keeps the filter choices and
 * is not overwritten by a search that finds nothing.
 */
package com.solvevan.coolncamp.views.animations

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.confirmDialog
import com.solvevan.coolncamp.latestDialog
import com.solvevan.coolncamp.tap
import com.solvevan.coolncamp.texts
import com.solvevan.coolncamp.views.custom.FilterCriteriaView
import com.solvevan.coolncamp.views.util.FlowLayout
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The activities of a stay by day, "Mes animations", the host's list paged both ways, the filters. */
class ActivitesListTest : ActivitesScreenTest() {

    private fun stayList(): ActivitesActivity {
        signInMarie()
        // Returns only once the first titles are shown, so tests start from a loaded list.
        return launch(ActivitesActivity::class.java, "hoteId" to "h1", "sejourId" to "S1001").also { list ->
            waitUntil { titles(list).isNotEmpty() }
        }
    }

    private fun list(a: ActivitesActivity) = a.findViewById<RecyclerView>(R.id.sejour_detail_surplace_activites_recyclerview)

    /**
     * Empty while loading, so a wait on titles can't match the previous list. Rows without a title
     * view are skipped.
     */
    private fun titles(a: ActivitesActivity) =
        if (loading(a)) emptyList() else rows(list(a)).mapNotNull { it.findViewById<TextView>(R.id.item_activite_titre_textview)?.text?.toString() }

    /**
     * The strip's day cells, in the strip's order.
     */
    private fun days(a: ActivitesActivity) = rows(a.findViewById(R.id.sejour_detail_surplace_jours_recyclerview))
        .map { it.findViewById<View>(R.id.custom_calendar_day_layout) }

    /**
     * first throws if no laid-out row has that title.
     */
    private fun row(a: ActivitesActivity, titre: String) =
        rows(list(a)).first { it.findViewById<TextView>(R.id.item_activite_titre_textview)?.text == titre }

    @Test
    fun stayProgrammeDayByDayAndMyActivities() {
        val list = stayList()
        // one day per day of the stay, today first shown, its activities in time order
        val today = LocalDate.now()
        // The strip runs from two days before today to five after, so today is at index 2.
        assertEquals((-2..5).map { ActivitesHelper.formatJourCalendrier(today.plusDays(it)) },
            days(list).map { it.findViewById<TextView>(R.id.custom_calendar_day_label).text.toString() })
        assertEquals(listOf("Réveil musculaire", "Mini-disco"), titles(list))
        // tomorrow; the first day has none and can't be picked
        days(list)[3].tap()
        assertEquals(listOf("Kayak en mer", "Atelier peinture", "Spectacle de magie"), titles(list))
        // Tapping index 0 leaves tomorrow's list in place.
        days(list)[0].tap()
        assertEquals(listOf("Kayak en mer", "Atelier peinture", "Spectacle de magie"), titles(list))
        assertTrue(row(list, "Atelier peinture").findViewById<View>(R.id.item_activite_info_inscription_ouverte_inscription_button).isShown)
        // "Mes animations": what the stay is registered to, without the day strip
        list.findViewById<View>(R.id.filtre_mes_animations).tap()
        waitUntil { titles(list) == listOf("Balade nature") }
        // Only the part before the first & is compared, so the call is matched on the
        // mes_animations flag alone.
        assertTrue("GET /moi/sejours/S1001/activites?filtre_mes_animations=true" in server.calls.map { it.substringBefore("&") })
        assertFalse(shown(list, R.id.sejour_detail_surplace_jours_layout))
        // cancelling from the card releases the registration and empties the list
        row(list, "Balade nature").findViewById<View>(R.id.item_activite_info_inscription_done_annuler_inscription_button).tap()
        confirmDialog()
        waitUntil { shown(list, R.id.mes_reservations_aucune_activite_layout) }
        assertTrue("POST /moi/sejours/S1001/activites/h1-a11/tokendel/seed-inscription-1" in server.calls)
        // That was the stay's only registration.
        assertTrue(server.state.registrations.isEmpty())
    }

    @Test
    fun aCardHoldsPlacesAndGoingBackReleasesThem() {
        val list = stayList()
        days(list)[3].tap()
        row(list, "Atelier peinture").findViewById<View>(R.id.item_activite_info_inscription_ouverte_inscription_button).tap()
        placesDialogOk()
        val participants = nextStarted(ActiviteAnimationParticipantsActivity::class.java)
        // The card holds one place as PRE before the participants screen opens.
        assertEquals(1, server.state.registrations.count { it.status == "PRE" && it.activityId == "h1-a05" })
        participants.onBackPressedDispatcher.onBackPressed()
        returnTo(list, participants)
        waitUntil { server.state.registrations.none { it.status == "PRE" } }
        assertTrue(server.calls.any { it.startsWith("POST /moi/sejours/S1001/activites/h1-a05/tokendel/") })
    }

    @Test
    fun hostListStartsAWeekAgoAndPagesBothWays() {
        // Opened without signing in and without a stay id.
        val list = launch(ActivitesActivity::class.java, "hoteId" to "h1")
        val rv = list(list)
        waitUntil { rv.adapter?.itemCount ?: 0 > 0 && !loading(list) }
        val weekAgo = LocalDate.now().minusDays(7)
        // The first request asks for page 0 from a week before today, 250 per page. Everything
        // from &filtre on is cut off.
        assertTrue("GET /hotes/h1/activites?date=$weekAgo&page=0&limit=250" in server.calls.map { it.substringBefore("&filtre") })
        // The host list has no filter group.
        assertFalse(shown(list, R.id.filtre_animations_group))
        assertTrue(rowTexts(rv).containsAll(listOf("Réveil musculaire", "Feu de camp")))
        // later pages: none left; earlier: the activity before the anchor date comes first
        rows(rv, 1200)
        rv.scrollBy(0, 600)
        // Scrolling down asks for page 1.
        waitUntil { server.calls.any { it.contains("page=1&") } && !loading(list) }
        rows(rv, 1200)
        rv.scrollBy(0, -100)
        // Scrolling back up asks for page -1, the activities before the anchor date.
        waitUntil { server.calls.any { it.contains("page=-1&") } && !loading(list) }
        rv.scrollToPosition(0)
        // After the scroll to the top, the earlier activity is among the rows.
        assertTrue("Concours de châteaux de sable" in rowTexts(rv))
    }

    @Test
    fun filtersNarrowTheListAndAnEmptyResultSavesNothing() {
        val list = stayList()
        val filtres = openFilters(list)
        category(filtres, "Spectacles").tap()
        filtres.findViewById<View>(R.id.animations_filtres_search_button).tap()
        returnTo(list, filtres)
        waitUntil { titles(list) == listOf("Spectacle de magie") }
        // The categories are sent as a query parameter on the stay's list.
        assertTrue(server.calls.any { it.startsWith("GET /moi/sejours/S1001/activites?filtre_mes_animations=false&filtre_categories=spectacle") })
        // The chosen category is remembered once the search returns results.
        assertEquals("spectacle", ActivitesFiltresMemory.getFiltreCategories(false))
        // children's activities for teenagers: none, so a dialog says so and the filters stay as they were
        val again = openFilters(list)
        category(again, "Enfants").tap()
        // Spectacles, ticked from the last search, is tapped again to untick it, leaving Enfants.
        category(again, "Spectacles").tap()
        val chips = again.findViewById<FlowLayout>(R.id.animations_filtres_pariticipants_flowlayout)
        (0 until chips.childCount).map { chips.getChildAt(it) as FilterCriteriaView }.first { it.label == "Ados" }
            .findViewById<View>(R.id.custom_picto_layout).tap()
        again.findViewById<View>(R.id.animations_filtres_search_button).tap()
        // The query for enfants and ados must have been sent before the empty result is checked.
        waitUntil { !loading(again) && server.calls.any { it.contains("filtre_categories=enfants&filtre_participants=ados") } }
        waitUntil { texts(latestDialog()!!.window!!.decorView, shown = View::isShown)
            .containsAll(listOf("Aucune activité", "Aucune activité ne correspond aux filtres choisis.")) }
        // The filter screen stays open for another choice.
        assertFalse(again.isFinishing)
        assertEquals("spectacle", ActivitesFiltresMemory.getFiltreCategories(false))
        // The memory still holds the last successful search: spectacle and no participants.
        assertEquals("", ActivitesFiltresMemory.getFiltreParticipants(false))
    }

    private fun openFilters(list: ActivitesActivity): ActivitesFiltresActivity {
        val menu = list.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu
        // Waits until the menu shows the filter action before invoking it.
        waitUntil { menu.findItem(R.id.action_filtre_liste)?.isVisible == true }
        // Triggers the item as a tap on it would, without drawing the menu.
        menu.performIdentifierAction(R.id.action_filtre_liste, 0)
        return followStarted(ActivitesFiltresActivity::class.java)
    }

    private fun category(filtres: ActivitesFiltresActivity, libelle: String) =
        rows(filtres.findViewById(R.id.animations_filtres_categories_recyclerview))
            .first { it.findViewById<TextView>(R.id.label).text == libelle }.findViewById<View>(R.id.checkbox_layout)

    /** The places dialog, left at one place, confirmed. */
    private fun placesDialogOk() {
        // The latest dialog is the places dialog just opened by the card's button.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<View>(R.id.ok_button).tap()
    }
}
