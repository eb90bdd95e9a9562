/*
 * Shows a paged list of items in Compose, with a full-screen loading state in front of it. While
 * isLoading holds true, a centred loader fills the screen. Otherwise a LazyColumn gets its rows
 * from a PribeTraItemsBuilder, which wraps each row in a PribeTraItemContent. Both states use the
 * same grey background, picked by isDarkMode. Both State holders are read during composition, so a
 * change to either one recomposes Content.
 */
package app.rensaza

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.paging.compose.LazyPagingItems
import app.compose.defaults.FMXLoader
import nl.talririx.features.pribetra.models.listitems.PribeTraListItem
import nl.talririx.features.pribetra.views.fragments.PribeTraListFragment
import rge.tech.usuarios.R
import theme2.FmxColors

internal class PribeTraBoxContent(
    private val items: LazyPagingItems<PribeTraListItem>,
    private val fragment: PribeTraListFragment,
    private val countryId: Int,
    private val colors: FmxColors,
    private val isLoading: State<Boolean>,
    private val isDarkMode: State<Boolean>,
) {

    @Composable
    fun Content(scope: BoxWithConstraintsScope) {
        // Reading isLoading.value here subscribes Content to it, so the screen switches between
        // loader and list as soon as the flag changes.
        if (isLoading.value) {
            // Full-screen loader while the history is loading
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        colorResource(if (isDarkMode.value) R.color.fm_gray_1 else R.color.fm_gray_300)
                    ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                FMXLoader()
            }
        } else {
            // The with(scope) block is needed because maxHeight and align exist only inside
            // BoxWithConstraintsScope, so the list takes the height measured for the enclosing
            // box.
            val modifier = with(scope) {
                Modifier
                    .fillMaxWidth()
                    .height(maxHeight)
                    .align(Alignment.TopStart)
            }.background(
                colorResource(if (isDarkMode.value) R.color.fm_gray_1 else R.color.fm_gray_300)
            )
            // The builder is remembered and keyed on all four inputs, so it stays the same
            // instance across recompositions and is rebuilt only when one of them changes; it is
            // passed directly as the LazyColumn content because it implements (LazyListScope) ->
            // Unit.
            val itemsBuilder = remember(items, fragment, countryId, colors) {
                PribeTraItemsBuilder(items, fragment, countryId, colors)
            }
            LazyColumn(modifier = modifier, content = itemsBuilder)
        }
    }
}
