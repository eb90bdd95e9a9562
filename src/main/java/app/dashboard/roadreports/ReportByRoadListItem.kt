/*
 * Shows one road's reports as a two-part list item that slides into view. ReportByRoadListItem
 * sorts the road's reports into two lists inside a LaunchedEffect and keeps them in remembered
 * state. ReportByRoadListItemContent then draws reports with usable progress as progress items
 * separated by spacers, and every other report inside a single card separated by dividers. Both
 * sections pass the tapped report back through the same onReportClick callback. The item stays
 * hidden until at least one of the two lists is non-empty.
 */
package app.dashboard.roadreports

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.composables3.ProgressItemForReport
import app.ui.compose3.getSpacing
import theme3.FMXTheme
import nl.talririx.fmx.models.data.report.Report
import app.dashboard.report.ReportListItem
import theme3.themeColors
import theme3.themeDimensions
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalDensity
import nl.talririx.fmcore.data.model.reports.BaseTrajectReport
import nl.talririx.fmcore.data.model.reports.Incident
import roadreports.ReportsByRoad

@Composable
fun AnimatedVisibilityScope.ReportByRoadListItemContent(
    reports: List<Report>,
    highlightedReports: List<Report>,
    onReportClick: (Report) -> Unit,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The padded column is emitted only when there are progress reports, so an empty list
        // leaves no blank padded gap above the card.
        reports.let { it ->
            if (it.isNotEmpty()) {
                Column(
                    modifier = Modifier
                        .padding(
                            top = FMXTheme.dimensions.padding.list,
                            bottom = FMXTheme.dimensions.padding.list,
                        )
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    it.forEach { report ->
                        // Reports without progress data get no item.
                        report.progress?.let { _ ->
                            ProgressItemForReport(
                                report = report,
                                modifier = Modifier.fillMaxWidth(),
                                onClick = { _ ->
                                    onReportClick(report)
                                },
                            )

                            // This check uses equality rather than position, so any report equal
                            // to the last one is treated as last and gets no spacer after it.
                            if (report != it.last()) {
                                Spacer(modifier = Modifier.height(height = FMXTheme.dimensions.spacing.listItem))
                            }
                        }
                    }
                }
            }
        }

        highlightedReports.let { it ->
            if (it.isNotEmpty()) {
                // The card and its vertical padding appear only when at least one highlighted
                // report exists.
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            vertical = getSpacing(),
                        ),
                    shape = RoundedCornerShape(themeDimensions().corners.card),
                    backgroundColor = themeColors().card.background.fill.value,
                    elevation = 0.dp,
                ) {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        it.forEach { report ->
                            ReportListItem(
                                report = report,
                                onReportClick = {
                                    onReportClick(report)
                                },
                            )

                            // Dividers sit only between rows, so a card with one report shows
                            // none.
                            if (report != it.last()) {
                                Divider(
                                    color = FMXTheme.colors.lines.divider.value,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun ReportByRoadListItem(reportsByRoad: ReportsByRoad, onReportClick: (Report) -> Unit) {
    // Density is captured here because the enter-slide offset below has to convert dp into pixels.
    val density = LocalDensity.current

    // Both lists start empty, so on first composition nothing is visible until the effect has
    // filled them.
    var reports by remember { mutableStateOf(emptyList<Report>()) }
    var highlightedReports by remember { mutableStateOf(emptyList<Report>()) }

    // The effect is keyed on reportsByRoad, so a new value re-sorts the reports, while the
    // previous lists stay on screen until the reassignment.
    LaunchedEffect(reportsByRoad) {
        val reportsList = mutableListOf<Report>()
        val highlightedReportList = mutableListOf<Report>()

        reportsByRoad.reports.forEach { report ->
            val reportData = report.baseReport
            val reportJourney = report.progress

            // For example, an Incident with a three-point gpsPath and progress 0.4 goes to
            // reportsList, while the same Incident with progress 0f, or with only one point, goes
            // to the card.
            when {
                // Baserende op trajecten
                reportData is BaseTrajectReport && reportJourney != null && reportJourney.progress > 0f -> {
                    reportsList.add(report)
                }

                // Incidenten op basis van trajecten
                reportData is Incident && (reportData.gpsPath?.size ?: 0) > 1 -> {
                    val reportJourney = report.progress
                    if (reportJourney != null && reportJourney.progress > 0f) {
                        reportsList.add(report)
                    } else highlightedReportList.add(report)
                }

                else -> {
                    highlightedReportList.add(report)
                }
            }
        }

        // The lists are built locally first and then assigned whole, so the composition sees each
        // finished list at once and never a partly filled one.
        reports = reportsList
        highlightedReports = highlightedReportList
    }

    // If both lists become empty, the item runs the exit slide instead of vanishing at once.
    AnimatedVisibility(
        visible = reports.isNotEmpty() || highlightedReports.isNotEmpty(),
        enter = slideInVertically { with(density) { 2.dp.roundToPx() } },
        exit = slideOutVertically()
    ) {
        ReportByRoadListItemContent(
            reports = reports,
            highlightedReports = highlightedReports,
            onReportClick = onReportClick
        )
    }
}
