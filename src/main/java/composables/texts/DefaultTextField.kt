/*
 * Wraps Material3 TextField with fixed choices. There is no label, prefix, suffix or supporting
 * text, it is never read-only and never in error. The placeholder, leading and trailing content
 * come from the caller. The trailing content is placed inside an IconButton that calls
 * onTrailingClick.
 */
package composables.texts

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import app.ui.dimens.LocalDimensions

/**
 * maxLines follows singleLine by default: true gives 1, false gives Int.MAX_VALUE. The default
 * shape reads the corner size from LocalDimensions, so it needs a composition that provides it.
 */
@Composable
fun DefaultTextField(
    modifier: Modifier,
    value: String,
    onValueChanged: (String) -> Unit,
    shape: Shape = RoundedCornerShape(LocalDimensions.current.corners.textField),
    placeholder: @Composable RowScope.() -> Unit,
    onTrailingClick: () -> Unit,
    enabled: Boolean = true,
    textStyle: TextStyle,
    leadingIcon: @Composable () -> Unit,
    trailingIcon: @Composable () -> Unit,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    singleLine: Boolean,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    interactionSource: MutableInteractionSource,
    colors: TextFieldColors
) {
    // The placeholder lambda needs a RowScope receiver, so it is run inside a Row. A trailing slot
    // is always passed, even when trailingIcon draws nothing. The caller's interactionSource and
    // colors drive focus and state styling.
    TextField(
        value = value,
        onValueChange = onValueChanged,
        modifier = modifier,
        enabled = enabled,
        readOnly = false,
        textStyle = textStyle,
        label = null,
        placeholder = { Row { placeholder() } },
        leadingIcon = { leadingIcon() },
        trailingIcon = {
            androidx.compose.material3.IconButton(
                onClick = onTrailingClick,
                modifier = Modifier
            ) {
                // Because the icon sits inside the IconButton, the whole button area is clickable,
                // unlike the leading icon.
                trailingIcon()
            }
        },
        prefix = null,
        suffix = null,
        supportingText = null,
        isError = false,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        minLines = minLines,
        interactionSource = interactionSource,
        shape = shape,
        colors = colors,
    )
}
