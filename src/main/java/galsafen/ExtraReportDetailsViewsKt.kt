/*
 * Renders the extra detail block of a report in Jetpack Compose. extraReportDetails checks the
 * concrete type of report.baseReport, turns its raw fields into display values and hands them to
 * one of the per-type composables below. Null source fields are replaced before rendering with
 * zero durations, zero counts, empty text or an unknown-road label. Most rows pair a weighted
 * label on the left with a bold value on the right, using shared theme colours, the body font size
 * and a 21.78 sp line height. Counts get thousands grouping with dots, and speeds are drawn with
 * speedSign.
 */
@file:JvmName("ExtraReportDetailsViewsKt")

package galsafen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import app.ui.gauge.speedSign
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.ceil
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import app.log2.AppLog
import theme3.FMXTheme
import nl.talririx.fmcore.data.model.reports.AvgSpeedCheck
import nl.talririx.fmcore.data.model.reports.Incident
import nl.talririx.fmcore.data.model.reports.IncidentType
import nl.talririx.fmcore.data.model.reports.PoliceHotspot
import nl.talririx.fmcore.data.model.reports.SpeedCam
import nl.talririx.fmcore.data.model.reports.SpeedTrap
import nl.talririx.fmcore.data.model.reports.TrafficJam
import nl.talririx.fmcore.feature.trafficsign.model.TrafficSignReport
import nl.talririx.fmx.models.data.report.Report
import language.stringResourceLocale
import rge.tech.usuarios.R

/**
 * Shows the maximum speed of an average speed check. When report.limit is null, the heading and
 * divider are skipped and the sign shows report.count as it is. With a limit of 100 and a count of
 * 120 the sign shows 100, and with a count of 80 it shows 80.
 */
@Composable
fun avgSpeedCheckExtraDetails(extraDetailsModifier: Modifier, report: ReportCounter) {
    val speedLimit: Int? = report.limit
    Column(
        verticalArrangement = Arrangement.spacedBy(FMXTheme.dimensions.spacing.small),
        horizontalAlignment = Alignment.Start,
        modifier = extraDetailsModifier
    ) {
        if (speedLimit != null) {
            Text(
                text = stringResourceLocale(R.string.avg_speed_check_details_max_speed_text),
                color = FMXTheme.colors.content.text.primary,
                fontSize = FMXTheme.dimensions.font.body,
                fontWeight = FontWeight.W500,
                lineHeight = 21.78.sp
            )
            Divider(color = FMXTheme.colors.divider.color.value)
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(FMXTheme.dimensions.spacing.small),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResourceLocale(R.string.max_speed),
                modifier = Modifier.weight(1.0f),
                color = FMXTheme.colors.content.text.primary,
                fontSize = FMXTheme.dimensions.font.body,
                fontWeight = FontWeight.W500,
                lineHeight = 21.78.sp
            )
            // The sign shows the lower of the two speeds when a limit is known
            speedSign(speed = if (speedLimit != null && report.count >= speedLimit) speedLimit else report.count)
        }
    }
}

/**
 * Renders a single row with the times-rated label and the count. The label is weighted, so it
 * takes the leftover width and truncates to one line, leaving the number at its natural width.
 */
@Composable
fun defaultExtraDetails(count: Int, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(FMXTheme.dimensions.spacing.small),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResourceLocale(R.string.times_rated),
            modifier = Modifier.weight(1f),
            color = FMXTheme.colors.content.text.primary,
            fontSize = FMXTheme.dimensions.font.body,
            fontWeight = FontWeight.W500,
            lineHeight = 21.78.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // DecimalFormat groups by thousands with the default locale's separator, and a comma
        // separator is swapped for a dot, so 12345 becomes "12.345". A negative count keeps its
        // minus sign.
        Text(
            text = DecimalFormat("#,###").format(count.toLong()).replace(",", "."),
            color = FMXTheme.colors.content.text.primary,
            fontSize = FMXTheme.dimensions.font.body,
            fontWeight = FontWeight.W600,
            lineHeight = 21.78.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
    }
}

/**
 * Picks the detail composable from the concrete type of report.baseReport. The when has no else
 * branch, so a base report of any other type renders nothing. Each branch casts baseReport
 * explicitly before reading its fields.
 */
@Composable
fun extraReportDetails(extraDetailsModifier: Modifier, report: Report) {
    when (report.baseReport) {
        is TrafficJam -> {
            // Jam times are read as seconds. A null time becomes zero, which
            // trafficJamExtraDetails then shows as one minute.
            val actualDuration = (report.baseReport as TrafficJam).actualTime?.toDuration(DurationUnit.SECONDS)
                ?: Duration.ZERO
            val normalDuration = (report.baseReport as TrafficJam).optimalTime?.toDuration(DurationUnit.SECONDS)
                ?: Duration.ZERO
            trafficJamExtraDetails(extraDetailsModifier, actualDuration, normalDuration)
        }
        is AvgSpeedCheck -> {
            // Average speed checks take the outer report's speedLimit as the limit and pass no
            // count.
            avgSpeedCheckExtraDetails(extraDetailsModifier, ReportCounter(report.speedLimit, null))
        }
        is SpeedTrap -> {
            // A missing user count falls back to 0 and a missing start time falls back to an empty
            // string, which is shown as it is in the since row.
            val times = (report.baseReport as SpeedTrap).userCount ?: 0
            val since = (report.baseReport as SpeedTrap).startTime ?: ""
            // Computes the minutes since the last update. lastUpdateTime carries only a clock
            // time, so it is parsed as HH:mm and placed on today's date before the difference to
            // now is taken.
            val lastTime = try {
                val now = Calendar.getInstance()
                val dateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
                val lastUpdated = Calendar.getInstance()
                val date = (report.baseReport as SpeedTrap).lastUpdateTime.toString()
                // parse throws ParseException on text that does not match HH:mm, which is caught
                // below. The parsed Date has zero seconds and milliseconds, and those stay zero
                // through the set calls below.
                lastUpdated.setTime(dateFormat.parse(date) as Date)
                // Fields 1, 2, 5, 11 and 12 are java.util.Calendar's year, month, day-of-month,
                // hour-of-day and minute indices. This keeps the parsed hour and minute and takes
                // today's year, month and day.
                lastUpdated.set(
                    now.get(1),
                    now.get(2),
                    now.get(5),
                    lastUpdated.get(11),
                    lastUpdated.get(12)
                )
                var duration = TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis() - lastUpdated.timeInMillis)
                // A negative difference means the clock time lies later today, so it is taken as
                // yesterday's. Example: at 00:10, a time of 23:50 is first placed 1340 minutes
                // ahead, and moving it one day back gives 20 minutes. A time less than a minute
                // ahead truncates to 0 and is not moved.
                if (duration < 0) {
                    val calendar = Calendar.getInstance()
                    // Field 5 is day of month. add rolls the month and year over when the day
                    // crosses them.
                    calendar.add(5, -1)
                    lastUpdated.set(
                        calendar.get(1),
                        calendar.get(2),
                        calendar.get(5),
                        lastUpdated.get(11),
                        lastUpdated.get(12)
                    )
                    duration = TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis() - lastUpdated.timeInMillis)
                }
                // Any result under one minute is shown as one minute, including zero and a time
                // just ahead of now.
                if (duration < 1) {
                    duration = 1
                }
                duration.toDuration(DurationUnit.MINUTES)
            } catch (e: ParseException) {
                AppLog.logError("Date parseException: $e")
                Duration.ZERO
            }
            speedTrapExtraDetails(times, lastTime, extraDetailsModifier, since)
        }
        is SpeedCam -> {
            // Passes the camera's max speed, the red-light flag of its type and the type's
            // localized name, resolved from its string resource.
            speedCamExtraDetails(
                modifier = extraDetailsModifier,
                maxSpeed = (report.baseReport as SpeedCam).maxSpeed,
                isRedLight = (report.baseReport as SpeedCam).speedCamType.isRedLight,
                localizedName = stringResourceLocale((report.baseReport as SpeedCam).speedCamType.localizedName)
            )
        }
        is Incident -> {
            // ALRAREX incidents show the update count plus a max speed row driven by
            // report.speedLimit. Every other incident type shows only the update count.
            when ((report.baseReport as Incident).incidentType) {
                IncidentType.ALRAREX -> {
                    alraRexExtraDetails(
                        extraDetailsModifier,
                        (report.baseReport as Incident).updateCount,
                        report.speedLimit
                    )
                }
                else -> defaultExtraDetails((report.baseReport as Incident).updateCount, extraDetailsModifier)
            }
        }
        is PoliceHotspot -> {
            // A null hotspot count is shown as 0.
            val count = (report.baseReport as PoliceHotspot).count ?: 0
            hotspotExtraDetails(count, extraDetailsModifier)
        }
        is TrafficSignReport -> {
            // A missing sign or road leaves roadName null, which trafficSignExtraDetails replaces
            // with the unknown-road text. This branch does not pass extraDetailsModifier, so the
            // sign view uses its default Modifier.
            val road = (report.baseReport as TrafficSignReport).sign?.road
            trafficSignExtraDetails(roadName = road)
        }
    }
}

/**
 * Renders one full-width line, with count as the format argument of the hotspot description
 * string.
 */
@Composable
fun hotspotExtraDetails(count: Int, modifier: Modifier = Modifier) {
    Text(
        text = stringResourceLocale(R.string.hotspot_count_description, count),
        modifier = modifier.fillMaxWidth(),
        color = FMXTheme.colors.content.text.primary,
        fontSize = FMXTheme.dimensions.font.body,
        fontWeight = FontWeight.W500,
        lineHeight = 21.78.sp
    )
}

/**
 * Shows the max speed label and a speedSign for speedLimit. The label is weighted and single-line,
 * so the sign keeps its full size.
 */
@Composable
fun maxSpeedDetails(speedLimit: Int, modifier: Modifier = Modifier) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(FMXTheme.dimensions.spacing.small),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
    ) {
        Text(
            text = stringResourceLocale(R.string.max_speed),
            modifier = Modifier.weight(1f),
            color = FMXTheme.colors.content.text.primary,
            fontSize = FMXTheme.dimensions.font.body,
            fontWeight = FontWeight.W500,
            lineHeight = 21.78.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        speedSign(speed = speedLimit)
    }
}

/**
 * Shows the update count row, then a max speed row only when reportCount is nonzero.
 * extraReportDetails passes report.speedLimit as reportCount, so a zero limit hides the row.
 * maxSpeedDetails receives a bare Modifier, not this function's modifier.
 */
@Composable
fun alraRexExtraDetails(modifier: Modifier = Modifier, updateCount: Int, reportCount: Int) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(FMXTheme.dimensions.spacing.small),
        horizontalAlignment = Alignment.Start
    ) {
        Row {
            Text(
                text = stringResourceLocale(R.string.times_rated),
                modifier = Modifier.weight(1f),
                color = FMXTheme.colors.content.text.primary,
                fontSize = FMXTheme.dimensions.font.body,
                fontWeight = FontWeight.W500,
                lineHeight = 21.78.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Text(
                text = DecimalFormat("#,###").format(updateCount.toLong()).replace(",", "."),
                color = FMXTheme.colors.content.text.primary,
                fontSize = FMXTheme.dimensions.font.body,
                fontWeight = FontWeight.W600,
                lineHeight = 21.78.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
        if (reportCount != 0) {
            maxSpeedDetails(reportCount, Modifier)
        }
    }
}

/**
 * Renders the flash row for a speed camera. The speed content shows when maxSpeed is nonzero, and
 * the localized name text shows when it is zero. The red-light content shows only when isRedLight
 * holds and localizedName is empty. Example: maxSpeed 0, isRedLight true and name "" show the
 * red-light content next to an empty name text, while maxSpeed 50 with a non-empty name shows only
 * the speed content.
 */
@Composable
fun speedCamExtraDetails(
    modifier: Modifier = Modifier,
    maxSpeed: Int,
    isRedLight: Boolean = true,
    localizedName: String = ""
) {
    // Both flags are remembered without keys, so they are computed on the first composition. Later
    // recompositions with other arguments keep the first values.
    val isSpeedVisible = remember { mutableStateOf(maxSpeed != 0) }
    val isRedLightVisible = remember { mutableStateOf(isRedLight && localizedName.isEmpty()) }
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(FMXTheme.dimensions.spacing.small),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResourceLocale(R.string.flashes_for),
            modifier = Modifier.weight(1f),
            color = FMXTheme.colors.content.text.primary,
            fontSize = FMXTheme.dimensions.font.body,
            fontWeight = FontWeight.W500,
            lineHeight = 21.78.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // Each content builder returns a function, which is invoked with the
        // AnimatedVisibilityScope of its block.
        AnimatedVisibility(visible = isSpeedVisible.value) {
            SpeedCamExtraDetailsContent(maxSpeed)(this)
        }
        AnimatedVisibility(visible = isRedLightVisible.value) {
            SpeedCamRedLightContent()(this)
        }
        AnimatedVisibility(visible = !isSpeedVisible.value) {
            SpeedCamDetailText(localizedName)(this)
        }
    }
}

/**
 * Renders three label and value rows: the rating count, the since text passed in unchanged, and
 * when the trap was last updated.
 */
@Composable
fun speedTrapExtraDetails(
    times: Int,
    lastTime: Duration,
    modifier: Modifier,
    since: String
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(FMXTheme.dimensions.spacing.small),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(FMXTheme.dimensions.spacing.small),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResourceLocale(R.string.times_rated),
                modifier = Modifier.weight(1f),
                color = FMXTheme.colors.content.text.primary,
                fontSize = FMXTheme.dimensions.font.body,
                fontWeight = FontWeight.W500,
                lineHeight = 21.78.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Text(
                text = DecimalFormat("#,###").format(times.toLong()).replace(",", "."),
                color = FMXTheme.colors.content.text.primary,
                fontSize = FMXTheme.dimensions.font.body,
                fontWeight = FontWeight.W600,
                lineHeight = 21.78.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(FMXTheme.dimensions.spacing.small),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResourceLocale(R.string.common_since),
                modifier = Modifier.weight(1f),
                color = FMXTheme.colors.content.text.primary,
                fontSize = FMXTheme.dimensions.font.body,
                fontWeight = FontWeight.W500,
                lineHeight = 21.78.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Text(
                text = since,
                color = FMXTheme.colors.content.text.primary,
                fontSize = FMXTheme.dimensions.font.body,
                fontWeight = FontWeight.W600,
                lineHeight = 21.78.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(FMXTheme.dimensions.spacing.small),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResourceLocale(R.string.last_time),
                modifier = Modifier.weight(1f),
                color = FMXTheme.colors.content.text.primary,
                fontSize = FMXTheme.dimensions.font.body,
                fontWeight = FontWeight.W500,
                lineHeight = 21.78.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // Example: 45 minutes shows "45 min ago" through x_min_ago. At 14:30, 90 minutes falls
            // to the else branch and shows "13:00". Values coming from extraReportDetails are at
            // least one minute, except zero after a parse failure.
            val lastTimeMinutes = lastTime.toLong(DurationUnit.MINUTES)
            Text(
                // Within the last hour as "x min ago", otherwise as a clock time
                text = if (lastTimeMinutes in 0L..59L) {
                    stringResourceLocale(R.string.x_min_ago, lastTime.toLong(DurationUnit.MINUTES))
                } else {
                    // Subtracts lastTime from the current time in an android.icu Calendar to
                    // recover the update's clock time. Fields 11 and 12 are hour-of-day and
                    // minute.
                    val lastUpdated = android.icu.util.Calendar.getInstance().apply {
                        timeInMillis = (timeInMillis - lastTime.inWholeMilliseconds)
                    }
                    val hour = if (lastUpdated.get(11) < 10) {
                        "${lastUpdated.get(11)}"
                    } else {
                        "${lastUpdated.get(11)}"
                    }
                    // The minute is padded to two digits, so 5 becomes "05". The hour text is the
                    // bare number in both branches, giving 9:05 rather than 09:05.
                    val minute = if (lastUpdated.get(12) < 10) {
                        "0${lastUpdated.get(12)}"
                    } else {
                        "${lastUpdated.get(12)}"
                    }
                    "$hour:$minute"
                },
                color = FMXTheme.colors.content.text.primary,
                fontSize = FMXTheme.dimensions.font.body,
                fontWeight = FontWeight.W600,
                lineHeight = 21.78.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
    }
}

/**
 * Renders two rows for a traffic jam, showing the actual and normal durations in whole minutes,
 * with the actual value in the accent colour.
 */
@Composable
fun trafficJamExtraDetails(
    modifier: Modifier = Modifier,
    actualDuration: Duration,
    normalDuration: Duration
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(FMXTheme.dimensions.spacing.small),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(FMXTheme.dimensions.spacing.small),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResourceLocale(R.string.common_actual_duration),
                modifier = Modifier.weight(1f),
                color = FMXTheme.colors.content.text.primary,
                fontSize = FMXTheme.dimensions.font.body,
                fontWeight = FontWeight.W500,
                lineHeight = 21.78.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // Rounds up to whole minutes with a floor of one. 0 seconds gives 1, 90 seconds (1.5
            // minutes) gives 2 and 120 seconds gives 2.
            val delayMinutes = ceil(
                if (actualDuration.toDouble(DurationUnit.MINUTES) < 1) {
                    1
                } else {
                    actualDuration.toDouble(DurationUnit.MINUTES)
                }.toDouble()
            ).toInt()
            Text(
                text = stringResourceLocale(R.string.common_delay_min, delayMinutes),
                color = FMXTheme.colors.content.text.accent,
                fontSize = FMXTheme.dimensions.font.body,
                fontWeight = FontWeight.W600,
                lineHeight = 21.78.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(FMXTheme.dimensions.spacing.small),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResourceLocale(R.string.common_normal_duration),
                modifier = Modifier.weight(1f),
                color = FMXTheme.colors.content.text.primary,
                fontSize = FMXTheme.dimensions.font.body,
                fontWeight = FontWeight.W500,
                lineHeight = 21.78.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // Uses the same rounding as the actual duration, so a zero normal time also reads as
            // one minute.
            val normalDelayMinutes = ceil(
                if (normalDuration.toDouble(DurationUnit.MINUTES) < 1) {
                    1
                } else {
                    normalDuration.toDouble(DurationUnit.MINUTES)
                }.toDouble()
            ).toInt()
            Text(
                text = stringResourceLocale(R.string.common_delay_min, normalDelayMinutes),
                color = FMXTheme.colors.content.text.primary,
                fontSize = FMXTheme.dimensions.font.body,
                fontWeight = FontWeight.W600,
                lineHeight = 21.78.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
    }
}

/**
 * Shows the road name, or the unknown-road string when the name is null. The same modifier is
 * applied to both the column and the text.
 */
@Composable
fun trafficSignExtraDetails(
    modifier: Modifier = Modifier,
    roadName: String?
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val displayName = roadName ?: stringResourceLocale(R.string.unknown_road)
        Text(
            text = displayName,
            modifier = modifier,
            color = FMXTheme.colors.content.text.primary,
            fontSize = FMXTheme.dimensions.font.body,
            fontWeight = FontWeight.W500,
            lineHeight = 27.sp
        )
    }
}
