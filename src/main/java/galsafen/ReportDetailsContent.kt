/*
 * Lays out a report's body in a column: a top section with title, cause, delay, road and hmp, then
 * a divider, then the extra details. The delay text is derived from the report's base report.
 */
package galsafen

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import nl.talririx.fmcore.data.model.reports.TrafficJam
import nl.talririx.fmx.models.data.report.Report
import rge.tech.usuarios.R
import app.ui.compose3.verticalSpacing
import theme3.AppTheme
import app.ui.compose3.roundedClip

class ReportDetailsContent(
  val report: Report,
  val context: Context,
  val modifier: Modifier,
) {
  @Composable
  operator fun invoke() {
    Column(
      modifier = Modifier.fillMaxWidth().roundedClip(),
      verticalArrangement = Arrangement.verticalSpacing(),
      horizontalAlignment = Alignment.Start,
    ) {
      // A missing title becomes an empty string, while the cause is passed on as nullable.
      val title: String = report.title ?: ""
      val subtitle: String? = report.reportCause
      val baseReport = report.baseReport
      // The delay text is only filled in for traffic jams.
      val time: String? = if (baseReport != null) {
        if (baseReport is TrafficJam) {
          // For example, a jam delayed 7 minutes on the active route fills the x_min string with
          // "7".
          context.getString(
            R.string.x_min,
            baseReport.trafficJam().getActualDelayInMinutesOnActiveRoute(context).toString(),
          )
        } else {
          ""
        }
      } else {
        // Null means there is no base report at all, unlike the empty string used for reports that
        // are not traffic jams.
        null
      }
      TopReportDetailsView.topReportDetails(Modifier, title, subtitle, time, report.road, report.hmp)
      Divider(
        Modifier,
        color = AppTheme.colors.border.divider.value,
      )
      extraReportDetails(Modifier, report)
    }
  }
}
