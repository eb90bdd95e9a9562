/*
 * Wraps a text field's settings in an object whose type, a composable taking the inner text field,
 * matches the decorationBox slot of Compose's BasicTextField. Calling it forwards the stored text,
 * flags, slots and colors to Material 3's TextFieldDefaults.DecorationBox and places the given
 * innerTextField inside. The container is built with OutlinedTextFieldContainer from the same
 * interaction source, colors, shape and padding values.
 */
package composables.texts

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.input.VisualTransformation

class OutlinedTextFieldContent(
    val text: String,
    val singleLine: Boolean,
    val visualTransformation: VisualTransformation,
    val interactionSource: MutableInteractionSource,
    val isError: Boolean,
    val label: @Composable (() -> Unit),
    val placeholder: @Composable (() -> Unit),
    val leadingIcon: @Composable (() -> Unit),
    val trailingIcon: @Composable (() -> Unit),
    val colors: TextFieldColors,
    val shape: Shape,
    val paddingStart: Float,
    val paddingEnd: Float
) : @Composable (@Composable () -> Unit) -> Unit {
    @Composable
    override fun invoke(innerTextField: @Composable () -> Unit) {
        // The field is always decorated as enabled, and the prefix, suffix and leading icon slots
        // are always left empty whatever the caller stored.
        TextFieldDefaults.DecorationBox(
            value = this.text,
            innerTextField = innerTextField,
            enabled = true,
            singleLine = this.singleLine,
            visualTransformation = this.visualTransformation,
            interactionSource = this.interactionSource,
            label = this.label,
            placeholder = this.placeholder,
            leadingIcon = null,
            trailingIcon = this.leadingIcon,
            prefix = null,
            suffix = null,
            supportingText = this.trailingIcon,
            isError = this.isError,
            colors = this.colors,
            container = OutlinedTextFieldContainer(
                enabled = this.isError,
                interactionSource = this.interactionSource,
                colors = this.colors,
                shape = this.shape,
                horizontalPadding = this.paddingStart,
                verticalPadding = this.paddingEnd
            )
        )
    }
}
