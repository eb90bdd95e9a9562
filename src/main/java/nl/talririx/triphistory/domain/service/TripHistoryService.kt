/*
 * Sends speed-camera-type reports from the report-location bus to SpeedTrapEventStore while trip
 * recording is enabled, and ties that subscription to the service's start and stop. onStart
 * subscribes onBaseReportEvent and runs a trip update. Each matching report becomes a
 * SpeedTrapEventRequest that is sent in a short-lived coroutine on defaultDispatcher. The
 * subscriber and onStop share avgSpeedChecksThisSession, which lets each AvgSpeedCheck through
 * once until onStop clears it.
 */
package nl.talririx.triphistory.domain.service

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.core.coroutines.getSpeedLimit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.log2.AppLog
import app.log2.LogSink
import nl.talririx.fmcore.data.model.reports.AvgSpeedCheck
import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmcore.data.model.reports.SpeedTrap
import nl.talririx.fmcore.models.eventbuses.AppNotificationBus
import nl.talririx.triphistory.data.model.request.SpeedTrapEventRequest
import app.triphistory.SpeedTrapRequestBuilder
import app.task.BaseBackgroundService
import app.trips.SpeedTrapEventStore
import app.trips.TripCallback
import app.torvivia.TripRepository

class TripHistoryService
@Inject
constructor(
    val context: Context,
    private val odometerRepository: TripCallback,
    private val speedTrapEventRepository: SpeedTrapEventStore,
    private val tripHistoryRepository: TripRepository,
    private val logger: LogSink,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
) : BaseBackgroundService() {

  private val tag = "[TalveRa] [TripHistoryService]"
  override val name: String = "[TripHistoryService]"

  // variables
  private val avgSpeedChecksThisSession = HashSet<AvgSpeedCheck>()

  // region subscribers
  fun onBaseReportEvent(report: BaseReport) {
    // Handle each average speed check only once per session.
    if (report is AvgSpeedCheck) {
      // Membership uses AvgSpeedCheck's equals and hashCode, so an equal check arriving again is
      // dropped before any other test. The check is recorded even when recording is disabled
      // below, so it is not sent later in the same session.
      if (avgSpeedChecksThisSession.contains(report)) {
        return
      }
      avgSpeedChecksThisSession.add(report)
    }

    // Only reports with a positive speed limit pass, with one exception: a SpeedTrap passes with
    // any limit, even 0.
    if (tripHistoryRepository.isTripRecordingEnabled(context) &&
        (report.getSpeedLimit() > 0 || report is SpeedTrap)) {
      val speedTrapEventRequest =
          when {
            // Only these four report kinds yield a request. A report that passes the filter above
            // but matches none of them gives null, which is logged below.
            report.isSpeedCam() ||
                report.isSpeedTrap() ||
                report.isSpeedTrapWithHmp() ||
                report.isAvgSpeedCheck() ->
                run {
                    val latitude = report.location?.latitude
                    val longitude = report.location?.longitude
                    val road = report.road
                    // The builder needs latitude, longitude and road all present. If any one is
                    // missing, the request is null rather than partial.
                    if (latitude != null && longitude != null && road != null) {
                        SpeedTrapRequestBuilder(report).invoke(latitude, longitude, road) as SpeedTrapEventRequest?
                    } else {
                        null
                    }
                }
            else -> null
          }

      speedTrapEventRequest?.let {
        // Each send gets its own scope, cancelled when the launched job completes, and the caller
        // returns without waiting for the result.
        val scope = CoroutineScope(defaultDispatcher)
        scope
            .launch {
              val result = speedTrapEventRepository.sendSpeedTrapEvent(it, false)
              if (result.isSuccessful()) {
                logger.write("$tag SpeedTrapEventRequest success: ${result.debugMessage()}")
              } else {
                logger.write("$tag SpeedTrapEventRequest failed: ${result.debugMessage()}")
              }
            }
            .invokeOnCompletion { scope.cancel() }
      } ?: logger.write("$tag onBaseReportEvent: speedTrapEventRequest is null")
    }
  }

  // endregion

  // region service lifecycle

  override fun onStart() {
    val message = "$tag started!"
    AppLog.logger()?.info(message)
    // A Crashlytics IllegalStateException is only logged, so the subscription and trip update
    // below still happen.
    try {
      FirebaseCrashlytics.getInstance().log(message)
    } catch (e: IllegalStateException) {
      AppLog.logError("Exception logging to firebase crashlytics", e)
    }
    // Registered through addSubscription so that unsubscribeToAll in onStop removes it. A second
    // start (trip logging's activation, then the base service's) drops the first one's.
    unsubscribeToAll()
    addSubscription(
        AppNotificationBus.getBusAtReportLocationEvent().subscribe(::onBaseReportEvent),
    )

    // The trip update runs in a one-off scope that is cancelled when it finishes, so onStart does
    // not wait for it.
    val scope = CoroutineScope(defaultDispatcher)
    scope
      .launch {
        odometerRepository.onTripUpdate(false)
      }
      .invokeOnCompletion {
        scope.cancel()
      }
  }

  override fun onStop() {
    val message = "$name stopped!"
    AppLog.logger()?.info(message)
    try {
      FirebaseCrashlytics.getInstance().log(message)
    } catch (e: IllegalStateException) {
      AppLog.logError("Exception logging to firebase crashlytics", e)
    }
    unsubscribeToAll()
    // Clearing lets average speed checks seen in this session be sent again after the next start.
    avgSpeedChecksThisSession.clear()
  }

  // endregion
}
