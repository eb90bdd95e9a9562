/*
 * Shows an editable field whose text is drawn by the caller's customText rather than by the field
 * itself, and keeps an internal TextFieldState in step with the caller's value in both directions.
 * External changes to value.text are written into the state, and each state change within
 * maxLength is reported through onValueChange. A shared focus flag drives the focus border, a
 * coroutine that blinks innerIcon, and the placement of that icon after the text. A check icon
 * after the field fades in and out with visible.
 */
package composables.texts

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.foundation.text.input.OutputTransformation
import androidx.compose.foundation.text.input.TextFieldDecorator
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.maxLength
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import modifiers.thenIf
import theme3.FMXTheme
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import app.ui.compose3.roundedClip

@Composable
fun CheckMarkBasicTextField(
    modifier: Modifier,
    value: TextFieldValue,
    enabled: Boolean = false,
    visible: Boolean = false,
    options: BasicTextFieldOptions = BasicTextFieldOptions(true, false) ,
    showCursor: Boolean = options.showCursor,
    blinkDuration: Duration? = 0.5.toDuration(DurationUnit.SECONDS),
    borderColor: Color? = null,
    backgroundColor :  Color  = FMXTheme.colors.input.background.primary,
    singleLine: TextFieldLineLimits = TextFieldLineLimits.SingleLine,
    maxLength: Int = Int.MAX_VALUE,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActionHandler = remember { KeyboardActionHandler { } },
    onValueChange: (String) -> Unit,
    leadingIcon: @Composable ((String, Boolean) -> Unit)? = null,
    innerIcon: @Composable () -> Unit = { CheckMarkSpacerLambda() },
    customText: @Composable  (String) -> Unit,
    outputTransformation: OutputTransformation? = null,
) {
    // Focus flag, written only by onFocusChanged on the BasicTextField and read by the border, the
    // blink loop and the decoration.
    val state: MutableState<Boolean> = remember { mutableStateOf(false) }
    // Drives the alpha of innerIcon; true means fully shown.
    val focusCursor = remember { mutableStateOf(true) }
    val focusRequester = remember { FocusRequester() }

    // Keyed on enabled, so focus is requested each time enabled becomes true; turning it false
    // does not clear focus.
    LaunchedEffect(enabled) {
        if (enabled) {
            focusRequester.requestFocus()
        }
    }

    // Blinks the inner icon while the field has focus
    LaunchedEffect(Unit) {
        // While focused, the loop runs inside collect and rechecks state.value each turn, so it
        // stops within one blinkDuration after focus is lost. With the default 0.5 s, the icon
        // alternates between shown and hidden every half second, a full cycle of 1 s.
        snapshotFlow { state.value }
            .collect { hasFocus ->
                if (!hasFocus || blinkDuration == null) {
                    // Without focus, or with a null blinkDuration, the icon stays solid.
                    focusCursor.value = true
                    return@collect
                }
                while (state.value) {
                    focusCursor.value = !focusCursor.value
                    delay(blinkDuration)
                }
                // The loop may exit on a hidden phase, so visibility is restored here.
                focusCursor.value = true
            }
    }

    // The focus border is drawn only while focused and when options.showFocusBorder is set. The !!
    // runs only when borderColor is non-null.
    val modifierWithBackground = modifier
        .roundedClip()
        .thenIf(state.value && options.showFocusBorder) { border(1.dp, Color.Black) }
        .thenIf(borderColor != null) { background(borderColor!!) }
        .background(backgroundColor)
    // Used as the vertical padding of the row below.
    val edit = FMXTheme.dimensions.spacing.medium;


    Row(
        modifier = modifierWithBackground
            .padding(horizontal = FMXTheme.dimensions.padding.medium, vertical = edit)
            .animateContentSize(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // value.text seeds only the initial text; later changes arrive through the effect below.
        val textFieldState =  rememberTextFieldState(value.text)
        // The equality check skips the edit when the state already holds this text, such as when
        // the caller passes back what was just reported.
        LaunchedEffect(value.text) {
            val oldText = textFieldState.text.toString()
            val newText = value.text

            if (newText != oldText) {
                textFieldState.edit {
                    replace(0, textFieldState.text.length, newText)
                }
            }

        }
        // Lets the long-running collector call the newest lambda without restarting the effect.
        val currentOnValueChange by rememberUpdatedState(onValueChange)
        LaunchedEffect(textFieldState) {
            // snapshotFlow emits only when the string differs from its previous emission.
            val emitter = snapshotFlow { textFieldState.text.toString() }
            emitter.collect { _ ->
            if( textFieldState.text.length > maxLength) {
                return@collect
            }
            val outputText = textFieldState.text.toString()
            currentOnValueChange(outputText)
        }
        }

        BasicTextField(
            state = textFieldState,
            modifier = Modifier

          .focusRequester(
                focusRequester
            )
          .onFocusChanged {
          // hasFocus is also true when a child of the field holds focus.
          state.value = it.hasFocus
          }
          .semantics { contentDescription = "EditableText" },
            textStyle = TextStyle(
                color = Color.Unspecified,
            ),
            keyboardOptions = keyboardOptions,
            onKeyboardAction = keyboardActions,
            lineLimits = singleLine,
            inputTransformation = InputTransformation.maxLength(maxLength),
            outputTransformation = outputTransformation,
            interactionSource = remember { MutableInteractionSource() },
            cursorBrush = SolidColor(Color.Unspecified),
            decorator = object :TextFieldDecorator{
                // The text is drawn by customText; innerTextField is not placed
                @Composable
                override fun Decoration(innerTextField: @Composable () -> Unit) {
                    Box(
                        modifier = Modifier
                            .background(Color.Transparent)
                            .padding(8.dp)

                            .animateContentSize(),
                        contentAlignment = Alignment.CenterStart
                    ) {
                        // leadingIcon is shown when the text is empty or
                        // options.alwaysShowPlaceholder is set, and it receives the text and the
                        // focus flag.
                        if (value.text.isEmpty() || options.alwaysShowPlaceholder) {
                            leadingIcon?.invoke( value.text, state.value)
                        }
                        Row(
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The caller's value.text is rendered, not the state's text, so typed
                            // input is shown only once the caller passes it back in value.
                            customText(value.text)
                            // The icon appears only while focused with showCursor. Blinking
                            // changes only alpha, so the icon keeps its space and the row does not
                            // shift.
                            if (state.value && showCursor) {
                                Box(
                                    modifier = Modifier
                                        .alpha(if (focusCursor.value) 1f else 0f),
                                    contentAlignment = Alignment.TopStart
                                ) {
                                    innerIcon()
                                }
                            }
                        }
                    }
                }
            }


        )

        // Placed after the text field inside the padded row, so its appearance is also animated by
        // animateContentSize.
        AnimatedVisibility(visible = visible) {
            Icon(Icons.Filled.Check, contentDescription = null)
        }

    }
}
