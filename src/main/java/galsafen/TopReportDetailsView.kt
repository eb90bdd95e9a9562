/*
 * Builds the top block of a report's details: an optional row with a road sign, a hectometer
 * marker and the update date, then the title and an optional cause line. topReportDetails decides
 * whether the row appears at all and delegates it to topReportTitle. Each piece inside the row has
 * its own presence check, so the row can be shown yet render only some of its parts.
 */
package galsafen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import app.core.coroutines.isNotNullOrEmpty
import app.ui.gauge.RoadSignStyle
import app.ui.gauge.hectometerMarker
import app.ui.gauge.roadSign
import composables.texts.TextCause
import app.ui.compose3.titleFontSize
import language.Language
import app.analytics.getUserSettings
import androidx.compose.ui.semantics.heading
import nl.talririx.fmx.models.data.report.Road
import nl.talririx.fmx.models.data.report.RoadType
import app.ui.compose3.getThemeColorValue
import theme3.FMXTheme
import theme3.spacedByTheme

object TopReportDetailsView {

    @Composable
    fun topReportDetails(
        modifier: Modifier,
        title: String,
        cause: String?,
        lastUpdateDate: String?,
        road: Road,
        distanceFromUserInHm: Float?,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = spacedByTheme(Arrangement),
            horizontalAlignment = Alignment.Start
        ) {
            // The row is skipped only when all three hold: the date fails isNotNullOrEmpty, the
            // road type is RoadType.Other and there is no distance. For example, a null date with
            // road Other and distance 12f still shows the row.
            if (!(!lastUpdateDate.isNotNullOrEmpty() &&
                        road.type is RoadType.Other &&
                        distanceFromUserInHm == null)
            ) {
                topReportTitle(
                    modifier = Modifier,
                    lastUpdateDate = lastUpdateDate,
                    road = road,
                    distanceFromUserInHm = distanceFromUserInHm,
                )
            }
            // The heading semantics mark the title as a heading for accessibility services.
            Text(
                text = title,
                modifier = Modifier.semantics { heading() },
                color = getThemeColorValue(),
                fontSize = FMXTheme.dimensions.fontSizes.regular,
                fontWeight = FontWeight.W500,
                lineHeight = 27.sp,
            )
            // The null check comes first, so cause is smart-cast to a non-null String for
            // TextCause.
            if (cause != null && cause.isNotNullOrEmpty()) {
                TextCause(
                    modifier = Modifier,
                    text = cause,
                )
            }
        }
    }

    /**
     * Draws a horizontal row of optional items, each shown independently, using the given
     * modifier.
     */
    @Composable
    fun topReportTitle(
        modifier: Modifier,
        lastUpdateDate: String?,
        road: Road?,
        distanceFromUserInHm: Float?,
    ) {
        Row(
            modifier = modifier,
            horizontalArrangement = spacedByTheme(Arrangement),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The road is nullable here, and the name is checked for null before the !! below. A
            // road whose name fails isNotNullOrEmpty shows no sign.
            if (road?.name != null && road.name.isNotNullOrEmpty()) {
                roadSign(
                    backgroundColor = road.type.roadSignColors.backgroundColor,
                    roadSignTitle = road.name!!,
                    textColor = road.type.roadSignColors.textColor,
                    style = RoadSignStyle.Medium(),
                )
            }
            // A distance of 0f is treated like null, so a marker is drawn only for a non-zero
            // value.
            if (distanceFromUserInHm != null && distanceFromUserInHm != 0f) {
                // The marker is enabled only when getUserSettings() returns Language.DUTCH;
                // otherwise it is drawn disabled.
                hectometerMarker(
                    value = distanceFromUserInHm,
                    enabled = getUserSettings() == Language.DUTCH,
                )
            }
            // Only null is filtered here, so an empty date string still produces a Text.
            if (lastUpdateDate != null) {
                // The text is kept to one line with an ellipsis so a long date cannot push the row
                // taller.
                Text(
                    text = lastUpdateDate,
                    modifier = Modifier,
                    color = getThemeColorValue(),
                    fontSize = titleFontSize(),
                    fontWeight = FontWeight.W700,
                    lineHeight = 31.2.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
    }
}
