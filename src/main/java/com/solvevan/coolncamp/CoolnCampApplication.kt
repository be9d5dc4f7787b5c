/*
 * Sets up process-wide services when the app starts, and exposes shared helpers through the
 * companion object. onCreate stores the application in instance and opens the preferences file
 * first, because every companion helper reads instance. It then sets crash reporting from build
 * debuggability, initializes the consent manager, starts Koin with the server URL, user agent and
 * cache path as properties, and configures push notifications, the RxJava error hook and the
 * notification channel. The navigation helpers launch screens from the application context, and
 * the issuer helpers build a client identifier from a string resource and the version name.
 */
package com.solvevan.coolncamp

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import androidx.multidex.MultiDexApplication
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.onesignal.OneSignal
import com.solvevan.coolncamp.di.appModules
import com.solvevan.coolncamp.util.PackageManagerHelper
import com.solvevan.coolncamp.util.consent.DefaultConsentManager
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.util.notification.OneSignalNotificationOpenedHandler
import com.solvevan.coolncamp.views.home.HomeActivity
import com.solvevan.coolncamp.views.login.AccueilLoginActivity
import com.solvevan.coolncamp.views.onboarding.OnBoardingActivity
import com.solvevan.coolncamp.views.oups.OupsActivity
import io.reactivex.plugins.RxJavaPlugins
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin

class CoolnCampApplication : MultiDexApplication() {

    companion object {
        val TAG: String = CoolnCampApplication::class.java.simpleName
        /**
         * Set in onCreate; reading it earlier throws, so the companion helpers only work once the
         * application has been created.
         */
        lateinit var instance : CoolnCampApplication
        lateinit var sharedPref : SharedPreferences

        fun appIssuerHeader() = instance.getString(R.string.app_issuer)

        fun appIssuer(): String {
            // For header X and version 2.1 this yields X_Android_2.1; with no version name the
            // result ends in _Android_.
            return appIssuerHeader() + "_Android_" + currentVersion()
        }

        /**
         * Falls back to an empty string when package info or its version name is null.
         */
        fun currentVersion() = PackageManagerHelper.getPackageInfo(
            instance.packageManager,
            instance.packageName
        )?.versionName ?: ""

        // The brand-specific consent managers are loaded by name, as only one of them exists per flavor
        fun consentManager() = when (CoolnCampApplication.appIssuerHeader()) {
            "Yelloh" -> {
                // Class.forName throws if the named class is absent from the build, and the cast
                // only passes if that class has a public no-argument constructor and extends
                // DefaultConsentManager.
                Class.forName("com.solvevan.coolncamp.util.consent.YellohConsentManager")?.newInstance() as DefaultConsentManager
            }
            "Sandaya" -> {
                Class.forName("com.solvevan.coolncamp.util.consent.SandayaConsentManager")?.newInstance() as DefaultConsentManager
            }
            else -> {
                // Any other issuer header gets the base manager; every call to consentManager
                // builds a fresh object.
                DefaultConsentManager()
            }
        }

        fun goToOnBoarding() {
            // The resource flag decides whether onboarding is shown or the user goes straight to
            // home.
            if (instance.applicationContext.resources.getBoolean(R.bool.flagAfficherOnboarding))
                NavigationHelper.slideStartActivity(instance.applicationContext, OnBoardingActivity::class.java, activityNewTask = true)
            else goToHome()
        }

        fun goToAccueilLogin() {
            AccueilLoginActivity.slideStartLoginActivityWithOption(instance.applicationContext, true)
        }

        fun goToHome() {
            HomeActivity.slideStartHomeActivityWithOption(instance.applicationContext, activityNewTask = true)
        }

        fun gotToOups() {
            NavigationHelper.slideStartActivity(instance.applicationContext, OupsActivity::class.java, activityNewTask = true)
        }

    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        sharedPref = getSharedPreferences("com.solvevan.coolncamp.PREFERENCE_FILE", Context.MODE_PRIVATE)
        if ((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            // Disable crashlytics if debuggable
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(false)
        } else {
            // Enable crashlytics
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        }

        // Runs before startKoin, so the consent manager cannot depend on injected objects.
        consentManager().initialize(this)

        val serverUrl = applicationContext.getString(R.string.server_url)
        val cacheDir = instance.cacheDir.absolutePath
        // Requires the http.agent system property to be set; the cast to String throws when it is
        // absent.
        val agent = System.getProperty("http.agent") as String
        val koinProperties = mapOf(
            "SERVER_URL" to serverUrl,
            "OS_AGENT" to agent,
            "CACHE_DIR" to cacheDir
        )

        // Koin must be started before anything resolves injected objects, such as the stats view
        // model used by the analytics helper.
        startKoin {
            androidLogger()
            androidContext(this@CoolnCampApplication)
            // use a list of modules
            modules(appModules())
            // use a properties map
            properties(koinProperties)
        }

        // OneSignal Initialization
        val oneSignalAppId = getString(R.string.onesignal_app_id)
        OneSignal.initWithContext(this, oneSignalAppId)

        // Location is not shared with the push service, and notification clicks go to the opened
        // handler bound to this application.
        OneSignal.Location.isShared = false
        OneSignal.Notifications.addClickListener(OneSignalNotificationOpenedHandler(this))

        // Errors that RxJava cannot deliver to a subscriber are recorded in Crashlytics here
        // instead of reaching the default handler.
        RxJavaPlugins.setErrorHandler { e ->
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        //Initialisation du canal de notification
        NotificationHelper.initializeNotificationChannel(applicationContext)
    }
}
