/*
 * Loads parking tariffs for one location through the view model, after logging the request. It is
 * a suspend function that takes a CoroutineScope, so it can be passed directly as a launch block,
 * as FetchTariffsEffect does.
 */
package app.parking.ui

import app.analytics.getPreferences
import kotlinx.coroutines.CoroutineScope
import app.logging.LogTags as Loggers
import app.logtype.LogType

import nl.talririx.parking.domain.model.Parking4411Location

import org.slf4j.Logger

class FetchTariffsAction(
    val location: Parking4411Location,
    val viewModel: ParkingDetailsViewModel,
    val partnerCode: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        getPreferences()
        val logType = LogType.PARKING
        // Each log type has its own logger, which may be absent.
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
        logger?.debug("ParkingDetailsRoute: LaunchedEffect: fetchTariffs " + location.partner_code + " " + location.b2c_code)
        val b2cCode = location.b2c_code
        // The partner code comes from the constructor, while the b2c code is read from location;
        // both are passed to loadTariffs.
        viewModel.loadTariffs(partnerCode, b2cCode)
    }
}
