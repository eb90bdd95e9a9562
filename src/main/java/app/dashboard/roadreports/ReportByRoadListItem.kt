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

/**
 * Shows the plain reports first, then the highlighted ones in a card. Clicks from both sections go
 * to the same onReportClick.
 */
@Composable
fun AnimatedVisibilityScope.ReportByRoadListItemContent(
    reports: MutableState<List<Report>>,
    highlightedReports: MutableState<List<Report>>,
    onReportClick: (Report) -> Unit,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // An empty list draws nothing, including the list padding.
        reports.value.let { it ->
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
                    // Items are drawn in list order.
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

                            // Uses equality with the last report, so an earlier entry equal to it
                            // also gets no spacer. If the last report has no progress, the last
                            // item that is shown still gets a trailing spacer.
                            if (report != it.last()) {
                                Spacer(modifier = Modifier.height(height = FMXTheme.dimensions.spacing.listItem))
                            }
                        }
                    }
                }
            }
        }

        // The card, with its vertical spacing, is only drawn when there is at least one
        // highlighted report.
        highlightedReports.value.let { it ->
            if (it.isNotEmpty()) {
                // Elevation zero keeps the card flat, set apart only by its fill colour and
                // rounded corners.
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

                            // Dividers go only between entries, compared by equality, so an entry
                            // equal to the last one gets no divider.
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
