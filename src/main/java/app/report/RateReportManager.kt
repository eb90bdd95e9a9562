package app.report

import analytics.events.AnalyticsEvent
import android.content.Context
import android.location.Location
import android.os.SystemClock
import app.analytics.getStorage
import app.analytics.trackEvent
import app.config2.LocationCache
import app.config2.ReportCache
import app.core.coroutines.launchInScope
import app.interceptor.TextEncryptInterceptor
import app.lazy.SingletonHolder
import app.location3.GeoUtils
import app.log2.AppLog
import app.network.retry.CoverageApi
import app.progress.saveTimestamp
import app.progress.DeviceIdProvider
import app.rateditem.dao.RatedReport
import app.rateditem.dao.RatedReportDatabaseHolder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.work.WorkScheduler
import dagger.hilt.android.EntryPointAccessors
import tripstats.TripStatisticsManager
import com.google.android.gms.maps.model.LatLng
import data.repositories.RouteSourceProvider
import java.time.LocalDateTime
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nl.talririx.fmcore.data.model.reports.AvgSpeedCheck
import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmcore.data.model.reports.BaseReportType
import nl.talririx.fmcore.data.model.reports.Incident
import nl.talririx.fmcore.data.model.reports.SpeedCam
import nl.talririx.fmcore.feature.trafficsign.model.TrafficSignReport
import nl.talririx.fmcore.models.enums.UpdateStatus

/*
 * When a user rates a report a request is done to the API. This manager keeps track of rated reports and prevents
 * multiple rating requests.
 */
class RateReportManager(val context: Context) {

    // Singleton access, created from a context
    companion object : SingletonHolder<RateReportManager>(::RateReportManager)

    internal val preferences = CoverageApi.getInstance(context)

    // Rated reports with timestamps as memory cache. The key is the BaseReport equals and hashcode.
    private val reportTimestamps: HashMap<BaseReport, Long> = HashMap()
    // Store of rated speed cams
    private val speedCamStore = RatedReportDatabaseHolder.getDatabase(context).ratedReportDao()
    // Data source to track analytics events
    internal val analytics: WorkScheduler = EntryPointAccessors.fromApplication(context, RouteSourceProvider::class.java).getDataSource()

    /*
    * Thread lock object when checking, updating the memory cache
    */
    private object RateReportLock

    /*
    * Checks if a report is recently rated, to prevent multiple rating http request.
    */
    fun isRecentlyRated(baseReport : BaseReport) : Boolean {
        val result : Boolean
        synchronized(RateReportLock) {
            //Clear all the old report timestamps in the cache
            reportTimestamps.entries.removeAll { SystemClock.elapsedRealtime() - it.value >= TimeUnit.MINUTES.toMillis(5) }
            result = reportTimestamps.containsKey(baseReport)
        }
        return result
    }

    private fun sendGmpRating(report : BaseReport, gmpId : String?, rating: Boolean?, g : ViewType)
    {
        val rateGmpReport = { id: String, isPositive: Boolean ->
            val stringToLog = "Rate GMP report with id $id and rating $isPositive"
            AppLog.getDefaultLogger()?.info(stringToLog)
            try {
                // getInstance can throw IllegalStateException. It is caught so a logging failure
                // never blocks the rating.
                FirebaseCrashlytics.getInstance().log(stringToLog)
            } catch (e: IllegalStateException) {
                AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
            }
            CoroutineScope(Dispatchers.Default).launch {
                val successful = getStorage(context).citsService.rateReportManager.rateReport(id, isPositive, g.typeName, TextEncryptInterceptor(context))
                // Trip statistics count only successful ratings. The analytics events are tracked
                // either way.
                if (successful) TripStatisticsManager.onReportRated(context, report, g)

                analytics.addItem(AnalyticsEvent.PredefinedEvents.reportReviewed())
                trackEvent(context, "rate_report", buildAnalyticsParams(report, g, successful))
            }
        }
        // The lambda returns the Job from launch, so this branch is taken only when gmpId or rating is null.
        if ((if (gmpId != null && rating != null) rateGmpReport(gmpId, rating) else null) == null) {
            val stringToLog = "Didn't sent report rating because id: ${report.id} or rating: $rating was null"
            AppLog.getDefaultLogger()?.info(stringToLog)
            try {
                FirebaseCrashlytics.getInstance().log(stringToLog)
            } catch (e: IllegalStateException) {
                AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
            }
        }
    }

    /*
    * Rates a report async, if necessary the report is rated again after 5 seconds, before logging an error.
    */
    fun rateReport(report: BaseReport, rating: Boolean?, ratingType: ViewType, userLocation: Location, isAutomatic: Boolean = false, gpsPath: List<LatLng>? = null) {
        // With no path given, a copy of the cached locations is used.
        val currentGpsPath = gpsPath ?: LocationCache.copyLocations()
            .let(GeoUtils::toGoogleLatLngList)
            .toMutableList()
        // Returning here also skips the recently-rated timestamp and the SpeedCam upsert below.
        if (currentGpsPath.isEmpty()) {
            val s = "Didn't sent report rating because gpsPath is empty"
            AppLog.getDefaultLogger()?.info(s)
            try {
                FirebaseCrashlytics.getInstance().log(s)
            } catch (e: IllegalStateException) {
                AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
            }
            return
        }

        when
        {
            // Traffic-sign and GMP ratings bypass the recently-rated cache. A traffic-sign report
            // with a null sign sends nothing.
            report is TrafficSignReport -> report.sign?.let { sign ->
                val isPositive: Boolean = rating!!
                CoroutineScope(Dispatchers.Default).launch {
                    RateTrafficSignReportContinuation(this@RateReportManager, sign, isPositive, report, ratingType).run()
                }
            }
            // This order matters. An Incident with a gmpId is rated by that id, and other GMP
            // reports are rated by their own id.
            report is Incident && report.gmpId != null -> {
                sendGmpRating(report, report.gmpId, rating, ratingType)
            }
            report.isFromGeoMessagingPlatform -> {
                sendGmpRating(report, report.id, rating, ratingType)
            }
            else -> run {
                synchronized(RateReportLock) {
                    // isRecentlyRated takes the same lock again, which is allowed because JVM
                    // monitors are reentrant. The check and the insert sit under one lock so two
                    // concurrent calls for an equal report cannot both pass and both send a
                    // request.
                    if (isRecentlyRated(report)) { return@run }
                    reportTimestamps[report] = SystemClock.elapsedRealtime()
                    (report as? SpeedCam)?.id?.run { saveTimestamp(context, this) }
                }
                rateReportAsync(report, rating, 0, ratingType, userLocation, isAutomatic, currentGpsPath)
            }
        }

        // This runs for every SpeedCam, including ones skipped above as recently rated.
        launchInScope(Dispatchers.IO) {
            if (report is SpeedCam) {
                speedCamStore.upsert(RatedReport(report.id ?: "", report.reportType ?: BaseReportType.BASEREPORT, report.country, LocalDateTime.now()))
            }
        }
    }

    private fun rateReportAsync(report: BaseReport, rating: Boolean?, delayRateCount: Int, ratingType: ViewType, userLocation: Location, isAutomatic: Boolean, gpsPath: List<LatLng>?) {
        // A report without an id sends nothing and tracks no analytics. Its timestamp is still
        // recorded by rateReport.
        var reportId : String = report.id  ?: return

        if(report is SpeedCam) {
            // Only SpeedCam and AvgSpeedCheck ids get a prefix. All other ids are sent unchanged.
            reportId = "FP${reportId}"
        } else if (report is AvgSpeedCheck) {
            reportId = "SC${reportId}"
        }

        //Retry rating the report after 5 seconds, if the first request fails
        launchInScope(Dispatchers.IO) {
            var successful = false

            // Only the first attempt runs without a delay.
            if (delayRateCount > 0) {
                try {
                    delay(5000)
                } catch (e: InterruptedException) {
                    e.localizedMessage
                }
            }

            val result = withContext(Dispatchers.IO) { //io
                with(SendReportRatingContinuation(context, this@RateReportManager, reportId, gpsPath.orEmpty(), userLocation, rating, isAutomatic, ratingType)) {
                    this@withContext.run()
                }
            }
            if (result == UpdateStatus.SUCCESS) {
                successful = true
                TripStatisticsManager.onReportRated(context, report, ratingType)
            }
            analytics.addItem(AnalyticsEvent.PredefinedEvents.reportReviewed())
            trackEvent(context, "rate_report", buildAnalyticsParams(report, ratingType, successful))

            // A retry launches a new coroutine through a recursive call instead of looping in this
            // one.
            withContext(Dispatchers.Main) {
                // delayRateCount starts at 0 and retries continue while it is below 5, so there
                // are at most 6 attempts. Each retry waits 5000 ms first, roughly 25 s of waiting
                // in total. Retries always pass isAutomatic = false.
                if (!successful && result.allowedToRetry() && delayRateCount < 5) {
                    rateReportAsync(report, rating, delayRateCount + 1, ratingType, userLocation, false, gpsPath)
                    AppLog.debug("[RateReportManager] Rating failed, retrying [result $result]")
                } else if (!successful) {
                    AppLog.logError("[RateReportManager] Rating failed [report $report] [result $result]")
                } else {
                    val deviceId = DeviceIdProvider.getDeviceId(context)
                    AppLog.debug("[RateReportManager] Rating success [report $report] [ratingId $reportId] [deviceId $deviceId]")
                }
            }
        }
    }
}

/*
 * Builds the analytics params for the rate report event
 */
internal fun RateReportManager.buildAnalyticsParams(report: BaseReport, ratingType: ViewType, success: Boolean): HashMap<String, String> {
    return HashMap<String, String>().also {
        // Foreground state as a Yes/No value:
        it["voorgrond"] = if (ReportCache.isEnabled) "Nee" else "Ja"

        // Data source of the report, GMP or FM:
        it["datasource"] = if (report.isFromGeoMessagingPlatform) "GMP" else "FM"

        // Incidents report their incidentType. Other reports use reportType, or "other" when it is
        // null.
        val reportType = report.let { if (it is Incident) it.incidentType.name.lowercase() else it.reportType?.name?.lowercase() ?: "other" }
        it["type"] = reportType

        // View the report was rated from:
        when (ratingType) {
            ViewType.FM_ONE -> it["source"] = "FMONE"
            ViewType.FM_TWO -> it["source"] = "FMTWO"
            ViewType.FM_DOT -> it["source"] = "FMDOT"
            else -> {}
        }
        it["succes"] = if (success) "1" else "0"

        report.id?.let { v -> it["id"] = v }
    }
}
