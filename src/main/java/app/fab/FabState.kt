package app.fab

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable

/** Whether the multi fab shows its item buttons. */
@Stable
sealed class FabState {
    /** Only Expanded turns into Collapsed; every other state becomes Expanded. */
    fun toggle(): FabState = if (this == Expanded) Collapsed else Expanded

    data object Collapsed : FabState()

    data object Expanded : FabState()
}

/** Flips the state and hands the new state to onChange, as [ToggleStateAction] does. */
fun MutableState<FabState>.toggleState(onChange: (FabState) -> Unit) {
    ToggleStateAction(this, onChange).invoke()
}
