package app.incident.screens

import androidx.compose.runtime.mutableStateOf

// Kind 1 creates an empty text state, the other kinds do nothing
class EmptyStateFactory(val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            // Kind 0 and unknown kinds both return Unit. Only kind 1 creates state.
            0 -> Unit
            1 -> mutableStateOf("")
            else -> Unit
        }
    }
}
