/*
 * Renders one tappable traffic report row as a card. The card's shape, outer padding and trailing
 * spacer depend on the row's BackgroundStyle, so consecutive rows can be stacked into one visual
 * group. Inside the card are a road sign, a hectometer marker for speed traps, a delay label for
 * traffic jams, an optional subtitle and a chevron. The sign colors come from roadSignColors,
 * which picks colors from the report's country index and road type. Only Other and OtherDash roads
 * get country-specific colors; every other road type keeps its own colors.
 */
package app.composables3

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.config2.ReportCache
import language.Language
import animation.rippleClickable
import theme3.FMXTheme
import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmcore.data.model.reports.SpeedTrap
import nl.talririx.fmcore.data.model.reports.TrafficJam
import nl.talririx.fmx.models.data.country.Country
import nl.talririx.fmx.models.data.report.RoadSignColors
import nl.talririx.fmx.models.data.report.RoadType
import app.progress.RoadNames
import app.ui.gauge.RoadSignStyle
import app.ui.gauge.hectometerMarker
import app.ui.gauge.roadSign
import app.analytics.getUserSettings
import app.ui.compose3.ThemeUtils
import app.ui.typography.TextSizes
import rge.tech.usuarios.R

@Composable
fun ReportItem(
    modifier: Modifier = Modifier,
    backgroundStyle: BackgroundStyle,
    report: BaseReport,
    headerText: String,
    subtitle: String?,
    onReportClickCallback: () -> Unit,
) {

    // A delay label exists only for TrafficJam reports, so a minutesDelay of 12 becomes "12  min".
    // Every other report gets null, which hides the delay Text further down.
    val traficJamDelayLabel = if (report is TrafficJam) {
        "${
            (report as TrafficJam).minutesDelay
        }  min"
    } else {
        null
    }
    // SINGLE, TOP and BOTTOM share this radius. CENTER instead uses the smaller theme corner
    // radius on all four corners.
    val cornerRadius = FMXTheme.dimensions.spacings.medium

    // TOP rounds only its upper corners and BOTTOM only its lower ones. A group of TOP, CENTER…
    // and BOTTOM rows therefore reads as one card with rounded outer ends.
    val backgroundShape = when (backgroundStyle) {
        BackgroundStyle.SINGLE -> RoundedCornerShape(cornerRadius)
        BackgroundStyle.CENTER -> RoundedCornerShape(FMXTheme.dimensions.cornerRadius.small)
        BackgroundStyle.TOP -> RoundedCornerShape(
            topStart = cornerRadius,
            topEnd = cornerRadius,
            bottomStart = 0.dp,
            bottomEnd = 0.dp
        )
        BackgroundStyle.BOTTOM -> RoundedCornerShape(
            topStart = 0.dp,
            topEnd = 0.dp,
            bottomStart = cornerRadius,
            bottomEnd = cornerRadius
        )
    }
    // These values are applied before clip, so the vertical part stays outside the colored
    // background. A 0.5.dp gap appears only on edges that face a neighboring row, and edges at the
    // outside of a group get 0.
    val paddingValues = when (backgroundStyle) {
        BackgroundStyle.SINGLE -> PaddingValues(
            horizontal = ThemeUtils.getSpacing(),
            vertical = 0.dp
        )
        BackgroundStyle.CENTER -> PaddingValues(
            horizontal = ThemeUtils.getSpacing(),
            vertical = 0.5.dp
        )
        BackgroundStyle.TOP -> PaddingValues(
            start = ThemeUtils.getSpacing(),
            end = ThemeUtils.getSpacing(),
            top = 0.dp,
            bottom = 0.5.dp
        )
        BackgroundStyle.BOTTOM -> PaddingValues(
            start = ThemeUtils.getSpacing(),
            end = ThemeUtils.getSpacing(),
            top = 0.5.dp,
            bottom = 0.dp
        )
    }

    // This is null when the report has no road, which also means no sign is drawn. Otherwise the
    // road name is mapped to a type code, combined with the country from the report's index and
    // the theme colors.
    val roadType: RoadType? = report.road?.let {
        RoadType.RoadTypeUtils.fromCode(RoadNames.getRoadType(it), Country.fromIndex(report.country), FMXTheme.colors)
    }

    // Keying remember on report rebuilds the semantics lambda only when a different report is
    // passed. A report without a road gets an empty description via orEmpty.
    val reportDescription: SemanticsPropertyReceiver.() -> Unit = remember(report) {
        { contentDescription = report.road.orEmpty() }
    }

    // Card around the traffic report row
    Box(
        modifier = Modifier
            .semantics(properties = reportDescription)
            .fillMaxWidth()
            .padding(paddingValues)
            .clip(backgroundShape)
            .background(FMXTheme.colors.listItem.background)
            .rippleClickable(FMXTheme.colors.listItem.background, onReportClickCallback)
            .padding(vertical = ThemeUtils.getSpacing(), horizontal = FMXTheme.dimensions.padding.medium)
    ) {
        // The Column and the chevron Image are both children of the Box. The chevron is aligned to
        // the center of the end edge, so it overlays the column's right side instead of taking its
        // own width.
        Column {
            // Horizontal row for composing the road infomation graphic
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(ThemeUtils.getSpacing())
            ) {
                // Road sign
                if (roadType != null) {
                    // This is evaluated only when roadType is non-null, so roadSignColors always
                    // receives a resolved road type.
                    val signColors = roadSignColors(country = report.country, roadType = roadType)
                    // A sign whose background matches the theme's sign background gets the theme's text color outside the dark theme
                    val foregroundColor =
                        if (signColors.backgroundColor == FMXTheme.colors.roadSign.background && !ReportCache.isDarkTheme) {
                            FMXTheme.colors.roadSign.onBackground
                        } else {
                            signColors.foregroundColor
                        }
                    // The sign's label is headerText, the caller's header, not a value read from
                    // the report.
                    roadSign(
                        backgroundColor = signColors.backgroundColor,
                        roadSignTitle = headerText,
                        textColor = foregroundColor,
                        style = RoadSignStyle.Medium()
                    )
                }

                // If speedtrap show Hm marker
                if (report is SpeedTrap && report.hectometer != null) {
                    // The marker is drawn for every speed trap that has a hectometer value. It is
                    // enabled only when getUserSettings() returns Language.DUTCH.
                    hectometerMarker(
                        value = report.hectometer,
                        enabled = getUserSettings() == Language.DUTCH,
                        style = RoadSignStyle.Medium()
                    )
                }

                // If traffic show delay marker
                if (traficJamDelayLabel != null) {
                    // This is held to one line with a fixed 31.2.sp line height, so the delay
                    // label stays on a single line in the sign row.
                    Text(
                        text = traficJamDelayLabel,
                        fontSize = FMXTheme.dimensions.fontSizes.large,
                        lineHeight = 31.2.sp,
                        fontWeight = FontWeight.W700,
                        color = FMXTheme.colors.listItem.primaryText,
                        maxLines = 1
                    )
                }
            }
            // A null subtitle drops both the spacer and the text row, leaving only the sign row in
            // the card.
            if (subtitle != null) {
                Spacer(modifier = Modifier.height(FMXTheme.dimensions.sizes.small))
                Row {
                    // The text fills the width with secondary color and a fixed 30.sp line height
                    // in the bundled Inter Medium font.
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(end = FMXTheme.dimensions.spacing.small),
                        text = subtitle,
                        color = FMXTheme.colors.listItem.secondaryText,
                        fontSize = TextSizes.subtitle(),
                        fontFamily = FontFamily(Font(R.font.inter_medium)),
                        fontWeight = FontWeight.W500,
                        lineHeight = 30.sp,
                    )
                }
            }
        }
        Image(
            painter = painterResource(R.drawable.ic_chevron_right_gray),
            contentDescription = "",
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .size(FMXTheme.dimensions.sizes.icon),
            colorFilter = ColorFilter.tint(FMXTheme.colors.icons.secondary)
        )
    }
    // Only rows that end a group (BOTTOM) or stand alone (SINGLE) add space below them. TOP and
    // CENTER rows sit directly on the next row, apart from the 0.5.dp padding.
    when (backgroundStyle) {
        BackgroundStyle.BOTTOM -> Spacer(modifier = Modifier.height(FMXTheme.dimensions.sizes.medium))
        BackgroundStyle.SINGLE -> Spacer(modifier = Modifier.height(FMXTheme.dimensions.sizes.medium))
        else -> {}
    }

}

/**
 * This is Composable because it reads FMXTheme colors. The country is the same index the report
 * carries and is resolved with Country.fromIndex. For Other and OtherDash roads the colors are
 * chosen per country; for any other road type the function returns roadType.roadSignColors
 * unchanged.
 */
@Composable
fun roadSignColors(country: Int, roadType: nl.talririx.fmx.models.data.report.RoadType): RoadSignColors {
    // The nested with blocks make the resolved Country the receiver, so the when below tests its
    // subtype directly.
    with(Country.fromIndex(country)){
        return with(this) {
            when (this) {
                is Country.Germany -> {
                    // For Germany, Other and OtherDash signs get Transparent in both the second
                    // and fourth color slots, with the theme sign text color in the third.
                    when (roadType) {
                        is RoadType.OtherDash, is RoadType.Other -> RoadSignColors(
                            5,
                            Color.Transparent,
                            FMXTheme.colors.roadSign.text,
                            Color.Transparent,
                        )
                        else -> roadType.roadSignColors
                    }
                }
                is Country.Belgium -> {
                    // Belgium follows the German pattern except that the fourth color slot is the
                    // theme's road sign border color instead of Transparent.
                    when (roadType) {
                        is RoadType.OtherDash, is RoadType.Other -> RoadSignColors(
                            1,
                            Color.Transparent,
                            FMXTheme.colors.roadSign.text,
                            FMXTheme.colors.roadSign.border,
                        )
                        else -> roadType.roadSignColors
                    }
                }
                else ->
                    when (roadType) {
                        is RoadType.OtherDash, is RoadType.Other -> RoadSignColors(
                            4,
                            Color.White,
                            FMXTheme.colors.roadSign.primary,
                            Color.Transparent,
                        )
                        else -> roadType.roadSignColors
                    }
            }
        }
    }

}
