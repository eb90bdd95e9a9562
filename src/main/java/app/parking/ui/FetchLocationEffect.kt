/*
 * Runs as a suspend effect that logs the details id under the parking logger and then asks the
 * view model to load the location for that id. Everything it needs comes from the constructor
 * fields; the coroutine scope it receives is ignored.
 */
package app.parking.ui

import app.logsetup.LogSetup
import app.logging.LogTags
import app.logtype.LogType
import kotlinx.coroutines.CoroutineScope
import nl.talririx.parking.domain.navigation.ParkingDestinations
import org.slf4j.Logger

class FetchLocationEffect(
  val details: ParkingDestinations.Details,
  val viewModel: ParkingDetailsViewModel,
) : suspend (CoroutineScope) -> Unit {
  override suspend operator fun invoke(receiver: CoroutineScope) {
    // Maps each LogType to its logger in LogTags, with one branch per enum value, so adding a
    // LogType requires a new branch here.
    fun getLogger(type: LogType) =
      when (type) {
        LogType.CITS -> LogTags.citsLog
        LogType.DEFAULT -> LogTags.defaultLog
        LogType.NAVIGATION -> LogTags.navigationLog
        LogType.DATA_USAGE -> LogTags.dataUsageLog
        LogType.NOTIFICATION -> LogTags.notificationLog
        LogType.TALRIRIX_DEVICE -> LogTags.connectedDeviceLog
        LogType.LOCATION_UPDATES -> LogTags.locationUpdatesLog
        LogType.PARKING -> LogTags.parkingLog
        LogType.WDW -> LogTags.wdwLog
        LogType.WHATS_NEW -> LogTags.whatsNewLog
        LogType.MEMORY -> LogTags.memoryLog
        LogType.AUTOSTART -> LogTags.autostartLogger
        LogType.REPORTS_AHEAD -> LogTags.reportsAheadLog
      }

    // Null-safe debug call: if the resolved logger is null, the message is dropped and nothing is
    // thrown.
    fun Logger?.d(msg: String) {
      this?.debug(msg)
    }

    // Runs on every invocation, before any logger is looked up.
    LogSetup.prepare()
    getLogger(LogType.PARKING).d("ParkingDetailsRoute: LaunchedEffect: ParkingDetailsRoute: fetchLocation ${details.id}")
    viewModel.loadLocation(details.id)
  }
}
