/*
 * Follows a host's reviews from its page into the reviews list and its filters screen. The shown
 * helper reads review items from the list's adapter, and avisRequests reads the fake server's
 * request log. Together they check what is displayed and what was asked. Filters are applied
 * through the menu, then the list is reloaded. The last step clears the stored lodging types and
 * opens a fresh list screen to check that nothing is requested.
 */
package com.solvevan.coolncamp.views.detail_hote

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solvevan.coolncamp.AppTest
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.tap
import com.xwray.groupie.GroupieAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The reviews of a host, from its page, filtered by language and lodging type, paged. */
class AvisClientsTest : AppTest() {

    /**
     * Reads the adapter rather than views, so items not laid out count too. It is empty until a
     * GroupieAdapter is set.
     */
    private fun AvisClientsActivity.shown(): List<String> {
        val adapter = findViewById<RecyclerView>(R.id.sejour_detail_herbergement_avis_clients_recyclerview).adapter as? GroupieAdapter
            ?: return emptyList()
        // Items of other kinds are skipped; only reviews are kept, by their author's first name.
        return (0 until adapter.itemCount).map { adapter.getItem(it) }.filterIsInstance<AvisClientsItem>()
            .map { it.commentaire.prenom }
    }

    /**
     * Only review requests for this host, in the order sent.
     */
    private fun avisRequests() = server.state.requests.filter { it.startsWith("GET /hotes/h1/avis?") }

    /** Opens the filters from the menu, lets [act] pick, validates and hands the result back. */
    private fun filter(avis: AvisClientsActivity, act: (AvisClientsFiltersActivity) -> Unit) {
        // Opens the filters as the toolbar menu would, then follows the activity that starts.
        shadowOf(avis).clickMenuItem(R.id.action_filtre_avis)
        val filters = followStarted(AvisClientsFiltersActivity::class.java)
        act(filters)
        filters.findViewById<View>(R.id.sejour_detail_herbergement_avis_clients_filtre_rechercher_button).tap()
        // Returns the result to the list, which reloads with the chosen filters.
        returnTo(avis, filters)
    }

    private fun AvisClientsFiltersActivity.languageRow(label: String): View {
        val rows = findViewById<RecyclerView>(R.id.sejour_detail_herbergement_avis_clients_filtre_langue_recyclerview)
        // Language rows arrive asynchronously, so the wait comes before matching a label.
        waitUntil { rows.childCount > 0 }
        return (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.langue_label).text.contains(label) }
    }

    @Test
    fun reviewsByLanguageAndTypePaged() {
        val intent = Intent(RuntimeEnvironment.getApplication(), FicheHoteActivity::class.java)
            .putExtra(FicheHoteActivity.EXTRA_HOTE_ID, "h1")
        val page = Robolectric.buildActivity(FicheHoteActivity::class.java, intent).setup().get()
        waitUntil { page.findViewById<View>(R.id.fiche_hote_avis_layout).isShown }
        // The page's count covers every review, whatever the filters.
        assertEquals("12 avis", page.findViewById<TextView>(R.id.fiche_hote_avis_clients_nb_notes).text.toString())
        page.findViewById<View>(R.id.fiche_hote_avis_layout).tap()
        val avis = followStarted(AvisClientsActivity::class.java)

        // The device's language (en_US here) has reviews, so they come first, newest first
        waitUntil { avis.shown().isNotEmpty() }
        assertEquals(listOf("John", "Emma", "Mary", "Tom", "Kate"), avis.shown())
        // The first request uses the device language, starts at page 0 and asks for 10 per page
        // and all lodging types.
        assertEquals(listOf("GET /hotes/h1/avis?lang=EN&page=0&limit=10&type_hebergement=ALL"), avisRequests())
        assertEquals("12 avis", avis.findViewById<TextView>(R.id.sejour_detail_herbergement_avis_clients_nb_notes).text.toString())

        // All languages: ten on the first page, the rest when the list is scrolled to its end
        filter(avis) { filters ->
            filters.languageRow("Toutes").findViewById<View>(R.id.filtres_langue_item_card_view).tap()
            // With all languages chosen, the button announces all 12 reviews before the search is
            // run.
            assertEquals("Voir les 12 avis",
                filters.findViewById<TextView>(R.id.sejour_detail_herbergement_avis_clients_filtre_rechercher_button).text.toString())
        }
        // Twelve reviews and a limit of 10 give 10 on the first page.
        waitUntil { avis.shown().size == 10 }
        val list = avis.findViewById<RecyclerView>(R.id.sejour_detail_herbergement_avis_clients_recyclerview)
        waitUntil { list.childCount > 0 }
        // Scrolling to the end makes the list ask for page 1, which brings the remaining 2, for 12
        // in total.
        list.scrollBy(0, 10000)
        waitUntil { avis.shown().size == 12 }
        assertEquals("Kate", avis.shown().last())
        // The language parameter is sent empty once all languages are chosen.
        assertTrue(avisRequests().last(), avisRequests().last().endsWith("lang=&page=1&limit=10&type_hebergement=ALL"))

        // Pitches only: a type left alone is all the screen can keep
        filter(avis) { filters ->
            filters.findViewById<View>(R.id.sejour_detail_herbergement_avis_clients_filtre_location)
                .findViewById<View>(R.id.custom_picto_layout).tap()
        }
        // Tapping the location criterion turns it off, so only pitches are asked and five reviews
        // come back.
        waitUntil { avis.shown().size == 5 }
        assertEquals(listOf("Marc", "Emma", "Hans", "Sophie", "Tom"), avis.shown())
        // A new filter restarts paging at page 0.
        assertTrue(avisRequests().last().endsWith("lang=&page=0&limit=10&type_hebergement=EMPLACEMENT"))

        // No lodging type at all: nothing is asked and the empty message shows
        AvisClientFiltersMemory.typesHebergement = emptyList()
        // The request count before opening a new list, so any extra request would show.
        val before = avisRequests().size
        val none = Robolectric.buildActivity(AvisClientsActivity::class.java,
            Intent().putExtra(AvisClientsActivity.EXTRA_HOTE_ID, "h1")).setup().get()
        waitUntil { none.findViewById<View>(R.id.sejour_detail_herbergement_avis_clients_commentaires_layout).visibility == View.GONE }
        assertTrue(none.findViewById<View>(R.id.sejour_detail_herbergement_avis_clients_aucun_sejour_textview).isShown)
        // With no lodging type the screen sends nothing and shows the empty message.
        assertEquals(before, avisRequests().size)
    }
}
