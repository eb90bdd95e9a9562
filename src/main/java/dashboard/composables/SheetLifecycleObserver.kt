/*
 * Acts as a (LifecycleOwner, Event) callback in which only ON_PAUSE triggers work. On pause, the
 * sheet is hidden in a coroutine, because hide() suspends.
 */
package dashboard.composables

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Hides the bottom sheet when the lifecycle owner pauses.
class SheetLifecycleObserver(
    private val coroutineScope: CoroutineScope,
    private val sheetState: SheetState,
    private val mutableSheetOpen: MutableState<Boolean>,
) : (LifecycleOwner, Lifecycle.Event) -> Unit {

    override fun invoke(owner: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_PAUSE -> {
                // The flag is cleared only after hide() returns. If the coroutine is cancelled
                // mid-hide, the flag stays true.
                coroutineScope.launch {
                    sheetState.hide()
                    mutableSheetOpen.value = false
                }
            }
            else -> Unit
        }
    }
}
