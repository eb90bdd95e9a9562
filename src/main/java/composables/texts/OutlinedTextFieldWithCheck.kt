/*
 * Wraps CustomOutlinedTextField in a single-line, full-width input with a bold label, optional
 * password masking and a check-style trailing icon. It first folds its alias parameters into one
 * set of values, then holds focus and password-visibility state. That state is passed both to the
 * field and to the leading icons built by OutlinedTextFieldIcons. When the caller supplies no
 * keyboard actions, a remembered HideKeyboardAction is used instead, and the supporting text is
 * drawn below the field only while it is in error.
 */
package composables.texts

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.material3.Text
import app.ui.dimens.LocalDimensions

/**
 * With the defaults, the field gets a text keyboard with a Done action, an empty value and an
 * empty label.
 */
@Composable
fun OutlinedTextFieldWithCheck(
    modifier: Modifier = Modifier,
    value: String? = null,
    text: String = "",
    labelText: String? = null,

    keyboardOptions: KeyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done),
    keyboardActions: KeyboardActions? = null,

    isError: Boolean = false,
    showError: Boolean = false,
    showWarning: Boolean = false,
    showCheckIcon: Boolean = true,

    checkedIcon: @Composable (() -> Unit)? = null,
    uncheckedIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    supportingText: @Composable (() -> Unit)? = null,

    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },

    fieldType: InputType = InputType.TEXT,
    textFieldSpec: InputType? = null,
    onValueChange: ((String) -> Unit)? = null,
    onTextValueChanged: ((String) -> Unit)? = null,
) {
        // The callers name these in two ways (the first one given is used): with labelText, text
        // is the field's value and labelText its label; a given trailingIcon replaces the check
        // icons, which showCheckIcon = false leaves out.
        val value = if (labelText != null) text else value ?: ""
        // Without labelText, text becomes the label and value the content: for value = null, text
        // = "Email", the field shows "" under the label "Email".
        val text = labelText ?: text
        // showError is only another way to request the error state, which picks the trailing icon,
        // the error styling and whether the supporting text shows.
        val isError = isError || showError
        // textFieldSpec overrides fieldType when given, so a password spec turns on masking even
        // if fieldType is TEXT.
        val fieldType = textFieldSpec ?: fieldType
        // When neither callback is given, edits go to a no-op, so the shown text stays whatever
        // the caller passes as value.
        val onValueChange: (String) -> Unit = onValueChange ?: onTextValueChanged ?: {}
        val checkedIcon = trailingIcon ?: checkedIcon.takeIf { showCheckIcon }
        val uncheckedIcon = trailingIcon ?: uncheckedIcon.takeIf { showCheckIcon }

        // The state object, not its value, is handed to OutlinedTextFieldIcons, so a toggle made
        // there changes the masking chosen below on the next recomposition.
        var passwordVisible = remember { mutableStateOf(false) }

        val keyboardController = LocalSoftwareKeyboardController.current

        // Collected from the same interactionSource that is passed to the field, so it follows
        // that field's focus.
        val isFocused = interactionSource.collectIsFocusedAsState()

        val focusManager = LocalFocusManager.current

        // The label is bold while the field has focus
        val labelFontWeight = rememberUpdatedState(
            newValue = if (interactionSource.collectIsFocusedAsState().value) {FontWeight.W700} else FontWeight.W500
        ).value

        // The caller's modifier is applied first, then full width and animated size changes are
        // added after it.
        CustomOutlinedTextField(
            value = value,
            onValueChange = { onValueChange(it) },

            modifier = modifier
                .fillMaxWidth()
                .animateContentSize(),

            textStyle = TextStyle(
                fontSize = LocalDimensions.current.textSizes.input,
                fontWeight = FontWeight.W700
            ),

            label = {
                Text(
                    text = text,
                    fontWeight = labelFontWeight,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            },

            prefix = {},

            leadingIcon = {
                OutlinedTextFieldIcons(
                    showWarning = showWarning,
                    isTextEmpty = isError,
                    fieldType = fieldType,
                    clearText = onValueChange,
                    isPasswordFieldAndNotEmpty = isFocused,
                    passwordVisible = passwordVisible
                )
            },

            trailingIcon = if(isError) checkedIcon else uncheckedIcon,
            isError = isError,

            visualTransformation = if (fieldType == InputType.PASSWORD && !passwordVisible.value) PasswordVisualTransformation()
            else VisualTransformation.None,

            keyboardOptions = keyboardOptions,

            keyboardActions = keyboardActions ?: remember(focusManager, keyboardController) {
                // Remembered on the focus manager and keyboard controller, so the action object is
                // rebuilt only when one of them changes, and only when the caller passed no
                // keyboardActions.
                HideKeyboardAction(focusManager, keyboardController)
            },

            singleLine = true,
            minLines = 1,

            interactionSource = interactionSource,
            shape = RoundedCornerShape(LocalDimensions.current.cornerRadii.input))
        // The supporting text (the error's explanation) shows under the field while it is in error.
        if (isError) supportingText?.invoke()

}
