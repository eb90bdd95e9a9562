/*
 * Draws a themed outlined text input by pairing a bare BasicTextField with the Material 3 outlined
 * decoration box and container. One palette-derived TextFieldColors set draws the container and
 * border, supplies the cursor and selection colors and, merged into a second set, colors the
 * label, text and indicator inside the decoration. Text color follows error and focus state, and
 * the font is fixed to a bold style using R.font.inter on top of the caller's style. One
 * interaction source is shared by the field, the color picker, the decoration and the container,
 * so all of them react to the same focus changes.
 */
package composables.texts

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import rge.tech.usuarios.R
import theme3.themeColors as getColors
import theme3.themeDimensions as getDimensions

/**
 * Callers own the text: value is shown as given and each edit goes only to onValueChange, so the
 * field changes only when the caller passes a new value back. No enabled or readOnly parameter
 * exists, and the decoration and container are always drawn as enabled. maxLines defaults to 1, so
 * the visible height stays one line unless a caller raises it, even with singleLine false.
 */
@Suppress("LongParameterList")
@Composable
fun CustomOutlinedTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = TextStyle.Default,
    leadingIcon: @Composable (() -> Unit)? = null,
    prefix: @Composable (() -> Unit)? = null,
    label: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    singleLine: Boolean = false,
    minLines: Int = 1,
    maxLines: Int = 1,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    shape: Shape = OutlinedTextFieldDefaults.shape,
    horizontalPadding: Dp = 2.dp,
    verticalPadding: Dp = 2.dp,
) {
    // Maps the theme palette onto the outlined-field color slots. In the error state the border,
    // text, cursor and trailing icon use the palette's error color. The label uses the minor color
    // in every state. Selection handles use the base surface color, and the highlight uses that
    // same color at 40% alpha.
    val colors =
        OutlinedTextFieldDefaults.colors(
            focusedTextColor = getColors().palette().on().primary,
            unfocusedTextColor = getColors().palette().on().primary,
            focusedContainerColor = getColors().palette().surface().raised,
            unfocusedContainerColor = getColors().palette().surface().raised,
            disabledContainerColor = getColors().palette().surface().raised,
            cursorColor = getColors().palette().on().primary,
            errorCursorColor = getColors().palette().on().error,
            selectionColors =
                TextSelectionColors(
                    handleColor = getColors().palette().surface().base,
                    backgroundColor = getColors().palette().surface().base.copy(alpha = 0.4f),
                ),
            focusedPlaceholderColor = getColors().palette().on().primary,
            errorSupportingTextColor = getColors().palette().on().error,
            focusedSupportingTextColor = getColors().palette().on().error,
            unfocusedSupportingTextColor = getColors().palette().on().error,
            errorLabelColor = getColors().palette().on().minor,
            errorTextColor = getColors().palette().on().error,
            errorTrailingIconColor = getColors().palette().on().error,
            errorContainerColor = getColors().palette().surface().raised,
            errorBorderColor = getColors().palette().on().error,
            focusedBorderColor = getColors().palette().surface().base,
            unfocusedBorderColor = getColors().palette().surface().raised,
            disabledBorderColor = getColors().palette().on().minor,
            focusedLabelColor = getColors().palette().on().minor,
            unfocusedLabelColor = getColors().palette().on().minor,
        )

    // Text color follows the error and focus state of the field
    @Composable
    fun textColor(
        isError: Boolean,
        colors: TextFieldColors,
    ): State<Color> {
        // Focus is read from the same interactionSource given to BasicTextField, so focus on the
        // editable text is seen here and recomposes when it changes.
        val focused by interactionSource.collectIsFocusedAsState()
        val targetValue =
            when {
                // Error outranks focus, so a focused field with isError true still gets
                // errorTextColor.
                isError -> colors.errorTextColor
                focused -> colors.focusedTextColor
                else -> colors.unfocusedTextColor
            }
        // Wraps the chosen color in a State refreshed on each recomposition; the caller reads
        // .value straight away.
        return rememberUpdatedState(targetValue)
    }

    // The style passed to merge wins for every property it sets, so fontFamily, fontWeight,
    // fontSize and lineHeight here always replace the caller's values. Color is the exception:
    // takeOrElse keeps a color the caller specified and falls back to textColor only when
    // textStyle.color is Unspecified. For example, a style with Color.Red keeps red text even when
    // isError is true.
    val textStyle =
        textStyle.merge(
            TextStyle(
                color = textStyle.color.takeOrElse { textColor(isError, colors).value },
                fontFamily = FontFamily(Font(R.font.inter)),
                fontWeight = FontWeight.W700,
                fontSize = getDimensions().typography().bodyBig,
                lineHeight = 27.sp,
            ),
        )

    // BasicTextField takes its selection handle and highlight colors from
    // LocalTextSelectionColors, not from a parameter, so the themed selection colors are provided
    // around it.
    CompositionLocalProvider(
        LocalTextSelectionColors provides colors.textSelectionColors,
    ) {
        // The Material minimum width and height apply only where the caller's modifier leaves the
        // minimum size unconstrained.
        BasicTextField(
            value = value,
            modifier =
                modifier
                    .defaultMinSize(
                        minWidth = OutlinedTextFieldDefaults.MinWidth,
                        minHeight = OutlinedTextFieldDefaults.MinHeight,
                    ),
            onValueChange = onValueChange,
            textStyle = textStyle,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            maxLines = maxLines,
            minLines = minLines,
            visualTransformation = visualTransformation,
            interactionSource = interactionSource,
            cursorBrush = SolidColor(colors.cursorColor),
            decorationBox =
                @Composable { innerTextField ->
                    val baseTextFieldColorsWithWhiteContainer =
                        OutlinedTextFieldDefaults.colors(
                            focusedContainerColor = Color.Transparent,
                            unfocusedContainerColor = Color.Transparent,
                            disabledContainerColor = Color.Transparent,
                            focusedLeadingIconColor = Color.Transparent,
                            focusedTrailingIconColor = Color.Transparent,
                            unfocusedLeadingIconColor = Color.Transparent,
                            disabledLeadingIconColor = Color.Transparent,
                            errorTrailingIconColor = Color.Transparent,
                            errorLeadingIconColor = Color.Transparent,
                            focusedPrefixColor = getColors().palette().on().primary,
                            unfocusedPrefixColor = getColors().palette().on().primary,
                            focusedTextColor = getColors().palette().on().primary,
                            unfocusedTextColor = getColors().palette().on().primary,
                            focusedPlaceholderColor = getColors().palette().on().tertiary,
                            unfocusedPlaceholderColor = getColors().palette().on().tertiary,
                            disabledTextColor = getColors().palette().on().primary,
                        )
                    // The transparent base set is combined with the indicator, label, text and
                    // selection colors taken from colors. This set only tints the content that
                    // DecorationBox draws, while the visible background and border come from the
                    // container below. errorLeadingIconColor takes the error indicator color, so a
                    // leading icon turns the palette's error color when isError is true.
                    val newColors =
                        baseTextFieldColorsWithWhiteContainer.copy(
                            focusedIndicatorColor = colors.focusedIndicatorColor,
                            unfocusedIndicatorColor = colors.unfocusedIndicatorColor,
                            errorIndicatorColor = colors.errorIndicatorColor,
                            disabledIndicatorColor = colors.disabledIndicatorColor,
                            focusedLabelColor = colors.focusedLabelColor,
                            focusedTextColor = colors.focusedTextColor,
                            unfocusedTextColor = colors.unfocusedTextColor,
                            errorTextColor = colors.errorTextColor,
                            disabledTextColor = colors.disabledTextColor,
                            disabledPlaceholderColor = colors.disabledContainerColor,
                            unfocusedLabelColor = colors.unfocusedLabelColor,
                            errorLabelColor = colors.errorLabelColor,
                            textSelectionColors = colors.textSelectionColors,
                            focusedLeadingIconColor = colors.focusedLeadingIconColor,
                            errorLeadingIconColor = colors.errorIndicatorColor,
                        )
                    // With VisualTransformation.None, the decoration box judges emptiness on the
                    // raw value when it places the label. contentPadding sets the gap between the
                    // border and the text. The container is given colors, not newColors, so it
                    // draws the raised-surface background and the palette borders in the caller's
                    // shape.
                    OutlinedTextFieldDefaults.DecorationBox(
                        value = value,
                        innerTextField = innerTextField,
                        enabled = true,
                        singleLine = singleLine,
                        visualTransformation = VisualTransformation.None,
                        interactionSource = interactionSource,
                        isError = isError,
                        label = label,
                        leadingIcon = leadingIcon,
                        prefix = prefix,
                        trailingIcon = trailingIcon,
                        colors = newColors,
                        contentPadding =
                            PaddingValues(
                                horizontal = horizontalPadding,
                                vertical = verticalPadding,
                            ),
                        container = {
                            OutlinedTextFieldDefaults.Container(
                                enabled = true,
                                isError = isError,
                                interactionSource = interactionSource,
                                colors = colors,
                                shape = shape,
                                modifier =
                                    Modifier
                                        .defaultMinSize(
                                            minWidth = OutlinedTextFieldDefaults.MinWidth,
                                            minHeight = OutlinedTextFieldDefaults.MinHeight,
                                        ),
                            )
                        },
                    )
                },
        )
    }
}
