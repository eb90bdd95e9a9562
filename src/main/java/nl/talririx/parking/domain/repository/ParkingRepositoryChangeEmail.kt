/*
 * Adds a suspend extension on ParkingRepository that asks the parking API to change a customer's
 * email. It first writes a message naming the customer number and the new email to the parking
 * logger and as a Crashlytics breadcrumb. It then builds the API service from the repository's
 * context and returns the result of changeEmail through run.
 */
package nl.talririx.parking.domain.repository

import app.log2.AppLog
import app.logsetup.LogSetup
import app.logging.LogTags as Loggers
import app.logtype.LogType
import nl.talririx.parking.data.api.ParkingApiService
import org.slf4j.Logger
import com.google.firebase.crashlytics.FirebaseCrashlytics
suspend fun ParkingRepository.changeEmailRequest(customerNumber: String, email: String) = run {
    LogSetup.ensureInitialized()
    val logType = LogType.PARKING
    // logType is fixed to PARKING, so this always resolves to parkingLogger.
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
    val message = "Reaching out to server to change email for customer number $customerNumber to $email..."
    logger?.info(message)
    // An IllegalStateException from Crashlytics is logged and swallowed, so the API call still
    // runs.
    try {
        FirebaseCrashlytics.getInstance().log(message)
    } catch (exception: IllegalStateException) {
        AppLog.logError("Exception logging to firebase crashlytics", exception)
    }
    // Exceptions from the service are not caught here and pass up to the caller.
    ParkingApiService.create(context).changeEmail(
        customerNumber = customerNumber,
        email = email,
    )
}
