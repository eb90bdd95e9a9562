package nl.talririx.parking.domain.repository

import android.content.Context
import app.log2.AppLog
import okhttp3.ResponseBody
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.util.ArrayList
import app.logtype.LogType
import loggers.Loggers
import network.callAndRetryWithCustomLog
import nl.talririx.fmcore.models.data.sealed.ResultWrapper
import nl.talririx.parking.data.api.ParkingApiService
import nl.talririx.parking.data.model.Parking4411ErrorDto
import nl.talririx.parking.data.model.reponse.Parking4411ResponseSessions
import nl.talririx.parking.di.CustomerRepositoryEntryPoint
import nl.talririx.parking.domain.model.Parking4411Error
import nl.talririx.parking.domain.model.Parking4411ErrorEntityMapper
import nl.talririx.parking.domain.model.Parking4411Result
import nl.talririx.parking.domain.model.Parking4411Session
import nl.talririx.parking.domain.repository.customer.DefaultCustomerRepository
import nl.talririx.parking.domain.util.ParkingSharedPrefUtil
import org.joda.time.DateTime
import org.slf4j.Logger
import services.AppServices
import app.lazy.SingletonHolder
import dagger.hilt.android.EntryPointAccessors
import yb.d_2

/**
 * Parking operations on the 4411 API.
 */
class ParkingRepository(
    val context: Context,
    private val preferencesRepository: ParkingPreferencesRepository,
    private val customerRepository: DefaultCustomerRepository
) {

    companion object : SingletonHolder<ParkingRepository>(::ParkingRepository) {
        /**
         * Readable from anywhere, but writable only inside this companion.
         */
        var DEBUG_MODE = false
            private set

        private fun nullOrEmptyString(string: String?): String = if (string == null) "null" else "''"

        /**
         * Pretty printing makes the JSON output multi-line.
         */
        val gson: Gson = GsonBuilder().setPrettyPrinting().create()
    }

    /**
     * Disables the parking account at the 4411 API.
     * Only when the server confirms the disabling, the locally stored account data is cleared.
     */
    @d_2
    suspend fun disableParkingAccount(): ResultWrapper<ResponseBody> {
        // Runs before any AppServices access further down.
        AppServices.ensureInitialized()
        val logType = LogType.PARKING
        // Resolve the logger that belongs to the log type
        val logger: Logger? = when (logType) {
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
        logger?.info("[ParkingRepository] Attempting to disable account...")
        // Failure to log to Crashlytics is caught, so it never stops the request below.
        try {
            FirebaseCrashlytics.getInstance().log("[ParkingRepository] Attempting to disable account...")
        } catch (e: IllegalStateException) {
            AppLog.logException("Exception logging to firebase crashlytics", e)
        }

        val wrapper = callAndRetryWithCustomLog {
            ParkingApiService
                .create(context, ParkingApiService.UrlTypes.ACCOUNT)
                .disable()
        }

        AppLog.info(
            AppLog.defaultLogger(),
            "[ParkingRepository] Server responded to account disabling attempt with: " + wrapper.debugMessage()
        )
        // Only the logging side effect is needed here; the returned status is discarded.
        logApiCallAndGetResponseStatus(wrapper)

        // Return the result even if it failed to disable
        if (wrapper !is ResultWrapper.Success.ResponseWithData) {
            return wrapper
        }

        // Save new values to prefs & clean up
        AppLog.info(AppLog.defaultLogger(), "[ParkingRepository] Successfully disabled account!")
        // Stored values are overwritten with empty strings rather than removed.
        ParkingSharedPrefUtil.PARKING_4411_CUSTOMER_NUMBER.save(context, "")
        EntryPointAccessors.fromApplication(context, CustomerRepositoryEntryPoint::class.java)
            .customerRepository()
            .deleteAll()
        preferencesRepository.parkingAccountPhoneNumber.set("")

        // Mark the user profile as having no 4411 account and refresh it
        AppServices.instance().userRepository(context).getUserProfile()?.let { profile ->
            profile.has4411Account = false
        }
        AppServices.instance().userRepository(context).refresh()

        return wrapper
    }

    internal fun errorType(result: ResultWrapper<out Any>): Parking4411Error =
        Parking4411ErrorEntityMapper.mapFromEntity(
            parking4411ResponseError(result).content
                ?: Parking4411ErrorDto(Parking4411Error.UnknownException.message, emptyList())
        )

    /**
     * Retrieve one page of the recent sessions from the Customer on the 4411 API.
     */
    @d_2
    suspend fun getAllRecentSessions(
        page: Int
    ): Parking4411Result<List<Parking4411Session>> {
        // Epoch millis 0 formatted in the default time zone, so this is "1970-01-01" in UTC or any
        // zone east of it and "1969-12-31" west of it; either way the request asks for sessions
        // since the start of the epoch.
        val dateSince = DateTime().withMillis(0L).toString("yyyy-MM-dd")
        AppServices.ensureInitialized()
        val logType = LogType.PARKING
        // Resolve the logger that belongs to the log type
        val logger: Logger? = when (logType) {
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
        val logMsg = "[ParkingRepository] Fetching page $page of all sessions..."
        logger?.info(logMsg)
        try {
            FirebaseCrashlytics.getInstance().log(logMsg)
        } catch (e: IllegalStateException) {
            AppLog.logException("Exception logging to firebase crashlytics", e)
        }

        val wrapper = callAndRetryWithCustomLog {
            ParkingApiService
                .create(context)
                .getSessions(dateSince!!, "100", "$page")
        }

        AppLog.info(
            AppLog.defaultLogger(),
            "[ParkingRepository] Server responded for sessions on page $page with response: " + wrapper.debugMessage()
        )
        val statusResponse = logApiCallAndGetResponseStatus(wrapper)

        if (wrapper is ResultWrapper.Success.ResponseWithData) {
            AppLog.info(AppLog.defaultLogger(), "[ParkingRepository] Fetched page $page of all sessions successfully!")
            // This cast throws ClassCastException if the response data is any other type.
            val actualWrapper = wrapper.data as Parking4411ResponseSessions
            return Parking4411Result(statusResponse, actualWrapper.content, null)
        }

        AppLog.error(
            AppLog.defaultLogger(),
            "[ParkingRepository] Failed to fetch page $page of all sessions! ${statusResponse.description}",
            null
        )
        val error = errorType(wrapper)
        // A failed fetch still yields a non-null empty list, with the mapped error alongside it.
        return Parking4411Result(statusResponse, ArrayList(), error)
    }
}
