/*
 * Compose pieces of one report row: ReportListItem places ReportIcon beside a column that holds
 * ReportTitle and ReportDescription, and each piece takes its colors, sizes and spacing from
 * FMXTheme. The JvmName gives Java callers these functions on a class named ReportComposables.
 */
@file:JvmName("ReportComposables")

package app.dashboard.report

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import app.progress.DistanceFormatter
import nl.talririx.fmx.models.data.report.Report
import theme3.FMXTheme

/**
 * One report of the dashboard's highlighted reports card: the report's icon, its title and a line
 * with the distance to it and its cause. A tap runs [onReportClick].
 */
@Composable
fun ReportListItem(report: Report, onReportClick: () -> Unit) {
    // clickable comes before padding, so the tap area includes the padding around the content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onReportClick)
            .padding(horizontal = FMXTheme.dimensions.spacing.medium, vertical = FMXTheme.dimensions.spacing.small),
        horizontalArrangement = Arrangement.spacedBy(FMXTheme.dimensions.spacing.medium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ReportIcon(Modifier.size(FMXTheme.dimensions.iconSize.large.value), report)
        // weight(1f) gives the column the width left after the icon and spacing, so long text is
        // cut with an ellipsis instead of pushing the row wider.
        Column(modifier = Modifier.weight(1f)) {
            ReportTitle(Modifier, report.title)
            ReportDescription(report)
        }
    }
}

/** The report's title on one line. */
@Composable
fun ReportTitle(modifier: Modifier, label: String) {
    Text(
        text = label,
        modifier = modifier,
        color = FMXTheme.colors.textPrimary,
        fontSize = FMXTheme.dimensions.fontSizes.regular,
        fontWeight = FontWeight.W700,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}

/** The report's icon (its drawable). */
@Composable
fun ReportIcon(modifier: Modifier, report: Report) {
    // painterResource treats reportType as a drawable resource id, and the title doubles as the
    // accessibility description.
    Image(painter = painterResource(report.reportType), contentDescription = report.title, modifier = modifier)
}

/** The distance to the report and, where known, its cause, as "1.2 km · Accident". */
@Composable
fun ReportDescription(report: Report) {
    val distance = DistanceFormatter.formatDistance(LocalContext.current, 0x10, report.distanceToStart)
    // Empty or null parts are dropped before joining: with an empty distance and cause "Accident"
    // the line is just "Accident", and with both missing it is empty.
    Text(
        text = listOfNotNull(distance.ifEmpty { null }, report.reportCause?.ifEmpty { null }).joinToString(" · "),
        color = FMXTheme.colors.textSecondary,
        fontSize = FMXTheme.dimensions.fontSizes.regular,
        maxLines = 2,
        overflow = TextOverflow.Ellipsis,
    )
}
