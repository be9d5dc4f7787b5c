/*
 * Receives incoming deep links and routes them to HomeActivity screens. A fresh launch through
 * onCreate and a link delivered to a running instance through onNewIntent both go through
 * handleIntent, which keeps only ACTION_VIEW intents that carry a URI. The URI's "action" query
 * parameter picks one of four helpers. Each helper reads its own query parameters and calls a
 * HomeActivity opener. Any other or missing action falls back to the home screen.
 */
package com.solvevan.coolncamp.views.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity

/**
 * Cette activity se met en place au-dessus de l'activity home qui va s'ouvrir A TERME.
 * Elle ne contient aucune resource. Elle est là pour "recevoir" les deeplinks et aiguiller
 * l'utilisateur à l'intérieur de l'application.
 *
 */
class DeepLinkAiguillageActivity : AbstractCoolnCampActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent
        handleIntent(intent)
    }

    /**
     * This handler routes a link that arrives while this activity already exists, not only the
     * link that created it.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent) {
        val action = intent.action
        val data = intent.data
        // Intents with any other action, or with no URI, are ignored, and nothing is opened.
        if ((Intent.ACTION_VIEW == action && data != null)) {
            openDeepLinkIntent(data)
        }
    }

    private fun openDeepLinkIntent(appLinkData: Uri?) {
        if (appLinkData != null) {
            val action: String? = appLinkData.getQueryParameter("action")
            if (action != null) {
                // Each matched branch returns, so the home fallback below runs only for an absent
                // or unrecognised action. For example, ?action=open_hote&id=42 calls
                // openHoteById(this, "42") and stops.
                when (action) {
                    "create_account" -> {
                        handleDeeplinkCreateAccountHelper(appLinkData)
                        return
                    }
                    "open_hote" -> {
                        handleDeeplinkOpenHoteHelper(appLinkData)
                        return
                    }
                    "filter_hotes" -> {
                        handleDeeplinkFilterHotesHelper(appLinkData)
                        return
                    }
                    "sejour_to" -> {
                        handleDeeplinkAddSejourToHelper(appLinkData)
                        return
                    }
                }
            }
            handleDeeplinkOpenHome()
        }
    }

    private fun handleDeeplinkOpenHome() {
        CoolnCampApplication.goToHome()
    }
    private fun handleDeeplinkCreateAccountHelper(uri: Uri) {
        val email = uri.getQueryParameter("email")
        val firstname = uri.getQueryParameter("firstname")
        val lastname = uri.getQueryParameter("lastname")
        // A missing email or name is passed as null, and lastname is passed before firstname.
        HomeActivity.openCreateAccount(this, email, lastname, firstname)
    }

    private fun handleDeeplinkOpenHoteHelper(uri: Uri) {
        // An absent id becomes an empty string rather than null, so the opener always receives a
        // non-null value.
        val id = uri.getQueryParameter("id") ?: ""
        HomeActivity.openHoteById(this, id)
    }

    private fun handleDeeplinkFilterHotesHelper(uri: Uri) {
        val category = uri.getQueryParameter("category") ?: ""
        val tag = uri.getQueryParameter("tag") ?: ""
        HomeActivity.openFilteredHotePromos(this, category, tag)
    }

    private fun handleDeeplinkAddSejourToHelper(uri: Uri) {
        val hote_id = uri.getQueryParameter("id") ?: ""
        HomeActivity.openAddSejourTo(this, hote_id)
    }
}
