/*
 * Copies the state's current integer into the shared ref each time update is called.
 */
package app.main.ui

import androidx.compose.runtime.State
import kotlin.jvm.internal.Ref

class SelectedIndexUpdater(private val valueRef: Ref.IntRef, private val state: State<Int>) {
    fun update() {
        valueRef.element = state.value
    }
}
