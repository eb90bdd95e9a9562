package app.parking.ui

import app.avatar.badge.getPreferences
import kotlinx.coroutines.CoroutineScope
import loggers.Loggers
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
        logger?.debug("ParkingDetailsRoute: LaunchedEffect: fetchTariffs " + location.partner_code + " " + location.b2c_code)
        val b2cCode = location.b2c_code
        // partnerCode is non-null here, because FetchTariffsEffect only builds this action after
        // checking it.
        viewModel.loadTariffs(partnerCode, b2cCode)
    }
}
