/*
 * Compose content for the PribeTra list screen. It gathers the view model's paging items, the
 * paging flow's current value, a country id, theme colors, dark mode and loading state. It reruns
 * a setup step each time the paging flow emits a new value, and draws PribeTraBoxContent filling
 * the available space.
 */
package app.rensaza

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import nl.talririx.features.pribetra.models.listitems.PribeTraListItem
import androidx.compose.runtime.livedata.observeAsState
import theme3.FMXTheme
import nl.talririx.features.pribetra.views.fragments.PribeTraListFragment
import nl.talririx.fmcore.data.enums.UserCountries
import nl.talririx.fmcore.models.eventbuses.DarkThemeFlow

@Composable
fun PagingListContent(fragment: PribeTraListFragment) {
    val items = fragment.viewModel.pagingDataFlow.collectAsLazyPagingItems()
    // Collecting the same flow as plain state gives a value to key the LaunchedEffect below, so
    // the setup step reruns on each new emission.
    val state =
        fragment.viewModel.pagingDataFlow.collectAsStateWithLifecycle()
    // Falls back to UserCountries.defaultCountry() until retentionDaysData holds a value.
    val countryId =
        fragment.viewModel.retentionDaysData.observeAsState().value
            ?: UserCountries.defaultCountry()
    val fmxColors = FMXTheme.colors
    val darkMode = DarkThemeFlow.darkThemeFlow
        .collectAsStateWithLifecycle()
    // Starts as true, so the content shows as loading before the LiveData first emits.
    val tapViewLoading =
        fragment.viewModel.loadingLiveData.observeAsState(initial = true)
    LaunchedEffect(
        key1 = state.value
    ) {
        PribeTraSetupCoroutine(
            fragment = fragment,
            items = items
        )
    }
    BoxWithConstraints(
        modifier = Modifier.fillMaxSize()
    ) {
        PribeTraBoxContent(
            items = items,
            fragment = fragment,
            countryId = countryId,
            colors = fmxColors,
            isLoading = tapViewLoading,
            isDarkMode = darkMode
        ).Content(this)
    }
}

/** The list screen's setup run: marks the list empty while no items are loaded. */
internal fun PribeTraSetupCoroutine(fragment: PribeTraListFragment, items: LazyPagingItems<PribeTraListItem>) {
    // Reads itemCount once per call. For example, 0 items sets loadingState to true and 3 items
    // sets it to false.
    fragment.viewModel.loadingState.value = items.itemCount <= 0
}
