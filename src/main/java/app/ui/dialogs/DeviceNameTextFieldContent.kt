/*
 * Renders the single-line text field for the device name: it shows state.deviceName and sends
 * every edit to the view model's onDeviceNameChanged. Pressing the keyboard's Done key calls
 * onSubmitClicked, so it submits the same way as the dialog's save button.
 */
package app.ui.dialogs

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import app.ui.dialogs.EditDeviceNameViewModel.EditDeviceNameState
import uiutils.Dimens
import theme3.AppTheme
import theme3.FMXTheme

/**
 * The caller's modifier comes first in the chain, so the top padding and full width are added
 * after whatever the caller set.
 */
@Composable
inline fun DeviceNameTextField(
    modifier: Modifier,
    state: EditDeviceNameState,
    callbacks: EditDeviceNameViewModel,
) {
    // Focused and unfocused colors are the same for text, container, placeholder and indicator, so
    // the field does not change color when it gains focus.
    TextField(
        modifier = modifier
            .padding(top = Dimens.fieldSpacing())
            .fillMaxWidth(),
        value = state.deviceName,
        onValueChange = callbacks::onDeviceNameChanged,
        colors = TextFieldDefaults.colors(
            focusedTextColor = AppTheme.current().colors().textField().text(),
            unfocusedTextColor = AppTheme.current().colors().textField().text(),
            focusedContainerColor = AppTheme.current().colors().textField().container(),
            unfocusedContainerColor = AppTheme.current().colors().textField().container(),
            focusedIndicatorColor = FMXTheme.colors.iconTint,
            unfocusedIndicatorColor = FMXTheme.colors.iconTint,
            cursorColor = FMXTheme.colors.iconTint,
            focusedPlaceholderColor = AppTheme.current().colors().textField().placeholder(),
            unfocusedPlaceholderColor = AppTheme.current().colors().textField().placeholder(),
        ),
        keyboardOptions = KeyboardOptions(
            imeAction = ImeAction.Done,
        ),
        keyboardActions = KeyboardActions(
            onDone = {
                callbacks.onSubmitClicked()
            },
        ),
        singleLine = true,
        placeholder = ContentLambdaHolder.contentLambda as @Composable () -> Unit,
    )
}
