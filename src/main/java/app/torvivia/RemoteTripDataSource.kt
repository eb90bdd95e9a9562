/*
 * Runs trip history requests against the injected api and turns each response into a Kotlin
 * Result. Every method sends its request through callWithRetry, logs the wrapper's debug message
 * to AppLog and to Crashlytics, then maps the ResultWrapper to a success or a
 * TripHistoryException. getTrips2 and updateTrip2 leave that mapping to TripResultMapper, while
 * the other methods map their own status codes. generateTrip2 checks its dates locally before any
 * request is sent, and deleteTrips2 supplies the current UTC time when no date time is given. The
 * only state is the api field, which every method shares.
 */
package app.torvivia

import app.core.coroutines.isNotNullOrEmpty
import app.log2.AppLog
import app.network.retry.callWithRetry
import app.progress.DateFormats
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.triphistory.TripResultMapper
import com.google.gson.Gson
import java.net.UnknownHostException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import nl.talririx.fmcore.models.data.sealed.ResultWrapper
import nl.talririx.triphistory.data.api.FMTripHistoryApi
import nl.talririx.triphistory.data.model.request.GenerateTripRequest
import nl.talririx.triphistory.data.model.request.ManualTripRequest
import nl.talririx.triphistory.data.model.request.UpdateTripRequest
import nl.talririx.triphistory.data.model.response.GenerateTripErrorBody
import nl.talririx.triphistory.domain.model.FMTrip
import nl.talririx.triphistory.domain.model.FMTrip.Type
import nl.talririx.triphistory.domain.model.TripHistoryException.BadRequest
import nl.talririx.triphistory.domain.model.TripHistoryException.EmptyResponse
import nl.talririx.triphistory.domain.model.TripHistoryException.General
import nl.talririx.triphistory.domain.model.TripHistoryException.NoContent
import nl.talririx.triphistory.domain.model.TripHistoryException.NoInternet
import nl.talririx.triphistory.domain.model.TripHistoryException.NotFound
import nl.talririx.triphistory.domain.model.TripHistoryException.OverlappingTrips
import nl.talririx.triphistory.domain.model.TripHistoryException.ServerError

class RemoteTripDataSource @Inject constructor(
    val api: FMTripHistoryApi
) {

    /**
     * limit and offset are passed to the api unchanged, so paging rules come from the server.
     */
    suspend fun getTrips2(limit: Int, offset: Int) =
        callWithRetry { api.getTrips(limit = limit, offset = offset) }
            .let {
                // Only the method name in this tag differs between the logging blocks of these
                // methods.
                val msg = "[TalveRa] [DefaultRemoteTripDataSource] getTrips() ${it.debugMessage()}"
                AppLog.default?.info(msg)
                try {
                    // getInstance throws IllegalStateException when Firebase is not initialised,
                    // and the catch below means a logging failure does not stop the result from
                    // being mapped.
                    FirebaseCrashlytics.getInstance().log(msg)
                } catch (e: IllegalStateException) {
                    AppLog.logError("Exception logging to firebase crashlytics", e)
                }
                // The wrapper is returned unchanged, so this let block only logs.
                return@let it
            }
            .let { TripResultMapper.toResult(it) }

    /**
     * commit is forwarded unchanged; on success the result holds the response's deleted count,
     * which may be null.
     */
    suspend fun deleteTrips2(
        startDate: String,
        endDate: String,
        dateTime: String?,
        commit: Boolean
    ): Result<Int?> {
        // Without a given date time, the current moment is sent in UTC
        val dateTimeValue = if (dateTime.isNotNullOrEmpty()) {
            dateTime
        } else {
            // The quoted Z is only correct because the next line sets the formatter's zone to UTC;
            // otherwise local time would be labelled as UTC.
            val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
            format.timeZone = TimeZone.getTimeZone("UTC")
            // A new formatter is built on every call, and SimpleDateFormat instances are not safe
            // to share across threads.
            format.format(Date())
        }
        return callWithRetry {
            api.deleteTrips(startDate, endDate, dateTimeValue, commit)
        }.let {
            val msg = "[TalveRa] [DefaultRemoteTripDataSource] deleteTrips() ${it.debugMessage()}"
            AppLog.default?.info(msg)
            try {
                FirebaseCrashlytics.getInstance().log(msg)
            } catch (e: IllegalStateException) {
                AppLog.logError("Exception logging to firebase crashlytics", e)
            }
            return@let it
        }.let {
            when (it) {
                is ResultWrapper.Success.ResponseWithData -> Result.success(it.data.deleted)
                else -> Result.failure(General(it.resultCode))
            }
        }
    }

    suspend fun insertTripManually2(body: ManualTripRequest): Result<FMTrip> {
        return callWithRetry { api.postTrip(body) }
            .let {
                val msg = "[TalveRa] [DefaultRemoteTripDataSource] insertTripManually() ${it.debugMessage()}"
                AppLog.default?.info(msg)
                try {
                    FirebaseCrashlytics.getInstance().log(msg)
                } catch (e: IllegalStateException) {
                    AppLog.logError("Exception logging to firebase crashlytics", e)
                }
                return@let it
            }
            .let {
                when (it) {
                    is ResultWrapper.Success.ResponseWithData -> Result.success(it.data)
                    is ResultWrapper.Success.EmptyResponse -> Result.failure(EmptyResponse)
                    is ResultWrapper.Error -> if (it.code == 409) Result.failure(OverlappingTrips) else Result.failure(General(it.resultCode))
                    is ResultWrapper.Exception -> Result.failure(General(it.resultCode))
                }
            }
    }

    suspend fun updateTrip2(tripId: String, body: UpdateTripRequest): Result<FMTrip> =
        callWithRetry { api.updateTrip(tripId, body) }
            .let {
                val msg = "[TalveRa] [DefaultRemoteTripDataSource] updateTrip() ${it.debugMessage()}"
                AppLog.default?.info(msg)
                try {
                    FirebaseCrashlytics.getInstance().log(msg)
                } catch (e: IllegalStateException) {
                    AppLog.logError("Exception logging to firebase crashlytics", e)
                }
                return@let it
            }
            .let { TripResultMapper.toResult(it) }

    suspend fun generateTrip2(startDate: String, endDate: String, type: Type?): Result<FMTrip> {
        try {
            // Both strings must parse with the UTC millis format; if either fails to parse,
            // control jumps to the catch below.
            val start = DateFormats.utcMillisFormat().parse(startDate)
            val end = DateFormats.utcMillisFormat().parse(endDate)
            // Identical strings, or an end that falls before the start, are rejected without a
            // request. For example, an end one second before the start returns BadRequest.
            if (startDate == endDate || end.before(start)) {
                AppLog.default?.info("[TalveRa] [DefaultRemoteTripDataSource] generateTrip() Bad request, end time is before start time")
                try {
                    FirebaseCrashlytics.getInstance().log("[TalveRa] [DefaultRemoteTripDataSource] generateTrip() Bad request, end time is before start time")
                } catch (ex: IllegalStateException) {
                    AppLog.logError("Exception logging to firebase crashlytics", ex)
                }
                return Result.failure(BadRequest)
            }
        } catch (e: Exception) {
            // Catching Exception also catches cancellation, so ensureActive rethrows if the
            // coroutine was cancelled instead of reporting BadRequest.
            coroutineContext.ensureActive()
            AppLog.default?.info("[TalveRa] [DefaultRemoteTripDataSource] generateTrip() Bad request, could not parse date string")
            try {
                FirebaseCrashlytics.getInstance().log("[TalveRa] [DefaultRemoteTripDataSource] generateTrip() Bad request, could not parse date string")
            } catch (ex: IllegalStateException) {
                AppLog.logError("Exception logging to firebase crashlytics", ex)
            }
            return Result.failure(BadRequest)
        }

        // This point is reached only when both dates parsed and end is not before start.
        val request = GenerateTripRequest(startDate, endDate, type)
        return callWithRetry { api.generateTrip(request) }.let {
            val msg = "[TalveRa] [DefaultRemoteTripDataSource] generateTrip() ${it.debugMessage()}"
            AppLog.default?.info(msg)
            try {
                FirebaseCrashlytics.getInstance().log(msg)
            } catch (e: IllegalStateException) {
                AppLog.logError("Exception logging to firebase crashlytics", e)
            }
            return@let it
        }.let {
            when (it) {
                is ResultWrapper.Success.ResponseWithData -> Result.success(it.data)
                is ResultWrapper.Success.EmptyResponse -> Result.failure(EmptyResponse)
                is ResultWrapper.Error -> {
                    val errMsg = "[TalveRa] [DefaultRemoteTripDataSource]".plus(" [parseError]")
                    // Because let is inline, this return exits generateTrip2 itself rather than
                    // only the lambda.
                    return when (it.resultCode) {
                        204 -> Result.failure(NoContent)
                        404 -> Result.failure(NotFound)
                        // A 500 response carries a JSON body whose code field can refine the
                        // outcome. For example, a body code of 404 gives NotFound rather than
                        // ServerError.
                        500 -> {
                            try {
                                // If the error body is malformed, fromJson throws and the catch
                                // below falls back to ServerError.
                                val body = Gson().fromJson(it.errorBody, GenerateTripErrorBody::class.java)
                                when (body.code) {
                                    204 -> Result.failure(NoContent)
                                    404 -> Result.failure(NotFound)
                                    else -> Result.failure(ServerError)
                                }
                            } catch (e: Exception) {
                                val parseError = "$errMsg error parsing 500 response: ${e.localizedMessage}"
                                AppLog.default?.info(parseError)
                                try {
                                    FirebaseCrashlytics.getInstance().log(parseError)
                                } catch (ex: IllegalStateException) {
                                    AppLog.logError("Exception logging to firebase crashlytics", ex)
                                }

                                Result.failure(ServerError)
                            }
                        }
                        else -> Result.failure(General(it.resultCode))
                    }
                }
                is ResultWrapper.Exception -> {
                    // Only UnknownHostException is treated as having no connection; every other
                    // exception keeps its resultCode inside General.
                    if (it.exception is UnknownHostException) {
                        Result.failure(NoInternet)
                    } else {
                        Result.failure(General(it.resultCode))
                    }
                }
            }
        }
    }

}
