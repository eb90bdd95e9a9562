/*
 * Captures the sheet state, both view models and the dismiss and cancel callbacks once, so a
 * caller can render the icon sheet later just by invoking this object.
 */
package app.bottomsheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.dialogs.ConfirmationDialogViewModel

class AppIconBottomSheetContent(
    private val sheetState: ModalBottomSheetState,
    private val viewModel: AppIconViewModel,
    private val confirmationDialog: ConfirmationDialogViewModel,
    private val onDismiss: () -> Unit,
    private val onCancel: () -> Unit,
) {

    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Arguments go by position, so their order must match AppIconSheetContent's parameters.
        AppIconSheetContent(
            Modifier,
            sheetState,
            viewModel,
            confirmationDialog,
            onDismiss,
            onCancel,
        )
    }
}
