/*
 * The common base for the activities. onCreate gets the analytics instance, and initAppBar turns
 * the included toolbar into the action bar and sets its title. handleHttpError passes a response
 * code to the shared top-level function, which the fragment base uses too. Screens override the
 * two error hooks; by default they show a notification over the window's content view.
 */
package com.solvevan.coolncamp.views

import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.google.firebase.analytics.FirebaseAnalytics
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.util.AuthHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper

import org.koin.android.ext.android.inject

/**
 * Base of the app's screens: the analytics instance, the app bar built from the included
 * toolbar_*_layout (its root AppBarLayout, found under the include id include_toolbar_layout, holds
 * the Toolbar toolbar, whose TextView toolbar_title shows the title) and the shared handling of
 * request errors.
 */
abstract class AbstractCoolnCampActivity : AppCompatActivity() {

    /**
     * Set in onCreate, so every screen can log from its own onCreate on, after super.onCreate.
     */
    lateinit var mFirebaseAnalytics: FirebaseAnalytics

    /**
     * The options menu, kept by the screens that inflate one so they can update its items later.
     */
    var mMenu: Menu? = null

    /**
     * Resolved lazily from Koin, so the lookup happens only when the first error code arrives.
     */
    private val authHelper: AuthHelper by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
    }

    /**
     * Shows the included toolbar as the action bar, with the given title (none when null). The
     * navigation icon of the toolbar layout (chevron or cross) goes back. With showMenu false the
     * items of the options menu are hidden.
     */
    fun initAppBar(appBarTitle: String? = null, showMenu: Boolean = true) {
        // Both lookups return quietly when the layout has no included toolbar, so screens without
        // one can still call this.
        val appBar = findViewById<View>(R.id.include_toolbar_layout) ?: return
        val toolbar = appBar.findViewById<Toolbar>(R.id.toolbar) ?: return
        // The action bar is set once: setting it again would rebuild the options menu.
        if (supportActionBar == null) {
            setSupportActionBar(toolbar)
            // The layout's own title view shows the title, not the action bar's.
            supportActionBar?.setDisplayShowTitleEnabled(false)
            // Back goes through the dispatcher, so any back callbacks a screen has registered run
            // before the default back handling.
            toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        }
        // The app bar is shown on every call, which undoes an earlier hideAppBar.
        appBar.visibility = View.VISIBLE
        // A null title clears the previous title instead of keeping it.
        toolbar.findViewById<TextView>(R.id.toolbar_title)?.text = appBarTitle ?: ""
        if (!showMenu) {
            // Items are hidden only when the menu is already stored in mMenu. A menu created after
            // this call keeps its items visible.
            mMenu?.let { menu ->
                for (i in 0 until menu.size()) {
                    menu.getItem(i).isVisible = false
                }
            }
        }
    }

    fun hideAppBar() {
        // Hides the whole app bar include; a later initAppBar shows it again.
        findViewById<View>(R.id.include_toolbar_layout)?.visibility = View.GONE
    }

    /**
     * @param code The response code.
     */
    fun handleHttpError(code: Int) = handleHttpError(authHelper, code, ::handleServerError, ::handleNetworkError)

    /**
     * Screens override this to show the message on their own layout and stop their loader.
     */
    open fun handleNetworkError() {
        // android.R.id.content is the parent of the screen's own layout, so the message is
        // attached there whatever the layout is.
        NotificationHelper.displayNotification(this, findViewById(android.R.id.content), R.string.error_network_ko)
    }

    open fun handleServerError() {
        NotificationHelper.displayNotification(this, findViewById(android.R.id.content), R.string.general_erreur_reseau)
    }
}

/**
 * Handle all http errors, for the screens and the fragments alike: 401 replaces the session with
 * a new anonymous user, 500 is a server error and every other code is treated as a network failure.
 */
internal fun handleHttpError(authHelper: AuthHelper, code: Int, serverError: () -> Unit, networkError: () -> Unit) {
    // Only 401 and 500 get their own branch. For example, 404 or 503 both go to networkError.
    when (code) {
        // unauthorized: regenerate a new anonymous user
        401 -> authHelper.generateAnonymousUserAndGoToHome()
        // server error
        500 -> serverError()
        // network error
        else -> networkError()
    }
}
