/*
 * Pointer input handler that waits for taps and routes each one to a SheetDragListener built from
 * the sheet state, dismiss handler and visibility state. detectTapGestures keeps listening until
 * the pointer input coroutine is cancelled.
 */
package app.sheet

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class TapDismissHandler(
    private val sheetState: SheetState,
    private val dismissHandler: DismissHandler,
    private val visibleState: State<() -> Unit>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = SheetDragListener(sheetState, dismissHandler, visibleState))
    }
}
