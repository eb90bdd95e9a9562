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
import androidx.credentials.h_2
import app.ui.dialogs.EditDeviceNameViewModel.EditDeviceNameState
import uiutils.Dimens
import theme.AppTheme

/**
 * The field shows only state.deviceName. If onDeviceNameChanged does not update that state, typed
 * characters do not appear.
 */
@Composable
inline fun DeviceNameTextField(
    modifier: Modifier,
    state: EditDeviceNameState,
    callbacks: EditDeviceNameViewModel,
) {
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
            focusedIndicatorColor = h_2.a(),
            unfocusedIndicatorColor = h_2.a(),
            cursorColor = h_2.a(),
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
        placeholder = ContentLambdaHolder.contentLambda,
    )
}
