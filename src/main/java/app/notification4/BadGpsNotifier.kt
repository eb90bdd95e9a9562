/*
 * Builds the delayed bad-GPS notice. The returned lambda waits 30 seconds, then, if notifications
 * may be posted, shows a big-text notification on the FMCore-Alerts channel. BadGpsChangeListener
 * launches it on the main dispatcher and cancels the job when GPS recovers, so a cancelled wait
 * shows nothing.
 */
package app.notification4

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import rge.tech.usuarios.R
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * A fixed id, so the listener can cancel a notice already shown and a repeated notice replaces the
 * old one.
 */
const val NOTIFICATION_BAD_GPS = 25060

fun badGpsNotifier(service: AppNotificationService): suspend CoroutineScope.() -> Unit = {
    delay(30.toDuration(DurationUnit.SECONDS))

    if (service.canShowNotifications()) {
        val context = service.wrappedContext

        val channelId = "FMCore-Alerts"
        val notificationToDisplay = NotificationCompat.Builder(context, channelId)
            .apply {
                setSmallIcon(R.drawable.ic_fm_notified)
                setContentTitle(context.getString(R.string.bad_gps_title))
                setContentText(context.getString(R.string.bad_gps_description))
                setStyle(NotificationCompat.BigTextStyle()
                        .bigText(context.getString(R.string.bad_gps_description))
                    )
                setWhen(System.currentTimeMillis())
                setAutoCancel(true)
                setColor(ContextCompat.getColor(context, R.color.permanent_notification_color))
            }
        service.showNotification(
            notificationToDisplay,
            NOTIFICATION_BAD_GPS,
        )
    }
}
