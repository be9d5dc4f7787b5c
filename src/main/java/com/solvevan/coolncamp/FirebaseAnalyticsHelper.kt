/*
 * Logs one analytics event both to Firebase and to the app's own statistics service. logEvent
 * fills a parameter bundle, derives a short event name from the event kind, category and item id,
 * and logs it. It then sends that same name with a smaller map of values through the injected
 * stats view model.
 */
package com.solvevan.coolncamp

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.solvevan.coolncamp.services.CoolnCampService
import com.solvevan.coolncamp.util.PreferencesHelper
import com.solvevan.coolncamp.views.StatsViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object FirebaseAnalyticsHelper : KoinComponent {

    /**
     * Resolved lazily from Koin on first use, so logEvent needs Koin to be started.
     */
    val statsViewModel: StatsViewModel by inject()
    const val EVENT = "EVENT"
    const val CATEGORY = "CATEGORY"
    const val ITEM_ID = "ITEM_ID"
    const val ITEM_VALUE = "ITEM_VALUE"
    const val HOST_ID = "HOST_ID"
    const val BOOKED = "BOOKED"
    const val LOGGED = "LOGGED"

    fun logEvent(mFirebaseAnalytics: FirebaseAnalytics,
                 event: AnalyticsEvent,
                 category: String,
                 itemId: String,
                 hostId: String?,
                 isBooked: Boolean?,
                 itemValue: String? = null) {
        var bundle = Bundle()
        bundle.putString(EVENT, event.toString())
        bundle.putString(CATEGORY, category)
        bundle.putString(ITEM_ID, itemId)
        if (hostId != null) bundle.putString(HOST_ID, hostId)
        // LOGGED is set on every event and is true unless the stored account is anonymous.
        bundle.putBoolean(LOGGED, !PreferencesHelper.isAnonymousAccount())
        if (isBooked != null) bundle.putBoolean(BOOKED, isBooked)
        if (itemValue != null) bundle.putString(ITEM_VALUE, itemValue)
        val prefixEvent = when(event) {
            AnalyticsEvent.CLICK_EVENT -> "C"
            AnalyticsEvent.SWAP_EVENT -> "S"
            AnalyticsEvent.ERROR_EVENT -> "E"
        }
        // CLICK_EVENT with category Home page and item Map pin gives C_Home_page_Map_pin; only
        // spaces are replaced.
        val requestPrefix = prefixEvent + "_" + category.replace(' ', '_') + "_" + itemId.replace(' ', '_')
        // Firebase event names are limited to 40 characters
        val finalRequest = requestPrefix.substring(0, kotlin.math.min(40, requestPrefix.length))
        // Names longer than 40 characters are cut, so two long names that share their first 40
        // characters are logged as the same event.
        mFirebaseAnalytics.logEvent(finalRequest, bundle)
        // send statistics
        val statsPayloadValues = mutableMapOf(
            CATEGORY to category.replace(' ', '_')
        )
        // The stats map leaves out ITEM_ID and LOGGED, so the item appears only inside the event
        // name, and BOOKED is sent as text.
        if (itemValue != null) statsPayloadValues[ITEM_VALUE] = itemValue
        if (hostId != null) statsPayloadValues[HOST_ID] = hostId
        if (isBooked != null) statsPayloadValues[BOOKED] = isBooked.toString()
        statsViewModel.sendStat(CoolnCampService.StatsPayload(finalRequest, statsPayloadValues))
    }
}
