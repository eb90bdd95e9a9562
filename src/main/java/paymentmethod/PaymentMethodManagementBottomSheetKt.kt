/*
 * Shows payment method management in a bottom sheet that opens expanded. A local nav host draws
 * the screens and writes each destination it reports into currentDestination. That state chooses
 * the title resource, and the title string is resolved on every recomposition. The caller's
 * onDismiss goes both to the sheet and into the nav host, and the sheet's padding slot gets the
 * composable that draws nothing.
 */
package paymentmethod

import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.compose.rememberNavController
import app.ui.compose.DefaultBottomSheet
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberStandardBottomSheetState
import nl.talririx.parking.domain.navigation.PaymentMethodManagementDestinations
import resources.localizedStringResource
import rge.tech.usuarios.R

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun PaymentMethodManagementBottomSheet(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
    destinations: PaymentMethodManagementDestinations?,
) {
    val sheetState = scaffold.SheetScaffoldState(rememberBottomSheetScaffoldState(rememberStandardBottomSheetState(SheetValue.Expanded)))
    val navController = rememberNavController()
    // Starts at PaymentMethod, so the first title is payment_method_edit before the nav host
    // reports a destination.
    val currentDestination = remember {
        mutableStateOf<PaymentMethodManagementDestinations>(PaymentMethodManagementDestinations.PaymentMethod)
    }
    // The sheet title follows the destination currently shown.
    val titleRes = remember(currentDestination.value) {
        // The destination is the remember key, so the int state is rebuilt when it changes. For
        // example, ActivateEditNAW gives payment_method_bank_transfer, while SelectedPaymentMethod
        // or ActivateComplete fall through to common_payment_method.
        when (currentDestination.value) {
            PaymentMethodManagementDestinations.PaymentMethod -> mutableIntStateOf(R.string.payment_method_edit)
            PaymentMethodManagementDestinations.ActivateEditNAW -> mutableIntStateOf(R.string.payment_method_bank_transfer)
            else -> mutableIntStateOf(R.string.common_payment_method)
        }
    }
    val title = localizedStringResource(titleRes.intValue)
    DefaultBottomSheet(
        modifier,
        navController,
        onDismiss,
        { PaymentMethodManagementNavHost(Modifier, navController, { currentDestination.value = it }, onDismiss, destinations) },
        sheetState,
        dragHandle = PaymentMethodComposableSingletons.dragHandle as @Composable () -> Unit,
        title = title,
        content = { padding -> ComposableSingletonsPaymentMethodManagementBottomSheetKt()(padding) },
    )
}
