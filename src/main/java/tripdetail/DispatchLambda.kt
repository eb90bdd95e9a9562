/*
 * Runs one action on the captured target, chosen by kind; each branch casts the target first, so
 * pairing a kind with a target of another type throws ClassCastException.
 */
package tripdetail

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize
import nl.talririx.views.nightmode.NightmodeSpeechCommandsButton

// kind selects which of the merged lambda bodies runs on the captured target.
internal class DispatchLambda(private val target: Any, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> { target as Function0<*>; target.invoke() }
            // p1 must be an IntSize, and it replaces the state's previous value outright.
            1 -> { target as MutableState<IntSize>; target.value = p1 as IntSize }
            2 -> { target as NightmodeSpeechCommandsButton; target.showState(target.state) }
            else -> { target as Function1<Any?, Unit>; target.invoke(p1 as Boolean) }
        }
    }
}
