/*
 * Fills a lazy list from paged parking sessions in a fixed order: a prepend loading row, one row
 * per paged item, an append loading row, and a bottom spacer for the navigation bar.
 */
package app.parking.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.paging.CombinedLoadStates
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import java.text.SimpleDateFormat
import nl.talririx.parking.domain.model.Parking4411Session

internal class ParkingPagedListContent(private val pagingItems: LazyPagingItems<Parking4411Session>,
                                         private val loadStates: CombinedLoadStates,
                                         private val itemsState: MutableState<SimpleDateFormat>,
                                         private val itemContent: (Parking4411Session) -> kotlin.Unit
) : (LazyListScope) -> kotlin.Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item(key = "prepend_loading") {

                PrependLoadingItem(loadStates = loadStates)
        }

        val itemCount = pagingItems.itemCount
        // The content type comes from each session's type, so rows are reused only among items of
        // the same type.
        val contentType = pagingItems.itemContentType { it.type }
        lazyListScope
            .items(count = itemCount,
                key = pagingItems.itemKey { if (it.type == "separator") "separator-${it.timeStart.time}" else it.id },
                contentType = contentType) { index ->
                HistoryItemContent(pagingItems,
                    itemsState,
                    itemContent,
                    0).invoke(this, index, currentComposer, 0)
            }

        lazyListScope.item(key = "append_loading") {

                AppendLoadingItem(loadStates)
        }

        // The spacer comes last so the final row is not covered by the navigation bar.
        lazyListScope.item {
            Spacer(modifier = Modifier.navigationBarsPadding())
        }

    }
}
