/*
 * Drives a report-confirmation screen: while currentReportType is set, it shows that type's
 * question screen and runs a ten-second countdown that fills the parent's progress bar. When the
 * countdown finishes, it sends the report using the location and GPS path captured at activation,
 * then shows a confirmation screen. A blue button press sends the report at once, any other button
 * shows the dismiss screen, and an ALERTED notification cancels the report. Each path ends by
 * setting currentReportType to null, which makes screen return null.
 */
package nl.talririx.features.bledevices.models.data.two.screen.states

import app.account2.AccountManager
import android.content.Context
import android.location.Location
import app.core.coroutines.launchInScope
import app.eventbus.EventBusLifecycleOwner
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import app.config2.LocationCache
import nl.talririx.features.bledevices.models.data.TalririxDeviceButtonEvent
import nl.talririx.features.bledevices.models.data.two.screen.base.TalririxTwoScreenModel
import nl.talririx.features.bledevices.models.data.two.screen.base.TalririxTwoScreenModelParent
import nl.talririx.features.bledevices.models.data.two.screen.enums.TalririxTwoScreen
import nl.talririx.features.bledevices.models.data.two.screen.getReportScreenInfo
import nl.talririx.fmcore.models.enums.ReportType
import nl.talririx.fmcore.models.eventbuses.AppNotificationBus
import nl.talririx.fmcore.models.eventbuses.NotificationType
import nl.talririx.models.eventbuses.ReportedBus
import app.report.ReportsManager
import app.report.ViewType

class ReportStateScreenModel(
  context: Context,
  screenModelParent: TalririxTwoScreenModelParent
) : TalririxTwoScreenModel(context, screenModelParent) {

  override val name: String = "ReportState"

  private var countDownJob: Job? = null
  private var notificationEventSubscription: EventBusLifecycleOwner? = null

  private var reportLocation: Location? = null
  private var reportGpsPath: List<Location>? = null
  var currentReportType: ReportType? = null

  /**
   * Receives the countdown flow's completion cause: null means all ticks ran, while a cancellation
   * from buttonPressed or didBecomeInactive arrives as an exception and only clears the screen, so
   * nothing is sent twice.
   */
  fun completeReportTimer(exception: Throwable?) {
    if (exception == null) {
      // Confirm the report to the backend
      confirmReport()
      // Must come after confirmReport, which reads currentReportType both to send the report and
      // to pick the confirmation screen.
      currentReportType = null
    } else {
      // Reset report type so this screen is dismissed
      currentReportType = null
      requestScreenRefresh()
    }
  }

  private fun confirmReport() {
    sendCurrentReportToBackend()
    val reportScreenInfo = currentReportType?.getReportScreenInfo()
    screenModelParent.requestTemporaryScreen(reportScreenInfo?.reportScreenConfirm, durationMSec = 2000)
  }

  private fun refresh(progressValue: Int) {
    screenModelParent.setProgressBarValue(progressValue)
    requestScreenRefresh()
  }

  private fun sendCurrentReportToBackend() {

    // Send the report with location and type to the backend
    currentReportType?.let { reportType ->
      reportLocation?.let { location ->
        val reportsManager = ReportsManager.getInstance(context)
        // The location's bearing is sent as the report's direction.
        val direction = location.bearing
        // A missing path is sent as empty rather than skipping the report.
        val path = reportGpsPath ?: emptyList()
        val userId =
          AccountManager.getInstance(context)
            .user
            ?.getObjectId()
        val userReportingDetails =
          reportsManager.createUserData(location, path, userId)
        reportsManager.sendReport(
          reportType,
          location,
          direction,
          userReportingDetails,
          source = ViewType.FM_TWO
        )

        // Finally, notify listeners that the user made a report
        ReportedBus.busUserReportedEvent.post(
          ReportedBus.UserReportedEvent(
            System.currentTimeMillis(),
            reportType
          )
        )
      }
    }
  }

  /**
   * Maps elapsed milliseconds onto 0–255. For example, 5000 gives 5000/10000*255 = 127.5, which
   * rounds to 128. The last tick, 9500, gives 242.
   */
  fun updateProgressBarOnScreen(milliseconds: Long) {
    val reportProgressBrightness: Int =
      (milliseconds.toFloat() / COUNT_DOWN_TIMER_DURATION_MILLIS * 255).roundToInt()

    // Fall back to 1 when the brightness is not positive
    refresh(if (reportProgressBrightness <= 0) 1 else reportProgressBrightness)
  }

  override fun buttonPressed(buttonEvent: TalririxDeviceButtonEvent) {

    // Stopping the countdown first keeps the timer from confirming the report after the button has
    // already decided its outcome.
    countDownJob?.cancel()
    if (buttonEvent.isBlueButton()) {
      // Send the report immediately
      confirmReport()
    } else {
      // Cancel sending the report
      val reportScreenInfo = currentReportType?.getReportScreenInfo()

      screenModelParent.requestTemporaryScreen(
        reportScreenInfo?.reportScreenDismiss,
        durationMSec = 2000
      )
    }

    // We dismiss this screenMode by setting currentReportType to null
    currentReportType = null
  }

  override fun didBecomeActive() {

    // Start the countdown timer
    countDownJob =
      launchInScope(Dispatchers.Main) {
        // Ticks run from 0 to 9500 in steps of 500, which is 20 ticks. Each tick waits 500 ms
        // first, so the last tick lands after about 10 seconds.
        val endMillis = COUNT_DOWN_TIMER_DURATION_MILLIS - COUNT_DOWN_INTERVAL_MILLIS
        val timeRange = 0..endMillis step COUNT_DOWN_INTERVAL_MILLIS
        timeRange
          .asFlow()
          // Wait one interval before each tick
          .onEach { delay(COUNT_DOWN_INTERVAL_MILLIS) }
          .onEach { updateProgressBarOnScreen(milliseconds = it) }
          .onCompletion { completeReportTimer(exception = it) }
          .collect()
      }

    // Listen for notifications so the current report is cancelled when an alert was shown.
    subscriptionManager.remove(
      subscription = notificationEventSubscription
    )

    // This subscription is removed before a new one is added, so repeated activation never leaves
    // two listeners cancelling the report.
    val subscription =
      AppNotificationBus.getBusNotificationEvent().subscribe { event ->
        if (event?.notificationType == NotificationType.ALERTED) {
          currentReportType = null // Cancel current report
          requestScreenRefresh()
        }
      }

    subscriptionManager.add(subscription)

    notificationEventSubscription = subscription

    // Remember current location and gps path, so we can send this to the backend when the countdown has finished
    reportLocation = LocationCache.lastLocation
    // These values are captured now, so the report describes where the user was when the screen
    // appeared, not where they are when the countdown ends.
    reportGpsPath = LocationCache.copyLocations()
  }

  override fun didBecomeInactive() {
    countDownJob?.cancel()
    countDownJob = null
    // Resets the bar so the next screen does not inherit the countdown's fill.
    screenModelParent.setProgressBarValue(0)
    currentReportType = null
    reportLocation = null

    subscriptionManager.remove(
      subscription = notificationEventSubscription
    )
  }

  override val screen: TalririxTwoScreen?
    get() {
      // With no report type, the screen is null, which is how this model signals it has nothing to
      // show.
      val reportScreenInfo = currentReportType ?: return null
      val reportInfo = reportScreenInfo.getReportScreenInfo()
      return reportInfo?.reportScreenQuestion
    }

  companion object {
    private const val COUNT_DOWN_TIMER_DURATION_MILLIS = 10000L
    private const val COUNT_DOWN_INTERVAL_MILLIS = 500L
  }
}
