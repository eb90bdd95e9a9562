/*
 * Draws a full-width Material 3 search field and builds its theme-based default colors.
 * SearchTextField keeps no text of its own: the caller passes searchText in, and every edit goes
 * out through onValueChange. Focus changes go out through onFocusChange. The trailing slot always
 * renders SearchTextFieldClearIcon, whose clear action sends an empty string down the same
 * onValueChange path. textFieldColors gives transparent indicators, a neutral background and
 * placeholders at 30 percent alpha.
 */
package composables.texts

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.ui.dimens.LocalDimensions
import theme2.ColorResources

/**
 * Stateless: if the caller does not write each onValueChange result back into searchText, typed
 * characters do not appear. The optional trailingIcon goes to SearchTextFieldClearIcon rather than
 * straight to the TextField.
 */
@Composable
fun SearchTextField(
    modifier: Modifier = Modifier,
    searchText: String,
    placeholderText: String,
    leadingIcon: @Composable () -> Unit = {},
    trailingIcon: @Composable (() -> Unit)? = null,
    colors: TextFieldColors = textFieldColors(),
    showClearIcon: Boolean = true,
    onValueChange: (String) -> Unit,
    onFocusChange: (Boolean) -> Unit = {}
){
    // Passed only to the clear icon, kept apart from the source the TextField itself uses.
    val interactionSource = remember { MutableInteractionSource() }
    // The TextField's own source, and the only one whose focus feeds isFocused.
    val interactionSource2 = remember { MutableInteractionSource() }

    // Starts as false and recomposes the field whenever the text field gains or loses focus.
    val isFocused by interactionSource2.collectIsFocusedAsState()
    // Attached through the modifier below, but nothing in this function calls requestFocus on it.
    val focusRequester = remember { FocusRequester() }

    // The corner radius comes from the dimensions that LocalDimensions provides at composition
    // time.
    val searchTextFieldShape = RoundedCornerShape(LocalDimensions.current.shapes().corner())

    // Report every focus change to the caller
    LaunchedEffect(isFocused) {
        // Keyed on isFocused, so the effect restarts on each change and also fires once on first
        // composition, reporting false.
        onFocusChange(isFocused)
    }

    // The caller's modifier is also passed to the clear icon as modifierIcon, and clearing goes
    // through onValueChange(""), the same path as typing.
    TextField(
        modifier = modifier
            .fillMaxWidth()
            .focusRequester(focusRequester),
        value = searchText,
        onValueChange = onValueChange,
        readOnly = false,
        textStyle = TextStyle(
            fontSize = 22.sp,
            fontWeight = FontWeight.W600,
        ),
        placeholder = {
            SearchFieldContent(placeholderText)()
        },
        leadingIcon = leadingIcon,
        trailingIcon = {
            SearchTextFieldClearIcon(
                isErasableText = searchText,
                eraseableTextIcon = showClearIcon,
                modifierIcon = modifier,
                interactionSource = interactionSource,
                clearText = { onValueChange("") },
                trailingIcon = trailingIcon
            )
        },
        shape = searchTextFieldShape,
        interactionSource = interactionSource2,
        colors = colors
    )
}

/**
 * All four container defaults are the theme neutral background, so the normal, focused, disabled
 * and error states share one fill unless a caller overrides a parameter.
 */
@Composable
fun textFieldColors(
    focusedContainerColor: Color = ColorResources.LocalThemeColors.current.neutral().background(),
    unfocusedContainerColor: Color = ColorResources.LocalThemeColors.current.neutral().background(),
    disabledContainerColor: Color = ColorResources.LocalThemeColors.current.neutral().background(),
    errorContainerColor: Color = ColorResources.LocalThemeColors.current.neutral().background()
): TextFieldColors {
    // run only returns the value of its block here.
    return run {
        // Only focusedTextColor is set among the text colors, so the other states keep the
        // TextFieldDefaults text colors. The cursor and selection handle use the accent primary,
        // and the selection background uses that accent at 0.3 alpha.
        TextFieldDefaults.colors(
            // Text
            focusedTextColor = ColorResources.LocalThemeColors.current.neutral().primary(),
            // Cursor
            cursorColor = ColorResources.LocalThemeColors.current.accent().primary(),

            // OUTLINE AND BACKGROUND
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent, // outline when disabled
            errorIndicatorColor = Color.Transparent,

            focusedContainerColor = focusedContainerColor,
            unfocusedContainerColor = unfocusedContainerColor,
            disabledContainerColor = disabledContainerColor, // background when disabled
            errorContainerColor = errorContainerColor,

            selectionColors = TextSelectionColors(
                handleColor = ColorResources.LocalThemeColors.current.accent().primary(),
                backgroundColor = ColorResources.LocalThemeColors.current.accent().primary()
                    .copy(alpha = 0.3f),
            ),

            // PLACEHOLDER
            // Placeholder color at 30% alpha
            focusedPlaceholderColor = ColorResources.LocalThemeColors.current.neutral().primary()
                .copy(alpha = 0.3f),
            unfocusedPlaceholderColor = ColorResources.LocalThemeColors.current.neutral().primary()
                .copy(alpha = 0.3f),
            disabledPlaceholderColor = ColorResources.LocalThemeColors.current.neutral().primary()
                .copy(alpha = 0.3f),
            errorPlaceholderColor = ColorResources.LocalThemeColors.current.neutral().primary()
                .copy(alpha = 0.3f)
        )
    }
}
