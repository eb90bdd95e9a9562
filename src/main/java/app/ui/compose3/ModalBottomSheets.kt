package app.ui.compose3

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import app.sheet.ProAccountState
import exit.ExitBottomSheet
import exit.ExitViewModel
import notification.permission.NotificationPermissionBottomSheet

/**
 * Hosts the modal bottom sheets of the main screen.
 */
@Composable
internal fun ModalBottomSheets(
    exitBottomSheetState: ProAccountState
) {

    // Exit bottom sheet
    ExitBottomSheet(
        sheetState = exitBottomSheetState,
        viewModel = hiltViewModel<ExitViewModel>()
    )

    // Also handle the notification modal bottom sheet.
    NotificationPermissionBottomSheet()
}
