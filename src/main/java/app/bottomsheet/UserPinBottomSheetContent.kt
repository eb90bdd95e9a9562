package app.bottomsheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.dialogs.UserPinConfirmSelectionDialogViewModel

// Sheet content shown by the user pin bottom sheet.
internal fun userPinSheetContent(
    onCancel: () -> Unit,
    sheetState: ModalBottomSheetState,
    viewModel: UserPinViewModel,
    onConfirm: () -> Unit,
    navigator: UserPinConfirmSelectionDialogViewModel
): @Composable ColumnScope.() -> Unit = {
    UserPinBottomSheetContent(
        Modifier,
        onCancel,
        sheetState,
        viewModel,
        onConfirm,
        navigator
    )
}
