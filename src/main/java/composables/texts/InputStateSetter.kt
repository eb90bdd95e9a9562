/*
 * Writes each new string into text and sets hasText to whether it is non-empty, so "" gives false.
 */
package composables.texts

import androidx.compose.runtime.MutableState

class InputStateSetter(val text: MutableState<String>, val hasText: MutableState<Boolean>) : (String) -> Unit {
	override fun invoke(it: String) {
		text.value = it
		hasText.value = (it.isNotEmpty())
	}
}
