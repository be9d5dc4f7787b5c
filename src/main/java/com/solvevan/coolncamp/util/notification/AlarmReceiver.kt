/*
 * Receives the reminder broadcast scheduled by NotificationHelper.setReminder and reads the title,
 * message and the two ids from its extras. It then hands an intent for ActiviteActivity to
 * NotificationHelper.showNotification, which posts it as a system notification.
 */
package com.solvevan.coolncamp.util.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.solvevan.coolncamp.views.animations.ActiviteActivity

class AlarmReceiver : BroadcastReceiver() {
    companion object {
        const val EXTRA_TITRE = "titre"
        const val EXTRA_MESSAGE = "message"
        const val EXTRA_ACTIVITE_ID = "activiteId"
        const val EXTRA_HOTE_ID = "hoteId"
    }

    override fun onReceive(context: Context, intent: Intent) {
        val titre = intent.getStringExtra(EXTRA_TITRE)
        val message = intent.getStringExtra(EXTRA_MESSAGE)
        val activiteId = intent.getStringExtra(EXTRA_ACTIVITE_ID)
        val hoteId = intent.getStringExtra(EXTRA_HOTE_ID)

        // Without both a title and a message nothing is posted. Null ids are still forwarded as
        // extras.
        if (titre != null && message != null) {

            // Create an explicit intent for an Activity in your app
            val intentAction = Intent(context, ActiviteActivity::class.java)
            intentAction.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            // The keys here are literals equal to EXTRA_ACTIVITE_ID and EXTRA_HOTE_ID, so the
            // target reads the same names that the alarm carried.
            intentAction.putExtra("activiteId", activiteId)
            intentAction.putExtra("hoteId", hoteId)

            NotificationHelper.showNotification(context, intentAction, titre, message)
        }
    }
}
