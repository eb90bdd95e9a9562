/*
 * Wraps a BasicTextField in an outlined decoration, with every setting captured as constructor
 * arguments and the field drawn each time the object is invoked from a composable. The caller owns
 * the text state, since value and onValueChange pass straight through. The decorationBox hands the
 * inner text field to OutlinedTextFieldContent together with the slots, colors, shape and the two
 * float arguments. The field is always enabled and editable.
 */
package composables.texts

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

/**
 * Every setting is a private val, so a different configuration needs a new instance. The slots are
 * renamed on the way: leadingIcon fills label, prefix fills leading and suffix fills supporting.
 * labels and set are forwarded unchanged to OutlinedTextFieldContent.
 */
class CustomOutlinedTextFieldLambda(
  private val leadingIcon: (@Composable (() -> Unit))?,
  private val modifier: Modifier,
  private val isError: Boolean,
  private val value: String,
  private val onValueChange: (String) -> Unit,
  private val textStyle: TextStyle,
  private val keyboardOptions: KeyboardOptions,
  private val keyboardActions: KeyboardActions,
  private val singleLine: Boolean,
  private val maxLines: Int,
  private val minLines: Int,
  private val visualTransformation: VisualTransformation,
  private val interactionSource: MutableInteractionSource,
  private val colors: TextFieldColors,
  private val trailingIcon: (@Composable (() -> Unit))?,
  private val prefix: (@Composable (() -> Unit))?,
  private val suffix: (@Composable (() -> Unit))?,
  private val shape: Shape,
  private val labels: Float,
  private val set: Float,
  ) {
  /**
   * Must run inside composition, because it calls composable functions and rememberUpdatedState.
   */
  @Composable
  operator fun invoke() {
    // defaultMinSize is applied after the optional padding, so the outlined minimum width and
    // height hold whether or not leadingIcon is given. The cursor brush switches to the error
    // cursor color while isError is true.
    BasicTextField(
      value = value,
      onValueChange = onValueChange,
      // With a label, the top padding is merged into the field's semantics to leave room above it
      modifier = (leadingIcon?.let { modifier
        .semantics(mergeDescendants = true) {}
        .padding(top = 8.dp) } ?: modifier).defaultMinSize(
        minWidth = OutlinedTextFieldDefaults.MinWidth,
        minHeight = OutlinedTextFieldDefaults.MinHeight
      ),
      enabled = true,
      readOnly = false,
      textStyle = textStyle,
      keyboardOptions = keyboardOptions,
      keyboardActions = keyboardActions,
      singleLine = singleLine,
      maxLines = maxLines,
      minLines = minLines,
      visualTransformation = visualTransformation,
      interactionSource = interactionSource,
      cursorBrush = SolidColor(
        rememberUpdatedState(if (isError) colors.errorCursorColor else colors.cursorColor).value
      ),
      decorationBox = { innerTextField ->
        OutlinedTextFieldContent(
          value = value,
          singleLine = singleLine,
          visualTransformation = visualTransformation,
          interactionSource = interactionSource,
          isError = isError,
          label = leadingIcon,
          trailing = trailingIcon,
          leading = prefix,
          supporting = suffix,
          colors = colors,
          shape = shape,
          labels = labels,
          set = set,
          content = innerTextField,
        )
      },
    )
  }
}
