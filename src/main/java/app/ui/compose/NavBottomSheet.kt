/*
 * Draws a modal bottom sheet with its own scrim, drag handle, optional header and content, and
 * sizes it from an external sheet state. Several parameters are aliases whose defaults point at
 * each other (controller to navController, content to bottomSheetContent, sheetStateHolder to
 * sheetState), so the later name wins when both are passed. The sheet reads the state's current
 * resting value to pick its height. It reads the navigation back stack to decide whether
 * NavBottomSheetHeader shows a back button. Both the close button and a scrim tap call onDismiss.
 */
package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import bottomsheet.SheetOffset
import bottomsheet.SheetStateHolder
import theme3.FMXTheme

/**
 * A modal sheet over the screen that hosts a navigation graph ([navController]): a scrim that
 * dismisses it, the header ([NavBottomSheetHeader]: back below the graph's start, the title, close)
 * or [headerContent], then the content. The sheet is as high as the value its state rests at (all of
 * its content for a content-height value).
 */
@Composable
fun NavBottomSheet(
    modifier: Modifier = Modifier,
    controller: NavHostController? = null,
    navController: NavHostController? = controller,
    onDismiss: () -> Unit,
    content: (@Composable () -> Unit)? = null,
    bottomSheetContent: (@Composable () -> Unit)? = content,
    sheetStateHolder: SheetStateHolder<*>? = null,
    sheetState: SheetStateHolder<*>? = sheetStateHolder,
    title: String = "",
    hasTitle: Boolean = true,
    headerContent: (@Composable () -> Unit)? = null,
    roundedCorner: Color = Color.Unspecified,
    dragHandle: (@Composable () -> Unit)? = null,
    bottomSheetContentAlignment: Alignment = Alignment.TopStart,
    bottomSheetTransparency: Float = 1f,
) {
    // Without a holder there is no state and no offset, so the sheet is as tall as its content, up
    // to the screen.
    val state = sheetState?.sheetState
    // The values may depend on state read in composition, so they are read again after each one.
    if (state != null) SideEffect { state.syncAnchors() }
    // The height for the current resting value. It is null when the values map has no entry for
    // that value, which also falls back to content height.
    val offset = state?.let { it.values[it.currentValue] }
    // A sheet without a graph of its own has only its root.
    val graphController = navController ?: rememberNavController()
    // Observed as state, so the header recomposes after each navigation. previousBackStackEntry is
    // read again during those recompositions.
    val backStackEntry by graphController.currentBackStackEntryAsState()
    // Example: going from start to details gives a previous entry, so isRoot is false and a back
    // button shows. Popping back to start makes it true again.
    val isRoot = graphController.previousBackStackEntry == null || backStackEntry == null

    // The constraints supply maxHeight, which caps the sheet's height below.
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        // The scrim: a tap outside the sheet dismisses it.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.32f))
                .clickable(remember { MutableInteractionSource() }, indication = null, onClick = onDismiss),
        )
        // A fixed height is clamped to the space available: 900.dp in a 700.dp box gives 700.dp.
        // Any other offset lets the sheet wrap its content, still capped at maxHeight.
        val heightModifier = when (offset) {
            is SheetOffset.Height -> Modifier.height(offset.height.coerceAtMost(maxHeight))
            else -> Modifier.heightIn(max = maxHeight)
        }
        // The caller's modifier comes first, then bottom alignment, width, height and alpha. The
        // alpha fades the whole sheet, content included.
        Surface(
            modifier = modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .then(heightModifier)
                .alpha(bottomSheetTransparency),
            shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
            color = if (roundedCorner == Color.Transparent || roundedCorner == Color.Unspecified) {
                // Transparent and Unspecified both fall back to the theme's container colour, so a
                // see-through sheet needs bottomSheetTransparency instead.
                FMXTheme.colors.background.container
            } else {
                roundedCorner
            },
        ) {
            // Keeps the content above the navigation bar while the surface colour still extends
            // behind it.
            Column(modifier = Modifier.navigationBarsPadding()) {
                // A caller's handle replaces the default grey bar, 32 by 4 dp.
                if (dragHandle != null) {
                    dragHandle()
                } else {
                    Box(
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(vertical = 8.dp)
                            .size(width = 32.dp, height = 4.dp)
                            .background(Color.Gray, RoundedCornerShape(2.dp)),
                    )
                }
                when {
                    // A custom header wins over hasTitle. With neither, the content follows the
                    // handle directly.
                    headerContent != null -> headerContent()
                    // The close button is always shown here; only the back button depends on
                    // isRoot.
                    hasTitle -> NavBottomSheetHeader(
                        showCloseButton = true,
                        title = title,
                        isRoot = isRoot,
                        onDismiss = onDismiss,
                        navController = graphController,
                    )
                }
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = bottomSheetContentAlignment) {
                    // Null content leaves an empty full-width box.
                    bottomSheetContent?.invoke()
                }
            }
        }
    }
}
