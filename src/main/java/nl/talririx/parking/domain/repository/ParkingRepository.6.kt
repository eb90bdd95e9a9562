package nl.talririx.parking.domain.repository

import apicall.callWithRetry
import app.log2.AppLog
import com.google.gson.Gson
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.logtype.LogType
import loggers.Loggers
import app.logsetup.LogSetup
import nl.talririx.fmcore.models.data.sealed.ResultWrapper
import nl.talririx.parking.data.api.ParkingApiService
import nl.talririx.parking.data.model.reponse.MandateParkingResponse
import nl.talririx.parking.domain.repository.customer.DefaultCustomerRepository
import org.slf4j.Logger
import app.lazy.SingletonHolder

class ParkingRepository private constructor(
    private val customerRepository: DefaultCustomerRepository,
) {

    /**
     * The constructor is private, so instances come only from this companion, which builds them
     * from a DefaultCustomerRepository through the constructor reference.
     */
    companion object : SingletonHolder<ParkingRepository>(::ParkingRepository) {

        var DEBUG_MODE: Boolean = false
            private set

        val gson: Gson = Gson()

        // Describes a missing customer number: "null" when null, "''" when empty
        private fun nullOrEmptyString(nullOrValue: String?): String {
            return if (nullOrValue == null) "null" else "''"
        }

    }


    /**
     * ---
     * description: Create a mandate for the [customerNumber] with the [returnUrl].
     * ---
     * Returns `null` if [customerNumber] is `null` or empty, or if the mandate couldn't be created
     */
    suspend fun createMandate(returnUrl: String?, customerNumber: String?): MandateParkingResponse? {
        // isNullOrEmpty does not reject whitespace, so a customer number such as " " skips this
        // branch and is sent to the server.
        if (customerNumber.isNullOrEmpty()) {
            val message =
                "[ParkingRepository] Couldn't create a mandate, because customer number is ${
                    nullOrEmptyString(customerNumber)
                }"
            // Loggers is read right after this, so setup has to run first.
            LogSetup.ensureInitialized()
            val logType = LogType.PARKING
            // logType is fixed to PARKING, so this always picks parkingLogger. As a when
            // expression it must cover every LogType, so adding an entry to LogType needs a branch
            // in each of these blocks.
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
            logger?.warn("\u26a0\ufe0f\u26a0\ufe0f\u26a0\ufe0f $message \u26a0\ufe0f\u26a0\ufe0f\u26a0\ufe0f")
            // A failure to get the Crashlytics logger is caught and logged through AppLog, so the
            // method still returns its normal result instead of throwing.
            try {
                FirebaseCrashlytics.getInstance().log(message)
            } catch (e: IllegalStateException) {
                AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
            }
            return null
        } else {
            // The customer number and return URL in this message also go to Crashlytics below, as
            // well as to the parking logger.
            val message =
                "[ParkingRepository] Attempting to create a mandate for customer `$customerNumber` with return URL `$returnUrl`..."
            LogSetup.ensureInitialized()
            val logType = LogType.PARKING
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
            logger?.info(message)
            try {
                FirebaseCrashlytics.getInstance().log(message)
            } catch (e: IllegalStateException) {
                AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
            }
            // The service is created inside the block passed to callWithRetry, together with the
            // request.
            val result = callWithRetry {
                ParkingApiService.create(getContext()).createMandate(customerNumber, returnUrl)
            }

            AppLog.logInfo(
                AppLog.parkingLogger,
                "[ParkingRepository] Server responded to mandate creation attempt for customer `$customerNumber`, $returnUrl with `${result.debugMessage()}`"
            )
            logApiCallAndGetResponseStatus(result)

            // Only a success that carries data counts as a created mandate. Any other Success
            // variant, and every failure, returns null.
            return when (result) {
                is ResultWrapper.Success.ResponseWithData -> {

                    AppLog.logInfo(
                        AppLog.parkingLogger,
                        "[ParkingRepository] Successfully created a mandate for customer `$customerNumber` with return URL `$returnUrl`"
                    )

                    // This cast assumes the service puts a MandateParkingResponse in data. Any
                    // other type throws ClassCastException instead of returning null.
                    result.data as MandateParkingResponse
                }

                else -> {
                    AppLog.logToLogger(
                        AppLog.parkingLogger,
                        "[ParkingRepository] Mandate creation for customer `$customerNumber` with return URL `$returnUrl` failed! `${result.debugMessage()}`",
                        null
                    )

                    null
                }
            }
        }
    }

    /**
     * ---
     * description: Delete the license plate from the system for the [customerNumber]
     * ---
     * Returns `false` if [customerNumber] is `null` or empty, or if the license plate couldn't be deleted
     */
    suspend fun deleteLicensePlateForCustomer(
        licensePlate: String?,
        customerNumber: String?
    ): Boolean {
        // Same whitespace rule as in createMandate: a blank but non-empty customer number goes on
        // to the server call.
        if (customerNumber.isNullOrEmpty()) {
            val message =
                "[ParkingRepository] Couldn't delete license plate $licensePlate for customer, because customer number is ${
                    nullOrEmptyString(customerNumber)
                }"
            LogSetup.ensureInitialized()
            val logType = LogType.PARKING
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
            // The warning markers wrap the same message that is also sent to Crashlytics.
            logger?.warn("\u26a0\ufe0f\u26a0\ufe0f\u26a0\ufe0f $message \u26a0\ufe0f\u26a0\ufe0f\u26a0\ufe0f")
            try {
                FirebaseCrashlytics.getInstance().log(message)
            } catch (e: IllegalStateException) {
                AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
            }
        } else {
            val message =
                "[ParkingRepository] Deleting license plate $licensePlate for customer $customerNumber..."

            LogSetup.ensureInitialized()
            val logType = LogType.PARKING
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
            logger?.info(message)
            try {
                FirebaseCrashlytics.getInstance().log(message)
            } catch (e: IllegalStateException) {
                AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
            }
            val result = callWithRetry {
                ParkingApiService.create(getContext())
                    .deleteLicencePlate(customerNumber, licensePlate)
            }

            AppLog.logInfo(
                AppLog.parkingLogger,
                "[ParkingRepository] Server responded for customerNumber: $customerNumber, licensePlate: $licensePlate with response: ${result.debugMessage()}"
            )
            logApiCallAndGetResponseStatus(result)

            // Unlike createMandate, any Success counts here, including responses without data.
            return when (result) {
                is ResultWrapper.Success -> {
                    AppLog.logInfo(
                        AppLog.parkingLogger,
                        "[ParkingRepository] License plate $licensePlate successfully deleted for $customerNumber!"
                    )

                    // The local customer repository is changed only after the server confirms the
                    // deletion. A failed call leaves the local plate list untouched.
                    customerRepository.deleteLicensePlate(
                        customerNumber,
                        licensePlate
                    )

                    true
                }

                else -> {

                    AppLog.logToLogger(
                        AppLog.parkingLogger,
                        "[ParkingRepository] License plate $licensePlate couldn't be deleted for $customerNumber! ${result.debugMessage()}",
                        null
                    )

                    false
                }
            }
        }
        // Reached only from the null or empty customer number branch, because the other branch
        // always returns from its when.
        return false
    }

}
