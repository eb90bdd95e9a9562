/*
 * Applies a positive or negative rating to a report from a notification action, then removes that
 * notification. createPendingIntent packs the rating, the parcelable report and the notification
 * id into an Intent aimed at this service. onHandleIntent reads them back on the IntentService
 * worker thread and rates through RateReportManager, using the last cached location. It then
 * cancels the notification.
 */
package nl.talririx.services.rating

import android.app.IntentService
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.location.Location
import androidx.core.app.NotificationManagerCompat
import app.config2.LocationCache
import app.report.RateReportManager
import app.report.ViewType
import nl.talririx.fmcore.data.model.reports.BaseReport

class RatingService : IntentService("RatingService") {

    companion object {

        private const val RATING_KEY = "r"
        private const val MODEL_OBJECT = "m"
        private const val NOTIFICATION_ID_KEY = "n"

        /**
         * FLAG_CANCEL_CURRENT drops an earlier pending intent that has the same requestCode,
         * because extras do not count when intents are matched. Each action on one notification
         * therefore needs its own requestCode.
         */
        fun createPendingIntent(context: Context, report: BaseReport, rating: Int, notificationId: Int, requestCode: Int): PendingIntent {
            val rateIntent = Intent(context, RatingService::class.java)
            rateIntent.putExtra(RATING_KEY, rating)
            rateIntent.putExtra(MODEL_OBJECT, report)
            rateIntent.putExtra(NOTIFICATION_ID_KEY, notificationId)
            return PendingIntent
                    .getService(context, requestCode, rateIntent,
                            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }
    }

    override fun onHandleIntent(intent: Intent?) {
        if (!intent!!.hasExtra(RATING_KEY) || !intent.hasExtra(MODEL_OBJECT)) {
            return
        }
        val rating = intent.getIntExtra(RATING_KEY, -1)
        val reportObject = intent.getParcelableExtra<BaseReport>(MODEL_OBJECT)
        val location: Location? = LocationCache.lastLocation

        // The rating is skipped unless a rating, a report and a cached location are all present,
        // but the notification is still cancelled below.
        if (rating != -1 && reportObject != null && location != null) {

            // Rating 1 rates the report positively and 2 negatively; any other value rates
            // nothing.
            when(rating) {
                1 -> {
                    RateReportManager.getInstance(this).rateReport(reportObject, true, ViewType.NOTIFICATION, location, false, null);
                }
                2 -> {
                    RateReportManager.getInstance(this).rateReport(reportObject, false, ViewType.NOTIFICATION, location, false, null);
                }
            }

        }

        // clean up the notification if needed
        if (intent.hasExtra(NOTIFICATION_ID_KEY)) {
            val notificationId = intent.getIntExtra(NOTIFICATION_ID_KEY, -1);
            NotificationManagerCompat.from(this).cancel(notificationId);
        }
    }
}
