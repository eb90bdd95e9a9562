/*
 * Renders the single-line numeric code field of the unlock dialog. The typed text lives in the
 * caller's MutableState, so the field and the keyboard's Done action read and write one shared
 * value. Done hands viewModel, content, context and that state to UnlockDialogAction.
 */
package app.ui.dialogs

import android.content.Context
import theme3.FMXTheme
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.ui.compose3.ThemeUtils
import app.ui.dialogs.UnlockExtraDialogViewModel.UnlockExtraDialogContent
import theme3.AppTheme

/** Unlock-code [TextField] shown inside the unlock dialog. */
@Composable
fun UnlockCodeFieldContent(
  context: Context,
  state: MutableState<String>,
  modifier: Modifier,
  content: UnlockExtraDialogContent,
  viewModel: UnlockExtraDialogViewModel,
) {
    // remember is keyed on viewModel, content and context but not on state, so the Done lambda
    // keeps the MutableState it was built with. It still sees the latest text because it reads
    // state.value only when invoked. NumberPassword limits the keyboard to digits and masks the
    // input, and ImeAction.Done is what makes onDone fire. Focused and unfocused colours are
    // identical, so gaining focus changes no colour.
    TextField(value = state.value, onValueChange = { state.value = it },
        modifier = modifier.padding(top = ThemeUtils.spacing)
            .fillMaxWidth(),
        placeholder = {
          UnlockExtraTextContent(content).invoke(currentComposer, 0)
        },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword, imeAction =
            ImeAction.Done),
        keyboardActions = KeyboardActions(onDone =
            remember(viewModel, content, context) {
                { UnlockDialogAction(viewModel, content, context, state).invoke() }
            }),
        singleLine = true, colors = TextFieldDefaults.colors(
            focusedTextColor = AppTheme.colors.palette().input().text(),
            unfocusedTextColor = AppTheme.colors.palette().input().text(),
            focusedContainerColor = AppTheme.colors.palette().input().background(),
            unfocusedContainerColor = AppTheme.colors.palette().input().background(),
            focusedIndicatorColor = FMXTheme.colors.palette.accent.primary,
            unfocusedIndicatorColor = FMXTheme.colors.palette.accent.primary,
            cursorColor = FMXTheme.colors.palette.accent.primary,
            focusedPlaceholderColor = AppTheme.colors.palette().input().hint(),
            unfocusedPlaceholderColor = AppTheme.colors.palette().input().hint()))
}
