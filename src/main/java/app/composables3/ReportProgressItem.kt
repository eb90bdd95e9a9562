/*
 * Draws report progress rows. ReportProgressItem is the shared row. ProgressItemForReport feeds it
 * from a dashboard Report, keeping progress and distance in remembered state that it hands to
 * ReportProgressCoroutine. ProgressItemForEventAhead feeds it from a look-ahead report and its
 * metadata. Neither wrapper passes the speeds, driveTooFast, roundBottom or addTopPadding, so
 * those keep their defaults there.
 */
package app.composables3

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.progress.DistanceFormatter
import app.progress.ProgressValue
import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmcore.service.lookahead.model.EventAhead
import nl.talririx.fmx.models.data.report.Report

/** Bar colour of a driver going faster than the section's limit. */
private val TooFastColor = Color(0xFFD32F2F)

/**
 * The progress row of one report: its icon and title, a bar of how far along it the driver is
 * ([progress], 0 to 1; none without it), the distance and remaining texts, and the average and
 * maximum speed of a section control. A click hands the report to [onClick].
 */
@Composable
fun ReportProgressItem(
    modifier: Modifier = Modifier,
    report: BaseReport,
    reportTitle: String,
    reportIconId: Int,
    progress: Float? = null,
    distanceText: String? = null,
    averageSpeed: Float? = null,
    maxSpeed: Int? = null,
    progressColorOverride: Color? = null,
    remainingText: String? = null,
    addTopPadding: Boolean = true,
    roundBottom: Boolean = false,
    driveTooFast: Boolean = false,
    onClick: (BaseReport) -> Unit = {},
) {
    // With roundBottom all four corners are rounded; otherwise only the top two are, and the
    // bottom stays square.
    val shape = if (roundBottom) RoundedCornerShape(12.dp) else RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
    // Order matters here. The top padding lies outside the clip and stays transparent. The clip
    // bounds the background and the click ripple, and the inner 12dp padding sits inside the
    // clickable area.
    Row(
        modifier = modifier
            .padding(top = if (addTopPadding) 8.dp else 0.dp)
            .clip(shape)
            .background(MaterialTheme.colorScheme.surface)
            .clickable { onClick(report) }
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Image(painter = painterResource(id = reportIconId), contentDescription = reportTitle, modifier = Modifier.size(40.dp))
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(text = reportTitle, style = MaterialTheme.typography.titleSmall, color = MaterialTheme.colorScheme.onSurface)
            // With no progress value no bar is drawn at all, rather than an empty one.
            if (progress != null) {
                // An explicit override wins. Otherwise the bar is red when driving too fast and
                // the theme primary colour when not; for example, a null override with
                // driveTooFast true gives TooFastColor.
                val barColor = progressColorOverride ?: if (driveTooFast) TooFastColor else MaterialTheme.colorScheme.primary
                // Out-of-range values are clamped, so 1.3 draws a full bar and -0.2 an empty one.
                LinearProgressIndicator(
                    progress = { progress.coerceIn(0f, 1f) },
                    modifier = Modifier.fillMaxWidth(),
                    color = barColor,
                )
            }
            // Null parts drop out. The speed part needs averageSpeed, and maxSpeed only extends
            // it. Both are truncated: 87.6 and 100 give "87 / 100", 87.6 alone gives "87", and
            // maxSpeed without averageSpeed shows nothing.
            val details = listOfNotNull(
                distanceText,
                remainingText,
                averageSpeed?.let { speed -> maxSpeed?.let { "${speed.toInt()} / $it" } ?: "${speed.toInt()}" },
            )
            // When all three parts are null no detail line is drawn. Otherwise they are joined
            // with a middle dot, e.g. "1.2 km · 87 / 100".
            if (details.isNotEmpty()) {
                Text(
                    text = details.joinToString(" · "),
                    style = MaterialTheme.typography.bodySmall,
                    color = if (driveTooFast) TooFastColor else MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }
    }
}

/**
 * The progress row of a dashboard report: the bar shows the report's own progress, else the
 * driver's progress along it from [ReportProgressCoroutine]; the text the distance still ahead.
 */
@Composable
fun ProgressItemForReport(report: Report, modifier: Modifier?, onClick: (BaseReport) -> Unit) {
    // A report without a baseReport draws nothing.
    val baseReport = report.baseReport ?: return
    val context = LocalContext.current
    // Both states are keyed on the report, so a new report starts with no progress and its own
    // distanceToStart.
    val progressState: MutableState<ProgressValue?> = remember(report) { mutableStateOf(null) }
    val distanceState: MutableState<Float> = remember(report) { mutableStateOf(report.distanceToStart) }
    // Keyed on the report, so a new report cancels the running effect and starts another with the
    // fresh states.
    LaunchedEffect(report) {
        ReportProgressCoroutine(report, context, progressState, distanceState)
    }
    // The report's own progress and colour take priority. progressState's fraction is used only
    // when the report has no progress, and the colour then comes from the bar's default rules.
    ReportProgressItem(
        modifier = modifier ?: Modifier,
        report = baseReport,
        reportTitle = report.title,
        reportIconId = baseReport.icon,
        progress = report.progress?.progress ?: progressState.value?.fraction(),
        distanceText = DistanceFormatter.formatDistance(context, 0x10, distanceState.value),
        progressColorOverride = report.progress?.let { Color(it.color.toULong()) },
        onClick = onClick,
    )
}

/** The progress row of the report ahead (the look-ahead's [EventAhead.Report] and its metadata). */
@Composable
fun ProgressItemForEventAhead(eventReport: EventAhead.Report, modifier: Modifier?, onClick: (BaseReport) -> Unit) {
    val context = LocalContext.current
    val metadata = eventReport.metadata
    // The look-ahead metadata supplies ready-formatted strings, used as the distance and remaining
    // texts, and the report supplies its own title and icon.
    ReportProgressItem(
        modifier = modifier ?: Modifier,
        report = eventReport.report,
        reportTitle = eventReport.report.reportTitleText(context),
        reportIconId = eventReport.report.icon,
        progress = metadata.progress,
        distanceText = metadata.formattedDistanceToStart,
        remainingText = metadata.formattedDelay,
        onClick = onClick,
    )
}
