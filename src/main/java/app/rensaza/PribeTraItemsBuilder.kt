/*
 * Fills a LazyListScope with one entry for each position the paged items report, including
 * positions whose page has not loaded yet. Because it implements the function type, it can be
 * handed directly to LazyColumn as its content. A single PribeTraItemContent is created on each
 * invoke and shared by all rows.
 */
package app.rensaza

import androidx.compose.foundation.lazy.LazyListScope
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import nl.talririx.features.pribetra.models.listitems.PribeTraListItem
import nl.talririx.features.pribetra.views.fragments.PribeTraListFragment
import theme2.FmxColors

internal class PribeTraItemsBuilder(
    private val items: LazyPagingItems<PribeTraListItem>,
    private val fragment: PribeTraListFragment,
    private val countryId: Int,
    private val colors: FmxColors,
) : (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope) {
        val itemContent = PribeTraItemContent(items, fragment, countryId, colors)
        // The count comes from itemCount, and the keys and content types come from the
        // paging-compose helpers, so rows keep their identity while pages load.
        lazyListScope.items(
            count = items.itemCount,
            key = items.itemKey(),
            contentType = items.itemContentType()
        ) { index ->
            itemContent.Content(this, index)
        }
    }
}
