/*
 * Starts outside activities: app notification settings, the Play Store, web pages, the dialer,
 * mail, maps and social profiles. Web links go through openURL, which picks either a plain browser
 * intent or a Custom Tab based on the application's issuer header. Several launchers fall back to
 * openURL when the preferred app is missing. Several others check resolveActivity first and
 * silently do nothing when no app can handle the intent.
 */
package com.solvevan.coolncamp.util.navigation

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.net.toUri
import com.solvevan.coolncamp.CoolnCampApplication

object IntentHelper {

    fun openActivityByClassName(context: Context, classname: String) {
        // The class name must be fully qualified and is resolved inside this app's own package; an
        // unknown name makes startActivity throw ActivityNotFoundException.
        val intent: Intent = Intent().setClassName(context.applicationContext.packageName, classname)
        context.startActivity(intent)
    }

    /**
     * With a channel id, the per-channel notification settings screen opens; without one, the
     * app-wide notification settings screen opens.
     */
    fun openApplicationSettings(context: Context, channel: String? = null) {
        val intent = Intent()
        if (channel != null) {
            intent.action = Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, channel)
        } else {
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
        }
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        context.startActivity(intent)
    }

    fun openPlayStore(context: Context, appPackageName: String) {
        try {
            // The market: scheme is handled only by a store app; when none is installed,
            // startActivity throws and the catch opens the web listing through openURL instead.
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=$appPackageName")
            ).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)

        } catch (anfe: ActivityNotFoundException) {
            openURL(context, "https://play.google.com/store/apps/details?id=$appPackageName")
        }
    }

    /**
     * Opens the URL in an external app when one resolves it; otherwise it falls back to a Custom
     * Tab.
     */
    fun openUrlNotInCustomTab(context: Context, url: String) {
        Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
            if (resolveActivity(context.packageManager) != null) {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(this)
            }else{
                openUrlInCustomTab(context, url)
            }
        }
    }

    fun openURL(context: Context, url: String) {
        // One specific issuer value routes links to an external app; every other issuer value gets
        // a Custom Tab.
        if (CoolnCampApplication.appIssuerHeader() == "Sandaya") {
            openUrlNotInCustomTab(context, url)
        } else {
            openUrlInCustomTab(context, url)
        }
    }

    private fun openUrlInCustomTab(context: Context, url: String) {
        val customTabsIntent = CustomTabsIntent.Builder().build()
        // NEW_TASK lets launchUrl run from a non-activity context such as the application context.
        customTabsIntent.intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        customTabsIntent.launchUrl(context, url.toUri())
    }

    /**
     * Start the phone app and display the selected number.
     */
    fun dialPhoneNumber(context: Context, url: String) {
        // Adds the scheme only when it is absent: "0123" becomes "tel:0123", while "tel:0123" is
        // kept as is.
        val realUrl = if (url.startsWith("tel:")) url else "tel:${url}"
        startActivity(context, Intent.ACTION_DIAL, realUrl)
    }

    fun sendMail(context: Context, email: String) {
        val realEmail = if (email.startsWith("mailto:")) email else "mailto:${email}"
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            type = "*/*"
            data = realEmail.toUri()
            putExtra(Intent.EXTRA_EMAIL, email)
        }
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        }
    }

    fun openMap(context: Context, latitude: Double, longitude: Double, name: String) {
        // For example, 45.5, 1.2 and the name Camp give "geo:45.5,1.2?q=45.5,1.2(Camp)", a query
        // for that point carrying the name as its label.
        val realUrl = "geo:$latitude,$longitude?q=$latitude,$longitude($name)"
        startActivity(context, Intent.ACTION_VIEW, realUrl)
    }

    /**
     * Shared by the dialer and map launchers: it does nothing when no installed app can handle the
     * URI, so callers get no error or feedback.
     */
    private fun startActivity(context: Context, action: String, realUrl: String) {
        val intent = Intent(action, realUrl.toUri())
        if (intent.resolveActivity(context.packageManager) != null) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    fun openFacebookApp(context: Context, url: String) {
        // Any exception while building or starting the app intent, not only a missing app, falls
        // back to opening the URL.
        try {
            context.startActivity(
                SocialNetworkHelper.newFacebookProfileIntent(
                    context.packageManager,
                    url
                )
            )
        } catch (e: Exception) {
            openURL(context, url)
        }
    }

    fun openInstagramApp(context: Context, url: String) {
        // Same fallback as the other social profile launcher: any failure opens the URL through
        // openURL.
        try {
            context.startActivity(
                SocialNetworkHelper.newInstagramProfileIntent(
                    context.packageManager,
                    url
                )
            )
        } catch (e: Exception) {
            openURL(context, url)
        }
    }
}
