/*
 * Preview host that keeps the code in remembered state and writes each edit back, so typed
 * characters appear; enabled stays false, so no cursor shows.
 */
package composables.texts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

private class SmsCodeFieldPreview: @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val text = remember { mutableStateOf("") }
        val enabled = remember { mutableStateOf(false) }

        SmsCodeTextField(Modifier, text.value, enabled.value)
        {
            text.value = it
        }
    }
}
