package nl.talririx.parking.domain.repository

import android.content.Context
import app.log2.AppLog
import okhttp3.ResponseBody
import com.google.gson.Gson
import app.progress.DateFormatter
import logging.LogManager
import loggers.Loggers
import app.logtype.LogType
import network.callWithRetry
import nl.talririx.fmcore.data.enums.UserCountries
import nl.talririx.fmcore.models.data.sealed.ResultWrapper
import nl.talririx.fmcore.models.phonenumber.FormattedPhoneNumber
import nl.talririx.parking.data.api.ParkingApiService
import nl.talririx.parking.data.database.location.location.LocationDao
import nl.talririx.parking.data.model.request.ParkingEnableBody
import nl.talririx.parking.domain.model.Parking4411Result
import nl.talririx.parking.domain.util.ParkingPreferences
import org.slf4j.Logger
import settings.CountrySettings
import app.lazy.SingletonHolder

/**
 * The companion passes this constructor to SingletonHolder. Both constructor arguments must be
 * available wherever the holder creates the instance.
 */
class ParkingRepository(
    val context: Context,
    private val locationDao: LocationDao
) {

    /**
     * Call the API to refresh the data for the specified country.
     *
     * @param forceUpdate Set to true to download the full data instead of only the changes since the last check
     * @return Boolean indicating if the update attempt was successful or not
     */
    suspend fun updateParkingData(forceUpdate: Boolean, country: Int): Boolean {
        // The preference key below is looked up from the same country. When it has no key, the
        // method returns false before any network call.
        val countryCode = UserCountries.getCountryCode(country)
        val message = "[ParkingRepository] ${if (forceUpdate) "Force-" else ""}Updating parking data for country `${countryCode}`..."
        LogManager.ensureInitialized()
        // The subject is a constant, so only the PARKING branch ever runs. As an expression over
        // the enum it must still list every LogType, so a new enum value stops this from compiling
        // until a branch is added.
        val logger: Logger? = when (LogType.PARKING) {
            LogType.DEFAULT -> Loggers.defaultLogger
            LogType.NAVIGATION -> Loggers.navigationLogger
            LogType.CITS -> Loggers.citsLogger
            LogType.WDW -> Loggers.wdwLogger
            LogType.DATA_USAGE -> Loggers.dataUsageLogger
            LogType.NOTIFICATION -> Loggers.notificationLogger
            LogType.TALRIRIX_DEVICE -> Loggers.talririxDeviceLogger
            LogType.LOCATION_UPDATES -> Loggers.locationUpdatesLogger
            LogType.PARKING -> Loggers.parkingLogger
            LogType.WHATS_NEW -> Loggers.whatsNewLogger
            LogType.MEMORY -> Loggers.memoryLogger
            LogType.AUTOSTART -> Loggers.autostartLogger
            LogType.REPORTS_AHEAD -> Loggers.reportsAheadLogger
        }
        logger?.info(message)
        try {
            // Only IllegalStateException is caught, so a failure in this crash-reporting call is
            // logged instead of aborting the update. Any other exception still propagates.
            FirebaseCrashlytics.getInstance().log(message)
        } catch (e: IllegalStateException) {
            AppLog.logException("Exception logging to firebase crashlytics", e)
        }

        // Preference holding the time of the last successful update for this country
        val key = getLastCheckedPreferenceForCountry(country) ?: return false

        // The count is read before the request. An empty table forces a full download even when
        // forceUpdate is false.
        val locationCount = locationDao.getLocationCount()

        val locationsFile = callWithRetry {
            val api = ParkingApiService.create(
                context,
                type = ParkingApiService.UrlTypes.DEFAULT,
            )

            // Only ask for the changes since the last check, unless forced or nothing is stored yet
            api.parkingData(
                UserCountries.getValues(CountrySettings.currentCountry).countryCode,
                if (forceUpdate || locationCount == 0) null else DateFormatter.format(
                    ParkingPreferences.getLong(context, key)
                )
            )
        }

        AppLog.info(
            AppLog.defaultLogger(),
            "[ParkingRepository] Server responded to${if (forceUpdate) " force" else ""} update of parking data with `${locationsFile.debugMessage()}`"
        )

        // The returned status is not used here.
        logApiCallAndGetResponseStatus(locationsFile)

        // Only ResponseWithData counts as success. Any other result, including other Success
        // variants, returns false and leaves the stored timestamp unchanged.
        return when (locationsFile) {

            is ResultWrapper.Success.ResponseWithData -> {
                AppLog.info(
                    AppLog.defaultLogger(),
                    "[ParkingRepository] ${if (forceUpdate) "Force-" else ""}Updated parking data for `${countryCode}` successfully!"
                )
                // Save the data to the database
                saveParkingLocationsToDatabase(country, stream = locationsFile.data.byteStream())

                // Remember when the data was last updated for this country
                ParkingPreferences.saveLong(context, key, System.currentTimeMillis())
                // The timestamp is written only after the save returns. If saving throws, the old
                // timestamp stays, and the next run asks for changes since the same point.
                true
            }

            else -> {

                AppLog.error(
                    AppLog.defaultLogger(),
                    "[ParkingRepository] Failed to ${if (forceUpdate) "force " else ""}update the parking data for `${countryCode}`",
                    null
                )
                false
            }
        }
    }

    /**
     * Sends the formatted number and the verification code to the ACCOUNT endpoint. The result
     * holds the logged status and the raw result, plus an error type only when the call failed.
     */
    suspend fun verifyPhone(
        nonFormattedPhoneNumber: String,
        country: Int,
        verificationCode: String,
    ): Parking4411Result<ResultWrapper<ResponseBody>> {
        val message = "[ParkingRepository] Attempting to verify phone number..."
        LogManager.ensureInitialized()
        val logger: Logger? = when (LogType.PARKING) {
            LogType.DEFAULT -> Loggers.defaultLogger
            LogType.NAVIGATION -> Loggers.navigationLogger
            LogType.CITS -> Loggers.citsLogger
            LogType.WDW -> Loggers.wdwLogger
            LogType.DATA_USAGE -> Loggers.dataUsageLogger
            LogType.NOTIFICATION -> Loggers.notificationLogger
            LogType.TALRIRIX_DEVICE -> Loggers.talririxDeviceLogger
            LogType.LOCATION_UPDATES -> Loggers.locationUpdatesLogger
            LogType.PARKING -> Loggers.parkingLogger
            LogType.WHATS_NEW -> Loggers.whatsNewLogger
            LogType.MEMORY -> Loggers.memoryLogger
            LogType.AUTOSTART -> Loggers.autostartLogger
            LogType.REPORTS_AHEAD -> Loggers.reportsAheadLogger
        }
        logger?.info(message)
        try {
            FirebaseCrashlytics.getInstance().log(message)
        } catch (e: IllegalStateException) {
            AppLog.logException("Exception logging to firebase crashlytics", e)
        }

        val apiCallResult = callWithRetry {
            val api = ParkingApiService.create(
                context,
                type = ParkingApiService.UrlTypes.ACCOUNT,
            )
            // Formatting depends on the country, so the same digits can produce different numbers
            // for different countries.
            val phoneNoModel = FormattedPhoneNumber(nonFormattedPhoneNumber, country)
            val body = ParkingEnableBody(phoneNoModel.phoneNumber, verificationCode)
            api.enable(body)
        }

        val responseMessage = "[ParkingRepository] Server responded to phone number verfication attempt with `${apiCallResult.debugMessage()}`"
        LogManager.ensureInitialized()
        val responseLogger: Logger? = when (LogType.PARKING) {
            LogType.DEFAULT -> Loggers.defaultLogger
            LogType.NAVIGATION -> Loggers.navigationLogger
            LogType.CITS -> Loggers.citsLogger
            LogType.WDW -> Loggers.wdwLogger
            LogType.DATA_USAGE -> Loggers.dataUsageLogger
            LogType.NOTIFICATION -> Loggers.notificationLogger
            LogType.TALRIRIX_DEVICE -> Loggers.talririxDeviceLogger
            LogType.LOCATION_UPDATES -> Loggers.locationUpdatesLogger
            LogType.PARKING -> Loggers.parkingLogger
            LogType.WHATS_NEW -> Loggers.whatsNewLogger
            LogType.MEMORY -> Loggers.memoryLogger
            LogType.AUTOSTART -> Loggers.autostartLogger
            LogType.REPORTS_AHEAD -> Loggers.reportsAheadLogger
        }
        responseLogger?.info(responseMessage)
        try {
            FirebaseCrashlytics.getInstance().log(responseMessage)
        } catch (e: IllegalStateException) {
            AppLog.logException("Exception logging to firebase crashlytics", e)
        }

        // The status is computed once and reused by both branches below.
        val status = logApiCallAndGetResponseStatus(apiCallResult)

        // errorType is derived only for Error results. Every other result carries error = null.
        return when (apiCallResult) {
            is ResultWrapper.Error -> {
                Parking4411Result(
                    status,
                    apiCallResult,
                    errorType(apiCallResult)
                )
            }

            else -> Parking4411Result(status, apiCallResult, error = null)
        }
    }

    //============================================
    // region Singleton creation
    //============================================
    companion object : SingletonHolder<ParkingRepository>(
        ::ParkingRepository
    ) {
        /**
         * The setter is private, so this can only be changed from inside ParkingRepository.
         */
        var DEBUG_MODE = false
            private set

        /**
         * Shared Gson instance of [ParkingRepository]
         */
        val gson = Gson()

        private fun nullOrEmptyString(value: String?): String {
            if (value == null) {
                return "null"
            }
            return "''"
        }
    }
}
