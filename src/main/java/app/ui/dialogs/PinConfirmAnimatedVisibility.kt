/*
 * Shows PinConfirmDialogContent inside a Dialog that does not use the platform default width, so
 * the content sets its own width.
 */
package app.ui.dialogs

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.parking.ui.SlowVehicleNavigationRouteProvider

/**
 * As an AnimatedVisibilityScope extension, this must be called from within AnimatedVisibility
 * content.
 */
@Composable
fun AnimatedVisibilityScope.PinConfirmAnimatedVisibility(modifier: Modifier, selection: UserPinConfirmSelectionDialogViewModel.UserPinConfirmSelectionDialogContent, content: UserPinConfirmSelectionDialogViewModel) {
    // The dismiss handler is a SlowVehicleNavigationRouteProvider(2) created once per composition
    // by a keyless remember.
    Dialog(
        onDismissRequest = remember { SlowVehicleNavigationRouteProvider(2) },
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {
        PinConfirmDialogContent(modifier, selection, content)
    }
}
