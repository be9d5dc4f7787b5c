/*
 * Handles taps on OneSignal push notifications by reading the deepLink value from the
 * notification's additional data and routing to the matching DeeplinkHelper method. Each branch
 * passes the application plus the URL or ids it reads from the same data. A missing deepLink, a
 * null data object or an unlisted value opens nothing.
 */
package com.solvevan.coolncamp.util.notification

import android.app.Application
import com.onesignal.notifications.INotificationClickEvent
import com.onesignal.notifications.INotificationClickListener
import com.solvevan.coolncamp.util.DeeplinkHelper

class OneSignalNotificationOpenedHandler(val application: Application) :
    INotificationClickListener {
    companion object {
        const val DEEP_LINK_KEY = "deepLink"
        const val DEEP_LINK_MESSAGE_VALUE = "message"
        const val DEEP_LINK_SATISFACTION_VALUE = "satisfaction"
        const val DEEP_LINK_MINUTPASS_VALUE = "minutpass"
        const val DEEP_LINK_ACTIVITY_VALUE = "activity"
        const val DEEP_LINK_INVENTORY_VALUE = "inventory"
        const val DEEP_LINK_HEURE_ARRIVEE_VALUE = "heureArrivee"
        const val URL_KEY = "url"
        const val HOTE_ID_KEY = "idHote"
        const val SEJOUR_ID_KEY = "idSejour"
        const val ACTIVITY_ID_KEY = "idActivity"
    }

    override fun onClick(event: INotificationClickEvent) {
        val notification = event.notification
        // opt returns null for a missing key, and the ?. call yields null when there is no data.
        // Both fall through the when, which has no else branch.
        when (notification.additionalData?.opt(DEEP_LINK_KEY)) {
            DEEP_LINK_MESSAGE_VALUE -> {
                DeeplinkHelper.openDeepLinkMessage(application)
            }
            DEEP_LINK_SATISFACTION_VALUE -> {
                // Url and id values are read with get and cast to String, so the payload must
                // carry them as strings for the branch that uses them.
                val url = notification.additionalData?.get(URL_KEY) as String
                DeeplinkHelper.openDeepLinkSatisfaction(application, url)
            }
            DEEP_LINK_MINUTPASS_VALUE -> {
                val url = notification.additionalData?.get(URL_KEY) as String
                DeeplinkHelper.openDeepLinkUrl(application, url)
            }
            DEEP_LINK_ACTIVITY_VALUE -> {
                val activiteId = notification.additionalData?.get(ACTIVITY_ID_KEY) as String
                val hoteId = notification.additionalData?.get(HOTE_ID_KEY) as String
                // The helper takes hoteId before activiteId, the reverse of the order in which
                // they are read.
                DeeplinkHelper.openDeepLinkActivity(application, hoteId, activiteId)
            }
            DEEP_LINK_INVENTORY_VALUE -> {
                val sejourId = notification.additionalData?.get(SEJOUR_ID_KEY) as String
                val hoteId = notification.additionalData?.get(HOTE_ID_KEY) as String
                // Inventory links go to openDeepLinkEtatDesLieux with hoteId first, then sejourId.
                DeeplinkHelper.openDeepLinkEtatDesLieux(application, hoteId, sejourId)
            }
            DEEP_LINK_HEURE_ARRIVEE_VALUE -> {
                // Only the stay id is needed here; no host id is read.
                val sejourId = notification.additionalData?.get(SEJOUR_ID_KEY) as String
                DeeplinkHelper.openDeepLinkHeureArrivee(application, sejourId)
            }
        }
    }
}
