/*
 * Builds a composable lambda that draws the top bar of a report's details: the report title, a
 * close action and a toggle whose state comes from the report's base report. For an Incident the
 * toggle state is whether the saved-reports preference holds the incident's id or gmpId. For a
 * SpeedCam it is delegated to isSpeedCamFavorite. Both callbacks are passed through unchanged.
 */
package galsafen

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.settings5.AppPreferences
import app.settings5.UrlParser
import nl.talririx.fmcore.data.model.reports.Incident
import nl.talririx.fmcore.data.model.reports.SpeedCam
import nl.talririx.fmx.models.data.report.Report
import app.util3.isSpeedCamFavorite
import theme3.FMXTheme

// Header content of the report details sheet; isSet stays null when the report has no known base report.
fun ReportDetailsLambda(
  report: Report,
  context: Context,
  onSelect: (Boolean) -> Unit,
  onDismiss: () -> Unit,
): @Composable () -> Unit = {
  ReportDetailsTopBar(modifier = Modifier.padding(vertical = FMXTheme.dimensions.spacing.medium),
    text = report.title ?: "",
    muted = report.baseReport?.let {
      // Only Incident and SpeedCam base reports produce a Boolean; any other base report type also
      // leaves muted null.
      when (it) {
        is Incident -> {
          // The preference is read again each time the lambda runs, so changes to the saved list
          // show up on the next recomposition.
          val savedReports =
            AppPreferences.getStringPref(context, AppPreferences.savedReportsKey)
              .let(UrlParser::splitTokens)
          // A match on either identifier counts, so a report saved under its id or under its gmpId
          // shows as set.
          savedReports.contains(it.id) || savedReports.contains(it.gmpId)
        }

        is SpeedCam -> {
          isSpeedCamFavorite(
            context = context,
            speedCam = it
          )
        }

        else -> null
      }
    },
    onMutedClicked = onSelect,
    onClose = onDismiss)
}
