/*
 * Builds the click handler that starts a parking session. It puts the details view model into its
 * loading state and logs the selected location. It then either reports a missing location through
 * the shared error state or launches ParkingSessionStartCoroutine in the given scope. The State
 * objects are read when the handler runs, not when it is built.
 */
package app.parking.ui

import app.analytics.getPreferences
import android.content.Context
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.logging.LogTags
import app.logtype.LogType
import map.ParkingResetAction
import nl.talririx.parking.domain.model.Parking4411Location
import nl.talririx.parking.domain.model.location.LocationException
import org.slf4j.Logger

fun SessionStartAction(
    viewModel: ParkingDetailsViewModel,
    coroutineScope: CoroutineScope,
    parking: State<Parking4411Location?>,
    error: MutableState<Throwable?>,
    context: Context,
    rootView: View,
    onParkingReset: ParkingResetAction
): () -> Unit = sessionStart@{
    viewModel.setState(
        ParkingDetailsViewModel.DetailsState.LoadingState
    )

    getPreferences()
    // Pick the logger configured for the log type; it may be absent.
    val logType = LogType.PARKING
    // LogType is fixed to PARKING, so the parkingLogger branch is the one taken; the result is
    // nullable, and the debug call below is skipped when it is null.
    val logger: Logger? = when (logType) {
        LogType.DEFAULT -> LogTags.defaultLogger
        LogType.NAVIGATION -> LogTags.navigationLogger
        LogType.CITS -> LogTags.citsLogger
        LogType.WDW -> LogTags.wdwLogger
        LogType.DATA_USAGE -> LogTags.dataUsageLogger
        LogType.NOTIFICATION -> LogTags.notificationLogger
        LogType.TALRIRIX_DEVICE -> LogTags.deviceLogger
        LogType.LOCATION_UPDATES -> LogTags.locationUpdatesLogger
        LogType.PARKING -> LogTags.parkingLogger
        LogType.WHATS_NEW -> LogTags.whatsNewLogger
        LogType.MEMORY -> LogTags.memoryLogger
        LogType.AUTOSTART -> LogTags.autostartLogger
        LogType.REPORTS_AHEAD -> LogTags.reportsAheadLogger
    }
    logger?.debug("ParkingDetailsRoute: onSessionStart; details: ${parking.value}")

    // A null location ends the handler early: the error is published to the caller's MutableState
    // and logged as a start failure, and no coroutine is launched.
    if (parking.value == null) {
        val exception =
            LocationException.ParkingLocationNotFoundException("Parking location couldn't be found...")
        error.value = exception

        LogTags.logParkingSessionStartFailure(exception)

        return@sessionStart
    }

    // let passes the non-null location into the coroutine, so the launch uses the value read here.
    parking.value?.let { parking4411 ->
        coroutineScope.launch {
            ParkingSessionStartCoroutine(
                viewModel = viewModel,
                context = context,
                parking4411 = parking4411,
                rootView = rootView,
                onParkingReset = onParkingReset,
                error = error
            )
        }
    }
}
