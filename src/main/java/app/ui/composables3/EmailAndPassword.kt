/*
 * Lays out an email field above a password field, both filled from an EmailAndPasswordUIState and
 * reporting edits through the caller's callbacks. The composable keeps no state of its own: text
 * and error flags come in through the state object, and each edit goes to onEmailChanged or
 * onPasswordChanged so the caller can build the next state. The keyboard's Next action on the
 * email field moves focus down to the password field, and Done on the password field calls
 * onDoneAction.
 */
package app.ui.composables3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.ui.dimens.LocalDimensions
import composables.texts.OutlinedTextFieldWithCheck
import composables.texts.TextFieldSpec

/**
 * The email field always uses emailErrorText as its supporting text, while the password field
 * takes the caller's supportingText and optional trailingIcon; check icons are turned off for both
 * fields.
 */
@Composable
fun EmailAndPassword(
    modifier: Modifier,
    emailLabelText: String,
    emailErrorText: String,
    passwordLabelText: String,
    supportingText: @Composable () -> Unit,
    trailingIcon: @Composable (() -> Unit)? = null,
    emailAndPasswordUIState: EmailAndPasswordUIState,
    onEmailChanged: (String) -> Unit,
    onPasswordChanged: (String) -> Unit,
    onDoneAction: () -> Unit
) {
    // Read during composition so that the email field's Next action can move focus down to the
    // password field.
    val focusManager = LocalFocusManager.current
    // fillMaxWidth is chained after the caller's modifier, and the fields are separated by the
    // medium spacing from LocalDimensions.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.spacing.medium),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Email input field
        OutlinedTextFieldWithCheck(modifier = Modifier
            .heightIn(min = 60.dp)
            .semantics {
                emailDescription()
            },
            text = emailAndPasswordUIState.email,
            labelText = emailLabelText,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Email, imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
            showError = emailAndPasswordUIState.showEmailError,
            onTextValueChanged = onEmailChanged,
            showCheckIcon = false,
            supportingText = { Text(text = emailErrorText) })
        // Password input field
        OutlinedTextFieldWithCheck(
            text = emailAndPasswordUIState.password,
            modifier = Modifier
                .heightIn(min = 60.dp)
                .semantics {
                    passwordDescription()
                },
            labelText = passwordLabelText,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Password, imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(onDone = { onDoneAction() }),
            showError = emailAndPasswordUIState.showPasswordError,
            textFieldSpec = TextFieldSpec.PASSWORD,
            supportingText = supportingText,
            trailingIcon = trailingIcon,
            onTextValueChanged = onPasswordChanged,
            showCheckIcon = false,
        )
    }
}
