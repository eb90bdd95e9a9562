package app.notification4

import alerts.NotificationHelper
import android.app.NotificationManager
import androidx.car.app.notification.CarAppExtender
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.fuel2.BottomSheetState2
import kotlinx.coroutines.Dispatchers
import nl.talririx.TalririxApplication
import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.services.car.util.CarNotificationUtil
import rge.tech.usuarios.R
import app.core.coroutines.launchInScope

class AlertNotifier(private val service: AppNotificationService) : (BaseReport) -> Unit {
    override fun invoke(consumer: BaseReport) {
        // With car alerts disabled nothing happens: no queueing and no notification.
        if (!TalririxApplication.carAlertsDisabled) {
            val context = service.context
            val channelId = "Example-Android-Auto-Alerts"

            // Length and pause for flash effect
            val ON_TIME_MILLIS = 1500
            val OFF_TIME_MILLIS = 5000

            NotificationHelper.queueReportForCar(context, consumer, true)

            val notificationBuilder = NotificationCompat.Builder(context, channelId).apply {
                setWhen(System.currentTimeMillis())
                // The accent light flashes on for 1.5 s, then stays off for 5 s.
                setLights(NotificationHelper.ACCENT_COLOR, ON_TIME_MILLIS, OFF_TIME_MILLIS)
                setAutoCancel(true)
                setColor(ContextCompat.getColor(context, R.color.permanent_notification_color))
                setCategory(NotificationCompat.CATEGORY_NAVIGATION)
                setPriority(NotificationCompat.PRIORITY_HIGH)
                setLargeIcon(CarNotificationUtil.getLargeIconForAANotification(context, consumer))
                // Speed cam is checked before speed trap; any other report gets the generic
                // question.
                setContentTitle(
                    when {
                        consumer.isSpeedCam() -> context.getString(R.string.common_speedcam_still_there)
                        consumer.isSpeedTrap() -> context.getString(R.string.common_are_they_still_there)
                        else -> context.getString(R.string.common_klopt_dit)
                    }
                )
                setContentText(context.getString(R.string.verify_aa))
                setTicker(context.getString(R.string.verify_aa))
                setSmallIcon(R.drawable.app_icon)

                setContentIntent(NotificationHelper.createRatingIntent(context, consumer))
            }

            // The car extender repeats the high importance and rating intent so the car screen
            // gets them too. The large icon is set again on the phone builder.
            val carExtender = CarAppExtender.Builder()
                .also { carAppExtender ->
                    notificationBuilder.setLargeIcon(
                        CarNotificationUtil.getLargeIconForAANotification(context, consumer)
                    )

                    carAppExtender.setImportance(NotificationManager.IMPORTANCE_HIGH)
                    carAppExtender.setContentIntent(NotificationHelper.createRatingIntent(context, consumer))
                }
                .build()

            notificationBuilder.extend(carExtender)

            service.notifyWithNextRequestCode(notificationBuilder)
        }
    }
}

class BadGpsChangeListener(private val service: AppNotificationService) : (BottomSheetState2) -> Unit {
    override fun invoke(consumer: BottomSheetState2) {
        // Entering BAD_GPS cancels any pending notifier before starting a new one, so only one
        // delay runs. Any other state removes the shown notice and stops the pending job.
        if (consumer == BottomSheetState2.BAD_GPS) {
            service.cancelJob?.cancel()
            service.cancelJob = launchInScope(
                Dispatchers.Main,
                badGpsNotifier(service)
            )
        } else {
            service.cancelNotification(NOTIFICATION_BAD_GPS)
            service.cancelJob?.cancel()
        }
    }
}
