/*
 * Each deep link function packs the extras its target screen reads into a Bundle and hands it to
 * startScreen. startScreen starts that screen through NavigationHelper with fixed flags. The
 * exception is openDeepLinkUrl, which passes the url to IntentHelper and starts none of the app's
 * screens.
 */
package com.solvevan.coolncamp.util

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.solvevan.coolncamp.util.navigation.IntentHelper
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.views.animations.ActiviteActivity
import com.solvevan.coolncamp.views.detail_sejour.EtatDesLieuxActivity
import com.solvevan.coolncamp.views.detail_sejour.HeureArriveeActivity
import com.solvevan.coolncamp.views.home.HomeActivity

/**
 * Opens the screen a push notification points to. The notification is opened from the
 * application context, so every screen starts in a new task, and CLEAR_TOP reuses the screen
 * already open instead of stacking another copy.
 */
object DeeplinkHelper {

    /**
     * Home opens on the Messages tab (origin NOTIFICATION).
     */
    fun openDeepLinkMessage(application: Application) {
        // Only the origin is set. HomeActivity reads it to pick the tab.
        val params = Bundle()
        params.putString(HomeActivity.EXTRA_ORIGIN, HomeActivity.NOTIFICATION)
        startScreen(application, HomeActivity::class.java, params)
    }

    /**
     * The satisfaction survey opens over the home screen, which loads the url once started.
     */
    fun openDeepLinkSatisfaction(application: Application, url: String) {
        val params = Bundle()
        // Both extras are needed: the origin tells HomeActivity to look for the url under
        // EXTRA_DEEPLINK_URL.
        params.putString(HomeActivity.EXTRA_ORIGIN, HomeActivity.EXTRA_ORIGIN_DEEPLINK_OPEN_URL)
        params.putString(HomeActivity.EXTRA_DEEPLINK_URL, url)
        startScreen(application, HomeActivity::class.java, params)
    }

    /**
     * The url goes to IntentHelper.openURL unchanged, with the application as context.
     */
    fun openDeepLinkUrl(application: Application, url: String) {
        IntentHelper.openURL(application, url)
    }

    /**
     * Without a séjour the activity is shown from the host's catalogue.
     */
    fun openDeepLinkActivity(application: Application, hoteId: String, activiteId: String) {
        // Only the host and activity ids are passed, with no séjour id.
        val params = Bundle()
        params.putString(ActiviteActivity.EXTRA_HOTE_ID, hoteId)
        params.putString(ActiviteActivity.EXTRA_ACTIVITE_ID, activiteId)
        startScreen(application, ActiviteActivity::class.java, params)
    }

    fun openDeepLinkEtatDesLieux(application: Application, hoteId: String, sejourId: String) {
        val params = Bundle()
        // The screen receives both the host id and the séjour id under its own extra keys.
        params.putString(EtatDesLieuxActivity.EXTRA_HOTE_ID, hoteId)
        params.putString(EtatDesLieuxActivity.EXTRA_SEJOUR_ID, sejourId)
        startScreen(application, EtatDesLieuxActivity::class.java, params)
    }

    fun openDeepLinkHeureArrivee(application: Application, sejourId: String) {
        val params = Bundle()
        // Only the séjour id is passed.
        params.putString(HeureArriveeActivity.EXTRA_SEJOUR_ID, sejourId)
        startScreen(application, HeureArriveeActivity::class.java, params)
    }

    /**
     * Every deep link goes through here, so no caller can choose other flags.
     */
    private fun startScreen(application: Application, activity: Class<out Activity>, params: Bundle) {
        NavigationHelper.slideStartActivity(
            application,
            activity,
            params,
            activityNewTask = true,
            clearTop = true
        )
    }
}
