package nl.talririx.parking.domain.repository

import android.content.Context
import codec.deXor
import com.google.gson.Gson
import com.google.firebase.crashlytics.FirebaseCrashlytics
import loggers.Loggers
import app.logtype.LogType
import logsetup.ensureLoggingInitialized
import logutil.getLogger
import logutil.logException
import logutil.logInfo
import network.callWithRetry
import nl.talririx.fmcore.data.model.geohash.GeoHash
import nl.talririx.fmcore.models.data.sealed.ResultWrapper
import nl.talririx.fmcore.models.enums.ResponseStatus
import nl.talririx.parking.data.api.ParkingApiService
import nl.talririx.parking.data.database.location.geohash.ZoneGeoHashDao
import nl.talririx.parking.data.database.location.zone.ZoneDao
import nl.talririx.parking.data.model.Parking4411LicensePlateDto
import nl.talririx.parking.data.model.reponse.Parking4411ResponseLicensePlates
import nl.talririx.parking.data.model.reponse.Parking4411ResponseSingleLocation
import nl.talririx.parking.domain.model.Parking4411Location
import nl.talririx.parking.domain.model.Parking4411Result
import nl.talririx.parking.domain.util.ParkingPreferences
import org.slf4j.Logger
import app.lazy.SingletonHolder

class ParkingRepository private constructor(
    val context: Context,
    private val zoneDao: ZoneDao,
    private val geoHashDao: ZoneGeoHashDao,
) {
    companion object :
        SingletonHolder<ParkingRepository>(::ParkingRepository) {

        var DEBUG_MODE = false

        val gson = Gson()

        /**
         * Helper function for logging, when the String isn't null, but empty (or the other way around).
         */
        private fun String?.nullOrEmptyString() =
            if (this == null) {
                "null"
            } else {
                "''"
            }
    }

    suspend fun getLicensePlatesForCustomerNumber(
        customerNumber: String?
    ): Parking4411Result<List<Parking4411LicensePlateDto>> {
        // The customer number is not available
        if (customerNumber.isNullOrEmpty()) {
            // Runs before Loggers is read, so the per-type loggers are set up before one is
            // picked; the picked logger can still be null, and then the line is silently skipped.
            ensureLoggingInitialized()
            // The type is fixed to PARKING, so parkingLogger is always chosen. Because the when is
            // an expression over an enum, it must stay exhaustive: a new LogType needs a branch
            // here and in each copy of this block.
            val logType = LogType.PARKING
            // Pick the logger that belongs to the log type
            val logger: Logger? = when (logType) {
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
            // isNullOrEmpty sends both null and "" here, so the helper writes "null" or "''" to
            // tell the two cases apart in the log.
            val message =
                "[ParkingRepository] Couldn't get license plate for customer number because customer number is ${customerNumber.nullOrEmptyString()}"
            logger?.warn("\u26a0\ufe0f\u26a0\ufe0f\u26a0\ufe0f $message \u26a0\ufe0f\u26a0\ufe0f\u26a0\ufe0f")
            // Also record the message in the crash reports
            try {
                FirebaseCrashlytics.getInstance().log(message)
            } catch (e: IllegalStateException) {
                logException("Exception logging to firebase crashlytics", e)
            }

            // A null or empty customer number never reaches the network: it returns OTHER with an
            // empty list and no error type, so callers can always iterate the result.
            return Parking4411Result(ResponseStatus.OTHER, ArrayList(), null)
        } else {
            ensureLoggingInitialized()
            val logType = LogType.PARKING
            // Pick the logger that belongs to the log type
            val logger: Logger? = when (logType) {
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
            val message = "[ParkingRepository] Fetching license plates for customer number $customerNumber..."
            logger?.info(message)
            // Also record the message in the crash reports
            try {
                FirebaseCrashlytics.getInstance().log(message)
            } catch (e: IllegalStateException) {
                logException("Exception logging to firebase crashlytics", e)
            }

            val result: ResultWrapper<Parking4411ResponseLicensePlates> = callWithRetry {
                ParkingApiService.create(context = context).licensePlates(
                    customerNumber = customerNumber
                )
            }

            logInfo(
                getLogger(),
                "[ParkingRepository] Server responded for $customerNumber with response: ${result.debugMessage()}"
            )

            // The status is derived once, before branching, so the success and failure results
            // both carry it.
            val status = logApiCallAndGetResponseStatus(result)

            return when (result) {
                is ResultWrapper.Success.ResponseWithData -> {
                    logInfo(
                        getLogger(),
                        "[ParkingRepository] License plates for customer $customerNumber found!\n${result.data.content}"
                    )

                    // The success path goes through handleLicensePlatesResult instead of being
                    // returned directly; the failure path below does not.
                    handleLicensePlatesResult(
                        Parking4411Result(
                            responseStatus = status,
                            result = result.data.content,
                            errorType = null
                        )
                    )
                }
                else -> {
                    logInfo(
                        getLogger(),
                        "[ParkingRepository] No license plates for customer $customerNumber found, returning an empty list."
                    )

                    // Failures return an empty list rather than null, together with the error type
                    // taken from the wrapper.
                    Parking4411Result(
                        responseStatus = status,
                        result = ArrayList(),
                        errorType = errorType(result)
                    )
                }
            }
        }
    }

    /**
     * A stored empty string counts as no token: takeIf turns it into null, so deXor is only called
     * on non-empty values.
     */
    fun getOAuthToken(): String? {
        return ParkingPreferences.getString(context, ParkingPreferences.PARKING_4411_AUTH_TOKEN)
            ?.takeIf { it.isNotEmpty() }?.deXor()
    }

    suspend fun getParkingLocationDetailsFromCode(
        locationCode: String,
        countryCode: String
    ): Parking4411Result<Parking4411Location?> {
        ensureLoggingInitialized()
        val logType = LogType.PARKING
        // Pick the logger that belongs to the log type
        val logger: Logger? = when (logType) {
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
        val message =
            "[ParkingRepository] Trying to fetch parking location details for location code `$locationCode` and country code `$countryCode`..."
        logger?.info(message)
        // Also record the message in the crash reports
        try {
            FirebaseCrashlytics.getInstance().log(message)
        } catch (e: IllegalStateException) {
            logException("Exception logging to firebase crashlytics", e)
        }

        val result: ResultWrapper<Parking4411ResponseSingleLocation> = callWithRetry {
            ParkingApiService.create(context = context).parkingLocationDetails(
                locationCode = locationCode,
                countryCode = countryCode
            )
        }

        logInfo(
            getLogger(),
            "[ParkingRepository] Fetching parking location `$locationCode` with countryCode `$countryCode` gave response: ${result.debugMessage()}"
        )

        val status = logApiCallAndGetResponseStatus(result)

        return when (result) {
            is ResultWrapper.Success.ResponseWithData -> {
                val content = result.data.content
                logInfo(
                    getLogger(),
                    "[ParkingRepository] Parking location details for location code `$locationCode` and country code `$countryCode` found!\n$content"
                )

                // On success the status is fixed to OK instead of the status derived above; the
                // content may still be null, since the result type allows it.
                Parking4411Result(
                    responseStatus = ResponseStatus.OK,
                    result = result.data.content,
                    errorType = null
                )
            }
            else -> {
                logInfo(
                    getLogger(),
                    "[ParkingRepository] No parking location details could be found for location code `$locationCode` and country code `$countryCode`..."
                )

                // Any non-success wrapper gives a null location, with the status and error type
                // describing why.
                Parking4411Result(
                    responseStatus = status,
                    result = null,
                    errorType = errorType(result)
                )
            }
        }
    }

    suspend fun getParkingZonesByGeoHashes(locations: List<GeoHash>): Int {
        // The DAO is queried with base32 geohash strings rather than GeoHash objects.
        val geoHashStrings: List<String> = locations.map { it.toBase32() }
        geoHashDao.getZonesByGeoHashes(geoHashStrings)

        // The returned value comes from getZoneCount, not from the geohash query above.
        return zoneDao.getZoneCount()
    }
}
