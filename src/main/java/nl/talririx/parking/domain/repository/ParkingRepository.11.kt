package nl.talririx.parking.domain.repository

import analytics.getPreferences
import analytics.trackEvent
import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import app.log2.AppLog
import app.logtype.LogType
import loggers.Loggers
import network.callWithRetry
import nl.talririx.fmcore.models.data.sealed.ResultWrapper
import nl.talririx.fmcore.models.phonenumber.FormattedPhoneNumber
import nl.talririx.parking.data.api.ParkingApiService
import nl.talririx.parking.data.model.reponse.DefaultParkingResponse
import org.slf4j.Logger
import app.lazy.SingletonHolder

/**
 * Main repository used to return information or persist information for Parking accounts
 *
 * @property context required for API calls and analytics events
 * @property preferencesRepository required for obtaining values from local storage
 */
@StabilityInferred(parameters = 0)
class ParkingRepository (
    private val context: Context,
    private val preferencesRepository: ParkingPreferencesRepository
){

    /** Companion object used to make this repository a singleton */
    companion object : SingletonHolder<ParkingRepository>(::ParkingRepository) {

        /**
         * Every non-null value, empty or not, yields "''"; only a null input yields "null".
         */
        private fun nullOrEmptyString(value: String?): String {
            if (value == null) {
                return "null"
            }
            return "''"
        }
    }

    /**
     * Checks if a parking code is valid
     *
     * @param code parking code to check
     * @return true if parking code is valid, false otherwise
     */
    suspend fun isValidParkingCode(code: String): Boolean {
        var result = false
        val apiResponse = callWithRetry {
            ParkingApiService.create(context).isValidCode(
                code = code
            )
        }
        AppLog.logInfo(AppLog.getParkingLogger(), "[ParkingRepository] Checking parking code validity for code: $code with response: ${apiResponse.debugMessage()}...")
        logApiCallAndGetResponseStatus(apiResponse)

        // Only a Success with result code 204 counts as valid. Any other success code is logged
        // and rejected, and a non-Success result returns false without the extra log line.
        if (apiResponse is ResultWrapper.Success<*>) {
            if (apiResponse.resultCode == 204) {
                AppLog.logInfo(AppLog.getParkingLogger(), "[ParkingRepository] Parking code $code is valid!")
                result = true
            }
            else {
                AppLog.logToLogger(AppLog.getParkingLogger(), "[ParkingRepository] Parking code $code is not valid. Status code: ${apiResponse.resultCode} ${apiResponse.debugMessage()}", null)
            }
        }

        return result
    }

    /**
     * Attempts to log in to an existing parking account
     *
     * @param countryCode phone number country code
     * @param phoneNumber your mobile phone number
     * @param passwordInput your account password
     * @return wrapper object representing server response from backend API
     */
    @yb.d_2
    suspend fun login(phoneNumber: String, countryCode: Int, passwordInput : String): ResultWrapper<DefaultParkingResponse> {
        val formattedPhoneNumber = FormattedPhoneNumber(phoneNumber, countryCode)
        val formattedPhoneNumberString = formattedPhoneNumber.phoneNumber
        // The number sent to the API is the formatted number without its plus sign, so the raw
        // input is never sent as typed.
        val phoneNumberInE164Format = removePlusSignFromPhoneNumber(formattedPhoneNumberString)

        getPreferences()
        val attemptLogType = LogType.PARKING
        // The type is fixed to PARKING, so this always picks Loggers.parkingLogger. The when has
        // no else branch, so a new LogType value needs a branch here or this stops compiling.
        val attemptLogger: Logger? = when (attemptLogType) {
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
        // The logger may be null, and then this message is skipped silently.
        attemptLogger?.info("[ParkingRepository] Attempting to login to account...")
        // An IllegalStateException from this call is logged and swallowed, so a failure to record
        // the attempt never stops the login request.
        try {
            FirebaseCrashlytics.getInstance().log("[ParkingRepository] Attempting to login to account...")
        } catch (e: IllegalStateException) {
            AppLog.logError("Exception logging to firebase crashlytics", e)
        }

        // The API call runs only after the attempt has been logged, so the log shows the attempt
        // even if the call never returns.
        val apiResponse = callWithRetry {
            ParkingApiService.create(context).login(
                phoneNumber = phoneNumberInE164Format,
                password = passwordInput
            )
        }

        getPreferences()
        val responseLogType = LogType.PARKING
        // Same fixed PARKING selection as for the attempt message above.
        val responseLogger: Logger? = when (responseLogType) {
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
        val responseMessage = "[ParkingRepository] Server responded to login attempt with: ${apiResponse.debugMessage()}"
        responseLogger?.info(responseMessage)
        // As above, a failure here must not stop the response from being returned.
        try {
            FirebaseCrashlytics.getInstance().log(responseMessage)
        } catch (e: IllegalStateException) {
            AppLog.logError("Exception logging to firebase crashlytics", e)
        }

        logApiCallAndGetResponseStatus(apiResponse)

        // The response is returned unchanged whatever its status, so callers must check for
        // Success themselves.
        return apiResponse
    }

    /**
     * Logging out of an existing parking account
     *
     * @return true if successfully logged out, false otherwise
     */
    @yb.d_2
    suspend fun logout (): Boolean {
        var result = false

        getPreferences()
        val attemptLogType = LogType.PARKING
        val attemptLogger: Logger? = when (attemptLogType) {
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
        attemptLogger?.info("[ParkingRepository] Attempting to logout of account...")
        try {
            FirebaseCrashlytics.getInstance().log("[ParkingRepository] Attempting to logout of account...")
        } catch (e: IllegalStateException) {
            AppLog.logError("Exception logging to firebase crashlytics", e)
        }
        val apiResponse = callWithRetry {
            ParkingApiService.create(context).logout()
        }

        AppLog.logInfo(AppLog.getParkingLogger(), "[ParkingRepository] Server responded to logout attempt with: ${apiResponse.debugMessage()}")
        logApiCallAndGetResponseStatus(apiResponse)

        // Any non-Success result leaves the stored phone number as it was and tracks no event.
        if (apiResponse is ResultWrapper.Success<*>) {
            AppLog.logInfo(AppLog.getParkingLogger(), "[ParkingRepository] Logged out of account successfully!")
            result = true
            // The stored account phone number is overwritten only after the server confirms the
            // logout, and before the analytics event is sent.
            preferencesRepository.parkingAccountPhoneNumber.save("")

            // A log-out event is sent only on success and always carries status "success".
            trackEvent(
                context,
                "Parking_log_out",
                mapOf(
                    "status" to "success"
                )
            )
        }
        else {
            AppLog.logInfo(AppLog.getParkingLogger(), "[ParkingRepository] Failed to log out of account!")
        }


        return result
    }

}
