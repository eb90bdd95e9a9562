/*
 * Shows the reports list for a route, feeding each list input from a flow of a Hilt-provided
 * ReportsListViewModel. The route is handed once to CountryUpdateEffect. Each flow is collected as
 * Compose state, so the list redraws on every emission. Navigating to the camera pops this entry.
 */
package app.menu.entries

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation3.runtime.NavBackStack
import nl.talririx.fmx.models.data.country.Country
import app.composables3.ReportListContent
import app.reports.ui.AlertType
import app.reports.ui.ReportsListViewModel
import app.navigation.routes.FileFlitsersRoute

class TrafficEntryLambda(
    val backStack: NavBackStack<Any>,
) {
    @Composable
    operator fun invoke(fileFlitsersRoute: FileFlitsersRoute) {
        val reportsListViewModel: ReportsListViewModel = hiltViewModel()
        // Keyed on Unit, so it runs once when this entry is composed. A different route arriving
        // while the entry stays composed does not rerun it.
        LaunchedEffect(Unit) {
            CountryUpdateEffect(
                reportsListViewModel,
                fileFlitsersRoute,
            )
        }

        // Until the first emissions arrive, the list is empty, shows the speed traps tab for the
        // Netherlands, has no road filter and shows the loading spinner.
        val roads =
            reportsListViewModel.roadsFlow.collectAsState(initial = emptyList()).value
        val currentType: AlertType =
            reportsListViewModel.reportTabTypeFlow.collectAsState(initial = AlertType.SPEED_TRAPS).value

        val country =
            reportsListViewModel.countryFlow.collectAsState(initial = Country.Netherlands).value

        val roadFilter =
            reportsListViewModel.filterRoadsFlow.collectAsState(initial = emptyList()).value

        val spinLoading =
            reportsListViewModel.loadingFlow.collectAsState(initial = true).value

        // Remembered so the scroll position survives recomposition.
        val state = rememberLazyListState()
        ReportListContent(
            navBack = null,
            state = state,
            spinLoading = spinLoading,
            roads = roads,
            viewModel = reportsListViewModel,
            currentType = currentType,
            country = country,
            roadFilterList = roadFilter,
            onRefresh = { },
            onNavToCamera = {
                backStack.removeLastOrNull()
            },
        )
    }
}
