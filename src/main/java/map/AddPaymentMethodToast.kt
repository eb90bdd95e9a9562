package map

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.parking.ui.ParkingBottomSheetViewModel
import app.toast.SnackBarOffset
import app.ui.compose3.ThemeUtils
import kotlinx.coroutines.flow.update
import nl.talririx.parking.domain.navigation.ParkingDestinations

/**
 * The payment method toast over the map while parking: a tap opens the payment methods in
 * [fragment]'s parking sheet; swiped away, it stays away (the sheet's main state remembers it).
 */
@Composable
internal fun AddPaymentMethodToast(
    fragment: MapFragment,
    viewModel: ParkingBottomSheetViewModel,
    sheetState: State<ParkingBottomSheetViewModel.ParkingBottomSheetState>,
) {
    app.toast.AddPaymentMethodToast(
        modifier = Modifier.statusBarsPadding().padding(horizontal = ThemeUtils.spacing, vertical = ThemeUtils.spacing),
        onAction = { fragment.parkingComposeNavController.navigate(ParkingDestinations.PaymentMethodManagement) },
        onContent = { offset ->
            if (offset == SnackBarOffset.Hidden && !sheetState.value.mainState.hasDismissedPaymentMethodToast) {
                viewModel.mutableSheetState.update { it.copy(mainState = it.mainState.copy(hasDismissedPaymentMethodToast = true)) }
            }
        },
    )
}
