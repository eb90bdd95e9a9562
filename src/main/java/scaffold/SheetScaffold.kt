/*
 * Puts a small state holder around the material bottom sheet scaffold. SheetScaffoldState holds
 * the material scaffold state and derives a scrim opacity from the sheet's target value, while
 * SheetScaffold passes every parameter on unchanged, taking the material state out of that holder.
 * A caller creates the material state, wraps it once, and gives the same wrapper to SheetScaffold
 * and to whatever draws the scrim, so both follow one sheet. Most defaults come from
 * BottomSheetDefaults; tonal elevation defaults to zero.
 */
package scaffold

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetValue
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** State of a [SheetScaffold]: the material scaffold state and the scrim it puts over the content. */
@OptIn(ExperimentalMaterial3Api::class)
@Stable
class SheetScaffoldState(val bottomSheetScaffoldState: BottomSheetScaffoldState) {

    /** Opacity of the scrim over the content: full while the sheet is (or is going) fully expanded. */
    val scrimAlpha: Float
        get() = if (bottomSheetScaffoldState.bottomSheetState.targetValue == SheetValue.Expanded) 1f else 0f
}

/** A scaffold with a bottom sheet over its content, on the material bottom sheet scaffold. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SheetScaffold(
    scaffoldState: SheetScaffoldState,
    sheetContent: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
    sheetMaxWidth: Dp = BottomSheetDefaults.SheetMaxWidth,
    sheetShape: Shape = BottomSheetDefaults.ExpandedShape,
    sheetContainerColor: Color = BottomSheetDefaults.ContainerColor,
    sheetContentColor: Color = contentColorFor(sheetContainerColor),
    sheetTonalElevation: Dp = 0.dp,
    sheetShadowElevation: Dp = BottomSheetDefaults.Elevation,
    sheetDragHandle: (@Composable () -> Unit)? = { BottomSheetDefaults.DragHandle() },
    sheetSwipeEnabled: Boolean = true,
    snackbarHost: @Composable (SnackbarHostState) -> Unit = { SnackbarHost(it) },
    containerColor: Color = MaterialTheme.colorScheme.surface,
    contentColor: Color = contentColorFor(containerColor),
    content: @Composable (PaddingValues) -> Unit,
) {
    // The scrim reads the sheet's target value, not its current one, so scrimAlpha turns 1 as soon
    // as the sheet starts heading to Expanded and 0 as soon as it heads elsewhere; it has no value
    // between the two, so a scrim fades only if its drawer animates the change.
    BottomSheetScaffold(
        sheetContent = sheetContent,
        modifier = modifier,
        scaffoldState = scaffoldState.bottomSheetScaffoldState,
        sheetMaxWidth = sheetMaxWidth,
        sheetShape = sheetShape,
        sheetContainerColor = sheetContainerColor,
        sheetContentColor = sheetContentColor,
        sheetTonalElevation = sheetTonalElevation,
        sheetShadowElevation = sheetShadowElevation,
        sheetDragHandle = sheetDragHandle,
        sheetSwipeEnabled = sheetSwipeEnabled,
        snackbarHost = snackbarHost,
        containerColor = containerColor,
        contentColor = contentColor,
        content = content,
    )
}
