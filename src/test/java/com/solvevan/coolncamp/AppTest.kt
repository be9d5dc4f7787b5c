/*
 * Base class for the app-level tests. Each test gets its own backend from the field initializer,
 * runs against the real application, and is torn down in stopApp. The helpers drive Robolectric's
 * main looper, which does not run by itself: waitUntil pumps it while background network calls
 * finish; startedIntent, followStarted and nextStarted turn the app's startActivity calls into
 * live activities; returnTo hands a finished screen's result back. signIn logs in through the
 * app's own Koin objects. State that lives for the whole process is reset after every test.
 */
package com.solvevan.coolncamp

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.solvevan.coolncamp.backend.BackendServer
import com.solvevan.coolncamp.data.ActiviteFiltres
import com.solvevan.coolncamp.services.AuthRepository
import com.solvevan.coolncamp.services.AuthService
import com.solvevan.coolncamp.util.AuthHelper
import com.solvevan.coolncamp.views.animations.ActivitesFiltresMemory
import com.solvevan.coolncamp.views.detail_hote.AvisClientFiltersMemory
import com.solvevan.coolncamp.views.home.hotes.HoteSearchEngineMemory
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A Robolectric test of the real app: CoolnCampApplication starts Koin for each test, and the
 * backend's replacement answers on the app's server_url (127.0.0.1:8321), seeded afresh.
 */
@RunWith(AppTestRunner::class)
abstract class AppTest {
    /**
     * JUnit builds a new instance for each test, so each test starts its own server before
     * anything runs.
     */
    val server: BackendServer = BackendServer.start()

    @After
    fun stopApp() {
        // Koin is global to the process; stopping it lets the next test's application start it
        // again.
        stopKoin()
        server.stop()
        forgetFilters()
        forgetSnackbars()
    }

    /**
     * Material's SnackbarManager is one per process: a snackbar that a test leaves showing (its timeout
     * never comes, as the looper's clock only runs on when asked) would hold back the next test's.
     */
    private fun forgetSnackbars() {
        // The private static field is emptied through reflection, so the next test does not find
        // the old manager and its pending snackbar.
        Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
            .apply { isAccessible = true }.set(null, null)
    }

    /** The filters' memories live in the process, as a new start of the app has them: back to their defaults. */
    private fun forgetFilters() {
        HoteSearchEngineMemory.clearFilters()
        AvisClientFiltersMemory.typesHebergement = AvisClientFiltersMemory.DEFAULT_TYPES_HEBERGEMENT_FILTERS
        ActivitesFiltresMemory.animationsFiltresMemory = ActiviteFiltres()
        ActivitesFiltresMemory.mesAnimationsFiltresMemory = ActiviteFiltres()
    }

    /** Runs the main looper until [done] holds: network answers come back on it. */
    fun waitUntil(seconds: Int = 10, done: () -> Boolean) {
        // seconds * 1000L is a Long product, so the deadline cannot overflow; the default 10 gives
        // 10000 ms.
        val end = System.currentTimeMillis() + seconds * 1000L
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            // done is checked before the deadline, so a condition met on the last pass still
            // succeeds.
            if (done()) return
            assertTrue("timed out waiting", System.currentTimeMillis() < end)
            // The pause lets background threads, such as network calls, progress before the looper
            // runs again.
            Thread.sleep(20)
        }
    }

    /** The Intent the app started last, without building its activity. */
    fun startedIntent(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        ?: throw AssertionError("no activity started")

    /** The activity the app started last, created and shown as Android would. */
    fun <T : Activity> followStarted(type: Class<T>): T {
        // startedIntent takes the Intent off Robolectric's queue of started activities, so a
        // second call sees the next one.
        val intent = startedIntent()
        assertTrue("started ${intent.component?.className}", intent.component?.className == type.name)
        // setup runs the activity through creation, start and resume and makes it visible, with
        // the app's own Intent so its extras are read.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The next screen the app starts, once it does. */
    fun <T : Activity> nextStarted(type: Class<T>): T {
        // peek leaves the Intent queued, so followStarted still finds it.
        waitUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        return followStarted(type)
    }

    /** [child] has finished: its result goes back to [parent], which started it for a result. */
    fun returnTo(parent: Activity, child: Activity) {
        waitUntil { child.isFinishing }
        // The child's own Intent identifies the request the parent made; the result code and data
        // are read from the child's shadow.
        shadowOf(parent).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
        // Running the looper lets the parent's result callback finish before the test goes on.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Signs in as the login screen does: POST auth/connexion, then the app stores the session. */
    fun signIn(login: String, password: String) {
        val koin = GlobalContext.get()
        // blockingGet waits on the test thread for the server's answer and rethrows the call's
        // error, which fails the test.
        val session = koin.get<AuthRepository>().connexion(
            AuthService.LoginCredentials(login, password, CoolnCampApplication.appIssuer(), null)
        ).blockingGet()
        koin.get<AuthHelper>().doLogin(session)
    }
}
