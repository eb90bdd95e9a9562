package composables.texts

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue

/**
 * The code field takes at most 6 characters on the phone keypad, with empty slot and divider
 * content.
 */
@Composable
fun SmsCodeField(modifier: Modifier, text: String, enabled: Boolean, onTextChanged: (String) -> Unit) {
    CheckMarkBasicTextField(
        modifier = modifier.wrapContentSize(),
        textFieldState = TextFieldValue(text, selection = TextRange(text.length)),
        lineLimits = TextFieldLineLimits.SingleLine,
        maxLength = 6,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
        showCursor = enabled,
        outputTransformation = null,
        slotsContent = { },
        dividerContent = { _ -> },
        updateText = { newText -> onTextChanged(newText) }
    )
}
