package app.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * The selection stays an empty string until the picker publishes one.
 */
class PickerState( ) { val selected : MutableState<String> = mutableStateOf(String())
    /** The label in the middle row. */
    val selectedItem: String get() = selected.value
}
