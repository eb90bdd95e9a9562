/*
 * Shows the username editor only while the view model's phase is SavingPhase, which show sets;
 * IdlePhase or ClosedPhase hides it through AnimatedVisibility's exit animation.
 */
@file:JvmName("EditUsernameDialogKt")
package app.ui.dialogs

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier

@Composable
fun EditUsernameDialog(
    modifier: Modifier = Modifier,
    viewModel: EditUsernameDialogViewModel
) {
    val uiState by viewModel.uiState.collectAsState()
    AnimatedVisibility(
        visible = uiState.state is EditUsernameDialogViewModel.EditUsernameDialogPhase.SavingPhase,
        content = { EditUsernameVisibilityContent(viewModel, modifier, uiState) },
    )
}
