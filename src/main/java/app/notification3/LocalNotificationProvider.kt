package app.notification3

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import javax.inject.Inject
import language.LanguageManager
import language.Language
import nl.talririx.launcher.presentation.LauncherActivity
import nl.talririx.local_notifications.model.ScheduledNotification
import nl.talririx.local_notifications.provider.NotificationProvider
import rge.tech.usuarios.R

/**
 * Implementation of the [NotificationProvider] interface which defines how the push will be shown.
 * [title] and [description] are multilingual maps. Default language will be English and [title] [description]
 * will be fetched accordingly to the user's language.
 *
 * @param context Android Context used to display the local notification.
 */
@StabilityInferred(parameters = 0)
class LocalNotificationProvider @Inject constructor(
    private val context: Context,
) :
    NotificationProvider {

    override fun getNotification(scheduledNotification: ScheduledNotification): Notification {
        val userLocale = LanguageManager.resolveFallbackLocale(appContext = context).code
        // Falls back to the English text when the user's language has no entry. The title is null
        // if neither key exists.
        val title = scheduledNotification.title[userLocale]
            ?: scheduledNotification.title[Language.ENGLISH.code]
        val description = scheduledNotification.description[userLocale]
            ?: scheduledNotification.description[Language.ENGLISH.code]
        // On Android 8 and later the notification is shown only if a channel with this id has been
        // created.
        val pushNotification = NotificationCompat.Builder(
            context,
            "FMCore-Alerts"
        )
            .setSmallIcon(R.drawable.ic_fm_notified)
            .setColor(
                ContextCompat.getColor(context, R.color.primaryColor)
            )
            .setTicker(context.getString(R.string.app_name))
            .setContentTitle(title)
            .setContentText(description)
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(description)
            )
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setAutoCancel(true)

        // Here you can adjust your landing intent
        val intent = Intent(
            context,
            LauncherActivity::class.java
        ).apply {
            data = Uri.parse("exampleapp://${scheduledNotification.deeplink}")
            putExtra("utm_campaign", scheduledNotification.campaign)
            putExtra("notification_tag", scheduledNotification.tag)
        }
        // The request code comes from the id's hash, so notifications with different ids keep
        // separate PendingIntents and extras. Ids whose hashes collide share one. FLAG_IMMUTABLE
        // is required when targeting Android 12 or later.
        val pendingIntent = PendingIntent.getActivity(
            context,
            scheduledNotification.id.hashCode(),
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        // Last but not least, bind intent to push notification
        return pushNotification
            .setContentIntent(pendingIntent)
            .build()
    }
}
