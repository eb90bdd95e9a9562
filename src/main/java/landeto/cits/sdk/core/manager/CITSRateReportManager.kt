/*
 * Sends ratings for road reports and traffic signs to a rating service on behalf of the registered
 * device. Callers set registration, and configuration for signs, before calling rateReport or
 * rateTrafficSign. Each public method checks the fields it needs, builds a user agent and request
 * body, then hands off to a private sender that calls RatingApi through safeApiCall and calls
 * itself again while the server response allows a retry. rateReport also keeps an in-memory record
 * of recently rated ids so the same report is not sent again within five minutes. Every outcome is
 * returned as a Boolean and logged rather than thrown.
 */
package landeto.cits.sdk.core.manager

import android.content.Context
import android.os.SystemClock
import landeto.cits.sdk.core.extensions.removeAll
import landeto.cits.sdk.core.http.HTTPUtil
import landeto.cits.sdk.core.interfaces.CITSLogger
import landeto.cits.sdk.core.interfaces.RatingApi
import landeto.cits.sdk.core.manager.traffic_sign.models.TrafficSign
import landeto.cits.sdk.core.model.data.CITSConfiguration
import landeto.cits.sdk.core.model.data.CITSRegistration
import landeto.cits.sdk.core.model.data.RateReportBody
import landeto.cits.sdk.core.model.data.RateTrafficSignBody
import landeto.cits.sdk.core.model.data.RateTrafficSignData
import landeto.cits.sdk.core.model.data.Report
import landeto.cits.sdk.core.model.data.SimpleResponse
import landeto.cits.sdk.core.model.data.User
import landeto.cits.sdk.core.model.enums.RatingCITSURL
import landeto.cits.sdk.core.model.enums.UpdateStatus
import landeto.cits.sdk.core.utils.DateHelper
import landeto.cits.sdk.core.utils.LocationInfo
import landeto.cits.sdk.core.utils.ResultWrapper
import landeto.cits.sdk.core.utils.safeApiCall
import okhttp3.Interceptor
import java.util.concurrent.TimeUnit

class CITSRateReportManager(val context: Context) {

    /**
     * Maps a rating id, with its prefix already removed, to the elapsedRealtime value at which it
     * was rated; only rateReport and hasRecentlyBeenRated touch it.
     */
    private val rateSpamFilter = HashMap<String, Long>()

    companion object {
        private const val TAG = "[RateReportManager]"
        private const val RETRY_DELAY: Long = 5000L
        // Used twice: as the attempt count handed to safeApiCall for reports, and as the cap on
        // recursive retries, so retryCount 0 to 4 may recurse and the sixth call stops.
        private const val RATE_RETRY_COUNT = 5
        private const val RATE_SPAM_TIMEOUT_MIN = 5L
    }

    var registration: CITSRegistration? = null
    var configuration: CITSConfiguration? = null

    /**
     * Expired entries are pruned on every check, so the map holds only ids rated in the last five
     * minutes; e.g. an entry at 1,000,000 ms checked at 1,300,000 ms has diff 300,000, equal to
     * the timeout, and is removed.
     */
    private fun hasRecentlyBeenRated(reportId: String): Boolean {
        // Drop entries whose spam timeout has expired
        rateSpamFilter.removeAll { key: String, value: Long ->
            val diff = SystemClock.elapsedRealtime() - value
            val rateTimeout = TimeUnit.MINUTES.toMillis(RATE_SPAM_TIMEOUT_MIN)
            diff >= rateTimeout
        }

        return rateSpamFilter.containsKey(reportId)
    }

    /**
     * Returns true only when the response status maps to UpdateStatus.SUCCESS. A result without
     * response data returns false at once. A response with data but another status recurses with
     * retryCount plus one while allowedToRetry holds and the cap is not reached. RatingApi is
     * created inside the lambda, so each attempt builds a client with the given interceptors.
     */
    private suspend fun sendRateReport(reportId: String, user: User, report: Report, userAgent: String, authKey: String, retryCount: Int = 0, vararg interceptors: Interceptor): Boolean {
        val result = landeto.cits.sdk.core.utils.safeApiCall(RATE_RETRY_COUNT, RETRY_DELAY) {
            RatingApi.create(context, configuration?.ratingUrl, *interceptors).rateReport(reportId, userAgent, authKey, RateReportBody(user, report))
        }

        if (result is ResultWrapper.Success.ResponseWithData<*>) {
            val simpleResponse = result.data as SimpleResponse

            if (UpdateStatus.fromResult(simpleResponse.status) == UpdateStatus.SUCCESS) {
                CITSLogger.logInfo(TAG, "Rating success [report $report] [ratingId $reportId] [deviceId ${user.uid}]")

                return true
            }

            if (simpleResponse.allowedToRetry() && (retryCount < RATE_RETRY_COUNT)) {
                CITSLogger.logInfo(TAG, "Rating failed, retrying [result $simpleResponse]")

                return sendRateReport(reportId, user, report, userAgent, authKey, retryCount+1, *interceptors)
            }
        } else {
            CITSLogger.logError(TAG, "Rating failed [report $report] [result ${result.debugMessage()}]")

            return false
        }

        CITSLogger.logError(TAG, "Rating failed [report $report] [result ${result.debugMessage()}]")

        return false
    }

    /**
     * Same result and retry rules as sendRateReport, but safeApiCall runs with its default
     * settings. The body is built inside the lambda, so each attempt takes a fresh UTC timestamp.
     * A null lastModified is sent as an empty string, and rating true becomes "upvote", false
     * "downvote".
     */
    private suspend fun sendTrafficSignRating(trafficSign: TrafficSign, userAgent: String, authKey: String, rateUrl: RatingCITSURL, deviceId: String, userId: String?, rating: Boolean, retryCount: Int = 0, vararg interceptors: Interceptor): Boolean {
        val result = landeto.cits.sdk.core.utils.safeApiCall {
            val api = RatingApi.create(context, rateUrl, *interceptors)
            val postBody = RateTrafficSignBody(deviceId, userId, RateTrafficSignData(trafficSign.sourceId, trafficSign.signCode, trafficSign.lastModified ?: ""), DateHelper.getTimestampUTC(), if (rating) "upvote" else "downvote")
            api.rateTrafficSign(userAgent, authKey, postBody)
        }

        if (result is ResultWrapper.Success.ResponseWithData<*>) {
            val simpleResponse = result.data as SimpleResponse

            if (UpdateStatus.fromResult(simpleResponse.status) == UpdateStatus.SUCCESS) {
                CITSLogger.logInfo(TAG, "Rating success [trafficSign $trafficSign]")

                return true
            }

            if (simpleResponse.allowedToRetry() && (retryCount < RATE_RETRY_COUNT)) {
                CITSLogger.logInfo(TAG, "Rating failed, retrying [result $simpleResponse]")

                return sendTrafficSignRating(trafficSign, userAgent, authKey, rateUrl, deviceId, userId, rating, retryCount+1, *interceptors)
            }
        } else {
            CITSLogger.logError(TAG, "TrafficSign rating failed [trafficSign $trafficSign] [result ${result.debugMessage()}]")

            return false
        }

        CITSLogger.logError(TAG, "Rating failed [Traffic sign $trafficSign] [result ${result.debugMessage()}]")

        return false
    }

    /**
     * Checks preconditions in order: registration, device id, authorization key, current location,
     * then the spam filter. The first one that fails is logged and returns false before any
     * request. configuration is not required here; a null ratingUrl is passed on as is.
     */
    suspend fun rateReport(reportId: String, rating: Boolean, reason: String = "unknown", vararg interceptors: Interceptor): Boolean {
        val registration: CITSRegistration? = this.registration

        if (registration == null) {
            CITSLogger.logError(TAG, "Registration = null")
            return false
        }

        val deviceId = registration.deviceInfo.deviceId
        if (deviceId == null) {
            CITSLogger.logError(TAG, "registration deviceInfo doesn't contain a device id")
            return false
        }

        val authKey = registration.clientInfo.authorizationKey
        if (authKey == null) {
            CITSLogger.logError(TAG, "registration doesn't contain a authorization key")
            return false
        }

        val currentLocation = LocationInfo.currentLocation
        if (currentLocation == null) {
            CITSLogger.logError(TAG, "Need a current location to work")
            return false
        }

        // Removing "gmp_" lets "gmp_123" and "123" share one spam entry and one request id.
        val fixedRatingId = reportId.removePrefix("gmp_")
        if (hasRecentlyBeenRated(fixedRatingId)) {
            CITSLogger.logInfo(TAG, "Report has already been rated")
            return false
        }

        // The time is recorded before sending, so even a failed rating blocks another attempt for
        // the same id for five minutes.
        val elapsedRealtime = SystemClock.elapsedRealtime()
        rateSpamFilter[fixedRatingId] = elapsedRealtime


        // With no history, the trace becomes the single current location.
        val previousLocations = LocationInfo.getPreviousLocations()
        if (previousLocations.isEmpty()) {
            previousLocations.add(currentLocation)
        }

        // Trace of [longitude, latitude] pairs, newest first
        var trace = Array (previousLocations.size) {e -> Array(2) { j -> j.toDouble()} }
        // The placeholder values from the array initializer are overwritten for every row.
        for ((i, location) in previousLocations.withIndex()) {
            trace[i][0] = location.longitude
            trace[i][1] = location.latitude
        }

        // The last entry of previousLocations moves to the front; e.g. [A, B, C] becomes [C, B,
        // A].
        trace.reverse()

        val user = User(deviceId, trace, registration.clientInfo.userId, currentLocation.latitude, currentLocation.longitude, currentLocation.bearing, currentLocation.speed)
        // Built inline rather than with HTTPUtil.generateUserAgent; e.g. name "App", versionName
        // "2.1", versionCode 40 gives "App/2.1 (40) android GMPSDK/15.0.4 (100)".
        val userAgent = registration.clientInfo.name + "/" + registration.clientInfo.versionName + " (" + registration.clientInfo.versionCode + ") android GMPSDK/15.0.4 (100)"

        // interceptors is passed by name because retryCount has a default value and comes before
        // the vararg.
        return sendRateReport(fixedRatingId, user, Report(seen = rating, type = reason), userAgent, authKey, interceptors = *interceptors)
    }

    /**
     * Unlike rateReport, this requires configuration and a device id but no location, and it has
     * no spam filter, so repeated calls for the same sign are all sent.
     */
    suspend fun rateTrafficSign(trafficSign: TrafficSign, rating: Boolean, vararg interceptors: Interceptor): Boolean {
        val registration: CITSRegistration? = this.registration

        if (registration == null) {
            CITSLogger.logError(TAG, "Registration = null")
            return false
        }

        val deviceId = registration.deviceInfo.deviceId
        if (deviceId == null) {
            CITSLogger.logError(TAG, "registration deviceInfo doesn't contain a device id")
            return false
        }

        val configuration = this.configuration
        if (configuration == null) {
            CITSLogger.logError(TAG, "configuration is null")
            return false
        }

        val authKey = registration.clientInfo.authorizationKey
        if (authKey == null) {
            CITSLogger.logError(TAG, "registration doesn't contain a authorization key")
            return false
        }

        val userAgent = HTTPUtil.generateUserAgent(registration)

        // Falls back to RatingCITSURL.RATING_API when the configuration has no ratingUrl.
        return sendTrafficSignRating(trafficSign, userAgent, authKey, configuration.ratingUrl?: RatingCITSURL.RATING_API, deviceId, registration.clientInfo.userId, rating, interceptors = *interceptors)
    }
}
