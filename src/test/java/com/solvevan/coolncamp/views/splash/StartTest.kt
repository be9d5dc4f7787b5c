/*
 * Starts the app as the launcher would and follows the screens it reaches, printing each one with
 * show so a run reads as a walk through the app. launch builds the launcher activity and waits for
 * it to start the next one. home then follows that start to HomeActivity and waits for tabs, a
 * hidden loader and a filled offers list. Each test sets PreferencesHelper and server.state before
 * launch to pick a path: first run with onboarding, a user with a held pre-reservation and an
 * outdated version, expired tokens, a server stopped at start, or the Oups retry. Stored tokens
 * and email are then compared with the server's users.
 */
package com.solvevan.coolncamp.views.splash

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.solvevan.coolncamp.AppTest
import com.solvevan.coolncamp.CLAIRE
import com.solvevan.coolncamp.CLAIRE_PASSWORD
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.backend.Registration
import com.solvevan.coolncamp.backend.map
import com.solvevan.coolncamp.confirmDialog
import com.solvevan.coolncamp.latestDialog
import com.solvevan.coolncamp.message
import com.solvevan.coolncamp.shownDialog
import com.solvevan.coolncamp.snackbars
import com.solvevan.coolncamp.tap
import com.solvevan.coolncamp.util.PreferencesHelper
import com.solvevan.coolncamp.views.home.HomeActivity
import com.solvevan.coolncamp.views.onboarding.OnBoardingActivity
import com.solvevan.coolncamp.views.oups.OupsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Instant

/**
 * Start-up, onboarding and the Oups screen: the app started from its launcher against the backend's
 * replacement. Each screen reached is printed as shown (the README's start command runs this class).
 */
class StartTest : AppTest() {

    /**
     * A getter, so the application is read again on each use.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** Starts the app as the launcher does: the manifest's MAIN/LAUNCHER activity, then its 2 s wait. */
    private fun launch(): Activity {
        // Clears earlier started intents so the wait below sees only what this splash starts. The
        // second launch in the first test depends on this.
        shadowOf(app).clearNextStartedActivities()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val splash = Robolectric.buildActivity(type, intent).setup().get()
        show(splash)
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        return splash
    }

    /**
     * The current page is the child whose left edge is currentItem times the pager width. On page
     * 2 of a 1080-pixel-wide pager, that is the child at left 2160.
     */
    private fun page(pager: ViewPager): View = pager.children.first { it.left == pager.currentItem * pager.width }

    private fun HomeActivity.nav() = findViewById<BottomNavigationView>(R.id.bottom_nav)

    /** Home once its start-up chain has put up the tabs and the first tab has loaded. */
    private fun home(): HomeActivity = followStarted(HomeActivity::class.java).also { home ->
        waitUntil { home.nav().menu.size() > 0 && home.findViewById<View>(R.id.loader_layout).visibility != View.VISIBLE }
        // The ?. turns a missing offers list into null, and null is not 0, so this wait also
        // passes when that list is absent.
        waitUntil { home.findViewById<RecyclerView>(R.id.home_mespromos_recyclerview)?.childCount != 0 }
        show(home)
        shownDialog()?.message?.let { println("  dialog: $it") }
    }

    /** Prints the screen as a user sees it: activity, texts, tabs ([selected]), one line per list item. */
    private fun show(a: Activity) {
        val out = StringBuilder("== ${a.javaClass.simpleName}")
        // Collects the visible, non-blank texts depth first. A hidden view hides everything under
        // it.
        fun texts(v: View): List<String> = when {
            !v.isShown -> emptyList()
            v is TextView -> listOfNotNull(v.text?.toString()?.trim()?.takeIf { it.isNotEmpty() })
            v is ViewGroup -> v.children.flatMap { texts(it) }.toList()
            else -> emptyList()
        }
        // Prints tabs on one line with the selected tab in brackets, one line per list child, only
        // the current ViewPager page, and plain texts elsewhere. The when has no else branch, so
        // any other view prints nothing.
        fun walk(v: View) {
            if (!v.isShown) return
            when (v) {
                is BottomNavigationView -> out.append("\n  tabs: ").append(v.menu.children.filter { it.isVisible }
                    .joinToString(" | ") { if (it.itemId == v.selectedItemId) "[${it.title}]" else "${it.title}" })
                is RecyclerView -> v.children.forEach { out.append("\n  • ").append(texts(it).joinToString(" · ")) }
                is ViewPager -> walk(page(v))
                is TextView -> texts(v).forEach { out.append("\n  ").append(it) }
                is ViewGroup -> v.children.forEach { walk(it) }
            }
        }
        walk(a.window.decorView)
        println(out)
    }

    @Test
    fun firstRunOnboardingThenAnonymousHomeAndSecondRunSkipsOnboarding() {
        launch()
        val onboarding = followStarted(OnBoardingActivity::class.java)
        val pager = onboarding.findViewById<ViewPager>(R.id.slideViewPager)
        // Onboarding has three pages. Next is tapped on pages 0 and 1 only, and the last page's
        // Next text is checked after the loop.
        for (i in 0..2) {
            waitUntil { pager.currentItem == i }
            show(onboarding)
            if (i < 2) page(pager).findViewById<View>(R.id.onBoardingNextButton).tap()
        }
        assertEquals(app.getString(R.string.onboarding_end_title), page(pager).findViewById<TextView>(R.id.onBoardingNextButton).text)
        // Skip on the last page ends onboarding and leads to home.
        page(pager).findViewById<View>(R.id.onBoardingSkipButton).tap()

        val home = home()
        // app/url-legales saved; no token yet, so an anonymous account was made and its tokens stored
        assertEquals("POL-2024-03" to "CGU-2024-03", PreferencesHelper.politiqueId to PreferencesHelper.conditionsId)
        // single fails unless exactly one anonymous user exists on the server.
        val anonymous = server.state.users.single { it.anonymous }
        assertEquals(anonymous.email, PreferencesHelper.email)
        assertEquals(anonymous, server.state.userFromIdToken(PreferencesHelper.idToken))
        assertTrue(PreferencesHelper.isAnonymousAccount())
        // every tab shown; anonymous with flagNavbarHotesADecouvrir: Offres
        assertEquals(listOf(R.id.navigation_mes_sejours, R.id.navigation_mes_offres, R.id.navigation_messages, R.id.navigation_profil),
            home.nav().menu.children.filter { it.isVisible }.map { it.itemId }.toList())
        assertEquals(R.id.navigation_mes_offres, home.nav().selectedItemId)
        // API 33+: notifications asked for once (app/versions answered: no update dialog over it)
        assertEquals(app.getString(R.string.requestNotificationMessage), shownDialog()?.message)
        latestDialog()!!.dismiss()
        // Opens Messages, then Profil, waiting each time for the loader to hide before printing.
        for (tab in listOf(R.id.navigation_messages, R.id.navigation_profil)) {
            home.nav().selectedItemId = tab
            waitUntil { home.findViewById<View>(R.id.loader_layout).visibility != View.VISIBLE }
            show(home)
        }

        // second run: straight to home, same account, its profile read through GET moi
        launch()
        val again = home()
        assertEquals(anonymous.email, PreferencesHelper.getUserProfile()?.email)
        // Still one anonymous user: the second run reused the stored account rather than making
        // another.
        assertEquals(1, server.state.users.count { it.anonymous })
        assertEquals(R.id.navigation_mes_offres, again.nav().selectedItemId)
        // No dialog shows on the second run.
        assertEquals(null, shownDialog()?.message)
    }

    @Test
    fun signedInHomeOpensSejoursCancelsPendingPreReservationAndAnOutdatedVersionShowsUpdateDialog() {
        signIn(CLAIRE, CLAIRE_PASSWORD)
        PreferencesHelper.onboardingTerminated()
        // Adds the user's email as a guest of S1001 and a PRE registration with token held that
        // expires in 600 s. The same token is saved locally, and the wait below ends when the
        // server no longer holds it.
        server.state.stays.first { it.id == "S1001" }.guests.add("claire.petit@example.com")
        server.state.registrations.add(Registration("held", "S1001", "h1-a11", "u3", 1, "PRE", emptyList(), Instant.now().plusSeconds(600)))
        PreferencesHelper.savePreReservationInfos("S1001", "h1-a11", "held")
        launch()
        val home = home()
        assertEquals(R.id.navigation_mes_sejours, home.nav().selectedItemId)
        assertEquals("claire.petit@example.com", PreferencesHelper.getUserProfile()?.email)
        waitUntil { server.state.registrations.none { it.token == "held" } }
        assertEquals(null, PreferencesHelper.getPreReservationInfos())

        // Raises the minimum Android version to 99.0, so the next version check answers with the
        // update dialog.
        server.state.config.map("versions")!!.map("android")!!["version_minimale"] = "99.0"
        // A tab switch is what sets off the version check here.
        home.nav().selectedItemId = R.id.navigation_messages
        waitUntil { shownDialog()?.message == app.getString(R.string.general_version_update_message) }
        // The dialog cannot be cancelled. Confirming it must start an ACTION_VIEW on the market
        // details URI for this package.
        assertFalse(shadowOf(latestDialog()!!).isCancelable)
        confirmDialog()
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val store = startedIntent()
        assertEquals(Intent.ACTION_VIEW to "market://details?id=${app.packageName}", store.action to store.dataString)

        // a version check that fails (the server has none to give) says so, and asks for no update
        server.state.config.remove("versions")
        home.nav().selectedItemId = R.id.navigation_profil
        waitUntil { app.getString(R.string.error_network_ko) in home.snackbars() }
        assertEquals(null, shownDialog())
    }

    @Test
    fun returnAfterTheRefreshTokensLifetimeStartsANewAnonymousAccount() {
        // Claire's tokens both outlived: GET moi answers 401, and home starts again as a new anonymous user.
        val lifetimes = server.state.idTokenSeconds to server.state.refreshTokenSeconds
        // Negative lifetimes make both tokens issued at sign-in expire 60 s before they are
        // issued.
        server.state.idTokenSeconds = -60
        server.state.refreshTokenSeconds = -60
        signIn(CLAIRE, CLAIRE_PASSWORD)
        server.state.idTokenSeconds = lifetimes.first
        server.state.refreshTokenSeconds = lifetimes.second
        PreferencesHelper.onboardingTerminated()
        launch()
        // This first home is only followed. The wait after it is for a further start, which the
        // next home() call follows as the new home.
        followStarted(HomeActivity::class.java)
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val home = home()
        // The stored id token now belongs to an anonymous user on the server.
        assertTrue(server.state.userFromIdToken(PreferencesHelper.idToken)!!.anonymous)
        assertEquals(R.id.navigation_mes_offres, home.nav().selectedItemId)
    }

    @Test
    fun homeTellsOfTheNetworkWhenItsLegalTextsFailAtStart() {
        PreferencesHelper.onboardingTerminated()
        launch()
        // The server stops after the splash has started home, so the requests home makes as it
        // starts fail.
        server.stop()
        val home = followStarted(HomeActivity::class.java)
        waitUntil { app.getString(R.string.error_network_ko) in home.snackbars() }
        assertNotEquals(View.VISIBLE, home.findViewById<View>(R.id.loader_layout).visibility)
        // No tabs are added when the start-up chain fails.
        assertEquals(0, home.nav().menu.size())
    }

    @Test
    fun oupsRetryCreatesNewAnonymousAccount() {
        signIn(CLAIRE, CLAIRE_PASSWORD)
        val oups = Robolectric.buildActivity(OupsActivity::class.java).setup().get()
        show(oups)
        oups.findViewById<View>(R.id.oups_button_retry).tap()
        // Retry replaces the signed-in account. The wait ends when the stored id token maps to an
        // anonymous user, and that user's email must match the stored email before home is
        // expected to start.
        waitUntil { server.state.userFromIdToken(PreferencesHelper.idToken)?.anonymous == true }
        assertEquals(server.state.users.single { it.anonymous }.email, PreferencesHelper.email)
        assertTrue(PreferencesHelper.isAnonymousAccount())
        nextStarted(HomeActivity::class.java)
    }
}
