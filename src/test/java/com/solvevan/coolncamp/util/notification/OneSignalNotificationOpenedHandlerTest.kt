/*
 * Drives OneSignalNotificationOpenedHandler with hand-built click events and checks which Activity
 * each deepLink value starts and with which extras. tap builds the notification as a dynamic proxy
 * that answers only with the additional data, wraps it in a click event with no action id or url,
 * and calls onClick directly, so the OneSignal SDK never runs. Each tap is followed by reading the
 * intent it started from Robolectric's shadow application, so the order of taps and reads matters.
 * Data that names no screen, or no deepLink at all, must start nothing.
 */
package com.solvevan.coolncamp.util.notification

import android.content.Intent
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.onesignal.notifications.INotification
import com.onesignal.notifications.INotificationClickEvent
import com.onesignal.notifications.INotificationClickResult
import com.solvevan.coolncamp.AppTest
import com.solvevan.coolncamp.MARIE
import com.solvevan.coolncamp.MARIE_PASSWORD
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.views.animations.ActiviteActivity
import com.solvevan.coolncamp.views.detail_sejour.EtatDesLieuxActivity
import com.solvevan.coolncamp.views.detail_sejour.HeureArriveeActivity
import com.solvevan.coolncamp.views.home.HomeActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/** A tap on a push notification opens the screen its deepLink names. */
class OneSignalNotificationOpenedHandlerTest : AppTest() {

    /**
     * A getter, so every use returns the application Robolectric set up for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** The click as OneSignal hands it to the app's listener: a notification with its additional data. */
    private fun tap(vararg data: Pair<String, String>) {
        // Each pair becomes a string field of the JSON object the handler reads as additional
        // data.
        val additionalData = JSONObject(mapOf(*data))
        // Only getAdditionalData answers. Every other proxied method returns null, and one with a
        // primitive return type would throw on that null, so the test relies on the handler
        // reading nothing else.
        val shown = Proxy.newProxyInstance(INotification::class.java.classLoader, arrayOf(INotification::class.java)) { _, method, _ ->
            if (method.name == "getAdditionalData") additionalData else null
        } as INotification
        // Built with the application context and called directly, so the started activities come
        // from this call alone.
        OneSignalNotificationOpenedHandler(app).onClick(object : INotificationClickEvent {
            override val notification = shown
            override val result = object : INotificationClickResult {
                override val actionId: String? = null
                override val url: String? = null
            }
        })
    }

    /**
     * Reads each key as a String extra in the order given. An absent extra gives null, as the stay
     * id does for the activity case.
     */
    private fun Intent.extras(vararg keys: String) = keys.map { extras?.getString(it) }

    @Test
    fun eachDeepLinkOpensItsScreen() {
        signIn(MARIE, MARIE_PASSWORD)
        tap("deepLink" to "message")
        // A "message" link lands on home with the messages tab selected. The menu fills after
        // start, hence the wait before reading the selection.
        val home = nextStarted(HomeActivity::class.java)
        val nav = home.findViewById<BottomNavigationView>(R.id.bottom_nav)
        waitUntil { nav.menu.size() > 0 }
        assertEquals(R.id.navigation_messages, nav.selectedItemId)

        // The satisfaction survey opens over home, which loads its address.
        tap("deepLink" to "satisfaction", "url" to "https://www.example.com/avis")
        // The survey link starts home first. That intent is read here, before looking for the one
        // home starts with the survey address.
        nextStarted(HomeActivity::class.java)
        // Peeking waits for home's own start without taking the intent off.
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals("https://www.example.com/avis", startedIntent().dataString)

        tap("deepLink" to "minutpass", "url" to "https://www.example.com/minutpass")
        // minutpass goes straight to an ACTION_VIEW of its url, with no home in between.
        assertEquals(Intent.ACTION_VIEW to "https://www.example.com/minutpass", startedIntent().let { it.action to it.dataString })

        tap("deepLink" to "activity", "idHote" to "h1", "idActivity" to "a101")
        // No idSejour was sent, so the stay extra is null.
        startedIntent().let { assertEquals(ActiviteActivity::class.java.name to listOf("h1", "a101", null),
            it.component?.className to it.extras(ActiviteActivity.EXTRA_HOTE_ID, ActiviteActivity.EXTRA_ACTIVITE_ID, ActiviteActivity.EXTRA_SEJOUR_ID)) }

        tap("deepLink" to "inventory", "idHote" to "h1", "idSejour" to "S1001")
        startedIntent().let { assertEquals(EtatDesLieuxActivity::class.java.name to listOf("h1", "S1001"),
            it.component?.className to it.extras(EtatDesLieuxActivity.EXTRA_HOTE_ID, EtatDesLieuxActivity.EXTRA_SEJOUR_ID)) }

        tap("deepLink" to "heureArrivee", "idSejour" to "S1001")
        startedIntent().let { assertEquals(HeureArriveeActivity::class.java.name to listOf("S1001"),
            it.component?.className to it.extras(HeureArriveeActivity.EXTRA_SEJOUR_ID)) }

        // Data naming no known screen, or none: no screen opens.
        tap("deepLink" to "promo")
        tap("campagne" to "ete")
        // Null only if neither of the two taps above started an activity.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
