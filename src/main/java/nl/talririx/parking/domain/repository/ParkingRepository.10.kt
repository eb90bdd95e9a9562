package nl.talririx.parking.domain.repository

import analytics.getConfigurationManager
import analytics.getPreferences
import android.content.Context
import app.log2.AppLog
import com.google.gson.Gson
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dates.formatDate
import java.util.Date
import loggers.Loggers
import app.logtype.LogType
import nl.talririx.fmcore.models.data.sealed.ResultWrapper
import nl.talririx.fmcore.models.enums.ResponseStatus
import nl.talririx.parking.data.api.ParkingApiService
import nl.talririx.parking.data.model.reponse.Parking4411ResponseSession
import nl.talririx.parking.data.model.reponse.Parking4411ResponseSessions
import nl.talririx.parking.data.model.reponse.Parking4411ResponseToken
import nl.talririx.parking.domain.model.Parking4411Result
import nl.talririx.parking.domain.model.Parking4411Session
import nl.talririx.parking.domain.model.Parking4411Token
import nl.talririx.parking.domain.model.ParkingPaymentMethod
import org.slf4j.Logger
import retry.callWithRetry
import app.lazy.SingletonHolder

class ParkingRepository private constructor(val context: Context) {
    /**
     * The constructor is private, so instances come only through this companion's SingletonHolder,
     * and that instance keeps the Context it was built with.
     */
    companion object : SingletonHolder<ParkingRepository>(::ParkingRepository) {
        var DEBUG_MODE: Boolean = false

        val gson: Gson = Gson()

        private fun nullOrEmptyString(s: String?): String =
            if (s == null) "null" else "''"
    }

    suspend fun getRunningParkingSessions(page: Int): Parking4411Result<List<Parking4411Session>> {
        // Date(0L) is the epoch, so the since-filter reaches back far enough to include sessions
        // of any start date.
        val dateSince = formatDate(Date(0L), "yyyy-MM-dd")

        getPreferences()
        val message = "[ParkingRepository] Fetching page number $page of all sessions..."
        // Pick the logger that belongs to the parking log type
        val logger: Logger? = when (LogType.PARKING) {
            // The subject is the constant PARKING, so only the PARKING branch ever runs; the other
            // branches are there because a when used as a value must cover every LogType.
            LogType.DEFAULT -> Loggers.defaultLogger
            LogType.NAVIGATION -> Loggers.navigationLogger
            LogType.CITS -> Loggers.citsLogger
            LogType.WDW -> Loggers.wdwLogger
            LogType.DATA_USAGE -> Loggers.dataUsageLogger
            LogType.NOTIFICATION -> Loggers.notificationLogger
            LogType.TALRIRIX_DEVICE -> Loggers.deviceLogger
            LogType.LOCATION_UPDATES -> Loggers.locationUpdatesLogger
            LogType.PARKING -> Loggers.parkingLogger
            LogType.WHATS_NEW -> Loggers.whatsNewLogger
            LogType.MEMORY -> Loggers.memoryLogger
            LogType.AUTOSTART -> Loggers.autostartLogger
            LogType.REPORTS_AHEAD -> Loggers.reportsAheadLogger
        }
        logger?.info(message)

        try {
            // getInstance can throw IllegalStateException; it is caught so a failed log line does
            // not stop the fetch.
            FirebaseCrashlytics.getInstance().log(message)
        } catch (e: IllegalStateException) {
            AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
        }

        // Do the api call itself
        val wrapper = callWithRetry {
            // Page size and page number are both sent as strings; each page holds up to 100
            // sessions.
            ParkingApiService.create(context).getRunningSessions(dateSince, "100", page.toString())
        }

        AppLog.logInfo(
            AppLog.getParkingLogger(),
            "[ParkingRepository] Server responded for sessions on page $page with response: ${wrapper.debugMessage()}",
        )

        // Figure out the response status of the API call
        val status = logApiCallAndGetResponseStatus(wrapper)

        // Only a response with data counts as success here; an empty response or an error falls
        // through to the failure result.
        if (wrapper is ResultWrapper.Success.ResponseWithData<*>) {
            AppLog.logInfo(AppLog.getParkingLogger(), "[ParkingRepository] Fetched page $page of all sessions successfully!")
            return Parking4411Result(
                status = status,
                responseData = (wrapper.data as Parking4411ResponseSessions).content,
                errorType = null,
            )
        }

        AppLog.logToLogger(
            AppLog.getParkingLogger(),
            "[ParkingRepository] Failed to fetch page $page of all sessions! ${status.description}",
            null,
        )
        // On failure the list is empty rather than null, so callers can iterate it without a null
        // check.
        return Parking4411Result(
            status = status,
            responseData = ArrayList(),
            errorType = errorType(wrapper),
        )
    }

    /**
     * Returns null only when the wrapper is neither an empty response nor a response with data.
     */
    suspend fun getSession(sessionId: Int): Parking4411Result<Parking4411ResponseSession?>? {
        // Do the api call itself
        val wrapper = callWithRetry {
            ParkingApiService.create(context).getSession(id = sessionId)
        }

        AppLog.logInfo(
            AppLog.getParkingLogger(),
            "[ParkingRepository] Fetching of parking session with id $sessionId gave response: ${wrapper.debugMessage()}",
        )

        // Figure out the response status of the API call
        val status = logApiCallAndGetResponseStatus(wrapper)

        // End early if reponse body was empty
        if (wrapper is ResultWrapper.Success.EmptyResponse) {
            AppLog.logToLogger(
                AppLog.getParkingLogger(),
                "[ParkingRepository] Server gave an empty response for parking session $sessionId with response $wrapper",
                null,
            )
            // The computed status is replaced by NO_RESPONSE, so callers can tell an empty body
            // from an error status.
            return Parking4411Result(
                status = ResponseStatus.NO_RESPONSE,
                responseData = null,
                errorType = null,
            )
        }

        // Return successfully if the status is a success
        if (wrapper is ResultWrapper.Success.ResponseWithData<*>) {
            return when {
                // A response with data can still carry a non-success status, so the status is
                // checked before the data is cast.
                status.isSuccess() -> Parking4411Result(
                    status = status,
                    responseData = wrapper.data as Parking4411ResponseSession,
                    errorType = null,
                )

                else -> {
                    AppLog.logToLogger(
                        AppLog.getParkingLogger(),
                        "[ParkingRepository] Failed to fetch parking session. Server gave responseWithData with ${wrapper.data} and code ${wrapper.code}",
                        null,
                    )
                    Parking4411Result(
                        status = status,
                        responseData = null,
                        errorType = errorType(wrapper),
                    )
                }
            }
        }

        // If we have landed here, there is something strange going on
        return null
    }

    fun getUserCanPark(): Boolean {
        return getConfigurationManager().canPark(context)
    }

    suspend fun getWebLoginToken(): Parking4411Token? {
        getPreferences()
        // Pick the logger that belongs to the parking log type
        val logger: Logger? = when (LogType.PARKING) {
            // Same constant subject as above: only the PARKING branch runs.
            LogType.DEFAULT -> Loggers.defaultLogger
            LogType.NAVIGATION -> Loggers.navigationLogger
            LogType.CITS -> Loggers.citsLogger
            LogType.WDW -> Loggers.wdwLogger
            LogType.DATA_USAGE -> Loggers.dataUsageLogger
            LogType.NOTIFICATION -> Loggers.notificationLogger
            LogType.TALRIRIX_DEVICE -> Loggers.deviceLogger
            LogType.LOCATION_UPDATES -> Loggers.locationUpdatesLogger
            LogType.PARKING -> Loggers.parkingLogger
            LogType.WHATS_NEW -> Loggers.whatsNewLogger
            LogType.MEMORY -> Loggers.memoryLogger
            LogType.AUTOSTART -> Loggers.autostartLogger
            LogType.REPORTS_AHEAD -> Loggers.reportsAheadLogger
        }
        logger?.info("[ParkingRepository] Fetching web login token...")

        try {
            FirebaseCrashlytics.getInstance().log("[ParkingRepository] Fetching web login token...")
        } catch (e: IllegalStateException) {
            AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
        }

        // Do the api call itself
        val wrapper = callWithRetry {
            ParkingApiService.create(context).webLoginToken()
        }

        AppLog.logInfo(AppLog.getParkingLogger(), "[ParkingRepository] Server responded for fetching web login token with response: ${wrapper.debugMessage()}")

        // Figure out the response status of the API call
        val status = logApiCallAndGetResponseStatus(wrapper)

        // Any wrapper without data yields null, so the caller gets no status or error type for a
        // failed token fetch.
        return if (wrapper is ResultWrapper.Success.ResponseWithData<*>) {
            AppLog.logInfo(AppLog.getParkingLogger(), "[ParkingRepository] Fetched web login token successfully!")
            val result: Parking4411ResponseToken = wrapper.data as Parking4411ResponseToken
            result.content
        } else {
            AppLog.logInfo(AppLog.getParkingLogger(), "[ParkingRepository] Failed to fetch web token! ${status.description}")
            null
        }
    }

    fun hasCustomerPaymentMethod(): Boolean {
        val customerPaymentMethod = customerPaymentMethod
        // Null, empty and the NONE value all count as having no payment method.
        return !customerPaymentMethod.isNullOrEmpty() && customerPaymentMethod != ParkingPaymentMethod.NONE.value
    }
}
