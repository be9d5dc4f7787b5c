package com.solvevan.coolncamp.views.home

import android.content.Intent
import android.net.Uri
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.solvevan.coolncamp.AppTest
import com.solvevan.coolncamp.MARIE
import com.solvevan.coolncamp.MARIE_PASSWORD
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.latestDialog
import com.solvevan.coolncamp.message
import com.solvevan.coolncamp.views.detail_hote.FicheHoteActivity
import com.solvevan.coolncamp.views.home.hotes.HoteSearchEngineMemory
import com.solvevan.coolncamp.views.home.sejours.AddSejourToActivity
import com.solvevan.coolncamp.views.login.CreateAccountActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** A coolncamp:// link opens the app on the screen its action names. */
class DeepLinkAiguillageActivityTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    /** Follows the link as Android does (the manifest routes the scheme here); gives home once its tab is chosen. */
    private fun follow(query: String): Pair<HomeActivity, Int> {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("coolncamp://app?$query")).addCategory(Intent.CATEGORY_BROWSABLE)
        assertEquals(DeepLinkAiguillageActivity::class.java.name, app.packageManager.resolveActivity(link, 0)?.activityInfo?.name)
        Robolectric.buildActivity(DeepLinkAiguillageActivity::class.java, link).setup()
        val home = nextStarted(HomeActivity::class.java)
        val nav = home.findViewById<BottomNavigationView>(R.id.bottom_nav)
        waitUntil { nav.menu.size() > 0 }
        return home to nav.selectedItemId
    }

    @Test
    fun eachActionOpensItsScreen() {
        // Anonymous: the invitation opens the account creation, filled from the link, over the Profil tab.
        assertEquals(R.id.navigation_profil, follow("action=create_account&email=louise%40example.com&firstname=Louise&lastname=Martin").second)
        startedIntent().let { assertEquals(CreateAccountActivity::class.java.name to listOf("louise@example.com", "Louise", "Martin"),
            it.component?.className to listOf(CreateAccountActivity.EXTRA_EMAIL, CreateAccountActivity.EXTRA_FIRSTNAME,
                CreateAccountActivity.EXTRA_LASTNAME).map { key -> it.getStringExtra(key) }) }

        assertEquals(R.id.navigation_mes_offres, follow("action=open_hote&id=h2").second)
        startedIntent().let { assertEquals(FicheHoteActivity::class.java.name to "h2", it.component?.className to it.getStringExtra(FicheHoteActivity.EXTRA_HOTE_ID)) }

        assertEquals(R.id.navigation_mes_offres, follow("action=filter_hotes&category=DESTINATION&tag=MER").second)
        assertEquals(mapOf("DESTINATION" to listOf("MER")), HoteSearchEngineMemory.filtersStates.filterValues { it.isNotEmpty() })

        // A stay to add needs an account: anonymous users are told so.
        assertEquals(R.id.navigation_mes_offres, follow("action=sejour_to&id=h3").second)
        assertEquals(app.getString(R.string.sejour_to_erreur_anonyme_message), latestDialog()?.message)
        signIn(MARIE, MARIE_PASSWORD)
        follow("action=sejour_to&id=h3")
        startedIntent().let { assertEquals(AddSejourToActivity::class.java.name to "h3", it.component?.className to it.getStringExtra(AddSejourToActivity.EXTRA_HOTE_ID)) }

        // Any other action: home, on its default tab.
        assertEquals(R.id.navigation_mes_sejours, follow("action=inconnue").second)
    }
}
