package nl.talririx.parking.domain.repository

import analytics.getPreferences
import analytics.trackEvent
import android.content.Context
import app.log2.AppLog
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import loggers.Loggers
import app.logtype.LogType
import network.callWithRetry
import nl.talririx.fmcore.data.enums.UserCountries
import nl.talririx.fmcore.models.data.sealed.ResultWrapper
import nl.talririx.fmcore.models.enums.ResponseStatus
import nl.talririx.parking.BuildConfig
import nl.talririx.parking.data.api.ParkingApiService
import nl.talririx.parking.data.model.reponse.Parking4411ResponseCreateAlias
import nl.talririx.parking.domain.model.Parking4411Result
import org.slf4j.Logger
import app.lazy.SingletonHolder

@Suppress("SpellCheckingInspection")
class ParkingRepository(val context: Context) {

    companion object : SingletonHolder<ParkingRepository>(::ParkingRepository) {
        /**
         * Starts from the build type; only code inside the companion can change it.
         */
        var DEBUG_MODE: Boolean = BuildConfig.DEBUG
            private set

        /**
         * Lenient parsing accepts malformed JSON, such as unquoted names, that strict Gson would
         * reject.
         */
        val gson: Gson = GsonBuilder().setLenient().create()

        /**
         * Only reached once the value is known to be null or empty, so it never echoes real input:
         * null gives "null", and anything else, including "", gives "''".
         */
        private fun nullOrEmptyString(str: String?): String = if (str == null) "null" else "''"
    }

    /**
     * Returns the response status, a success flag and an error type. It fails with INVALID_CONTENT
     * when the customer number or phone number is null or empty.
     */
    private suspend fun addLicensePlate(
        licensePlate: String,
        countryCode: Int,
        customerNumber: String? = this.customerNumber,
        phoneNumber: String? = null
    ): Parking4411Result<Boolean> {
        // Both guards return INVALID_CONTENT before any network call. The customer number is
        // checked first, so when both values are missing only the customer number is reported.
        if(customerNumber.isNullOrEmpty()) {
            getPreferences()
            val logType = LogType.PARKING
            // Pick the logger that belongs to the log type
            val logger: Logger? = when (logType) {
                LogType.DEFAULT -> Loggers.default
                LogType.NAVIGATION -> Loggers.navigation
                LogType.CITS -> Loggers.cits
                LogType.WDW -> Loggers.wdw
                LogType.DATA_USAGE -> Loggers.dataUsage
                LogType.NOTIFICATION -> Loggers.notification
                LogType.TALRIRIX_DEVICE -> Loggers.talririxDevice
                LogType.LOCATION_UPDATES -> Loggers.locationUpdates
                LogType.PARKING -> Loggers.parking
                LogType.WHATS_NEW -> Loggers.whatsNew
                LogType.MEMORY -> Loggers.memory
                LogType.AUTOSTART -> Loggers.autostart
                LogType.REPORTS_AHEAD -> Loggers.reportsAhead
            }
            val message = "[ParkingRepository] Couldn't add license plate because customer number is ${nullOrEmptyString(customerNumber)}"
            logger?.warn("\u26a0\ufe0f\u26a0\ufe0f\u26a0\ufe0f $message \u26a0\ufe0f\u26a0\ufe0f\u26a0\ufe0f")
            // Also send the message to Crashlytics
            try {
                FirebaseCrashlytics.getInstance().log(message)
            } catch (e: IllegalStateException) {
                AppLog.logException("Exception logging to firebase crashlytics", e)
            }
            return Parking4411Result(ResponseStatus.INVALID_CONTENT, false, null)
        }
        if(phoneNumber.isNullOrEmpty()) {
            getPreferences()
            val logType = LogType.PARKING
            val logger: Logger? = when (logType) {
                LogType.DEFAULT -> Loggers.default
                LogType.NAVIGATION -> Loggers.navigation
                LogType.CITS -> Loggers.cits
                LogType.WDW -> Loggers.wdw
                LogType.DATA_USAGE -> Loggers.dataUsage
                LogType.NOTIFICATION -> Loggers.notification
                LogType.TALRIRIX_DEVICE -> Loggers.talririxDevice
                LogType.LOCATION_UPDATES -> Loggers.locationUpdates
                LogType.PARKING -> Loggers.parking
                LogType.WHATS_NEW -> Loggers.whatsNew
                LogType.MEMORY -> Loggers.memory
                LogType.AUTOSTART -> Loggers.autostart
                LogType.REPORTS_AHEAD -> Loggers.reportsAhead
            }
            val message = "[ParkingRepository] Couldn't add license plate because phoneNumber is ${nullOrEmptyString(phoneNumber)}"
            logger?.warn("\u26a0\ufe0f\u26a0\ufe0f\u26a0\ufe0f $message \u26a0\ufe0f\u26a0\ufe0f\u26a0\ufe0f")
            try {
                FirebaseCrashlytics.getInstance().log(message)
            } catch (e: IllegalStateException) {
                AppLog.logException("Exception logging to firebase crashlytics", e)
            }
            return Parking4411Result(ResponseStatus.INVALID_CONTENT, false, null)
        }

        // Kotlin's uppercase() uses the invariant locale, so "nl" becomes "NL" regardless of the
        // device language.
        val countryCodeString = UserCountries.getCountryCode(countryCode).uppercase()

        getPreferences()
        val logType = LogType.PARKING
        val logger: Logger? = when (logType) {
            LogType.DEFAULT -> Loggers.default
            LogType.NAVIGATION -> Loggers.navigation
            LogType.CITS -> Loggers.cits
            LogType.WDW -> Loggers.wdw
            LogType.DATA_USAGE -> Loggers.dataUsage
            LogType.NOTIFICATION -> Loggers.notification
            LogType.TALRIRIX_DEVICE -> Loggers.talririxDevice
            LogType.LOCATION_UPDATES -> Loggers.locationUpdates
            LogType.PARKING -> Loggers.parking
            LogType.WHATS_NEW -> Loggers.whatsNew
            LogType.MEMORY -> Loggers.memory
            LogType.AUTOSTART -> Loggers.autostart
            LogType.REPORTS_AHEAD -> Loggers.reportsAhead
        }
        val message = "[ParkingRepository] Attempting to add license plate `$licensePlate`, `$customerNumber`, `$countryCodeString`, `$phoneNumber`"
        logger?.info(message)
        try {
            FirebaseCrashlytics.getInstance().log(message)
        } catch (e: IllegalStateException) {
            AppLog.logException("Exception logging to firebase crashlytics", e)
        }

        val response = callWithRetry {
            ParkingApiService.create(context).addLicensePlate(
                customerNumber = customerNumber,
                licensePlate = licensePlate,
                countryCode = countryCodeString,
                phoneNumber = phoneNumber
            )
        }
        // The status is computed once, before branching, so every branch reports the same value.
        val statusCode = response.logApiCallAndGetResponseStatus()

        AppLog.logD(AppLog.parkingLogger, "[ParkingRepository] Server responded to add license plate `$licensePlate` attempt with response: ${response.debugMessage()}")

        // An EmptyResponse is treated as success whatever statusCode says. Every wrapper other
        // than the two Success variants yields false.
        when (response) {
            is ResultWrapper.Success.EmptyResponse -> return Parking4411Result(statusCode, true, null)
            is ResultWrapper.Success.ResponseWithData -> {
                // A ResponseWithData can still carry a failing status, so statusCode.isSuccess
                // alone decides the outcome.
                return if (statusCode.isSuccess) {
                    AppLog.logD(AppLog.parkingLogger, "[ParkingRepository] Successfully added license plate `$licensePlate` to customer `$customerNumber`!")
                    context.trackEvent("Parking_add_license_plate", mapOf("status" to "success"))
                    Parking4411Result(statusCode, true, null)
                } else {
                    AppLog.logE(AppLog.parkingLogger, "[ParkingRepository] Failed to add license plate `$licensePlate` to customer `$customerNumber`! Server responded with ${response.code} - ${response.data}", null)
                    context.trackEvent("Parking_add_license_plate", mapOf("status" to statusCode.description))
                    Parking4411Result(statusCode, false, errorType(response))
                }
            }

            else -> {
                AppLog.logE(AppLog.parkingLogger, "[ParkingRepository] Failed to add license plate `$licensePlate` to customer `$customerNumber`! ${statusCode.description}", null)
                return Parking4411Result(statusCode, false, errorType(response))
            }
        }
    }

    /**
     * Returns false when the alias call yields no data; otherwise it returns the result of
     * createOgone.
     */
    private suspend fun createAlias(
        customerNumber: String,
        ogoneFirst: String,
        ogoneSecond: String,
        ogoneThird: String,
        ogoneFourth: String,
    ): Boolean {
        getPreferences()
        val logType = LogType.PARKING
        val logger: Logger? = when (logType) {
            LogType.DEFAULT -> Loggers.default
            LogType.NAVIGATION -> Loggers.navigation
            LogType.CITS -> Loggers.cits
            LogType.WDW -> Loggers.wdw
            LogType.DATA_USAGE -> Loggers.dataUsage
            LogType.NOTIFICATION -> Loggers.notification
            LogType.TALRIRIX_DEVICE -> Loggers.talririxDevice
            LogType.LOCATION_UPDATES -> Loggers.locationUpdates
            LogType.PARKING -> Loggers.parking
            LogType.WHATS_NEW -> Loggers.whatsNew
            LogType.MEMORY -> Loggers.memory
            LogType.AUTOSTART -> Loggers.autostart
            LogType.REPORTS_AHEAD -> Loggers.reportsAhead
        }
        val message = "[ParkingRepository] Attempting to create an alias for customer `$customerNumber`"
        logger?.info(message)
        try {
            FirebaseCrashlytics.getInstance().log(message)
        } catch (e: IllegalStateException) {
            AppLog.logException("Exception logging to firebase crashlytics", e)
        }

        // Execute the createAlias API call with both the redirect URIs set to redirectUri
        val response = callWithRetry { ParkingApiService.create(context).createAlias(customerNumber, redirectUri, redirectUri) }
        AppLog.logD(AppLog.parkingLogger, "[ParkingRepository] Server responded to alias creation for customer `$customerNumber` with `${response.debugMessage()}`")

        // The returned status is ignored; the call is kept only for its logging.
        response.logApiCallAndGetResponseStatus()
        // Here an EmptyResponse counts as failure. In addLicensePlate an EmptyResponse counts as
        // success.
        if (response !is ResultWrapper.Success.ResponseWithData) {
            AppLog.logE(AppLog.parkingLogger, "[ParkingRepository] Couldn't create an alias for customer `$customerNumber`! `${response.debugMessage()}`", null)
            return false
        }

        AppLog.logD(AppLog.parkingLogger, "[ParkingRepository] Alias for customer `$customerNumber` created successfully!")

        // The cast throws ClassCastException if the response data is not a
        // Parking4411ResponseCreateAlias. Its content is handed on to createOgone, whose Boolean
        // becomes this method's result.
        return createOgone(customerNumber, (response.data as Parking4411ResponseCreateAlias).content, ogoneFirst, ogoneSecond, ogoneFourth, ogoneThird)
    }

}
