/*
 * Builds the content of an animated-visibility block that stacks a parking toast over a draggable
 * bottom sheet. The toast's height comes from the box's maximum height minus the sheet offset, and
 * it animates over 250 ms. The toast shows only while the sheet is visible, not Expanded, and the
 * height is bounded. Sheet content is handed to ParkingSheetContentLambda with every captured
 * callback. The sheet itself gets the shared SheetStateHolder, inset padding and a close button
 * that depends on the active state.
 */
package app.parking.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.compose.units.pxToDp
import app.ui.compose.DefaultBottomSheet
import bottomsheet.SheetStateHolder
import language.stringResourceLocale
import rge.tech.usuarios.R
import theme3.FMXTheme
import transitions.SlideOffsetLambda
import app.parking.ui.ActiveState
import app.parking.ui.BottomSheetState2

class ParkingToastLambda(
    val boxScope: BoxWithConstraintsScope,
    val sheetVisible: Boolean,
    val uiState: SheetStateHolder,
    val modifier: Modifier,
    val viewState: BottomSheetState2,
    val onDismiss: () -> Unit,
    val offset: MutableState<Dp>,
    val insets: State<WindowInsets>,
    val isGooglePaySupported: Boolean,
    val onPayWithGoogle: () -> Unit,
    val onPayWithBalance: () -> Unit,
    val onProfile: () -> Unit,
    val onPin: () -> Unit,
    val onClose: () -> Unit,
    val coroutineScope: kotlinx.coroutines.CoroutineScope,
    val onNavigate: Function1<*, *>,
    val onSelect: Function1<*, *>,
    val onDetails: Function1<*, *>,
    val navController: NavHostController
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int
    ) {
        val content: @Composable AnimatedVisibilityScope.() -> Unit = {
            val maxHeight = boxScope.constraints.maxHeight
            val toastHeight = pxToDp(maxHeight) - offset.value
            val animatedToastHeight = animateDpAsState(
                targetValue = toastHeight - FMXTheme.dimensions.spacing.base * 4,
                animationSpec = tween(250),
                label = "toast offset"
            )
            val horizontalPadding = FMXTheme.dimensions.spacing.horizontal
            AnimatedVisibility(
                visible = sheetVisible && uiState.sheet.sheet.state.value != SheetHeight.Expanded && maxHeight != Int.MAX_VALUE,
                modifier = Modifier.fillMaxWidth()
                    .padding(horizontal = horizontalPadding),
                enter = slideInVertically(tween(250), remember { SlideOffsetLambda(1) }),
                exit = slideOutVertically(tween(250, 1500), remember { SlideOffsetLambda(1) })
            ) {
                // The animated height is passed as a State object, not as its current Dp value.
                ParkingToastContentLambda(animatedToastHeight)(this, currentComposer, 0)
            }
            val paddingValues = insets.value.asPaddingValues()
            val modifier4 = modifier.padding(paddingValues)
            val showCloseButton = viewState.activeState !is ActiveState.Idle
            val stringresourcelocale = stringResourceLocale(R.string.common_parking)
            DefaultBottomSheet(
                modifier = modifier4,
                content = {
                    ParkingSheetContentLambda(
                        viewState, isGooglePaySupported, onPayWithGoogle, onPayWithBalance, onProfile, onPin,
                        onClose, coroutineScope, onNavigate, onSelect, onDetails, navController
                    )(currentComposer, 0)
                },
                sheetState = uiState,
                topPadding = 0.dp,
                isDraggable = true,
                onDismissRequest = onDismiss,
                title = stringresourcelocale,
                showCloseButton = showCloseButton,
                subtitle = null,
                containerColor = Color.Transparent,
                dragHandle = ParkingComposableSingletons2.dragHandle
            )
        }
        // Runs the composable body with the composer handed in by the caller
        (content as (AnimatedVisibilityScope, Composer, Int) -> Unit)(animatedVisibilityScope, composer, changed)
    }
}
