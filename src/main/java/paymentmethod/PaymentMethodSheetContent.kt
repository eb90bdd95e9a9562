/*
 * Renders one of two sheet bodies from three untyped arguments and a shared MutableState, whose
 * types depend on variant. In variant 0 they are a NavHostController, a dismiss callback and an
 * optional start destination, and the nav host writes the shown destination into state. Otherwise
 * they are a result launcher, a coroutine scope and a sheet state, feeding a notifications prompt
 * whose actions are built from RequestPermissionAction and DismissSheetAction.
 */
package paymentmethod

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import components.PermissionRequestContent
import app.sheet.n0
import nl.talririx.parking.domain.navigation.PaymentMethodManagementDestinations
import notification.DismissSheetAction
import notification.RequestPermissionAction
import rge.tech.usuarios.R
import kotlinx.coroutines.CoroutineScope

// Variant 0 hosts the payment method navigation; any other variant shows the notification prompt.
class PaymentMethodSheetContent(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val state: MutableState<*>,
    val variant: Int,
) {
    @Composable
    operator fun invoke(receiver: Any) {
        // A variant paired with the wrong argument types fails with ClassCastException at the
        // first mismatching cast.
        when (variant) {
            0 -> {
                val navController = first as NavHostController
                @Suppress("UNCHECKED_CAST")
                val onDismiss = second as () -> Unit
                // This nullable cast lets a null third argument through to the nav host unchanged.
                val destinations = third as PaymentMethodManagementDestinations?
                val onDestinationChanged = remember { { d: PaymentMethodManagementDestinations -> (state as MutableState<PaymentMethodManagementDestinations>).value = d } }
                PaymentMethodManagementNavHost(Modifier, navController, onDestinationChanged, onDismiss, destinations)
            }
            else -> {
                val launcher = first as ManagedActivityResultLauncher<*, *>
                val scope = second as CoroutineScope
                val sheetState = third as n0
                val speedTrapText = stringResource(R.string.speed_trap_50_km_h)
                val etaText = stringResource(R.string.what_is_your_eta)
                val notificationsTitle = stringResource(R.string.receive_notifications)
                val notificationsDescription = stringResource(R.string.receive_notifications_description)
                val yesLabel = stringResource(R.string.action_yes)
                val laterLabel = stringResource(R.string.maybe_later)
                // State must hold a Boolean here. Reading value during composition makes the
                // prompt recompose when it changes.
                val stateValue = state.value as Boolean
                // Keyed on launcher only, so the action keeps the first state object until the
                // launcher changes.
                val onConfirm = remember(launcher) { RequestPermissionAction(launcher, state, 0) }
                val onLater = remember(scope, sheetState) { DismissSheetAction(scope, sheetState) }
                PermissionRequestContent(
                    speedTrapText,
                    etaText,
                    notificationsTitle,
                    notificationsDescription,
                    yesLabel,
                    laterLabel,
                    stateValue,
                    onConfirm,
                    onLater,
                )
            }
        }
    }
}
