/*
 * Builds view intents for a Facebook or Instagram page that prefer the installed app. Both start
 * from the web url. When the app is present, the intent is sent to it instead: for Facebook by
 * rewriting the link into the app's own scheme, and for Instagram by pinning the intent's package.
 * Without the app, the plain url intent is returned.
 */
package com.solvevan.coolncamp.util.navigation

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.solvevan.coolncamp.util.PackageManagerHelper

object SocialNetworkHelper {

    private const val FACEBOOK_PACKAGE = "com.facebook.katana"
    private const val INSTAGRAM_PACKAGE = "com.instagram.android"

    /**
     * Opens the page in the Facebook app when it is installed and enabled, else in a browser.
     */
    fun newFacebookProfileIntent(packageManager: PackageManager, url: String): Intent {
        var uri = Uri.parse(url)
        try {
            // A missing app throws NameNotFoundException, which leaves uri as the web url. An
            // installed but disabled app also keeps the web url.
            if (packageManager.getApplicationInfo(FACEBOOK_PACKAGE, 0).enabled) {
                uri = Uri.parse("fb://facewebmodal/f?href=$url")
            }
        } catch (e: PackageManager.NameNotFoundException) {
        }
        return Intent(Intent.ACTION_VIEW, uri)
    }

    /**
     * Opens the profile in the Instagram app when it is installed, else in a browser.
     */
    fun newInstagramProfileIntent(packageManager: PackageManager, url: String): Intent {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (PackageManagerHelper.getPackageInfo(packageManager, INSTAGRAM_PACKAGE) != null) {
            // With the package set, only the Instagram app can receive the intent. Without it, the
            // system resolves the url the usual way.
            intent.setPackage(INSTAGRAM_PACKAGE)
        }
        return intent
    }
}
