/*
 * A function object that returns a new observable boolean state, set to false, each time it is
 * invoked.
 */
package app.composables3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class MutableBooleanStateFactory : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
