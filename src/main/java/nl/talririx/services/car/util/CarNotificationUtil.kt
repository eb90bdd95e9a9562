/*
 * Keeps one report as the target ahead of the car, tracks the driver's distance to it across
 * location updates, and asks for a rating once the driver has come within 50 metres and is moving
 * away. calculateDistanceTowardsReport reads and updates the two distance fields, and assigning
 * reportToShowAhead resets them. The same object also turns report icon resources into bitmaps,
 * looks up cached reports from an intent extra, and posts a high-importance car notification for
 * an active parking session.
 */
package nl.talririx.services.car.util

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.location.Location
import androidx.car.app.AppManager
import androidx.car.app.CarContext
import androidx.car.app.notification.CarAppExtender
import androidx.car.app.notification.CarPendingIntent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.car.parking.AppFlags
import app.core.coroutines.LocationUtils
import app.log2.AppLog
import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmcore.models.eventbuses.AndroidAutoEventBus
import nl.talririx.services.car.BaseCarAppService
import app.config2.ReportCache
import rge.tech.usuarios.R

object CarNotificationUtil {

    /**
     * Last rounded distance in metres, compared with each new sample to tell whether the driver is
     * moving away; its starting value of 0 makes the first sample count as increasing.
     */
    private var previousDistance = 0f
    /**
     * Smallest rounded distance seen for the current report; Float.MAX_VALUE means no sample has
     * been recorded yet.
     */
    private var closestDistance = Float.MAX_VALUE

    const val AA_RATE_NOTIFICATION_ID = 342

    /**
     * Clearing the report resets both distance fields, but assigning a new non-null report leaves
     * them unchanged.
     */
    var reportToShowAhead: BaseReport? = null
        set(value) {
            field = value
            if (value == null) {
                previousDistance = Float.MAX_VALUE
                closestDistance = Float.MAX_VALUE
            }
        }

    fun getLargeIconForAANotification(context: Context, report: BaseReport): Bitmap? {
        return getLargeIconForAANotification(context = context, getAAResIdForBaseReport(context = context, report = report))
    }

    /**
     * Renders the drawable into an ARGB_8888 bitmap at its intrinsic size, so the icon keeps the
     * resource's own dimensions; returns null when the resource cannot be loaded.
     */
    fun getLargeIconForAANotification(context: Context, resourceId: Int): Bitmap? {
        val drawable = ContextCompat.getDrawable(context, resourceId) ?: return null
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    fun calculateDistanceTowardsReport(carContext: CarContext, currentUserLocation: Location) {
        reportToShowAhead?.let {
            // Distance rounded to steps of 25 meters
            val distanceMeters = LocationUtils.distanceMeters(currentUserLocation, it.location)
            // Rounds to the nearest 25 m step: 137 m gives 137/25 = 5.48, rounded to 5, so 125;
            // 138 m gives 5.52, rounded to 6, so 150.
            val distance = Math.round(distanceMeters / 25).toFloat() * 25

            val distanceIncreasing = (distance > previousDistance)
            // isClose is read before closestDistance is updated, so it needs an earlier sample
            // within 50 m; a single sample at 50 m cannot trigger a rating by itself.
            val isClose = closestDistance <= 50f
            previousDistance = distance

            if (distance < closestDistance) closestDistance = distance

            // This check uses the freshly updated closestDistance, unlike isClose above.
            if (distanceIncreasing && closestDistance <= 50f) {
                carContext.getCarService(AppManager::class.java).dismissAlert(2)
            }

            // Example with samples 75, 50 and 75: the sample at 50 sets closestDistance but is
            // decreasing; the second 75 is increasing with isClose true, so the rating is posted.
            val showRating = AppFlags.enableRatings && it.isReportRateable() && distanceIncreasing && isClose

            if (showRating) {
                AndroidAutoEventBus.getBusAndroidAutoWantsNotificationForRatingReport().post(it)

                // The setter sets both fields to Float.MAX_VALUE, then the next line sets
                // previousDistance back to 0, so it ends at 0 as at start-up.
                reportToShowAhead = null
                previousDistance = 0f
                closestDistance = Float.MAX_VALUE
            }
        }
    }

    /**
     * Returns the first report in ReportCache whose id equals the intent's report-id extra, or
     * null when none matches.
     */
    fun checkForReport(safeIntent: Intent): BaseReport? {
        val reportId = safeIntent.getStringExtra("nl.talririx.INTENT.EXTRA_REPORT_ID")
        return ReportCache.baseReports.find { it.id == reportId }
    }

    fun getAAResIdForBaseReport(context: Context? = null, report: BaseReport): Int {
        return report.icon
    }

    fun getBitmapForBaseReport(context: Context, report: BaseReport): Bitmap {
        return BitmapFactory.decodeResource(context.resources, report.notificationIcon)
    }

    /**
     * Builds a navigation-category notification, adds a CarAppExtender with high importance and
     * its own large icon, and posts it under id 1337, so posting it again replaces the earlier
     * one.
     */
    fun showParkingNotification(context: Context) {
        val carContext = context
        val notificationManager = NotificationManagerCompat.from(carContext)
        val notificationBuilder = NotificationCompat.Builder(carContext, "Talririx-Android-Auto-Alerts")

        notificationBuilder.setWhen(System.currentTimeMillis())
        notificationBuilder.setAutoCancel(true)
        notificationBuilder.setCategory(NotificationCompat.CATEGORY_NAVIGATION)
        notificationBuilder.setSmallIcon(R.drawable.app_icon)
        notificationBuilder.setContentTitle(carContext.getString(R.string.parking_still_active_aa_title))
        notificationBuilder.setContentText(carContext.getString(R.string.parking_still_active_aa))
        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(carContext.resources, R.drawable.ic_parking_android_auto))
        notificationBuilder.setPriority(4)

        val carAppExtenderBuilder = CarAppExtender.Builder()
        carAppExtenderBuilder.setImportance(NotificationManagerCompat.IMPORTANCE_HIGH)
        carAppExtenderBuilder.setLargeIcon(
            BitmapFactory.decodeResource(
                carContext.resources,
                R.drawable.ic_parking_android_auto
            )
        )

        // The explicit component sends the ACTION_PARKING intent to BaseCarAppService, and
        // CarPendingIntent.getCarApp wraps it so the content intent is delivered to the car app.
        val intent = Intent("ACTION_PARKING").setComponent(
            ComponentName(
                carContext, BaseCarAppService::class.java
            )
        )
        carAppExtenderBuilder.setContentIntent(
            CarPendingIntent.getCarApp(
                carContext, 1337, intent, 33554432
            )
        )
        notificationBuilder.extend(carAppExtenderBuilder.build())

        val notification = notificationBuilder.build()
        // The notification is posted only when POST_NOTIFICATIONS is granted; in both branches the
        // outcome is written to the app log and to Crashlytics.
        if (ContextCompat.checkSelfPermission(carContext, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            notificationManager.notify(1337, notification)

            AppLog.getLogger()?.info("AA: showParkingNotification")
            // Log to crashlytics
            try { FirebaseCrashlytics.getInstance().log("AA: showParkingNotification") } catch (e: IllegalStateException) {
                AppLog.e("Exception logging to firebase crashlytics", e)
            }
        } else {
            AppLog.getLogger()?.info("AA: showParkingNotification failed, no POST_NOTIFICATIONS permission")
            // Log to crashlytics
            try { FirebaseCrashlytics.getInstance().log("AA: showParkingNotification failed, no POST_NOTIFICATIONS permission") } catch (e: IllegalStateException) {
                AppLog.e("Exception logging to firebase crashlytics", e)
            }
        }
    }
}
