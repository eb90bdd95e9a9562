/*
 * Shows the username as a single-line TextField whose value comes only from state.username. Every
 * keystroke goes to viewModel.onUsernameChanged, and the keyboard's Done action calls
 * saveUsername(). The field keeps no text of its own, so an edit shows only after a new state
 * carrying it reaches this class. Both callbacks are remembered per view model.
 */
package app.ui.dialogs

import androidx.compose.foundation.layout.fillMaxWidth
import theme3.FMXTheme
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import app.ui.dialogs.EditUsernameDialogViewModel.EditUsernameDialogState
import uiutils.Dimens.fieldSpacing as textFieldSpacing
import theme3.appTheme

class EditUsernameFieldContent(
    val modifier: Modifier,
    val state: EditUsernameDialogState,
    val viewModel: EditUsernameDialogViewModel
) {
    @Composable
    operator fun invoke() {
        // The focused and unfocused colors are the same pairs (container, text, indicator and
        // placeholder), so gaining focus does not change how the field looks; only the cursor
        // marks it. The top padding comes from the shared field spacing and is added to any
        // padding already in the modifier.
        TextField(
            modifier = modifier
                .padding(
                    top = textFieldSpacing()
                )
                .fillMaxWidth(),
            value = state.username,
            colors = TextFieldDefaults.colors(
                focusedTextColor = appTheme().colors.forms.text,
                unfocusedTextColor = appTheme().colors.forms.text,
                focusedContainerColor = appTheme().colors.forms.disabledHint,
                unfocusedContainerColor = appTheme().colors.forms.disabledHint,
                cursorColor = FMXTheme.colors.palette.accent.primary,
                focusedIndicatorColor = FMXTheme.colors.palette.accent.primary,
                unfocusedIndicatorColor = FMXTheme.colors.palette.accent.primary,
                focusedPlaceholderColor = appTheme().colors.forms.placeholder,
                unfocusedPlaceholderColor = appTheme().colors.forms.placeholder
            ),
            keyboardOptions = KeyboardOptions(
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = remember(viewModel) {
                    {
                        // Done on the keyboard does the same thing as the dialog's Save button, so
                        // saving works without leaving the keyboard.
                        viewModel.saveUsername()
                    }
                }
            ),
            onValueChange = remember(viewModel) {
                { value: String ->
                    viewModel.onUsernameChanged(value)
                }
            },
            placeholder = EditUsernameSingletons.placeholder,
            singleLine = true
        )
    }
}
