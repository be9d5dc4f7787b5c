/*
 * Groups the app's messages to the user: Material dialogs or snackbars inside the app, and system
 * notifications on a single channel. Dialog helpers show nothing once the activity is finishing,
 * and snackbar helpers do nothing when the view is null. Reminders follow a fixed path.
 * initializeNotificationChannel registers the channel, then setReminder schedules an exact alarm
 * whose broadcast reaches AlarmReceiver, which calls showNotification. cancelReminder removes a
 * pending alarm matched by the same request code. On Android 8 and later the channel must be
 * created before posting, since notifications on an unregistered channel are not displayed.
 */
package com.solvevan.coolncamp.util.notification

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.RingtoneManager
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.util.ext.showBlockingSnackBar
import com.solvevan.coolncamp.util.ext.showSnackBar

object NotificationHelper {

    /**
     * Gestion des notifications
     */
    fun displayNotificationAsDialog(activity: AppCompatActivity, message: String) {
        val builder = MaterialAlertDialogBuilder(activity, R.style.ThemeOverlay_App_MaterialAlertDialog)
            .setMessage(message)

        // The builder is only shown while the activity is not finishing; otherwise the message is
        // dropped without notice.
        if (!activity.isFinishing) {
            builder.show()
        }
    }

    fun displayNotificationAsDialogCenter(activity: AppCompatActivity, message: String) {
        val builder = MaterialAlertDialogBuilder(activity, R.style.ThemeOverlay_App_MaterialAlertDialog)
            .setMessage(message)

        if (!activity.isFinishing) {
            val alertDialog = builder.show()
            // The message TextView is looked up after show() because the dialog's views exist only
            // once shown. If the view is absent, the ?. call leaves the alignment unchanged.
            alertDialog.findViewById<TextView>(android.R.id.message)?.gravity = Gravity.CENTER
        }
    }

    fun displayOnboardingNotificationAsDialog(activity: AppCompatActivity, message: String) {
        // Cancel only dismisses the dialog, while OK calls CoolnCampApplication.goToAccueilLogin.
        val builder = MaterialAlertDialogBuilder(activity, R.style.ThemeOverlay_App_MaterialAlertDialog)
            .setMessage(message)
            .setCancelable(true)
            .setNegativeButton(R.string.general_onboarding_anonymous_login_cancel) { _, _ ->
            }
            .setPositiveButton(R.string.general_onboarding_anonymous_login_ok) { _, _ ->
                CoolnCampApplication.goToAccueilLogin()
            }

        if (!activity.isFinishing) {
            builder.show()
        }
    }

    fun displayNotificationAsDialog(activity: AppCompatActivity, title: String, message: String) {
        val builder = MaterialAlertDialogBuilder(activity, R.style.ThemeOverlay_App_MaterialAlertDialog)
            .setTitle(title)
            .setMessage(message)

        if (!activity.isFinishing) {
            builder.show()
        }
    }

    /**
     * notifCode is a string resource id resolved through ctx, and a null view shows nothing.
     */
    fun displayNotification(ctx: Context , view: View?, notifCode: Int) {
        view?.let {
            showSnackBar(it, ctx.getString(notifCode), Snackbar.LENGTH_LONG)
        }
    }

    fun displayNotification(view: View?, notif: String) {
        view?.let {
            showSnackBar(it, notif, Snackbar.LENGTH_LONG)
        }
    }

    /**
     * LENGTH_INDEFINITE keeps the snackbar until it is dismissed or replaced. actionMessage is a
     * resource id passed with the callback to showBlockingSnackBar.
     */
    fun displayBlockingNotification(ctx: Context ,view: View?, notifCode: Int, actionMessage: Int, action: (v: View) -> Unit) {
        view?.let {
            showBlockingSnackBar(it,ctx.getString(notifCode), Snackbar.LENGTH_INDEFINITE, actionMessage, action)
        }
    }

    fun displayBlockingNotification(view: View?, notif: String, actionMessage: Int, action: (v: View) -> Unit) {
        view?.let {
            showBlockingSnackBar(it,notif, Snackbar.LENGTH_INDEFINITE, actionMessage, action)
        }
    }

    /**
     * Gestion des notifications système
     */

    private const val CHANNEL_ID = "coolncamp_chanel"

    /**
     * Creating a channel whose id already exists only updates its name and description. Calling
     * this on each start does no harm, but changes to lights or vibration here do not reach a
     * channel already created on a device.
     */
    fun initializeNotificationChannel(context: Context) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val name = context.getString(R.string.app_name)
            val description = context.getString(R.string.login_sous_titre)
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(CHANNEL_ID, name, importance).apply {
                this.description = description
                enableLights(true)
                lightColor = Color.GREEN
                enableVibration(true)
                // Values alternate off and on in milliseconds: wait 100, vibrate 200, wait 300,
                // vibrate 400, and so on.
                vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
            }
            // Register the channel with the system
            notificationManager.createNotificationChannel(channel)
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    fun setReminder(context: Context, code: Int, titre: String, content: String, activiteId: String, hoteId: String, timeInMillis: Long) {

        // Make sure the alarm receiver is enabled so it can deliver the reminder
        val receiver = ComponentName(context, AlarmReceiver::class.java)
            // DONT_KILL_APP keeps the app process running while the component state changes.
            context.packageManager.setComponentEnabledSetting(
            receiver,
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )

        // The extra keys are AlarmReceiver's constants, so onReceive reads back exactly these four
        // values.
        val intent = Intent(context, AlarmReceiver::class.java).let {
            it.putExtra(AlarmReceiver.EXTRA_TITRE, titre)
            it.putExtra(AlarmReceiver.EXTRA_MESSAGE, content)
            it.putExtra(AlarmReceiver.EXTRA_ACTIVITE_ID, activiteId)
            it.putExtra(AlarmReceiver.EXTRA_HOTE_ID, hoteId)
            it
        }

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // The request code identifies the PendingIntent, so scheduling again with the same code
        // replaces the earlier alarm. FLAG_UPDATE_CURRENT swaps in the new title, content and ids.
        val alarmPendingIntent = PendingIntent.getBroadcast(context, code, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        // RTC_WAKEUP takes wall-clock milliseconds since the epoch and wakes the device at that
        // time. setExact fires at that moment instead of being batched.
        alarmManager.setExact(
            AlarmManager.RTC_WAKEUP,
            timeInMillis,
            alarmPendingIntent
        )
    }

    fun cancelReminder(context: Context, code: Int) {

        val intent = Intent(context, AlarmReceiver::class.java)
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        // PendingIntent matching ignores extras, so a bare intent for the same receiver with the
        // same code finds the alarm set by setReminder.
        val alarmPendingIntent = PendingIntent.getBroadcast(context, code, intent, 0)
        alarmManager.cancel(alarmPendingIntent)
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    fun showNotification(context: Context, notificationIntent: Intent, title: String, content: String) {
        val defaultSoundUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        // Create the TaskStackBuilder and add the intent, which inflates the back stack
        val stackBuilder: TaskStackBuilder = TaskStackBuilder.create(context)
        // Any parent activities declared for the target are placed beneath it, so Back from the
        // opened screen goes to them.
        stackBuilder.addNextIntentWithParentStack(notificationIntent)
        // Get the PendingIntent containing the entire back stack
        val notificationId = System.currentTimeMillis().toInt()
        val notificationPendingIntent: PendingIntent? = stackBuilder.getPendingIntent(notificationId, PendingIntent.FLAG_UPDATE_CURRENT)

        // The channel id must match the one registered in initializeNotificationChannel.
        // setAutoCancel removes the notification when the user taps it.
        val notificationBuilder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setContentTitle(title)
            .setContentText(content)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setLargeIcon(BitmapFactory.decodeResource(context.resources,
                R.mipmap.ic_launcher))
            .setSmallIcon(R.drawable.ic_stat_notifications)
            .setContentIntent(notificationPendingIntent)
            .build()

        val notificationManager: NotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(notificationId, notificationBuilder)
    }
}
