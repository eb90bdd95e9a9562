/*
 * Draws a two-option segmented control that chooses between speed traps and traffic jams.
 * ReportsSegmentedButton lays out one ReportsButton for each AlertType inside a rounded row and
 * passes taps to the callback. Selection is owned by the caller, and each button works out its
 * width limits, fill, icon tint and label colour only from whether its type is selected.
 */
package app.composables3

import theme3.AppTheme
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import animation.rippleClickable
import app.valsaza.ThemeValsaZa
import app.reports.ui.AlertType
import composables.texts.ScalingText
import androidx.compose.ui.platform.LocalDensity
import language.stringResourceLocale
import theme3.FMXTheme
import app.ui.compose3.roundedClip

@Composable
fun ReportsButton(
    modifier: Modifier,
    reportTabType: AlertType,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    // The selected-segment colour also serves as the ripple colour, so press feedback matches the
    // selected fill.
    val inSideColor = FMXTheme.colors.scheme.segmentSelected.value

    // An unselected speed-trap button is pinned at 130 dp because its min and max are equal. An
    // unselected traffic-jam button may range from 40 to 120 dp. Once either button is selected,
    // its max widens to 240 dp so a longer label fits.
    Row(
        modifier = modifier
            .widthIn(
                min = when (reportTabType) {
                    AlertType.SPEED_TRAPS -> 130.dp
                    AlertType.TRAFFIC_JAMS -> 40.dp
                },
                max = when (reportTabType) {
                    AlertType.SPEED_TRAPS -> if (isSelected) 240.dp else 130.dp
                    AlertType.TRAFFIC_JAMS -> if (isSelected) 240.dp else 120.dp
                }
            )
            .clip(RoundedCornerShape(FMXTheme.dimensions.shapes.medium))
            .background(if (isSelected) FMXTheme.colors.scheme.segmentSelected.value else Color.Transparent)
            .rippleClickable(color = inSideColor, onClick = onClick)
            .padding(
                start = AppTheme.dimensions.spacing.padding,
                top = AppTheme.dimensions.spacing.padding,
                end = FMXTheme.dimensions.spacing.small,
                bottom = AppTheme.dimensions.spacing.padding
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A selected icon sits on a filled circle in its type's colour with a white tint. An
        // unselected icon has no fill and a faded onSurface tint at 30% alpha.
        Image(
            modifier = Modifier
                .width(FMXTheme.dimensions.sizes.icon)
                .height(FMXTheme.dimensions.sizes.icon)
                .clip(CircleShape)
                .background(if (isSelected) colorResource(reportTabType.colorRes()) else Color.Transparent),
            painter = painterResource(reportTabType.iconRes()),
            contentDescription = "",
            colorFilter = ColorFilter.tint(
                if (isSelected)
                    Color.White
                else
                    FMXTheme.colors.scheme.onSurface.copy(alpha = 0.3f)
            )
        )
        Spacer(Modifier.width(FMXTheme.dimensions.spacing.small))
        // Sizes given in dp are turned into sp through the current density, so the label's size
        // does not follow the system font scale.
        ScalingText(
            text = stringResourceLocale(reportTabType.labelRes()),
            fontSize = with(LocalDensity.current) { 16.dp.toSp() },
            color = when (isSelected) {
                true -> FMXTheme.colors.scheme.onPrimary
                else -> FMXTheme.colors.scheme.onSurface.copy(alpha = 0.3f)
            },
            fontWeight = FontWeight.W600,
            maxLines = 1,
            lineHeight = with(LocalDensity.current) { 18.dp.toSp() }
        )
    }
}

/**
 * Stateless: the highlighted segment comes entirely from selectedReportType, so the tab changes
 * only when the caller feeds the new type back after the callback fires.
 */
@Composable
fun ReportsSegmentedButton(
    modifier: Modifier,
    selectedReportType: AlertType,
    reportTypeCallback: (AlertType) -> Unit
) {
    // Fixed button height, rounded clip and segment background, then large padding that insets
    // both buttons from the outer edge.
    Row(
        modifier = modifier.height(FMXTheme.dimensions.sizes.button).roundedClip()
            .background(FMXTheme.colors.scheme.segmentBackground.value)
            .padding(FMXTheme.dimensions.spacing.large),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The button's accessibility properties are filled in by a semantics object invoked on the
        // receiver, and traversal grouping is turned off.
        ReportsButton(
            modifier = Modifier.semantics {
                isTraversalGroup = false
                SpeedTrapSemantics(0).invoke(this)
            },
            reportTabType = AlertType.SPEED_TRAPS,
            isSelected = selectedReportType == AlertType.SPEED_TRAPS,
            onClick = { reportTypeCallback(AlertType.SPEED_TRAPS) }
        )
        ReportsButton(
            modifier = Modifier.semantics {
                isTraversalGroup = false
                TrafficJamSemantics(0).invoke(this)
            },
            reportTabType = AlertType.TRAFFIC_JAMS,
            isSelected = selectedReportType == AlertType.TRAFFIC_JAMS,
            onClick = { reportTypeCallback(AlertType.TRAFFIC_JAMS) }
        )
    }
}
