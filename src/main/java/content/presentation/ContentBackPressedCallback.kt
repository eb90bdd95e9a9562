/*
 * Back-press callback that, when handled, animates the given ProAccountState to
 * PointerSignal.Dismissed inside the supplied coroutine scope.
 */
package content.presentation

import androidx.activity.OnBackPressedCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.sheet.PointerSignal
import sheet.ProAccountState

class ContentBackPressedCallback(
    private val scope: CoroutineScope,
    private val accountState: ProAccountState,
    enabled: Boolean
) : OnBackPressedCallback(enabled) {

    override fun handleOnBackPressed() {
        // Launched rather than awaited, so handleOnBackPressed returns at once.
        scope.launch {
            accountState.animateTo(PointerSignal.Dismissed)
        }
    }
}
