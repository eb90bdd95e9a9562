/*
 * Clears focus through the given focus manager when the effect runs and the observed focus state
 * reads false.
 */
package app.parking.ui

import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.CoroutineScope

class ClearFocusEffect(
    private val focusManager: FocusManager,
    private val hasFocus: State<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!hasFocus.value) focusManager.clearFocus()
    }
}
