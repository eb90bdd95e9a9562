/*
 * Builds and posts app notifications: a one-time traffic cameras notice, a delayed parking payment
 * reminder, and an end-of-trip notification with Business, Private and Edit actions. The object
 * holds shared state. lastNotification keeps an end-of-trip notification that was built but not
 * posted, lastEventRealtime sets the 5-minute window for posting it, and notifiedIds collects the
 * IDs posted. postNotificationIfPermitted checks the POST_NOTIFICATIONS permission and then posts
 * on the main dispatcher. PendingIntent request codes come from the shared nextRequestCode
 * counter, apart from the parking reminder's fixed code.
 */
package app.notification

import android.Manifest
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.SystemClock
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.analytics2.AnalyticsLogger
import app.core.coroutines.getLocalizedContext
import app.core.coroutines.getLocalizedString
import app.core.coroutines.launchInScope
import app.deeplink.MenuItem2
import app.logging.LogTags
import app.notifications.ReminderNotificationScheduler
import app.preferences.ext.AppPreferences
import app.preferences.ext.dataStore
import app.settings5.nextRequestCode
import app.talvera.support.TalveRaHelper
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import nl.talririx.features.talvera.receivers.TripActionNotificationReceiver
import nl.talririx.fmcore.data.model.StringParam
import nl.talririx.launcher.presentation.LauncherActivity
import nl.talririx.models.enums.AutoCloseSource
import nl.talririx.services.base.TalririxBaseService
import nl.talririx.triphistory.domain.model.FMTrip
import notification.EndOfTripNotificationManager
import rge.tech.usuarios.R

object TripNotificationManager : EndOfTripNotificationManager {
    /**
     * Set by showEndOfTripNotification to each notification it builds and reset to null when that
     * notification is posted at once, so a non-null value is one built outside the 5-minute
     * window.
     */
    @JvmField
    var lastNotification: Notification? = null

    @JvmField
    var autoCloseSource: AutoCloseSource? = null

    // IDs of the notifications posted by this manager
    @JvmField
    val notifiedIds = HashSet<Int>()

    /**
     * Holds a SystemClock.elapsedRealtime value in milliseconds. This object only reads it, as the
     * start of the 5-minute posting window.
     */
    @JvmField
    var lastEventRealtime: Long = -1L

    @JvmField
    val dispatcherScope =
        object : CoroutineScope {
            override val coroutineContext: CoroutineContext
                get() = Dispatchers.Default
        }

    /**
     * Returns null when the notice was already shown or fewer than 5 traffic cameras have been
     * passed. For example, a count of 4 gives null and a count of 5 builds the notification.
     */
    suspend fun buildTrafficCamsNotification(context: TalririxBaseService): Notification? {
        val preferences = AppPreferences(context.dataStore)
        if (preferences.trafficCamsNotificationShown.get()) return null
        if (preferences.trafficCamsPassed.get() < 5) return null
        // The shown flag is saved before the notification is built, so the notice is offered at
        // most once even if the caller never posts it.
        preferences.trafficCamsNotificationShown.save(true)
        val content = getLocalizedString(R.string.traffic_cams_notification_content, context)
        val title = getLocalizedString(R.string.speed_cam_type_traffic_cameras, context)
        val builder = NotificationCompat.Builder(context, "FMCore-Alerts")

        builder.setSmallIcon(R.drawable.ic_fm_notified)
        builder.setContentTitle(title)
        builder.setContentText(content)
        builder.setWhen(System.currentTimeMillis())
        builder.setStyle(NotificationCompat.BigTextStyle().bigText(content))

        // Takes the current counter value and advances the shared counter, so this PendingIntent
        // gets a request code no other call here has used.
        val emptyPI = nextRequestCode++
        val emptyIntent =
            Intent(context, LauncherActivity::class.java).apply {
                action = "traffic_cams_dialog"
            }

        builder.setContentIntent(
            PendingIntent.getActivity(
                context,
                emptyPI,
                emptyIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
            ),
        )

        return builder.build()
    }

    fun postNotificationIfPermitted(
        context: Context,
        id: Int,
        notification: Notification,
    ) {
        // Without the permission the call returns quietly: nothing is posted and the ID is not
        // recorded.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        // The notify call and the ID record run later on the main dispatcher, so the caller
        // returns before the notification is posted.
        launchInScope(Dispatchers.Main) {
            val mgr = NotificationManagerCompat.from(context)
            mgr.notify(id, notification)
            notifiedIds.add(id)
        }
    }

    /**
     * Schedules the reminder to appear 5 seconds later under the fixed ID 7452, then logs the
     * analytics event.
     */
    fun scheduleParkingPaymentReminder(service: TalririxBaseService) {
        LogTags.defaultLog.info("Parking notification reminder scheduled")

        val title = service.getLocalizedContext().getString(R.string.parking_payment_reminder_notification_title)
        val message = service.getLocalizedContext().getString(R.string.parking_payment_reminder_notification_desc)

        // Create the PendingIntent to add a parking method
        val pendingIntent = service.getLocalizedContext().let { localizedContext ->
            val intent =
                Intent(service, LauncherActivity::class.java).apply {
                    // Only the URI path is set, taken from the first path of the parking payment
                    // menu item, and LauncherActivity handles it.
                    data =
                        Uri
                            .Builder()
                            .path(MenuItem2.PARKING_PAYMENT.paths().first())
                            .build()
                }

            // The request code is fixed, and FLAG_CANCEL_CURRENT cancels any earlier PendingIntent
            // with the same code and intent before a new one is made.
            PendingIntent.getActivity(
                localizedContext,
                7628,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT,
            )
        }

        ReminderNotificationScheduler.scheduleNotification(
            context = service,
            notificationId = 7452,
            notificationTitle = title,
            notificationDescription = message,
            notificationPendingIntent = pendingIntent,
            delay = TimeUnit.SECONDS.toMillis(5),
            actionTitle = service.getLocalizedContext().getString(R.string.parking_add_payment_method_action),
        )

        // The "shown" state is logged when the reminder is scheduled, before its 5-second delay
        // runs out.
        AnalyticsLogger.logEventWithParams(
            context = service,
            event = "parking_missing_payment_method_notification",
            params = *arrayOf(StringParam("state", "shown")),
        )
    }

    override fun showEndOfTripNotification(
        context: Context,
        trip: FMTrip?,
    ) {
        // A null trip produces no notification and leaves lastNotification unchanged.
        if (trip != null) {
            val notificationColor = context.getColor(R.color.primaryColor)

            val address =
                when {
                    // An address is added only when both start and end are known, and the end
                    // address is passed first.
                    trip.endAddressObj != null && trip.startAddressObj != null -> {
                        TalveRaHelper.formatTripAddress(
                            trip.endAddressObj,
                            trip.startAddressObj,
                            context,
                        )
                    }

                    else -> null
                }
            // For a distanceKm of 12.5 and an address "A", the title is the x_km_driven text
            // filled with "12.5" followed by " · A".
            val title =
                context.getLocalizedContext().getString(R.string.x_km_driven, trip.distanceKm.toString()) +
                    if (address != null) " · $address" else ""
            val content =
                context.getString(
                    R.string.open_rit_goal_message,
                )

            // This Intent leads the user to the Add trip screen after the trip ends
            val intent =
                Intent(context, LauncherActivity::class.java).apply {
                    action = "viewAddTripDetail"
                }

            // The same PendingIntent opens the add-trip screen from both the notification tap and
            // the Edit trip action.
            val emptyPI = nextRequestCode++
            val pi =
                PendingIntent.getActivity(
                    context,
                    emptyPI,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT,
                )

            val actionIntent =
                Intent(context, TripActionNotificationReceiver::class.java)
                    .setAction("nl.talririx.talvera.NOTIFICATION_ACTION")

            val builder = NotificationCompat.Builder(context, "Talririx-Trip-logging")

            builder.setSmallIcon(R.drawable.ic_fm_notified)
            builder.setContentTitle(title)
            builder.setContentText(content)
            builder.setStyle(NotificationCompat.BigTextStyle().bigText(content))
            builder.setColor(notificationColor)
            // This priority applies on Android versions before channels. From Android 8 on, the
            // importance of the "Talririx-Trip-logging" channel decides.
            builder.setPriority(Notification.PRIORITY_MAX)
            builder.setAutoCancel(true)
            builder.setContentIntent(pi)
            // Trip Type Action Buttons
            val businessAction = context.getString(R.string.triptarget_business)
            // Both broadcast intents differ only in their extras, which PendingIntent matching
            // ignores, so separate request codes keep Business and Private as two distinct
            // PendingIntents.
            val businessPI =
                PendingIntent.getBroadcast(
                    context,
                    nextRequestCode++,
                    actionIntent.putExtra("nl.talririx.talvera.EXTRA_TRIP_TYPE", "Business"),
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
                )
            builder.addAction(0, businessAction, businessPI)

            val privateAction = context.getString(R.string.triptarget_private)
            val privatePI =
                PendingIntent.getBroadcast(
                    context,
                    nextRequestCode++,
                    actionIntent.putExtra("nl.talririx.talvera.EXTRA_TRIP_TYPE", "Private"),
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
                )
            builder.addAction(0, privateAction, privatePI)

            val editTripAction = context.getString(R.string.edit_trip)
            builder.addAction(0, editTripAction, pi)

            builder.setTicker(context.getString(R.string.app_name))

            val tmp = builder.build()
            lastNotification = tmp

            // Posts under ID 8310 only if less than 5 minutes have passed since lastEventRealtime.
            // For example, an event 3 minutes ago posts now, while one 6 minutes ago leaves the
            // notification in lastNotification.
            if (SystemClock.elapsedRealtime() - lastEventRealtime < TimeUnit.MINUTES.toMillis(5)) {
                TripNotificationManager.postNotificationIfPermitted(
                    context,
                    8310,
                    tmp,
                )
                lastNotification = null
            }
        }
    }
}
