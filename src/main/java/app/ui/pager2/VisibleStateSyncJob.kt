/*
 * Mirrors popup visibility into the button's loading flag until cancelled, and collectLatest keeps
 * only the newest value.
 */
package app.ui.pager2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.collectLatest

suspend fun VisibleStateSyncJob(popupState: MutableState<Boolean>, buttonActiveState: MutableState<Boolean>) {
    snapshotFlow { popupState.value }.collectLatest { visible ->
        buttonActiveState.value = visible
    }
}
