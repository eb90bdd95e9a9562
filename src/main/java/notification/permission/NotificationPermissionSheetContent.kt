package notification.permission

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.sheet.ProAccountState
import components.PermissionRequestContent
import kotlinx.coroutines.CoroutineScope
import rge.tech.usuarios.R

/**
 * The notification-permission sheet's content (the prompt branch of the R8 group
 * paymentmethod.PaymentMethodSheetContent): a sample warning, what notifications bring, a button
 * that asks Android for the permission (the answer reaches NotificationToggleHandler through
 * [permissionLauncher]) and one that closes the sheet. [permissionRequested] is set while the
 * system's question is open.
 */
@Composable
fun PaymentMethodSheetContent(
    permissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    coroutineScope: CoroutineScope,
    sheetState: ProAccountState,
    permissionRequested: MutableState<Boolean>,
) {
    val onConfirm = remember(permissionLauncher) { NotificationPermissionAction(permissionLauncher, permissionRequested, 0) }
    val onLater = remember(coroutineScope, sheetState) { LaunchCoroutineAction(coroutineScope, sheetState) }
    PermissionRequestContent(
        stringResource(R.string.speed_trap_50_km_h),
        stringResource(R.string.what_is_your_eta),
        stringResource(R.string.receive_notifications),
        stringResource(R.string.receive_notifications_description),
        stringResource(R.string.action_yes),
        stringResource(R.string.maybe_later),
        permissionRequested.value,
        { onConfirm.invoke() },
        { onLater.invoke() },
    )
}
