/*
 * Base consent manager with no-op hooks that always reports consent as granted; subclasses may
 * override each open method.
 */
package com.solvevan.coolncamp.util.consent

import androidx.fragment.app.FragmentActivity
import androidx.multidex.MultiDexApplication

open class DefaultConsentManager {
    open fun initialize(app: MultiDexApplication) {}
    open fun popinConsent(activity: FragmentActivity) {}
    open fun showPreferences(activity: FragmentActivity) {}
    open fun hasConsent(): Boolean = true
}
