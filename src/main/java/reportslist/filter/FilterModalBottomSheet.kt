/*
 * Shows a modal bottom sheet for choosing roads. Reports from the view model are narrowed by a
 * saved search text and handed to the content along with an editable copy of the selected roads.
 * The copy is refilled whenever the caller passes new selectedRoads and is edited in place by the
 * content. When the sheet is dismissed, the live copy goes to onDismissRequest.
 */
package reportslist.filter

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.units.pxToDp
import app.reports.ui.ReportsListViewModel
import app.insets.WindowInsetsHolder
import nl.talririx.fmx.models.data.country.Country
import nl.talririx.fmx.models.data.report.Road
import app.core.coroutines.dpToPx

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FilterModalBottomSheet(modifier: Modifier, onDismissRequest: (List<Road>) -> Unit, reportsListViewModel: ReportsListViewModel, sheetState: SheetState, selectedRoads: List<Road>, country: Country) {
    val rawPadding = WindowInsetsHolder.statusBarHeight

    val filter =
        rememberSaveable { mutableStateOf("") }

    val reports = reportsListViewModel.reportsFlow.collectAsState().value
    // A report matches when its name, road number or "start - end" text contains the query,
    // ignoring case. An empty query keeps every report; for example, "a1" matches road number
    // "A12".
    val filteredReports = reports.filter { it.name?.lowercase()?.contains(filter.value.lowercase()) == true || it.roadNumber.orEmpty().lowercase().contains(filter.value.lowercase()) || "${it.startName} - ${it.endName}".lowercase().contains(filter.value.lowercase()) }
    val sheetRoads = remember { mutableStateListOf<Road>() }

    // Keyed on selectedRoads, so a new list from the caller discards edits made in the sheet;
    // clearing first avoids duplicates.
    LaunchedEffect(selectedRoads) {
        sheetRoads.clear()
        sheetRoads.addAll(selectedRoads)
    }

    // Without a known top inset, fall back to 24dp.
    val resolvedPadding = if (rawPadding <= 0) dpToPx(24) else rawPadding

    ModalBottomSheet(
        modifier = modifier.padding(top = pxToDp(resolvedPadding)),
        onDismissRequest = DismissSheetAction(sheetRoads, onDismissRequest),
        sheetState = sheetState,
        tonalElevation = 0.dp,
        dragHandle = {},
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
    ) {
        // A null query from the content becomes empty text.
        FilterModalBottomSheetContent(
            modifier = Modifier,
            country = country,
            filterItems = ArrayList(filteredReports),
            roads = sheetRoads,
            searchQuery = filter,
            onFilterChange = { f -> filter.value = f?.toString().orEmpty() },
        )
    }
}
