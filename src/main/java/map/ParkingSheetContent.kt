/*
 * Fills an animated sheet slot with a payment-method toast, padded by the sheet dimensions from
 * LocalDimensions. The feedbackHaptic and offsetLambda objects it passes are remembered. They are
 * keyed on the fragment and on the sheet and offset state, so each is rebuilt only when its keys
 * change.
 */
package map

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.rm_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui.dimens.LocalDimensions
import app.parking.ui.ParkingBottomSheetViewModel
import toast.AddPaymentMethodToast

internal class ParkingSheetContent(
    private val fragment: MapFragment,
    private val sheet: ParkingBottomSheetViewModel,
    private val offsetState: State<*>,
) : @Composable AnimatedVisibilityScope.() -> Unit {
    @Composable
    override fun invoke(animVisScope: AnimatedVisibilityScope) {
        AddPaymentMethodToast(
            modifier = Modifier.padding(
                horizontal = LocalDimensions.current.sheet().horizontalPadding(),
                vertical = LocalDimensions.current.sheet().verticalPadding(),
            ),
            feedbackHaptic = remember(fragment) {
                rm_2(
                    fragment,
                    1,
                )
            },
            offsetLambda = remember(
                sheet,
                offsetState,
            ) {
                // A new PortraitBlock is created only when sheet or offsetState changes; other
                // recompositions reuse the same instance.
                PortraitBlock(
                    sheet,
                    offsetState,
                )
            },
        )
    }
}
