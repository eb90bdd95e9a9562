/*
 * Shows a modal sheet that asks for the notification permission when the view model's flag is true
 * and, one second after resume, the permission is still missing. The sheet state starts Hidden,
 * and the resume effect is the only code here that expands it. The launcher's result goes to
 * NotificationToggleHandler. The handler receives the same scope, sheet state and denied flag that
 * are passed to PaymentMethodSheetContent, so the content and the result handler work on one
 * shared state.
 */
package notification.permission

import android.Manifest.permission.POST_NOTIFICATIONS
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.sheet.PointerSignal as InputType
import app.sheet.ModalSheet as ModalBottomSheet
import app.sheet.Scrim as SheetAnimation
import app.sheet.Sheet as SheetSurface
import app.sheet.rememberModalSheetState as rememberSheetState
import content.presentation.readThemeValue
import theme3.FMXTheme

/**
 * Provides a composable function for displaying a notification permission request bottom sheet.
 * It shows a sheet to the user if notification permissions are not granted and allows them to grant
 * the permissions directly from the app.
 *
 * @param modifier The modifier to apply to the composable. Defaults to an empty modifier.
 */
@Composable
fun NotificationPermissionBottomSheet(modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val notificationPermissionViewModel: NotificationSettingsViewModel = hiltViewModel()

    // A Boolean flag from the view model that decides whether the delayed check may show the
    // sheet; collection stops while the lifecycle is below started.
    val uiState = notificationPermissionViewModel.uiState.collectAsStateWithLifecycle()
    val sheetState = rememberSheetState(InputType.Hidden)
    // This flag is shared with the result handler and the sheet content; remember keeps it across
    // recompositions but not across configuration changes.
    val permissionDeniedState = remember { mutableStateOf(false) }

    val permissionLauncher =
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.RequestPermission(),
            onResult =
            NotificationToggleHandler(
                context,
                coroutineScope,
                sheetState,
                permissionDeniedState
            ),
        )

    // The effect is keyed on the flag, so a change cancels the running check and schedules a new
    // one; it also runs again on each resume.
    LifecycleResumeEffect(uiState.value) {
        // The launched check is cancelled when the lifecycle pauses.
        val checkJob = coroutineScope.launch {
            // A false flag ends the job without touching the sheet.
            if (!uiState.value) return@launch

            // A pause during this second cancels the job, so a screen left quickly never shows the
            // sheet.
            delay(1000L)

            if (context.checkSelfPermission(POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                // The sheet expands only while the permission is missing; if it is granted, the
                // sheet stays Hidden.
                sheetState.animateTo(InputType.FullyExpanded)
            }
        }

        onPauseOrDispose { checkJob.cancel() }
    }

    ModalBottomSheet(sheetState = sheetState) {
        SheetAnimation(
            Modifier.semantics {
                isTraversalGroup = true
            },
            Color.Transparent,
            enter = fadeIn(),
            exit = fadeOut(),
        )
        val containerColor = readThemeValue()
        val contentColor = FMXTheme.colors.textPrimary
        // Only the top corners use the theme's sheet radius, and the bottom corners stay square.
        val sheetShape =
            androidx.compose.foundation.shape.RoundedCornerShape(
                topStart = FMXTheme.dimensions.radii().sheetCorner(),
                topEnd = FMXTheme.dimensions.radii().sheetCorner(),
                bottomStart = 0.dp,
                bottomEnd = 0.dp
            )
        // The caller's modifier is applied to this surface, not to the outer modal sheet.
        SheetSurface(
            modifier,
            false,
            sheetShape,
            containerColor,
            contentColor,
        ) {
            PaymentMethodSheetContent(
                permissionLauncher,
                coroutineScope,
                sheetState,
                permissionDeniedState,
            )
        }
    }
}
