/*
 * Shows or hides a bottom sheet in a coroutine to match a visibility state. It can also run as a
 * suspend effect block, which ignores the scope it is given.
 */
package app.main.ui

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SheetToggleCoroutine(
    private val scope: CoroutineScope,
    private val visibleState: State<Boolean>,
    private val sheetState: SheetState,
    private val sheetVisibleState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(effectScope: CoroutineScope) = toggle()

    fun toggle()
    {
        if (visibleState.value) {
            // When showing, the visible flag is set before show() runs. When hiding, the flag is
            // cleared only after hide() returns, so it stays true while the sheet animates out.
            scope.launch {
                sheetVisibleState.value = true
                sheetState.show()
            }
        } else {
            scope.launch {
                sheetState.hide()
                sheetVisibleState.value = false
            }
        }
    }
}
