/*
 * Renders one signal card from a SignalViewModel.SignalModel, and reads some shared global state
 * along the way: ReportState.countState, RoadInfo.hmpCount, LocationCache.lastLocation and the
 * status bar height. Early warnings for ambulance, fire department or police are handed off whole
 * to EmergencyVehicleSignal, with a formatted distance and a heading relative to the device
 * bearing. Every other signal is drawn in a card with rounded bottom corners and a status bar
 * spacer in portrait. The body is the first match of three layouts: average speed check, rate
 * button, or icon with progress or distance. A non-empty description is added below as a scrolling
 * single line.
 */
package nl.talririx.content.presentation.top_content.signal

import android.content.res.Configuration
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.EaseInCubic
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.MarqueeAnimationMode
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.buttons.ButtonColors2
import app.ui.buttons.ButtonRole
import app.ui.composables.FilledButtonText
import app.config2.LocationCache
import app.config2.ReportState
import app.config2.RoadInfo
import app.ui.compose3.ThemeUtils
import app.flow.DpConverter as PixelUtils
import extensions.ReportValues
import app.core.coroutines.isNotNullOrEmpty
import app.progress.DistanceFormatter
import app.location3.GeoUtils
import app.insets.WindowInsetsHolder as ParticleInterpolator
import language.stringResourceLocale
import modifiers.thenIf
import nl.talririx.earlywarning.model.EarlyWarningTypeEnum
import nl.talririx.fmcore.data.model.reports.AvgSpeedCheck
import nl.talririx.fmcore.models.data.reports.EarlyWarningReport
import rge.tech.usuarios.R
import app.content.signal.EmergencyVehicleSignal
import app.ui.compose3.bodyFontSize as minTitleFontSize
import app.ui.compose3.titleFontSize
import signs.SignStyle
import app.content.signal.SignalPaddingModifier
import app.compose.defaults.statusBarSpacer
import composables.texts.ScalingText as AutoResizeText
import theme3.FMXTheme
import app.ui.compose3.descriptionFontSize
import app.compose.units.pxToDp

@Composable
fun Signal(modifier: Modifier, signal: SignalViewModel.SignalModel, onReviewAction: () -> Unit) {
    val title = signal.title
    val progress = signal.progress
    val color = signal.icon
    val maxSpeed = signal.maxSpeed
    val showRateButton = signal.showRateButton
    // Holds the description text itself, not a flag; it is shown at the bottom and decides the 4dp
    // bottom padding of each body layout.
    val showSignalDescription = signal.description
    val context = LocalContext.current
    // Read from the composition local, so a rotation recomposes the card and adds or drops the
    // status bar spacer below.
    val orientation = LocalConfiguration.current.orientation

    val originalReport = signal.originalReport

    // Only these three warning types take the emergency path; any other EarlyWarningReport falls
    // through to the regular card like every other report.
    if (originalReport is EarlyWarningReport &&
        listOf(EarlyWarningTypeEnum.AMBULANCE, EarlyWarningTypeEnum.FIRE_DEPARTMENT, EarlyWarningTypeEnum.POLICE).contains(originalReport.earlyWarningTypeEnum)) {
        // Calculate distance and heading for EarlyWarningReport
        val distance = remember(
            originalReport.notification.distance,
            LocationCache.lastLocation
        ) {
            // The formatted text is cached and only recomputed when the notification distance or
            // the last cached location changes between recompositions; nothing else writes to this
            // state.
            mutableStateOf(
                DistanceFormatter.formatDistance(
                    context,
                    124,
                    originalReport.notification.distance.toFloat()
                )
            )
        }
        // The heading is made relative to the device's travel direction, for example a
        // notification heading of 90 with a bearing of 30 passes 60 to normalizeBearing; with no
        // cached location the bearing counts as 0 and the raw heading is normalized.
        val heading = remember(
            originalReport.notification.heading,
            LocationCache.lastLocation
        ) {
            mutableFloatStateOf(
                GeoUtils.normalizeBearing(
                    originalReport.notification.heading - (LocationCache.lastLocation?.bearing
                        ?: 0F)
                )
            )
        }
        // The emergency branch draws only this signal.
        EmergencyVehicleSignal(
            originalReport.earlyWarningTypeEnum,
            percentageRotation = heading.floatValue,
            distance = distance.value
        )
    } else {
        // The clip must come before the background so the card colour is cut to the rounded bottom
        // corners. animateContentSize is applied last so that switching between the body layouts
        // animates the card height.
        Column(
            modifier = modifier
                .clip(
                    RoundedCornerShape(
                        bottomEnd = 26.6.dp,
                        bottomStart = 26.6.dp
                    )
                )
                .background(FMXTheme.colors.content.card.background)
                .fillMaxWidth()
                .padding(vertical = ThemeUtils.getSpacing())
                .animateContentSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                // Falls back to 24dp while the status bar height is not known yet
                val topPadding =
                    if (ParticleInterpolator.statusBarHeight > 0) ParticleInterpolator.statusBarHeight else PixelUtils.dpToPx(
                        24
                    )

                statusBarSpacer(
                    background = Color.Transparent,
                    padding = topPadding.pxToDp()
                )
            }
            when {
                // Branch order matters: an AvgSpeedCheck only gets this layout once countState
                // exceeds hmpCount, otherwise it is drawn by the rate button or generic branch
                // like any other report. For example a count of 3 against an hmpCount of 5 falls
                // through.
                originalReport is AvgSpeedCheck && ReportState.countState.value > RoadInfo.hmpCount -> {
                    // Bottom padding is keyed on the description being non-null, while the divider
                    // below needs it non-empty, so an empty description adds the padding without a
                    // divider.
                    Column(
                        modifier = Modifier.thenIf(showSignalDescription != null) { padding(bottom = 4.dp) },
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    )
                    {
                        Row(
                            modifier = Modifier.padding(horizontal = FMXTheme.dimensions.spacing.medium),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // The sign value here comes from ReportValues.speedLimit of the
                            // report, not from signal.maxSpeed, and is drawn with the AverageSpeed
                            // style.
                            SignalPaddingModifier.show(
                                Modifier,
                                ReportValues.speedLimit(originalReport),
                                SignStyle.AverageSpeed
                            )
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(start = FMXTheme.dimensions.spacing.medium)
                            ) {
                                // Single line with includeFontPadding off so the title's line box
                                // hugs the glyphs and lines up with the sign beside it.
                                AutoResizeText(
                                    modifier = Modifier.fillMaxWidth(),
                                    text = stringResourceLocale(R.string.youre_driving_too_fast),
                                    fontSize = titleFontSize(),
                                    maxLines = 1,
                                    color = FMXTheme.colors.content.card.primaryText,
                                    fontWeight = FontWeight.W800,
                                    style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false)),
                                    minFontSize = minTitleFontSize()
                                )
                                // The current countState value is inserted into the x_km_average
                                // string as plain text, so it shows the same number the branch
                                // condition compared against hmpCount.
                                Text(
                                    text = stringResourceLocale(
                                        R.string.x_km_average,
                                        ReportState
                                            .countState.value.toString()
                                    ),
                                    modifier = Modifier.fillMaxWidth(),
                                    color = FMXTheme.colors.text.highlight,
                                    fontSize = titleFontSize(),
                                    fontWeight = FontWeight.W600,
                                    maxLines = 1,
                                    style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
                                )
                            }
                        }

                    }
                }

                // Chosen whenever the rate button flag is set and the average speed condition did
                // not match; the title and distance are not shown in this layout.
                showRateButton ->
                    Row(
                        modifier = Modifier
                            .padding(horizontal = ThemeUtils.getSpacing())
                            .fillMaxWidth()
                            .thenIf(showSignalDescription != null) { padding(bottom = 4.dp) },
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        Box(contentAlignment = Alignment.TopStart) {
                            // The icon resource id comes from signal.icon, held in the local named
                            // color.
                            Image(
                                painter = painterResource(id = color),
                                contentDescription = "",
                                modifier = Modifier
                                    .size(FMXTheme.dimensions.sizes.icon)
                            )
                            // A badge is drawn only for a positive speed, so a null or 0 maxSpeed
                            // leaves the icon bare.
                            maxSpeed?.let {
                                if (it > 0) {
                                    SignalPaddingModifier.show(
                                        Modifier
                                            .align(Alignment.BottomStart)
                                            .padding(start = FMXTheme.dimensions.spacing.extraSmall),
                                        it,
                                        SignStyle.RateBadge
                                    )
                                }
                            }
                        }
                        // The only place the onReviewAction callback is wired up; no other layout
                        // of this card triggers it.
                        FilledButtonText(
                            modifier = Modifier
                                .padding(bottom = FMXTheme.dimensions.spacing.small)
                                .semantics { },
                            text = stringResourceLocale(R.string.verify),
                            colors = ButtonRole.ActionButtonColors,
                            elevation = ButtonColors2.ActionButtonElevation,
                            onClick = onReviewAction
                        )
                    }

                else -> Column(
                    modifier = Modifier.thenIf(showSignalDescription != null) { padding(bottom = 4.dp) }
                ) {
                    // A non-null progress switches to the compact row plus progress bar; otherwise
                    // the larger icon with distance text is used.
                    if (progress != null) {
                        Row(
                            modifier = Modifier
                                .padding(horizontal = FMXTheme.dimensions.spacing.medium),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Image(
                                painter = painterResource(id = color),
                                contentDescription = "",
                                modifier = Modifier
                                    .size(FMXTheme.dimensions.sizes.smallIcon)
                            )
                            // Unlike the badge layouts, this inline sign is shown for any non-null
                            // maxSpeed, including 0 or negative values.
                            if (maxSpeed != null) {
                                SignalPaddingModifier.show(
                                    Modifier.padding(start = FMXTheme.dimensions.spacing.medium),
                                    maxSpeed,
                                    SignStyle.Inline
                                )
                            }
                            AutoResizeText(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(start = FMXTheme.dimensions.spacing.medium),
                                text = title,
                                fontSize = titleFontSize(),
                                maxLines = 1,
                                color = FMXTheme.colors.content.card.primaryText,
                                fontWeight = FontWeight.W800,
                                style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false)),
                                minFontSize = minTitleFontSize()
                            )
                        }
                        // Progress is taken as a percentage and scaled to the 0..1 range the
                        // indicator expects, for example 40 gives 0.4. The animation runs from the
                        // previous target with EaseInCubic on each change. The state lives only
                        // while progress stays non-null; when progress becomes null and later
                        // returns, the bar starts a fresh animation state.
                        val animatedProgress = animateFloatAsState(
                            targetValue = progress / 100,
                            animationSpec = tween(easing = EaseInCubic),
                            label = "progress percentage"
                        )
                        // The height is fixed before the clip, so the 10dp rounding applies to the
                        // bar's final size. The horizontal padding is applied first so the bar is
                        // inset from the card edges.
                        LinearProgressIndicator(
                            progress = animatedProgress.value,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = ThemeUtils.getSpacing())
                                .padding(top = FMXTheme.dimensions.spacing.small)
                                .height(FMXTheme.dimensions.sizes.progressBar)
                                .clip(RoundedCornerShape(10.dp)),
                            color = colorResource(signal.progressColor),
                            strokeCap = StrokeCap.Round
                        )
                    } else {
                        // Shown when progress is null: a large icon with an optional badge, and a
                        // title over a distance line.
                        Row(
                            modifier = Modifier
                                .padding(horizontal = FMXTheme.dimensions.spacing.medium),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            Box(contentAlignment = Alignment.TopStart, modifier = Modifier) {
                                Image(
                                    painter = painterResource(id = color),
                                    contentDescription = "",
                                    modifier = Modifier
                                        .size(FMXTheme.dimensions.sizes.icon)
                                )
                                // Same positive-only rule as the rate layout, but drawn with the
                                // Badge style instead of RateBadge.
                                maxSpeed?.let {
                                    if (it > 0) {
                                        SignalPaddingModifier.show(
                                            Modifier
                                                .align(Alignment.BottomStart)
                                                .padding(start = FMXTheme.dimensions.spacing.extraSmall),
                                            it,
                                            SignStyle.Badge
                                        )
                                    }
                                }
                            }
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(start = FMXTheme.dimensions.spacing.medium)
                            ) {
                                AutoResizeText(
                                    modifier = Modifier.fillMaxWidth(),
                                    text = title,
                                    fontSize = titleFontSize(),
                                    maxLines = 1,
                                    color = FMXTheme.colors.content.card.primaryText,
                                    fontWeight = FontWeight.W800,
                                    style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false)),
                                    minFontSize = minTitleFontSize()
                                )
                                // Distances below 25 are shown as "right now"
                                val distance = signal.distance
                                // The threshold is inclusive: 25F is formatted as a distance,
                                // while 24.9F falls to the right_now string. The 124 argument is
                                // passed exactly as in the emergency branch.
                                val distanceText = if (distance >= 25F) {
                                    DistanceFormatter.formatDistance(context, 124, distance)
                                } else {
                                    // This string is read through the Context rather than
                                    // stringResourceLocale, unlike the other texts in this card.
                                    context.getString(R.string.right_now)
                                }
                                Text(
                                    text = distanceText,
                                    modifier = Modifier.fillMaxWidth(),
                                    color = FMXTheme.colors.content.card.secondaryText,
                                    fontSize = titleFontSize(),
                                    fontWeight = FontWeight.W600,
                                    maxLines = 1,
                                    style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
                                )
                            }
                        }
                    }
                }
            }
            // Checked for both null and empty, so the divider and the text appear only for a real
            // description. This check is separate from the non-null check used for the body
            // padding above.
            if (showSignalDescription.isNotNullOrEmpty()) {
                Divider(modifier = Modifier, color = FMXTheme.colors.lines.divider.value)
                // The top padding sits before the marquee and stays fixed. The horizontal padding
                // comes after it and so belongs to the scrolling content. The marquee starts at
                // once, so a description wider than the card scrolls without waiting for focus.
                Text(
                    text = showSignalDescription,
                    modifier = Modifier
                        .padding(top = FMXTheme.dimensions.spacing.medium)
                        .basicMarquee(animationMode = MarqueeAnimationMode.Immediately)
                        .padding(horizontal = ThemeUtils.getSpacing()),
                    color = FMXTheme.colors.content.card.primaryText,
                    fontSize = descriptionFontSize(),
                    maxLines = 1,
                    style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
                )
            }
        }
    }
}
