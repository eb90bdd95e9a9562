/*
 * Draws the parking sheet as a Surface anchored at the bottom of the available box. The sheet's
 * height is its state's resting height for the current value, plus the keyboard inset, minus the
 * distance dragged so far, clamped to the box; a content-height value is only capped at the box
 * height. A vertical drag adds pixel deltas to a float state. On release, a distance or velocity
 * threshold decides whether onSelect receives the neighbouring value, which nextValue finds by
 * ordering the values by height. The sheet's anchors are synced after every composition, and the
 * content object is rebuilt only when one of its inputs changes.
 */
package app.parking.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import bottomsheet.SheetOffset
import bottomsheet.SheetStateHolder
import kotlinx.coroutines.CoroutineScope
import theme3.FMXTheme

/**
 * The parking sheet over the map: a surface at the bottom of [boxWithConstraintsScope], as high as
 * the value its state ([uiState]) rests at (the whole content for a content-height value), kept
 * above the keyboard ([insetsState]). Dragging it (while [visible]) asks [onSelect] for the next
 * value up or down. Its content is the sheet's content for [viewState].
 */
@Composable
internal fun ParkingBottomSheetBody(
    boxWithConstraintsScope: BoxWithConstraintsScope,
    visible: Boolean,
    uiState: SheetStateHolder<SheetHeight>,
    modifier: Modifier,
    viewState: ParkingBottomSheetViewModel.ParkingBottomSheetState,
    onDismiss: () -> Unit,
    offsetState: MutableState<Dp>,
    insetsState: State<WindowInsets>,
    isExpanded: Boolean,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    onRefresh: () -> Unit,
    onCancel: () -> Unit,
    onClose: () -> Unit,
    coroutineScope: CoroutineScope,
    onNavigate: (String) -> Unit,
    onSelect: (SheetHeight) -> Unit,
    onDetails: (ParkingBottomSheetViewModel.ActiveState) -> Unit,
    navController: NavHostController,
) {
    // The state holder exposes a map of values to offsets and a current value; both are read below
    // for sizing and for the drag logic.
    val sheetState = uiState.sheetState
    // The values depend on state read here (the search, the initial height), so they are read again
    // after each composition.
    SideEffect { sheetState.syncAnchors() }
    // The keyboard's bottom inset comes in pixels and is converted to dp. For example, 300px at
    // density 2 gives 150dp, which is added to the height and used as bottom padding.
    val density = LocalDensity.current
    val keyboardHeight = with(density) { insetsState.value.getBottom(density).toDp() }
    // A fixed Height gives the resting height in dp, and ContentHeight gives null, meaning the
    // sheet wraps its content. A current value missing from the map falls back to offsetState's
    // height when it is positive, and otherwise to null.
    val restingHeight: Dp? = when (val offset = sheetState.values[sheetState.currentValue]) {
        is SheetOffset.Height -> offset.height
        SheetOffset.ContentHeight -> null
        // Before the values are read, the height the sheet was given.
        null -> offsetState.value.takeIf { it > 0.dp }
    }
    // The distance dragged (pixels, up is negative) since the drag started.
    val dragged = remember { mutableFloatStateOf(0f) }
    // Each drag delta, in pixels with upward movement negative, accumulates until the drag stops.
    val draggableState = rememberDraggableState { delta -> dragged.floatValue += delta }
    // The content is rebuilt whenever any of these keys changes, including any callback instance
    // passed in anew.
    val content = remember(viewState, isExpanded, onPrimaryClick, onSecondaryClick, onRefresh, onCancel, onClose, coroutineScope, onSelect, onDetails, onNavigate, navController) {
        ParkingBottomSheetBodyContent(viewState, isExpanded, onPrimaryClick, onSecondaryClick, onRefresh, onCancel, onClose, coroutineScope, onSelect, onDetails, onNavigate, navController)
    }

    // The Box fills the screen so that the Surface can be aligned to its bottom centre.
    Box(modifier = Modifier.fillMaxSize()) {
        // The drag distance is subtracted, so dragging up grows the sheet. For example, a 300dp
        // resting height with a 100px upward drag at density 2 gives 300 − (−50) = 350dp, clamped
        // to maxHeight.
        val draggedDp = with(density) { dragged.floatValue.toDp() }
        val sizeModifier = if (restingHeight != null) {
            Modifier.height((restingHeight + keyboardHeight - draggedDp).coerceIn(0.dp, boxWithConstraintsScope.maxHeight))
        } else {
            // For content height, the sheet has no fixed height and the drag distance does not
            // resize it; only the cap applies.
            Modifier.heightIn(max = boxWithConstraintsScope.maxHeight)
        }
        // On release, the drag distance is reset first, so the sheet returns to its resting height
        // unless a new value is chosen. The drag counts as upward if the offset is negative or the
        // fling is faster than 1000 px/s upward. It counts as a move past 48dp or past 1000 px/s
        // in either direction. For example, a 60dp downward drag with no speed moves one value
        // down. At either end, nextValue returns null and nothing happens. Dragging is disabled
        // while the sheet is not visible.
        Surface(
            modifier = modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .then(sizeModifier)
                .draggable(
                    state = draggableState,
                    orientation = Orientation.Vertical,
                    enabled = visible,
                    onDragStopped = { velocity ->
                        val offset = dragged.floatValue
                        dragged.floatValue = 0f
                        val up = offset < 0 || velocity < -DRAG_VELOCITY
                        val moved = kotlin.math.abs(offset) > with(density) { DRAG_THRESHOLD.toPx() } || kotlin.math.abs(velocity) > DRAG_VELOCITY
                        if (moved) nextValue(sheetState.values, sheetState.currentValue, up)?.let(onSelect)
                    },
                ),
            shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
            color = FMXTheme.colors.background.container,
        ) {
            // The bottom padding by the keyboard's height keeps the content above the keyboard,
            // while the added height keeps the sheet's visible size.
            Column(modifier = Modifier.padding(bottom = keyboardHeight)) {
                // The drag handle.
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(vertical = 8.dp)
                        .size(width = 32.dp, height = 4.dp)
                        .background(Color.Gray, RoundedCornerShape(2.dp)),
                )
                // Draws the sheet's body beneath the drag handle inside this Column.
                with(content) { invoke() }
            }
        }
    }
}

/**
 * This value is in dp and is converted to pixels at release time, so the threshold is the same
 * physical distance on every density.
 */
private val DRAG_THRESHOLD = 48.dp
/**
 * Compared against the release velocity, which Compose's draggable reports in pixels per second.
 */
private const val DRAG_VELOCITY = 1000f

/** The value next to [current] in the order of their heights (the content height highest). */
private fun nextValue(values: Map<SheetHeight, SheetOffset>, current: SheetHeight, up: Boolean): SheetHeight? {
    // Values are ordered by their dp height, and ContentHeight sorts as Float.MAX_VALUE, so it is
    // always last. The sort is stable, so equal heights keep the map's order.
    val ordered = values.entries.sortedBy { (_, offset) ->
        when (offset) {
            is SheetOffset.Height -> offset.height.value
            SheetOffset.ContentHeight -> Float.MAX_VALUE
        }
    }.map { it.key }
    // For example, with Collapsed at 200dp and Expanded at content height, the order is Collapsed,
    // Expanded. Up from Collapsed gives Expanded, and down from Collapsed gives null.
    val index = ordered.indexOf(current)
    // A current value missing from the map selects the lowest value; an empty map gives null.
    if (index < 0) return ordered.firstOrNull()
    return ordered.getOrNull(if (up) index + 1 else index - 1)
}
