package app.parking.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.j1_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.paging.CombinedLoadStates
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey

/**
 * Emits, in order: the prepend-loading row, the paged items, the append-loading row and a trailing
 * spacer.
 */
internal class ParkingPagedListContent(private val pagingItems: LazyPagingItems<ParkingActiveState>,
                                         private val loadStates: CombinedLoadStates,
                                         private val itemsState: MutableState<ParkingActiveState>,
                                         private val itemContent: (ParkingActiveState) -> kotlin.Unit
) : (LazyListScope) -> kotlin.Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // Fixed keys keep the loading rows stable while the paged item count changes.
        lazyListScope.item(key = "prepend_loading") {

                PrependLoadingItem(loadStates = loadStates)
        }

        val itemCount = pagingItems.itemCount
        // Key and content type are derived per item, so rows keep their identity and compatible
        // rows are reused when pages load.
        val contentType = pagingItems.itemContentType(PagingItemContentType(2))
        lazyListScope
            .items(count = itemCount,
                key = pagingItems.itemKey(PagingItemKey(5)),
                contentType = contentType) { index ->
                HistoryItemContent(pagingItems,
                    index,
                    itemsState,
                    itemContent)
            }

        lazyListScope.item(key = "append_loading") {

                j1_2(loadStates, 1).invoke(this, currentComposer, 0)
        }

        // The last spacer adds the navigation bar height, so the final item can scroll above the
        // bar.
        lazyListScope.item {
            Spacer(modifier = Modifier.navigationBarsPadding())
        }

    }
}
