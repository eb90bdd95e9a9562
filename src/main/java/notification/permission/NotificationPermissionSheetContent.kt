package notification.permission

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.sheet.ProAccountState
import app.ui.buttons.ButtonRole
import app.ui.composables.FilledButtonText
import kotlinx.coroutines.CoroutineScope
import language.stringResourceLocale
import rge.tech.usuarios.R
import theme3.FMXTheme

/**
 * The notification-permission sheet's content: what it asks, a button that asks Android for the
 * permission (the answer reaches NotificationToggleHandler through [permissionLauncher]) and one
 * that closes the sheet. [permissionRequested] is set while the system's question is open.
 */
@Composable
fun PaymentMethodSheetContent(
    permissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    coroutineScope: CoroutineScope,
    sheetState: ProAccountState,
    permissionRequested: MutableState<Boolean>,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(24.dp).navigationBarsPadding(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResourceLocale(R.string.notifications),
            color = FMXTheme.colors.textPrimary,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
        Text(
            text = stringResourceLocale(R.string.notification_permission_body),
            color = FMXTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
        )
        FilledButtonText(
            modifier = Modifier.fillMaxWidth(),
            text = stringResourceLocale(R.string.enable_notifications),
            role = ButtonRole.Primary,
            onClick = remember(permissionLauncher, permissionRequested) {
                { NotificationPermissionAction(permissionLauncher, permissionRequested, 0).invoke(); Unit }
            },
        )
        FilledButtonText(
            modifier = Modifier.fillMaxWidth(),
            text = stringResourceLocale(R.string.not_now),
            role = ButtonRole.Tertiary,
            onClick = remember(coroutineScope, sheetState) {
                { LaunchCoroutineAction(coroutineScope, sheetState).invoke(); Unit }
            },
        )
    }
}
