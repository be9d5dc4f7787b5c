/*
 * Robolectric tests that drive GenericListHelper and the catalogue screens against the test
 * server, checking which requests go out (read from server.calls) and which screen each step
 * opens. A bare AppCompatActivity is the launching context, and the open, rows and detail helpers
 * wait for the asynchronous loads before reading views. Started activities are taken from the
 * shadow application one at a time, so each step must consume its own start before the next one is
 * checked. Every error callback sets the shared failed flag, which the first and third tests
 * check.
 */
package com.solvevan.coolncamp.views.generic_list

import android.content.Intent
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.solvevan.coolncamp.AppTest
import com.solvevan.coolncamp.MARIE
import com.solvevan.coolncamp.MARIE_PASSWORD
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.latestDialog
import com.solvevan.coolncamp.message
import com.solvevan.coolncamp.services.CoolnCampRepository
import com.solvevan.coolncamp.tap
import com.solvevan.coolncamp.text
import com.solvevan.coolncamp.views.home.profil.openFromProfil
import com.solvevan.coolncamp.views.home.profil.profilTab
import com.solvevan.coolncamp.views.map.GenericListMapActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The catalogue lists, reached as the stay dashboard, the host page, DPL_CAT and the Profil tab's "Notre univers" call them. */
class CatalogueTest : AppTest() {

    /**
     * The shadow application exposes peekNextStartedActivity and nextStartedActivity; the second
     * pops the intent, so a later check sees only newer starts.
     */
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())
    /**
     * Built lazily on first use; it is only a context to launch from and is never shown itself.
     */
    private val screen by lazy { Robolectric.buildActivity(AppCompatActivity::class.java).setup().get() }
    /**
     * The second constructor argument comes from Koin, its type inferred from the parameter.
     */
    private val helper by lazy { GenericListHelper(screen, GlobalContext.get().get()) }
    /**
     * Set by any error callback handed to the helper; the last test waits for it to become true.
     */
    private var failed = false

    /** GenericListHelper.retrieveList as the menu buttons call it; waits for the screen it opens. */
    private fun <T : AppCompatActivity> open(type: Class<T>, listType: String, hoteId: String, sejourId: String?): T {
        // The result callback only runs on failure; success is seen as a started activity.
        helper.retrieveList(screen, listType, hoteId, sejourId) { failed = true }
        return nextStarted(type)
    }

    private fun rows(activity: AppCompatActivity, list: Int): List<View> {
        val rv = activity.findViewById<RecyclerView>(list)
        waitUntil { rv.adapter != null }   // GenericListActivity fills its list once its menu exists
        // Without an explicit measure and layout the RecyclerView creates no children; 1000 px
        // wide and up to 20000 px tall is enough to lay out every row of these short lists.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        rv.layout(0, 0, 1000, rv.measuredHeight)
        // Only laid-out children are returned, which here means all rows.
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    private fun texts(rows: List<View>, id: Int) = rows.map { it.findViewById<TextView>(id).text.toString() }

    /**
     * The title fills only after the item is fetched, so checks made before that would read an
     * empty detail.
     */
    private fun detail(): GenericItemDetailActivity = followStarted(GenericItemDetailActivity::class.java).also { d ->
        waitUntil { d.findViewById<TextView>(R.id.generic_item_detail_titre).text.isNotEmpty() }
    }

    /**
     * The toolbar menu is inflated after the list loads, so the map item is looked up only once it
     * exists.
     */
    private fun mapAction(list: GenericListActivity) = list.findViewById<Toolbar>(R.id.toolbar).menu.let { menu ->
        waitUntil { menu.findItem(R.id.action_map) != null }
        menu.findItem(R.id.action_map)
    }

    @Test
    fun catalogueListsWithAndWithoutCategoriesLeadToTheirItems() {
        // Profil tab, "Notre univers" (anonymous): the brand's items by category
        val marques = openFromProfil(profilTab(), R.id.profil_univers_marque_link, GenericListCategoryActivity::class.java)
        // Calls are recorded as method, path and query, for example "GET /marques".
        assertTrue("GET /marques" in server.calls)
        val marqueRows = rows(marques, R.id.generic_list_category_recyclerview)
        assertEquals(listOf("La marque", "Partenaires"), texts(marqueRows, R.id.label))
        marqueRows[1].findViewById<View>(R.id.master_link_layout).tap()
        val partenaire = detail()
        // With one document, the files label shows that document's name; compare the generic label
        // when there are several.
        assertEquals("Guide des randonnées", partenaire.text(R.id.generic_item_detail_text_fichiers))
        // The partner row's tap fetches its own item, m-3.
        assertTrue("GET /marques/m-3" in server.calls)

        // Everything below runs as a signed-in user.
        signIn(MARIE, MARIE_PASSWORD)
        // stay dashboard, Services: two categories → the category screen
        val categories = open(GenericListCategoryActivity::class.java, "service", "h1", "S1001")
        val categoryRows = rows(categories, R.id.generic_list_category_recyclerview)
        assertEquals(listOf("Services", "Commerces"), texts(categoryRows, R.id.label))
        // a category of one item opens that item
        categoryRows[1].findViewById<View>(R.id.master_link_layout).tap()
        assertEquals("Épicerie", detail().text(R.id.generic_item_detail_titre))
        // a category of several items opens their list; they have positions, so the map action shows
        categoryRows[0].findViewById<View>(R.id.master_link_layout).tap()
        val list = followStarted(GenericListActivity::class.java)
        assertEquals("Services", list.text(R.id.toolbar_title))
        val itemRows = rows(list, R.id.generic_list_recyclerview)
        assertEquals(listOf("Laverie", "Borne de recharge"), texts(itemRows, R.id.generic_list_item_titre))
        val map = mapAction(list)
        assertTrue(map.isVisible)
        // Runs the menu item's handler as a tap on it would.
        list.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_map, 0)
        val mapScreen = followStarted(GenericListMapActivity::class.java)
        // Index 1 is the second located item, so its card shows "Borne de recharge".
        mapScreen.displayCard(1)   // the second marker: markers follow the located items
        assertEquals(listOf("Borne de recharge"), texts(rows(mapScreen, R.id.map_card_view_recyclerview), R.id.generic_list_item_titre))
        // an item: its detail, asked with the stay
        itemRows[0].findViewById<View>(R.id.generic_list_item_view_foreground).tap()
        val laverie = detail()
        assertEquals("Laverie", laverie.text(R.id.generic_item_detail_titre))
        // The stay id travels from the list to the detail request.
        assertTrue("GET /hotes/h1/services/h1-s1?sejourId=S1001" in server.calls)

        // host page, Offres of h2: one category → the plain list
        val offres = open(GenericListActivity::class.java, "offre", "h2", null)
        // With one category the list takes the type's fixed title, not the category's name.
        assertEquals(offres.getString(R.string.infosserviceslistcontroller_navbar_offre_title), offres.text(R.id.toolbar_title))
        assertEquals(listOf("Massage découverte"), texts(rows(offres, R.id.generic_list_recyclerview), R.id.generic_list_item_titre))

        // DPL_CAT of the stay: the items of its category only
        val sejour = GlobalContext.get().get<CoolnCampRepository>().sejour("S1001").blockingGet()
        // The same helper and error flag as the menu calls are passed, so DPL_CAT goes through the
        // same list loading.
        sejour.accesRapides!!.first { it.id == "DPL_CAT" }.handleClicked(screen, sejour, FirebaseAnalytics.getInstance(screen), helper) { failed = true }
        val cat = nextStarted(GenericListActivity::class.java)
        assertEquals("Sur place", cat.text(R.id.toolbar_title))
        assertEquals(listOf("Le Snack des Pins", "Pizzeria du Camping"), texts(rows(cat, R.id.generic_list_recyclerview), R.id.generic_list_item_titre))

        assertFalse(failed)
    }

    @Test
    fun itemDetailRefusesBookingToAnonymousUsersAndListsItsDocuments() {
        // No stay id here, so the restaurant is asked for outside any stay.
        GenericItemDetailActivity.slideStartGenericItemDetailActivity(screen, "restauration", "h1", "h1-r3", null)
        val restaurant = detail()
        val reserver = restaurant.findViewById<View>(R.id.generic_item_detail_button_reservation)
        // The booking button shows even to anonymous users; the refusal comes only on click.
        assertEquals(View.VISIBLE, reserver.visibility)
        // performClick: the content stays behind the loader until the WebView's page-finished callback, which Robolectric never calls
        reserver.performClick()
        assertEquals(restaurant.getString(R.string.general_onboarding_anonymous_login),
            latestDialog()?.message)
        // The refusal opens no screen, only the dialog.
        assertNull(app.nextStartedActivity)
        signIn(MARIE, MARIE_PASSWORD)
        reserver.performClick()   // behind the loader, as above
        // Once signed in, the same click hands the booking to a viewer via ACTION_VIEW.
        assertEquals(Intent.ACTION_VIEW, startedIntent().action)

        // several documents: a list to choose from
        GenericItemDetailActivity.slideStartGenericItemDetailActivity(screen, "info", "h1", "h1-i3", "S1001")
        val plan = detail()
        val fichiers = plan.findViewById<TextView>(R.id.generic_item_detail_text_fichiers)
        // Several documents make the field show the generic documents label instead of a file
        // name.
        assertEquals(plan.getString(R.string.hebergementcontroller_label_documents), fichiers.text.toString())
        fichiers.performClick()   // behind the loader, as above
        val docs = ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.lvList)
        assertEquals(2, docs.adapter.count)
        // The dialog's ListView lays out its rows later than the adapter fills, so the test waits
        // before tapping.
        waitUntil { docs.childCount == 2 }
        docs.getChildAt(1).findViewById<View>(R.id.popover_item_layout).tap()
        // Tapping the second entry opens that document's URL.
        assertEquals("https://www.example.com/campings/h1/sentiers.pdf", startedIntent().dataString)
    }

    @Test
    fun listTypePicksTheEndpointAndAFailureGoesToTheCaller() {
        signIn(MARIE, MARIE_PASSWORD)
        val paths = mapOf("info" to "hotes/h1/infos", "service" to "hotes/h1/services", "offre" to "hotes/h1/offres",
            "restauration" to "hotes/h1/restauration", "tourisme" to "hotes/h1/tourisme", "club_enfant" to "hotes/h1/club-enfant",
            "staff" to "hotes/h1/staff", "marque" to "marques")
        // marque has no stay variant; the seven host types are each tried with and without S1001,
        // giving fifteen requests.
        for ((type, path) in paths) for (sejourId in if (type == "marque") listOf(null) else listOf("S1001", null)) {
            // For example info with S1001 expects "GET /hotes/h1/infos?sejourId=S1001".
            val call = "GET /$path" + (sejourId?.let { "?sejourId=$it" } ?: "")
            // For marque the host argument is a placeholder; its path "marques" holds no host.
            helper.retrieveList(screen, type, if (type == "marque") "marque" else "h1", sejourId) { failed = true }
            // Waits for either outcome so a failure ends the wait instead of hanging.
            waitUntil { app.peekNextStartedActivity() != null || failed }
            // Popping the started activity here keeps the next iteration's peek from seeing this
            // one.
            assertTrue(call, call in server.calls && app.nextStartedActivity != null)
        }
        assertFalse(failed)
        // an unknown host (404): the caller's error handler runs and no screen opens
        helper.retrieveList(screen, "offre", "h9", null) { failed = true }
        // The 404 for h9 reaches the caller only through the callback.
        waitUntil { failed }
        // Nothing was started, so the pop finds no intent.
        assertNull(app.nextStartedActivity)
    }
}
