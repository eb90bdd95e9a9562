/*
 * Watches the list's scroll state and, each time a scroll ends, snaps to a whole row and stores
 * the middle row's label in the shared PickerState.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged

internal class PickerScrollCoroutine (
    val listState:LazyListState,
    val pixelsState:MutableIntState,
    val halfCount:Int,
    val pickerState:PickerState,
    val items:List<String>,
){
    // Once scrolling stops, snap to the nearest item and publish the one in the middle
    suspend fun run () {
        snapshotFlow {
            listState.isScrollInProgress
        }.distinctUntilChanged().collect { scrolling ->
            if (!scrolling) {
                var index = listState.firstVisibleItemIndex
                // A row scrolled half or more out of view rounds up, so with 48 px rows an offset
                // of 24 selects the next row.
                if (listState.firstVisibleItemScrollOffset >= (pixelsState.intValue / 2))
                    ++index
                listState.animateScrollToItem(index = index)
                pickerState.selected.value = items[(index + halfCount) % items.size]
            }
        }
    }}
