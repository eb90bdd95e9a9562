package app.dashboard.roadreports

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import gpspath.GpsPathChecks
import nl.talririx.fmcore.data.model.reports.BaseTrajectReport
import nl.talririx.fmcore.data.model.reports.Incident
import nl.talririx.fmx.models.data.report.Report
import roadreports.ReportsByRoad

@Composable
fun ReportByRoadListItem(reportsByRoad: ReportsByRoad, onReportClick: (Report) -> Unit) {
    val density = LocalDensity.current

    var reports by remember { mutableStateOf(emptyList<Report>()) }
    var highlightedReports by remember { mutableStateOf(emptyList<Report>()) }

    // Keyed on reportsByRoad, so the split reruns whenever the input changes. Both lists start
    // empty, so nothing is shown before the first run.
    LaunchedEffect(reportsByRoad) {
        val reportsList = mutableListOf<Report>()
        val highlightedReportList = mutableListOf<Report>()

        reportsByRoad.reports.forEach { report ->
            val reportData = report.baseReport
            val reportJourney = report.progress

            when {
                // Baserende op trajecten
                reportData is BaseTrajectReport && reportJourney != null && reportJourney.length > 0f -> {
                    reportsList.add(report)
                }

                // Incidenten op basis van trajecten
                reportData is Incident && GpsPathChecks.isValid(reportData.incident().gpsPath) -> {
                    val reportJourney = report.progress
                    // A null or zero progress sends the incident to the highlighted list.
                    if (reportJourney != null && reportJourney.length > 0f) {
                        reportsList.add(report)
                    } else highlightedReportList.add(report)
                }

                else -> {
                    highlightedReportList.add(report)
                }
            }
        }

        // The lists are built locally first, so a half-filled list is never shown.
        reports = reportsList
        highlightedReports = highlightedReportList
    }

    AnimatedVisibility(
        visible = reports.isNotEmpty() || highlightedReports.isNotEmpty(),
        enter = slideInVertically { with(density) { 2.dp.roundToPx() } },
        exit = slideOutVertically()
    ) {
        // This is the overload that takes the split lists, not a recursive call.
        ReportByRoadListItem(
            reports = reports,
            highlightedReports = highlightedReports,
            onClick = onReportClick
        )
    }
}
