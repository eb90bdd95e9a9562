/*
 * Renders a column of two CheckMarkBasicTextField fields, each backed by its own remembered text
 * state and has-text flag. Typing passes through onTextFieldValueChanged into an InputStateSetter
 * or PlateInputStateSetter, which writes both values. The state change then recomposes this
 * content, which rebuilds each TextFieldValue from the stored string. The body runs only when the
 * composer's change flags require it and otherwise skips to the group end.
 */
package composables.texts

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

class CheckMarkTextFieldContent : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        responsibleRecomposeScope: Int,
    ) {
        if (composer.shouldExecute((responsibleRecomposeScope and 3) != 2, responsibleRecomposeScope and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1812989258,
                    responsibleRecomposeScope,
                    -1,
                    "com.example.design_lib.composables.texts.ComposableSingletons\$CheckMarkBasicTextFieldKt.lambda\$1812989258.<anonymous> (CheckMarkBasicTextField.kt:218)",
                )
            }
            // remember keeps each state across recompositions; without it every recomposition
            // would reset the fields to "bla" and false, dropping typed text.
            val inputState =
                remember {
                    mutableStateOf("bla")
                }
            val plateInputState =
                remember {
                    mutableStateOf("bla")
                }
            val inputHasText =
                remember {
                    mutableStateOf(false)
                }
            val hasText =
                remember {
                    mutableStateOf(false)
                }
            Column {
                // The selection collapses at the text length, so "bla" puts the cursor at 3, after
                // the last character. The remembered setter keeps one callback instance across
                // recompositions.
                CheckMarkBasicTextField(
                    modifier = Modifier.height(60f.dp),
                    textFieldValue = TextFieldValue(
                        inputState.value,
                        selection = TextRange(inputState.value.length)
                    ),
                    hasInputText = inputHasText.value,
                    onTextFieldValueChanged = remember { InputStateSetter(inputState, inputHasText) },
                    trailingIcon = ComposableSingletons.trailingIconLambda,
                )

                // A separate state pair keeps this field's text independent of the first field.
                CheckMarkBasicTextField(
                    modifier = Modifier.height(60f.dp),
                    textFieldValue = TextFieldValue(
                        plateInputState.value,
                        selection = TextRange(plateInputState.value.length)
                    ),
                    hasInputText = hasText.value,
                    onTextFieldValueChanged = remember { PlateInputStateSetter(plateInputState, hasText) },
                    trailingIcon = ComposableSingletons.secondTrailingIconLambda,
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
