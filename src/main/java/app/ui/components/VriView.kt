/*
 * Draws a row of lane indicators from an ActivityEvents.VriState and decides, lane by lane,
 * whether each one is highlighted. VriView picks a layout from the state's variant, and each list
 * view lays out the non-null lanes in a centered, evenly spaced Row. Each list view hands every
 * lane to VriItemView, which wraps VriPulseContent in a PulseAnimation. The views differ only in
 * how they compute isPulseEnabled, which reaches VriPulseContent as isInGuidanceMode. Any list
 * longer than six slots marks every lane as low, which is passed on as accentRing.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.animations.PulseAnimation
import app.navigation2.ActivityEvents
import app.ui.dimens.LocalDimensions
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import navigation.guidance.LaneGuidanceItem
import navigation.guidance.LaneItem
import navigation.guidance.matches
import nl.talririx.fmcore.models.data.navigation.MapLibreNavigationDirection
import nl.talririx.fmcore.models.enums.NavigationDirectionType
import theme3.FMXTheme

@Composable
fun VriByDirectionType(modifier: Modifier, list: List<LaneItem?>, direction: MapLibreNavigationDirection) {
    // Holds the lanes whose orientation matches the direction's type. It is rebuilt on every
    // recomposition and stays empty when the direction has no type.
    val matchingLanes = mutableListOf<LaneItem?>()

    direction.navigationDirectionType?.let { directionType: NavigationDirectionType ->
        list.forEach { obj: LaneItem? ->
            if (obj?.orientation?.matches(directionType) == true)
                matchingLanes.add(obj)
        }
    }

    val spacing = LocalDimensions.current.spacing().regular()
    // Lanes sit centered with the regular spacing between them, the same as in the other list
    // views.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(spacing, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        list.forEach { lane ->
            if (lane != null) {
                // isLowLane counts null slots too, so seven slots with one null lane still give
                // true for the six drawn lanes.
                VriItemView(
                    modifier = Modifier,
                    item = lane,
                    isLowLane = list.size > 6,
                    // With no matching lanes every lane stays highlighted
                    isPulseEnabled = if (matchingLanes.isNotEmpty()) matchingLanes.contains(lane) else true
                )
            }
        }
    }
}

@Composable
fun VriDefaultView(modifier: Modifier, list: List<LaneItem?>) {
    val spacing = LocalDimensions.current.spacing().regular()
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(spacing, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Here every non-null lane is highlighted.
        list.forEach { lane ->
            if (lane != null) VriItemView(
                modifier = Modifier,
                item = lane,
                isLowLane = list.size > 6,
                isPulseEnabled = true
            )
        }
    }
}

@Composable
fun VriItemView(modifier: Modifier, item: LaneItem, isLowLane: Boolean, isPulseEnabled: Boolean) {
    // The pulse is driven by item.isAnimated, not by isPulseEnabled, so a lane that is not
    // highlighted can still pulse. Alpha moves between 0.5 and 1.0 with an 800 ms duration, and
    // pulseDurationMillis receives Long.MAX_VALUE. Only VriPulseContent gets the caller's
    // modifier.
    PulseAnimation(
        modifier = Modifier,
        enabled = item.isAnimated,
        range = 0.5f..1.0f,
        duration = 800.milliseconds,
        pulseDurationMillis = Duration.INFINITE.inWholeMilliseconds,
    ) { alpha, pulsing ->
        VriPulseContent(
            isInGuidanceMode = isPulseEnabled,
            vriState = item,
            modifier = modifier,
            accentRing = isLowLane, pulseAlpha = alpha, isPulsing = pulsing,
        )
    }
}

@Composable
fun VriStraightActiveView(modifier: Modifier, list: List<LaneItem?>) {
    val spacing = LocalDimensions.current.spacing().regular()

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(spacing, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only the four straight orientations highlight a lane. A lane with a null orientation is
        // not in the list, so it stays unhighlighted.
        list.forEach { lane ->
            val itemModifier = Modifier
            if (lane != null) {
                VriItemView(
                    modifier = itemModifier,
                    item = lane,
                    isLowLane = list.size > 6,
                    isPulseEnabled = lane.orientation in listOf(
                        LaneItem.LaneDirection2.STRAIGHT_LEFT,
                        LaneItem.LaneDirection2.STRAIGHT_RIGHT,
                        LaneItem.LaneDirection2.STRAIGHT_LEFT_RIGHT,
                        LaneItem.LaneDirection2.STRAIGHT,
                    )
                )
            }
        }
    }
}

@Composable
fun VriView(modifier: Modifier, vriState: ActivityEvents.VriState) {
    // The background comes before the padding, so the rounded surface also covers the padded area
    // around the lanes.
    val boxModifier = modifier
        .background(FMXTheme.colors.permissions.abstracts.low, RoundedCornerShape(FMXTheme.dimensions.corners().medium()))
        .padding(FMXTheme.dimensions.spacing().regular())

    Box(boxModifier, contentAlignment = Alignment.TopStart) {
        // For HiddenState the Box is still composed with its background and padding, just without
        // lanes inside.
        when (vriState) {
            is ActivityEvents.VriState.DefaultState -> {
                VriDefaultView(
                    modifier = Modifier,
                    list = vriState.lanes
                )
            }
            is ActivityEvents.VriState.StraightActiveState -> {
                VriStraightActiveView(
                    modifier = Modifier,
                    list = vriState.lanes
                )
            }
            is ActivityEvents.VriState.LaneGuidanceState -> {
                VriWithLaneGuidanceView(
                    modifier = Modifier,
                    list = vriState.lanes,
                    laneGuidance = vriState.laneGuidance
                )
            }
            is ActivityEvents.VriState.DirectionState -> {
                VriByDirectionType(
                    modifier = Modifier,
                    list = vriState.lanes,
                    direction = vriState.direction
                )
            }
            is ActivityEvents.VriState.HiddenState -> {
                // Nothing is shown
            }
        }
    }
}

@Composable
fun VriWithLaneGuidanceView(modifier: Modifier, list: List<LaneItem?>, laneGuidance: List<LaneGuidanceItem>) {
    // Only the direction types of active guidance items count here. Their order and any duplicates
    // do not change the any check below.
    val activeDirections = laneGuidance
        .filter { item: LaneGuidanceItem -> item.isActive }
        .map { item: LaneGuidanceItem -> item.directionType }

    val spacing = LocalDimensions.current.spacing().regular()
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(spacing, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        list.forEach { lane: LaneItem? ->
            val itemModifier = Modifier
            if (lane != null) {
                // With no active guidance items, any returns false and no lane is highlighted,
                // unlike VriByDirectionType, which falls back to highlighting all lanes. When at
                // least one item is active, every non-null lane must have a non-null direction
                // because of the !! inside any.
                VriItemView(
                    modifier = itemModifier,
                    item = lane,
                    isLowLane = list.size > 6,
                    isPulseEnabled = activeDirections.any { lane.direction!!.matches(it) }
                )
            }
        }
    }
}
