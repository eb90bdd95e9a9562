/*
 * Shows the birth-date dialog body only while the view model's state is DialogVisibility.Opened,
 * and animates it out for any other state; it recomposes on each emission via collectAsState.
 */
package app.ui.dialogs

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import app.ui.dialogs.EditBirthDateViewModel.DialogVisibility

@Composable
fun EditBirthDateDialog(
    modifier: Modifier = Modifier,
    editBirthDateDialogViewModel: EditBirthDateViewModel
) {
    val uiState = editBirthDateDialogViewModel.state.collectAsState().value

    AnimatedVisibility(visible = (uiState.state is DialogVisibility.Opened)) {
        EditBirthDateDialogBody(editBirthDateDialogViewModel,
                    modifier)
    }
}
