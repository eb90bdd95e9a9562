/*
 * Lays out a column that the caller's AnchoredDragState drags vertically: the fixed content first,
 * then an inner column whose height follows the state's offset and holds the expandable content,
 * then the optional header last. The drag state is owned by the caller and read through an
 * updated-state holder.
 */
package app.jalnelio

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import app.compose.units.pxToDp
import drag.AnchoredDragState
import drag.anchoredDrag

@Composable
internal fun DragToExpandBox(
    modifier: Modifier = Modifier,
    density: Density = LocalDensity.current,
    state: AnchoredDragState,
    header: (@Composable () -> Unit)? = null,
    content: @Composable () -> Unit,
    contentToExpand: @Composable () -> Unit,
) {
    // Keeps the header lambda below on the latest state object, even when the caller passes a new
    // one on recomposition.
    val currentState = rememberUpdatedState(state)
    val headerHeight = 0.dp
    // Kept across recompositions, starts at 0.dp and is shared with ExpandContentLambda as mutable
    // state.
    val footerHeightPx = remember { mutableStateOf(0.dp) }
    // The drag is attached to the outer column, so dragging anywhere in the box moves the state.
    val draggableModifier = modifier.anchoredDrag(
        currentState.value,
        Orientation.Vertical,
        true,
    )
    Column(
        modifier = draggableModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        content.invoke()
        // The height comes from the drag offset converted with pxToDp, so at an offset of 0 the
        // expandable area takes no height.
        Column(
            modifier = Modifier.height(currentState.value.offset.floatValue.pxToDp()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            ExpandableContainer(
                modifier = null,
                shrinkFromBottom = false,
                body = contentToExpand,
                header = {
                    ExpandContentLambda(currentState, density, headerHeight, footerHeightPx, contentToExpand)
                }
            )
        }
        // The header is placed after the expandable column, so it appears below it.
        header?.invoke()
    }
}
