/*
 * Draws a vertical traffic bar: a road strip, report and destination icons placed along its height
 * by distance, traffic-jam segments and a user pin. TrafficBar drops reports already in the GPS
 * path, reads the range from rememberTrafficBarMaxDistance and passes both to
 * TrafficBarReportAheadItems. That function maps each distance to a vertical offset and measures
 * each item in root coordinates. An item shows a distance label only if it is the last one and
 * does not overlap the user pin. TrafficBarReportPath uses the same range to turn a jam's start
 * and end into a segment's offset and height.
 */
package app.lookahead

import theme2.FmxColors
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.core.graphics.ColorUtils

import navigation.NavigationState
import app.ui.dimens.LocalDimensions
import kotlinx.coroutines.delay
import kotlin.math.cos
import kotlin.math.sin
import app.config2.RoadInfo
import nl.talririx.fmcore.data.model.reports.TrafficJam
import nl.talririx.fmcore.service.lookahead.model.EventAhead
import nl.talririx.fmcore.service.lookahead.model.ReportAheadMetadata
import app.progress.RoadNames
import rge.tech.usuarios.R
import animation.withOrientation
import theme3.AppTypography
import theme3.FMXTheme

/**
 * Root of the bar; its item spacing equals the base spacing dimension, and positions are scaled
 * against the remembered max distance.
 */
@Composable
fun TrafficBar(modifier: Modifier, reports: List<EventAhead>) {
    val dimens = LocalDimensions.current
    val thickness = dimens.spacing.base
    val minItemSpacing = thickness
    val maxDistance = rememberTrafficBarMaxDistance()
    // Report events with isInGpsPath are hidden, and route destinations are always kept; the
    // filter runs again only when the reports key changes.
    val visibleReports = remember(reports) {
        reports.filter {
            when (it) {
                is EventAhead.Report -> !it.metadata.isInGpsPath
                is EventAhead.RouteDestination -> true
            }
        }
    }
    val userPinPosition = remember { mutableStateOf(Offset.Zero) }
    // The pin size is held in dp and turned into pixels below, so it can be compared with the
    // pixel positions from positionInRoot.
    val userPinSize = remember { mutableStateOf(24.dp) }
    // Content is centered vertically, so every item offset is measured from the middle of the bar;
    // this is why half of maxHeight is subtracted further down.
    BoxWithConstraints(modifier = modifier.fillMaxHeight(), contentAlignment = Alignment.Center) {
        TrafficBarReportAheadItems(
            visibleReports,
            maxDistance.intValue,
            minItemSpacing.value,
            userPinPosition.value,
            with(LocalDensity.current) { userPinSize.value.toPx() }
        )
    }
}

/**
 * Places one icon per event at a height proportional to its distance and decides whether it gets a
 * label.
 */
@Composable
fun BoxWithConstraintsScope.TrafficBarReportAheadItems(
    reports: List<EventAhead>,
    maxDistance: Int,
    minItemSpacing: Float,
    userPinPosition: Offset,
    userPinSize: Float
) {
    reports.forEachIndexed { index, ahead ->
        val distance = when (ahead) {
            is EventAhead.Report -> ahead.metadata.distanceToStart
            is EventAhead.RouteDestination -> ahead.distanceToEnd
        }
        // The fraction is 1 minus distance over range, so near events sit low and far ones high;
        // for example 500 m of a 2000 m range gives 0.75. Values beyond the range go below 0 and
        // are not clamped, and a NaN from 0 / 0 falls back to 0.
        val animatedPercentage = animateFloatAsState(
            (1f - (distance.toFloat() / maxDistance))
                .takeIf { !it.isNaN() } ?: 0f
        )
        val itemPosition = remember {
            mutableStateOf(Offset.Zero)
        }
        val itemSize = remember {
            mutableStateOf(IntSize.Zero)
        }
        // With maxHeight 400.dp and fraction 0.75 this gives 300 - spacing - 200, which is 100.dp
        // minus spacing below center; fraction 1 lands at the bottom edge and fraction 0 at the
        // top.
        val thisItemTop =
            (maxHeight.value * animatedPercentage.value).dp - minItemSpacing.dp - maxHeight / 2
        // The item's last measured bounds are compared with a square of userPinSize pixels whose
        // corner is the pin position; the result is only recomputed when either position changes.
        val overlapsWithMyLocation =
            remember(itemPosition.value, userPinPosition) {
                Rect(
                    itemPosition.value.x,
                    itemPosition.value.y,
                    itemPosition.value.x + itemSize.value.width,
                    itemPosition.value.y + itemSize.value.height
                ).overlaps(
                    Rect(
                        userPinPosition.x,
                        userPinPosition.y,
                        userPinPosition.x + userPinSize,
                        userPinPosition.y + userPinSize
                    )
                )
            }
        TrafficBarReportItem(
            modifier = Modifier
                .offset(y = thisItemTop)
                .withOrientation(Orientation.Vertical)
                .onGloballyPositioned {
                    itemPosition.value = it.positionInRoot()
                    // The size is kept only while the item does not overlap the pin, so the
                    // overlap test keeps using the last size measured away from the pin.
                    if (!overlapsWithMyLocation) {
                        itemSize.value = it.size
                    }
                }
                .zIndex(10f),
            ahead = ahead,
            isLast = index == reports.lastIndex && !overlapsWithMyLocation
        )
    }
}

/**
 * A 10.dp wide strip that draws the road gradient behind its content and reacts to taps and
 * presses.
 */
@Composable
fun TrafficBarRoad(modifier: Modifier, content: @Composable () -> Unit) {
    val clicks = remember { mutableIntStateOf(0) }
    val cheatNumbers = remember { mutableStateOf(false) }
    // Each tap raises the counter. The effect restarts on every change and lowers it by one after
    // 200 ms, and a value above 10 resets it to 0 at once.
    LaunchedEffect(clicks.intValue) {
        if (clicks.intValue > 10) {
            clicks.intValue = 0
        } else {
            delay(200)
            if (clicks.intValue > 0) {
                clicks.intValue -= 1
            }
        }
    }
    val rainbowColors = listOf(
        Color(0xFFFFB3BA),
        Color(0xFFFFDFBA),
        Color(0xFFFFFFBA),
        Color(0xFFBAFFC9),
        Color(0xFFBAE1FF),
        Color(0xFFE0BAFF),
        Color(0xFFFFBAED),
        Color(0xFFFFB3BA)
    )
    // The rotating rainbow gradient is built only while cheatNumbers is true, which is while the
    // strip is pressed.
    val brush = if (cheatNumbers.value) {
        val infiniteTransition =
            rememberInfiniteTransition(label = "rainbowAnim")
        // The angle runs from 0 to 360 degrees in 12 seconds at a steady speed and then restarts.
        val angle = infiniteTransition.animateFloat(
            initialValue = 0f,
            targetValue = 360f,
            animationSpec = infiniteRepeatable(
                animation = tween(12_000, easing = LinearEasing),
                repeatMode = RepeatMode.Restart
            ),
            label = "rainbowAngle"
        )
        val height = LocalView.current.height
        val center = Offset(0f, height / 2f)
        val radius = 1000f
        val rad = Math.toRadians(angle.value.toDouble())
        // Start and end are opposite points on a 1000 px circle around the left edge at half the
        // view height, so the gradient axis turns with the angle.
        val start = Offset(
            x = center.x + radius * cos(rad).toFloat(),
            y = center.y + radius * sin(rad).toFloat()
        )
        val end = Offset(
            x = center.x - radius * cos(rad).toFloat(),
            y = center.y - radius * sin(rad).toFloat()
        )
        Brush.linearGradient(
            colors = rainbowColors,
            start = start,
            end = end
        )
    } else {
        // Default look: transparent at the gradient start, fading to the road fill color by 15%
        // and solid from there on.
        Brush.linearGradient(
            colorStops = arrayOf(
                0f to Color.Transparent,
                0.15f to FmxColors.current.trafficBar.road.value.fill.value,
                0.99f to FmxColors.current.trafficBar.road.value.fill.value
            )
        )
    }
    Box(
        modifier
            .graphicsLayer {
                // The strip is drawn into its own offscreen layer before it is composited.
                compositingStrategy = CompositingStrategy.Offscreen
            }
            .fillMaxHeight()
            .width(10.dp)
            .background(brush)
            .zIndex(0f)
            .pointerInput(Unit) {
                // Pressing shows the rainbow until release; a completed tap also adds one to the
                // click counter.
                detectTapGestures(
                    onPress = {
                        cheatNumbers.value = true
                        awaitRelease()
                        cheatNumbers.value = false
                    },
                    onTap = {
                        clicks.intValue += 1
                    }
                )
            }
    ) {
        content()
    }
}

/**
 * A column holding the event icon, with an optional label that slides and fades in under it.
 */
@Composable
fun TrafficBarReportItem(
    modifier: Modifier,
    ahead: EventAhead,
    isLast: Boolean
) {
    Column(
        modifier,
        verticalArrangement = Arrangement.spacedBy((-2).dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Add the icon for the report to the column.
        val icon = when (ahead) {
            is EventAhead.Report -> ahead.report.icon
            is EventAhead.RouteDestination -> R.drawable.ic_finish_flag
        }
        // The spoken description is the report id plus a suffix, or the destination's own
        // description; it is rebuilt when ahead changes.
        val description = remember(ahead) {
            mutableStateOf(
                when (ahead) {
                    is EventAhead.Report -> ahead.report.id + " report icon"
                    is EventAhead.RouteDestination -> ahead.contentDescription
                }
            )
        }
        // The visual contentDescription is empty, and the semantics modifier supplies the
        // description text instead.
        Image(
            painter = painterResource(icon),
            contentDescription = "",
            modifier = Modifier
                .size(LocalDimensions.current.iconSizes.reportIcon)
                .zIndex(1f)
                .semantics { contentDescription = description.value
                    isTraversalGroup = false }
        )
        // The label expands down from the top and fades in when isLast turns true, and it reverses
        // the animation when isLast turns false.
        AnimatedVisibility(
            isLast,
            enter = expandVertically(expandFrom = Alignment.Top) + fadeIn(),
            exit = shrinkVertically(shrinkTowards = Alignment.Top) + fadeOut()
        ) {
            TrafficBarReportAheadItemLabel(Modifier, ahead)
        }
    }
}

/**
 * A rounded, shadowed pill showing the distance to the event.
 */
@Composable
fun TrafficBarReportAheadItemLabel(modifier: Modifier, ahead: EventAhead) {
    val text = remember(ahead) {
        mutableStateOf(
            when (ahead) {
                is EventAhead.Report -> ahead.metadata.formattedDistanceToStart
                is EventAhead.RouteDestination -> ahead.formattedDistanceToEnd
            }
        )
    }
    // This flag is remembered without a key, so it keeps its value when ahead changes, while the
    // text is reset to the start distance.
    val showDistanceToStart = remember { mutableStateOf(true) }
    // Only traffic-jam reports alternate their text; other events keep the first distance they
    // were given.
    if (ahead is EventAhead.Report && ahead.report is TrafficJam) {
        LaunchedEffect(ahead) {
            // Alternates the label between the start and the end of the traffic jam.
            while (true) {
                // Every 3 seconds the flag flips and the text switches between start and end
                // distance; the loop runs until ahead changes or the label leaves composition.
                delay(3_000)
                showDistanceToStart.value = !showDistanceToStart.value
                text.value = if (showDistanceToStart.value) {
                    ahead.metadata.formattedDistanceToStart
                } else {
                    ahead.metadata.formattedDistanceToEnd
                }
            }
        }
    }
    val description = remember(ahead) {
        mutableStateOf(
            when (ahead) {
                is EventAhead.Report -> ahead.report.id
                is EventAhead.RouteDestination -> ahead.contentDescription
            } + " label"
        )
    }
    val shadowColor = FMXTheme.colors.trafficBar.labelShadow.value.color
    Box(
        modifier
            .shadow(
                16.dp,
                shape = RoundedCornerShape(FMXTheme.dimensions.corners.label),
                ambientColor = FMXTheme.colors.trafficBar.labelShadow.value.color,
                spotColor = shadowColor
            )
            .clip(RoundedCornerShape(FMXTheme.dimensions.corners.label))
            .background(FMXTheme.colors.permissions.abstracts.low)
            .padding(
                horizontal = FMXTheme.dimensions.spacing.labelHorizontal,
                vertical = FMXTheme.dimensions.spacing.labelVertical
            )
            .semantics { contentDescription = description.value }
    ) {
        Text(
            text.value,
            color = FMXTheme.colors.textPrimary,
            maxLines = 1,
            style = AppTypography.labelStyle(FMXTheme.typography)
        )
    }
}

/**
 * Draws one traffic-jam segment on the bar, with its top at the jam end and its bottom at the jam
 * start.
 */
@Composable
fun BoxWithConstraintsScope.TrafficBarReportPath(
    modifier: Modifier,
    metadata: ReportAheadMetadata,
    roadOrRouteColor: Color,
    shape: Shape,
    bottomPadding: PaddingValues
) {
    val maxDistance = rememberTrafficBarMaxDistance()

    // Calculates the distance in meters where the traffic jam begins.
    val trafficJamStart = if (metadata.isInGpsPath)
        // When the report is in the GPS path, the segment is drawn from the zero point of the bar.
        0f
    else
        metadata.distanceToStart.toFloat()

    // Calculates the distance in meters where the traffic jam ends.
    val trafficJamEnd = metadata.distanceToEnd

    // The end of the traffic jam, limited to the max distance.
    val visibleTrafficJamEnd = if (trafficJamEnd > maxDistance.intValue)
            maxDistance.intValue.toFloat()
        else
            trafficJamEnd.toFloat()

    // Calculates where the traffic jam ends as a fraction of the max distance (0f-1f).
    val trafficJamPercentage = visibleTrafficJamEnd / maxDistance.intValue

    // Example with a 2000 m range: an end at 1500 m gives 0.75, so the top sits at 0.25 of
    // maxHeight minus the bottom padding. An end past the range is held at 1, which puts the top
    // at 0.
    val animatedTrafficJamPercentage = animateFloatAsState(
        (1f - trafficJamPercentage.coerceAtMost(1f))
            .takeIf { !it.isNaN() } ?: 0f
    )

    // The length is the share of the range between start and end, clamped to 0..1; a start at 500
    // m and an end at 1500 m give 0.5 of maxHeight.
    val height = ((visibleTrafficJamEnd - trafficJamStart) / maxDistance.intValue)
        .coerceIn(0f, 1f)

    Box(
        modifier
            .offset(
                y = (maxHeight.value *
                        animatedTrafficJamPercentage.value)
                    .dp - bottomPadding.calculateBottomPadding()
            )
            .height(maxHeight * height)
            .animateContentSize()
            .withOrientation(Orientation.Vertical)
            .clip(shape)
            .border(2.dp, roadOrRouteColor.let {
                // The border uses the fill color with its HSL lightness lowered by 0.1. If that
                // would fall below 0 the lightness is raised instead, so 0.6 becomes 0.5 and 0.05
                // becomes 0.15.
                val hsl = FloatArray(3)
                ColorUtils.colorToHSL(
                    it.toArgb(),
                    hsl
                )
                hsl[2] = if (hsl[2] - 0.1f < 0f) hsl[2] + 0.1f else hsl[2] - 0.1f
                Color(ColorUtils.HSLToColor(hsl))
            }, shape)
            .background(roadOrRouteColor)
            .zIndex(9f)
    )
}

/**
 * A white circle of the given dp size with the pin symbol; its zIndex of 11 places it above the
 * items (10) and the jam segments (9).
 */
@Composable
fun UserPin(modifier: Modifier, size: Float) {
    val dimens = LocalDimensions.current
    Box(
        modifier
            .padding(bottom = dimens.spacing.base)
            .size(size.dp)
            .clip(CircleShape)
            .background(Color.White)
            .zIndex(11f)
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_user_pin_symbol),
            contentDescription = "user pin symbol",
            tint = FmxColors.current.content.primary.tint
        )
    }
}


/**
 * Range of the bar in meters: 10000 while navigation is active or the road needs extended range,
 * otherwise 2000.
 */
@Composable
fun rememberTrafficBarMaxDistance(): MutableIntState {
    // Recalculate the max distance whenever the current road changes.
    val currentRoad = RoadInfo.currentRoad
    // The value is keyed only on the current road, so a change in NavigationState.isActive alone
    // does not recompute it while the road stays the same.
    return remember(currentRoad) {
        mutableIntStateOf(
            if (NavigationState.isActive || RoadNames.needsExtendedRange(RoadInfo.currentRoad)) {
                10000
            } else {
                2000
            }
        )
    }
}
