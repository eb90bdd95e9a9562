/*
 * Declares the UI state for a text-input dialog. It has empty texts, one Default state, and
 * default action and close callbacks.
 */
package app.ui.dialogs

import androidx.compose.animation.core.e1_2
import androidx.lifecycle.ViewModel
import androidx.window.embedding.s1_2

class TextInputViewModel : ViewModel() {

    /**
     * Every field has a default, so TextInputUIState() builds a usable empty state.
     */
    data class TextInputUIState(
        val state: TextInputState = TextInputState.Default,
        val inputText: String = "",
        val descriptionText: String = "",
        val titleText: String = "",
        val placeHolderText: String = "",
        val onActionCallback: (String) -> Unit = e1_2(3),
        val onCloseCallback: () -> Unit = s1_2(3)
    )

    /**
     * Default is currently the only state.
     */
    sealed class TextInputState {
        object Default : TextInputState()
    }
}
