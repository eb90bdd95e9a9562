/*
 * Acts as a two-argument function whose behaviour depends on `mode`. Mode 0 checks for a
 * `SignalScreens` and a Boolean and returns Unit.
 */
package app.incident.screens

import androidx.compose.runtime.saveable.SaverScope
import app.sheet.ResizableState
import nl.talririx.models.enums.SignalScreens

class ScreenStateSaverAdapter(val mode: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?): Any? =
        when (mode) {
            0 -> run {
                val key = first as SignalScreens
                second as Boolean
                Unit
            }

            else -> run {
                // Other modes return the sheet's current detent identifier under the key "detent".
                // Arguments of other types make these casts throw.
                val scope = first as SaverScope
                val state = second as ResizableState
                val value = state.currentDetent.identifier
                mapOf(Pair("detent", value))
            }
        }
}
