/*
 * Handles dismissal of the road filter sheet. It first starts hiding the sheet in the given scope.
 * For the Netherlands and Belgium, it then saves the selected road names under that country's
 * preference key and asks the view model to refresh its road filters and the reports it shows. For
 * any other country, it only hides the sheet.
 */
package app.composables3

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import app.reports.ui.ReportsListViewModel
import app.settings5.AppPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import nl.talririx.fmx.models.data.country.Country
import nl.talririx.fmx.models.data.report.Road

class RoadFilterHandler(
    val viewModel: ReportsListViewModel,
    val country: Country,
    val scope: CoroutineScope,
    val sheetState: SheetState,
    val expandedState: MutableState<Boolean>
) : (List<Road>) -> Unit {
    override fun invoke(filteredRoads: List<Road>) {
        // launch returns at once, so the preference is saved below while the sheet may still be
        // hiding.
        scope.launch {
            HideFilterSheetCoroutine(
                sheetState,
                expandedState
            )
        }
        val preferenceKey = when (country) {
            is Country.Netherlands -> AppPreferences.roadFiltersNl
            is Country.Belgium -> AppPreferences.roadFiltersBe
            else -> null
        }
        preferenceKey?.let { key ->
            val joined = filteredRoads
                .mapNotNull { r -> r.name }
                .joinToString("~") { it }

            AppPreferences.putStringPref(viewModel.application, key, joined)
            viewModel.updateRoadFilters(country)
            viewModel.invalidateReportsToShow()
        }
    }
}
