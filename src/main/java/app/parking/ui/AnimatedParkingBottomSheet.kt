/*
 * Wraps the parking bottom sheet body in a vertical slide animation and sends back presses to
 * dismissal. Every input, including state, flags and callbacks, is fixed at construction. Calling
 * the instance as a composable from a BoxWithConstraints scope installs the back handler first,
 * then shows or hides ParkingBottomSheetBody according to expanded. The MutableState for sheet
 * height and the State for insets are passed through as the same objects, so the body and the
 * caller observe one shared value.
 */
package app.parking.ui

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.WindowInsets
import androidx.navigation.NavHostController
import bottomsheet.SheetStateHolder

/**
 * All properties are vals and are only read inside invoke, so changing a flag such as expanded
 * means building a new instance.
 */
class AnimatedParkingBottomSheet(
    val uiState: ParkingBottomSheetViewModel.ParkingBottomSheetState,
    val onDismiss: () -> Unit,
    val expanded: Boolean,
    val dismissable: Boolean,
    val parkingSession: SheetStateHolder<SheetHeight>,
    val modifier: Modifier,
    val sheetHeight: MutableState<Dp>,
    val sheetOffset: State<WindowInsets>,
    val enabled: Boolean,
    val onStart: () -> Unit,
    val onStop: () -> Unit,
    val onCancel: () -> Unit,
    val onPay: () -> Unit,
    val onClose: () -> Unit,
    val coroutineScope: kotlinx.coroutines.CoroutineScope,
    val onItemClick: (String) -> Unit,
    val onPaymentSelected: (SheetHeight) -> Unit,
    val onAction: (ParkingBottomSheetViewModel.ActiveState) -> Unit,
    val navController: NavHostController
) {

    /**
     * Must run in a composable context. The BoxWithConstraints scope is not used here and is
     * handed on unchanged to the body.
     */
    @Composable
    operator fun invoke(boxWithConstraintsScope: BoxWithConstraintsScope) {
        // Only active while the active state is Main. In any other active state, the back press
        // goes to other handlers and onDismiss is not called here.
        BackHandler(enabled = uiState.activeState is ParkingBottomSheetViewModel.ActiveState.Main) {
            onDismiss()
        }
        // Enter uses the default animation spec. Its offset lambda returns the full content
        // height, so the sheet rises from just below its final place. Exit slides it back down by
        // that same height over a 750 ms tween.
        AnimatedVisibility(
            visible = expanded,
            enter = slideInVertically(
                initialOffsetY = {
                    it
                }
            ),
            exit = slideOutVertically(
                animationSpec = tween(durationMillis = 750),
                targetOffsetY = {
                    it
                }
            )
        ) {
            // The class properties map onto the body's parameter names as written: dismissable
            // goes to visible, enabled to isExpanded, parkingSession to uiState and uiState to
            // viewState.
            ParkingBottomSheetBody(
                boxWithConstraintsScope = boxWithConstraintsScope,
                visible = dismissable,
                uiState = parkingSession,
                modifier = modifier,
                viewState = uiState,
                onDismiss = onDismiss,
                offsetState = sheetHeight,
                insetsState = sheetOffset,
                isExpanded = enabled,
                onPrimaryClick = onStart,
                onSecondaryClick = onStop,
                onRefresh = onCancel,
                onCancel = onPay,
                onClose = onClose,
                coroutineScope = coroutineScope,
                onNavigate = onItemClick,
                onSelect = onPaymentSelected,
                onDetails = onAction,
                navController = navController,
            )
        }
    }
}
