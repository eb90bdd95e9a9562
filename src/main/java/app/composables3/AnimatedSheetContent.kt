/*
 * Shows the road filter bottom sheet at full height and connects its dismiss callback to a handler
 * that hides the sheet and saves the chosen roads. The handler is kept across recompositions.
 */
package app.composables3

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.reports.ui.ReportsListViewModel
import kotlinx.coroutines.CoroutineScope
import nl.talririx.fmx.models.data.country.Country
import nl.talririx.fmx.models.data.report.Road
import reportslist.filter.FilterModalBottomSheet

class AnimatedSheetContent(
    val scope: CoroutineScope,
    val sheetState: SheetState,
    val expandedState: MutableState<Boolean>,
    val viewModel: ReportsListViewModel,
    val country: Country,
    val roads: List<Road>
) {
    @Composable
    fun AnimatedVisibilityScope.Content() {
        // Roads are not a key because only the sheet reads them. The handler is rebuilt only when
        // one of these five values changes, so the dismiss callback keeps the same instance
        // between those changes.
        val cachedHandler = remember(scope, sheetState, expandedState, viewModel, country) {
            RoadFilterHandler(viewModel, country, scope, sheetState, expandedState)
        }

        // The list of roads passed here is the sheet's starting selection. The dismiss handler is
        // given the sheet's chosen roads when it is called.
        FilterModalBottomSheet(
            modifier = Modifier.fillMaxHeight(),
            onDismissRequest = cachedHandler,
            reportsListViewModel = viewModel,
            sheetState = sheetState,
            selectedRoads = roads,
            country = country
        )
    }
}
