/*
 * Opens a host page as a search result does, with the search dates and party size set beforehand
 * in the shared search memory. The first test checks the page's texts, quick accesses, offer
 * dialog and the price button that leads to the lodgings. The second follows the photo library,
 * the video carousel and the itinerary out to the activities they start. Started intents are read
 * from the Robolectric application, so each test must read them in the order the taps happen.
 */
package com.solvevan.coolncamp.views.detail_hote

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.glide.slider.library.SliderLayout
import com.solvevan.coolncamp.AppTest
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.tap
import com.solvevan.coolncamp.text
import com.solvevan.coolncamp.views.detail_hote.locations.LocationsEmplacementsActivity
import com.solvevan.coolncamp.views.home.hotes.HoteSearchEngineMemory
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The host page, as a search result opens it, and its photos, videos and itinerary. */
class FicheHoteTest : AppTest() {

    /**
     * Three and ten days from today, so the search spans 7 nights.
     */
    private val debut = LocalDate.now().plusDays(3)
    private val fin = LocalDate.now().plusDays(10)

    @Before
    fun searchedFromJ3ToJ10ForTwo() {
        // Set before every test because the page reads the search from this shared memory when it
        // loads.
        HoteSearchEngineMemory.dateDebut = debut
        HoteSearchEngineMemory.dateFin = fin
        HoteSearchEngineMemory.personnes = 2
    }

    private fun openHost(id: String): FicheHoteActivity {
        val page = Robolectric.buildActivity(FicheHoteActivity::class.java, Intent()
            .putExtra(FicheHoteActivity.EXTRA_HOTE_ID, id).putExtra(FicheHoteActivity.EXTRA_SHOW_MENU, true)).setup().get()
        // Waits for the description, which only fills once the host has loaded.
        waitUntil { page.findViewById<TextView>(R.id.fiche_hote_description)?.text?.isNotEmpty() == true }
        return page
    }

    @Test
    fun hostPageForTheSearch() {
        val page = openHost("h1")
        // The host is fetched with the search's dates and its two people.
        assertTrue(server.state.requests.contains("GET /hotes/h1?date_debut=$debut&date_fin=$fin&personnes=2"))
        assertEquals("Camping Les Pins Dorés", page.text(R.id.toolbar_title))
        assertEquals("12 avis", page.text(R.id.fiche_hote_avis_clients_nb_notes))
        assertEquals("120 locations", page.text(R.id.fiche_hote_nb_locations))
        assertEquals("contact@h1.example.com", page.text(R.id.fiche_hote_hote_email))
        assertEquals("Clef Verte", page.text(R.id.fiche_hote_label_principal_description))
        assertTrue(page.text(R.id.fiche_hote_dates_ouvertures).isNotEmpty())
        for (button in listOf(R.id.fiche_hote_avis_clients_button, R.id.fiche_hote_infos_pratiques_button, R.id.fiche_hote_tourisme_button))
            assertTrue(page.findViewById<View>(button).isShown)
        // quick accesses with an icon in a row, the others as buttons; the encart below them
        assertEquals(3, page.findViewById<ViewGroup>(R.id.fiche_hote_access_rapide_icones_flexbox).childCount)
        // Three quick accesses carry an icon and two more show as buttons.
        assertEquals(2, page.findViewById<ViewGroup>(R.id.fiche_hote_access_rapide_buttons_layout).childCount)
        // One encart is listed below the quick accesses.
        assertEquals(1, page.findViewById<RecyclerView>(R.id.fiche_hote_encarts_acces_rapides_recyclerview).adapter?.itemCount)
        // the commercial offer tells its terms
        page.window.decorView.findViewWithTag<View>("fiche_hote_offre_commerciale_layout").tap()
        // Tapping the offer, found by its tag, shows its terms in a dialog.
        assertEquals("-15 % sur les séjours de printemps",
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.info).text.toString())
        // The price button shows the cheapest offer for those dates: a pitch at 29 € for 7 nights
        assertEquals("7 nuits", page.text(R.id.sticky_button_nb_nuits_textview))
        // 10 − 3 = 7 nights at 29 € a night gives 203 €.
        assertEquals("203 €", page.text(R.id.sticky_button_tarif_textview))
        page.findViewById<View>(R.id.sticky_button_hebergement).tap()
        val hebergements = startedIntent()
        // The price button starts the lodgings list for the same host.
        assertEquals(LocationsEmplacementsActivity::class.java.name, hebergements.component?.className)
        assertEquals("h1", hebergements.getStringExtra(LocationsEmplacementsActivity.EXTRA_HOTE_ID))
    }

    @Test
    fun photosVideosAndItinerary() {
        val page = openHost("h1")

        // the first photo, once loaded, opens the library of all three
        val image = page.findViewById<View>(R.id.fiche_hote_image)
        // The image becomes clickable only once it has loaded, so tapping earlier would do
        // nothing.
        waitUntil { image.hasOnClickListeners() }
        image.tap()
        val photos = followStarted(BibliothequePhotosActivity::class.java)
        val slider = photos.findViewById<SliderLayout>(R.id.sejour_detail_hebergement_bibliotheque_photo_slider)
        photos.findViewById<View>(R.id.sejour_detail_hebergement_bibliotheque_photo_nav_right).tap()
        // One tap on the right arrow moves the slider from position 0 to 1, and the counter reads
        // "2 / 3".
        assertEquals(1, slider.currentPosition)
        assertEquals("2 / 3", (0 until slider.childCount).map { slider.getChildAt(it) }.filterIsInstance<TextView>().single().text)

        // the "Vidéos" quick access pages the host's videos with their titles; each slide plays its video
        val icons = page.findViewById<ViewGroup>(R.id.fiche_hote_access_rapide_icones_flexbox)
        (0 until icons.childCount).map { icons.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.custom_named_picto_label).text == "Vidéos" }.tap()
        // The Vidéos quick access is found among the icons by its label.
        val videos = followStarted(BibliothequeVideosActivity::class.java)
        val titre = videos.findViewById<TextView>(R.id.sejour_detail_hebergement_bibliotheque_video_titre)
        assertEquals("Découvrez le Camping Les Pins Dorés", titre.text.toString())
        val carousel = videos.findViewById<SliderLayout>(R.id.sejour_detail_hebergement_bibliotheque_video_slider)
        // Moving the carousel to the second slide updates the title to that video's.
        carousel.currentPosition = 1
        assertEquals("Le parc aquatique", titre.text.toString())
        val pager = carousel.getChildAt(0) as ViewGroup
        // Idling lets the pager create its slide views before they are tapped.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        (0 until pager.childCount).map { pager.getChildAt(it) }.forEach { it.tap() }
        // Each slide's tap starts a viewer for its video. The sequence drains every started
        // activity until none is left and compares their data as a set, so order does not matter.
        assertEquals(setOf(Uri.parse("https://video.example.com/h1.mp4"), Uri.parse("https://video.example.com/h1-piscine.mp4")),
            generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.map { it.data }.toSet())

        // the place opens the itinerary, whose button opens a maps app at the host
        page.findViewById<View>(R.id.fiche_hote_lieu).tap()
        val itineraire = followStarted(ItineraireActivity::class.java)
        val geo = Intent(Intent.ACTION_VIEW, Uri.parse("geo:46.7912,-2.0786?q=46.7912,-2.0786(Camping Les Pins Dorés)"))
        // Registers an app for the geo intent in the shadow package manager, so the itinerary
        // button has an app to open.
        shadowOf(itineraire.packageManager).addResolveInfoForIntent(geo, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "maps"; name = "Maps"; applicationInfo = ApplicationInfo() }
        })
        itineraire.findViewById<View>(R.id.sejour_detail_hebergement_itineraire_button).tap()
        // The started intent points at the host's position, the same data as the registered
        // intent.
        assertEquals(geo.data, startedIntent().data)
    }
}
