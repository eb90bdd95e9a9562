/*
 * Callable that launches a coroutine in the given scope which calls b(q0.d) on the sheet state, so
 * invoking it never blocks the caller.
 */
package app.brivino

import com.composables.core.ModalBottomSheetState
import app.sheet.q0
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HideSheetReference(
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        scope.launch { sheetState.b(q0.d) }
    }
}
