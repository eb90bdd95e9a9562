/*
 * Rates a traffic sign report through the storage's rate report manager and then records the
 * outcome. Trip statistics are updated only when the rating succeeded, while analytics events are
 * sent in every case.
 */
package app.report

import analytics.events.AnalyticsEvent.PredefinedEvents
import app.interceptor.TextEncryptInterceptor
import landeto.cits.sdk.core.manager.traffic_sign.models.TrafficSign
import nl.talririx.fmcore.feature.trafficsign.model.TrafficSignReport
import tripstats.TripStatisticsManager

internal class RateTrafficSignReportContinuation(
  private val manager: RateReportManager,
  private val sign: TrafficSign,
  private val seen: Boolean,
  private val report: TrafficSignReport,
  private val source: ViewType,
) {
  suspend fun run() {
    val storage = app.analytics.getStorage(manager.context)
    val rated = storage.citsService.rateReportManager.rateTrafficSign(
      sign,
      seen,
      TextEncryptInterceptor(manager.context),
    )
    // A false result skips the trip statistics update, but both analytics calls below still run,
    // and the tracked parameters carry the rated flag.
    if (rated) {
      TripStatisticsManager.onReportRated(manager.context, report, source)
    }
    manager.analytics.addItem(PredefinedEvents.reportReviewed())
    app.analytics.trackEvent(
      manager.context,
      "rate_report",
      manager.buildAnalyticsParams(report, source, rated),
    )
  }
}
