// Stand-in for com.composables:core (Compose Unstyled, not served by Maven): a bottom sheet that
// rests at one of its detents, follows vertical drags and settles at the nearest detent.
package com.composables.core

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.material3.LocalContentColor
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.roundToInt

@Stable
class BottomSheetState(initialDetent: SheetDetent, val detents: List<SheetDetent>) {
    var currentDetent: SheetDetent by mutableStateOf(initialDetent)
        private set
    /**
     * Setting this directly, as ModalBottomSheetState does, only starts the animation in
     * BottomSheet, and currentDetent keeps its old value; in the library, currentDetent follows
     * once the sheet settles.
     */
    var targetDetent: SheetDetent by mutableStateOf(initialDetent)

    internal val visibleHeight = Animatable(0f)
    internal var containerHeightPx by mutableFloatStateOf(0f)
    internal var sheetHeightPx by mutableFloatStateOf(0f)
    internal var density = 1f

    internal fun heightOf(detent: SheetDetent): Float {
        val dp = detent.calculateDetentHeight((containerHeightPx / density).dp, (sheetHeightPx / density).dp)
        return (dp.value * density).coerceIn(0f, sheetHeightPx)
    }

    suspend fun animateTo(detent: SheetDetent) {
        targetDetent = detent
        visibleHeight.animateTo(heightOf(detent))
        currentDetent = detent
    }

    suspend fun jumpTo(detent: SheetDetent) {
        targetDetent = detent
        visibleHeight.snapTo(heightOf(detent))
        currentDetent = detent
    }

    internal fun nearestDetent(): SheetDetent =
        detents.minByOrNull { abs(heightOf(it) - visibleHeight.value) } ?: currentDetent
}

@Composable
fun rememberBottomSheetState(
    initialDetent: SheetDetent,
    detents: List<SheetDetent> = listOf(SheetDetent.Hidden, SheetDetent.FullyExpanded),
): BottomSheetState = remember { BottomSheetState(initialDetent, detents) }

@Composable
fun BottomSheet(
    state: BottomSheetState,
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    backgroundColor: Color = Color.Unspecified,
    contentColor: Color = LocalContentColor.current,
    content: @Composable () -> Unit,
) {
    val scope = rememberCoroutineScope()
    state.density = LocalDensity.current.density
    BoxWithConstraints(Modifier.fillMaxSize()) {
        state.containerHeightPx = constraints.maxHeight.toFloat()
        LaunchedEffect(state.targetDetent, state.sheetHeightPx, state.containerHeightPx) {
            state.visibleHeight.animateTo(state.heightOf(state.targetDetent))
        }
        val dragState = rememberDraggableState { delta ->
            scope.launch { state.visibleHeight.snapTo((state.visibleHeight.value - delta).coerceIn(0f, state.sheetHeightPx)) }
        }
        Box(
            modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .wrapContentHeight(Alignment.Top, unbounded = true)
                .onSizeChanged { state.sheetHeightPx = it.height.toFloat() }
                .offset { IntOffset(0, (state.sheetHeightPx - state.visibleHeight.value).roundToInt()) }
                .draggable(dragState, Orientation.Vertical, onDragStopped = {
                    state.animateTo(state.nearestDetent())
                })
                .clip(shape)
                .background(backgroundColor, shape)
        ) {
            CompositionLocalProvider(LocalContentColor provides contentColor) { content() }
        }
    }
}

@Stable
class ModalBottomSheetState(val bottomSheetState: BottomSheetState) {
    val currentDetent: SheetDetent get() = bottomSheetState.currentDetent
    var targetDetent: SheetDetent
        get() = bottomSheetState.targetDetent
        set(value) {
            bottomSheetState.targetDetent = value
        }

    suspend fun animateTo(detent: SheetDetent) = bottomSheetState.animateTo(detent)
}
