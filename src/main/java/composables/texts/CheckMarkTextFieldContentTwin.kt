package composables.texts

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

/**
 * Shows two CheckMarkBasicTextField instances stacked, each with its own text state, has-text flag
 * and setter. The same class as CheckMarkTextFieldContent.kt, whose composer-explicit body Kotlin
 * can't compile, written as ordinary Compose code.
 */
class CheckMarkTextFieldContent : (Composer, Int) -> Unit {
    private val body = composableLambdaInstance(1812989258, true, @Composable {
        // Both fields start as "bla" while their has-text flags start false.
        val inputState = remember { mutableStateOf("bla") }
        val plateInputState = remember { mutableStateOf("bla") }
        val inputHasText = remember { mutableStateOf(false) }
        val hasText = remember { mutableStateOf(false) }
        Column {
            CheckMarkBasicTextField(
                modifier = Modifier.height(60.dp),
                value = TextFieldValue(inputState.value, selection = TextRange(inputState.value.length)),
                visible = inputHasText.value,
                onValueChange = remember { InputStateSetter(inputState, inputHasText) },
                customText = { InputTextLambdaOne(0)(it) },
            )
            CheckMarkBasicTextField(
                modifier = Modifier.height(60.dp),
                value = TextFieldValue(plateInputState.value, selection = TextRange(plateInputState.value.length)),
                visible = hasText.value,
                onValueChange = remember { PlateInputStateSetter(plateInputState, hasText) },
                customText = { InputTextLambdaTwo(0)(it) },
            )
        }
    })

    override fun invoke(composer: Composer, changed: Int) {
        body.invoke(composer, changed)
    }
}
