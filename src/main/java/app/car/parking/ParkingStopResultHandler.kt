/*
 * Reacts to the outcome of an Android Auto request to stop parking. Failure reopens the stop
 * alert. Success shows a long car toast whose stopped message is resolved against the car context.
 * Each outcome logs a message that also says whether it came after a retry. This logInfo is
 * private to the file, so it can share its name and body with the start handler's helper without
 * clashing.
 */
package app.car.parking

import androidx.car.app.CarToast
import app.log2.AppLog as AppLogger
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.log2.AppLog as ErrorLogger
import app.log2.AppLog as Loggers
import app.logtype.LogType
import nl.talririx.services.car.BaseCarAppService
import org.slf4j.Logger
import rge.tech.usuarios.R
import app.strings.StringResolver

class ParkingStopResultHandler(
    val carService: BaseCarAppService,
    val retry: Boolean,
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        if (!success) {
            // Unlike the start alert, the stop alert needs no plate or location to offer the
            // retry.
            carService.showParkingStopAlert(true)
            if (retry) {
                logInfo(LogType.PARKING, "[Android Auto] Failed to stop parking session using Android Auto after retrying.")
            } else {
                logInfo(LogType.PARKING, "[Android Auto] Failed to stop parking session using Android Auto.")
            }
        } else {
            // The text goes through StringResolver with the car context, rather than passing a
            // resource id straight to CarToast.
            CarToast.makeText(
                carService.myCarContext,
                StringResolver.resolve(carService.myCarContext, R.string.parking_stop_session_stopped_aa),
                CarToast.LENGTH_LONG,
            ).show()
            if (retry) {
                logInfo(LogType.PARKING, "[Android Auto] User successfully stopped parking session with Android Auto after retrying.")
            } else {
                logInfo(LogType.PARKING, "[Android Auto] User successfully stopped parking session with Android Auto.")
            }
        }
    }
}

/** Writes [message] to the logger of [logType] and to the crash reporter's log. */
private fun logInfo(logType: LogType, message: String) {
    AppLogger.ensureInitialized()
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
    logger?.info(message)
    try {
        // This is the same guard as in the start handler. If Firebase is not set up, getInstance
        // throws IllegalStateException, which is logged as an exception instead of propagating.
        FirebaseCrashlytics.getInstance().log(message)
    } catch (e: IllegalStateException) {
        ErrorLogger.logException("Exception logging to firebase crashlytics", e)
    }
}
