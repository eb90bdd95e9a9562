/*
 * Receives scheduled notification broadcasts and either posts a system notification or, while the
 * app is open, may show an in-app dialog instead. A schedule broadcast carries its content in
 * extras keyed by the companion constants; in background the receiver builds the notification from
 * them, optionally adding a close button whose broadcast returns here as a cancel action. In
 * foreground only the two timebox ids can surface, and only if the sender turned off
 * background-only display. A cancel broadcast removes the notification with the given id.
 */
package nl.talririx.receivers.notification

import android.Manifest
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import app.dialog5.InformationDialog

import app.logging.LogTags

import nl.talririx.TalririxApplication

import rge.tech.usuarios.R

internal class ScheduledNotificationBroadcastReceiver : BroadcastReceiver() {

    /**
     * Actions and extra keys shared with the code that sends these broadcasts; sender and receiver
     * must use the same strings.
     */
    companion object {
        const val ACTION_SCHEDULE_NOTIFICATION = "action_schedule_notification"
        const val ACTION_CANCEL_NOTIFICATION = "action_cancel_notification"
        const val EXTRA_ACTION = "extra_action"
        const val EXTRA_INTENT_ACTION_TITLE = "extra_intent_action_title"
        const val EXTRA_NOTIFICATION_ID = "extra_notification_id"
        const val EXTRA_NOTIFICATION_CHANNEL_ID = "extra_notification_channel_id"
        const val EXTRA_NOTIFICATION_TITLE = "extra_notification_title"
        const val EXTRA_NOTIFICATION_DESCRIPTION = "extra_notification_description"
        const val EXTRA_NOTIFICATION_ICON_RESOURCE = "extra_notification_icon_resource"
        const val EXTRA_NOTIFICATION_PENDING_INTENT = "extra_notification_pending_intent"
        const val EXTRA_ONLY_SHOW_IN_BACKGROUND = "extra_only_show_in_background"
        const val EXTRA_HAS_ACTION = "extra_action"

        /**
         * Only these ids can appear as a foreground dialog; any other id is dropped while the app
         * is open.
         */
        const val NOTIFICATION_ID_TIMEBOX_STARTED = 44_567
        const val NOTIFICATION_ID_TIMEBOX_EXPIRED = 44_568
    }

    override fun onReceive(context: Context, intent: Intent) {
        showNotification(context, intent)
    }

    private fun showNotification(context: Context, intent: Intent) {

        // Used by the foreground branch; a missing id becomes -1, which matches neither timebox
        // id.
        val id = intent.getIntExtra(EXTRA_NOTIFICATION_ID, -1)

        when (intent.action) {

            ACTION_SCHEDULE_NOTIFICATION -> {

                // The background flag decides between posting a system notification and the
                // foreground handling below.
                when (TalririxApplication.appInBackground) {
                    true -> {
                        // on Android 13+ devices verify users permission on notification being enabled
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                            // Without the runtime notification permission on Android 13 and later
                            // the broadcast is dropped silently and nothing is retried.
                            return
                        }

                        val notificationId = intent.getIntExtra(EXTRA_NOTIFICATION_ID, -1)
                        val notificationChannelId = intent.getStringExtra(EXTRA_NOTIFICATION_CHANNEL_ID).orEmpty()
                        val notificationTitle = intent.getStringExtra(EXTRA_NOTIFICATION_TITLE)
                        val notificationDescription = intent.getStringExtra(EXTRA_NOTIFICATION_DESCRIPTION)
                        // Missing extras fall back to -1 for id and icon, and to null for title,
                        // description and pending intent.
                        val notificationIconResource = intent.getIntExtra(EXTRA_NOTIFICATION_ICON_RESOURCE, -1)
                        val notificationPendingIntent: PendingIntent? = intent.getParcelableExtra(EXTRA_NOTIFICATION_PENDING_INTENT)
                        val hasAction = intent.getBooleanExtra(EXTRA_HAS_ACTION, false)
                        // An empty action title counts as missing, so the open-app label is used
                        // instead.
                        val actionTitle = intent.getStringExtra(EXTRA_INTENT_ACTION_TITLE)?.takeIf { it.isNotEmpty() }

                        // The same pending intent serves as both the tap target and the first
                        // button; the big text style shows the whole description when expanded.
                        val notificationBuilder = NotificationCompat.Builder(context, notificationChannelId)
                            .setSmallIcon(notificationIconResource)
                            .setColor(ContextCompat.getColor(context, R.color.primaryColor))
                            .setTicker(context.getString(R.string.app_name))
                            .setContentTitle(notificationTitle)
                            .setContentText(notificationDescription)
                            .addAction(0, actionTitle ?: context.getString(R.string.action_open_app), notificationPendingIntent)
                            .setStyle(
                                NotificationCompat.BigTextStyle()
                                    .bigText(notificationDescription)
                            )
                            .setPriority(NotificationCompat.PRIORITY_MAX)
                            .setAutoCancel(true)
                            .setContentIntent(notificationPendingIntent)

                        // The close button sends a broadcast back to this receiver, handled by the
                        // ACTION_CANCEL_NOTIFICATION branch with the same id.
                        if (hasAction) {
                            val actionIntent = Intent(context, ScheduledNotificationBroadcastReceiver::class.java)
                            actionIntent.action = ACTION_CANCEL_NOTIFICATION
                            actionIntent.putExtra(EXTRA_ACTION, ACTION_CANCEL_NOTIFICATION)
                            actionIntent.putExtra(EXTRA_NOTIFICATION_ID, notificationId)

                            // The request code is the notification id, so each notification keeps
                            // its own close PendingIntent. With FLAG_CANCEL_CURRENT, only one
                            // posted again under the same id replaces the previous PendingIntent.
                            val requestCode = notificationId

                            // A mutability flag such as FLAG_IMMUTABLE is required for every
                            // PendingIntent on Android 12 and later.
                            val extraActionPi = PendingIntent.getBroadcast(context, requestCode, actionIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT)
                            notificationBuilder.addAction(R.drawable.ic_action_cancel, context.getString(R.string.action_close), extraActionPi)
                        }

                        val notification = notificationBuilder.build()

                        // Cancelling before notify removes any notification already shown under
                        // this id, so a repeat is posted fresh rather than updated in place.
                        val safeId = intent.getIntExtra(EXTRA_NOTIFICATION_ID, -1)
                        NotificationManagerCompat.from(context).also {
                            it.cancel(safeId)
                            it.notify(safeId, notification)
                        }
                    }
                    false -> {
                        // App is in foreground, check which notification wants to show
                        if (!intent.getBooleanExtra(EXTRA_ONLY_SHOW_IN_BACKGROUND, true)) {
                            // We want to show this while being in foreground
                            if (id == NOTIFICATION_ID_TIMEBOX_STARTED || id == NOTIFICATION_ID_TIMEBOX_EXPIRED) {
                                // A missing description shows as empty text; the dialog is built
                                // on the current activity rather than on the receiver's context.
                                val description = intent.getStringExtra(EXTRA_NOTIFICATION_DESCRIPTION).orEmpty()
                                InformationDialog(TalririxApplication.ActivityHolder.currentActivity as Context,
                                    context.getString(R.string.alert_watch_out),
                                    description
                                ).show()
                            }
                        } else {
                            // Only meant to be shown while the app is in background. Don't show.
                            LogTags.logger.info("${LogTags.notificationTag} Should only show in background, but app is opened")
                        }
                    }
                }
            }
            // Reached from the close button; a missing id extra becomes -1.
            ACTION_CANCEL_NOTIFICATION -> {
                val notificationId = intent.getIntExtra(EXTRA_NOTIFICATION_ID, -1)
                NotificationManagerCompat.from(context).cancel(notificationId)
            }
        }
    }
}
