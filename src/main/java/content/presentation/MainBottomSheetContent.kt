/*
 * Builds the sheet's inner content as a column with a header above the search panel. Each time the
 * header is placed, its rendered height is written into the shared selectedIndexState, so the
 * holder of that state can react to it. The other parameters pass straight through to SheetHeader
 * and SearchPanelScreen.
 */
package content.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onPlaced
import app.compose.config.BottomSheetState
import app.compose.scope.BottomSheetScope
import kotlin.math.roundToInt
import search.SearchPanelScreen
import search.SheetHeader

@Suppress("LongParameterList", "LongMethod")
fun mainBottomSheetContent(
    isExpanded: Boolean,
    isDraggable: Boolean,
    isVisible: Boolean,
    sheetState: BottomSheetState,
    skipPartiallyExpanded: Boolean,
    hasDragHandle: Boolean,
    title: String,
    onDismiss: (Int) -> Unit,
    onExpand: () -> Unit,
    onCollapse: () -> Unit,
    onStateChanged: () -> Unit,
    onSelect: (Int) -> Unit,
    onClick: (Int) -> Unit,
    onAction: () -> Unit,
    onRefresh: () -> Unit,
    items: List<SheetItem.Section<*>>,
    selectedIndexState: MutableIntState,
): @Composable BottomSheetScope.() -> Unit = {
    Column {
        // This modifier captures the header's size and reports it to the state holder.
        val onHeaderPlaced = remember {
            { coordinates: LayoutCoordinates ->
                selectedIndexState.intValue = coordinates.boundsInRoot().height.roundToInt()
            }
        }
        // The value written is the header's height in root coordinates, rounded to the nearest
        // pixel, so 120.6 becomes 121. The callback is remembered without keys, so it keeps the
        // state object from the first composition.
        SheetHeader(
            Modifier.onPlaced(onHeaderPlaced),
            isExpanded,
            isDraggable,
            isVisible,
            sheetState,
            null,
        )

        // onClick is forwarded as the panel's onSearch, and items become its sections unchanged.
        SearchPanelScreen(
            skipPartiallyExpanded = skipPartiallyExpanded,
            hasDragHandle = hasDragHandle,
            title = title,
            onDismiss = onDismiss,
            onExpand = onExpand,
            onCollapse = onCollapse,
            onStateChanged = onStateChanged,
            onSelect = onSelect,
            onSearch = onClick,
            onAction = onAction,
            onRefresh = onRefresh,
            sections =
                items,
        )
    }
}
