package app.brivino

import androidx.compose.runtime.State
import com.composables.core.ModalBottomSheetState
import app.sheet.q0
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shows the sheet when the selected page is neither the reference country, the stability page
 * nor one of the listed countries.
 *
 * @param viewModel Border crossing view model
 * @param countryIndex Current country index selection
 * @param selectedCountries country indices for which the sheet is not shown
 * @param scope coroutine scope of the container
 * @param sheetState state of modal sheet
 */
suspend fun countryChangeEffect(
    viewModel: BriviNoViewModel,
    countryIndex: State<Int>,
    selectedCountries: State<List<Int>>,
    scope: CoroutineScope,
    sheetState: ModalBottomSheetState,
) {
    // It's fine to do nothing if the selected page is the reference country
    val reference = viewModel.rgWithCountryList.dao.getReferenceWithCountry()

    // This runs after the suspending reference lookup. A null result means no reference is stored,
    // so any other page can still open the sheet.
    if (reference != null && countryIndex.value == reference.countryIdentifier) {
        return
    }

    // It's fine to do nothing if the selected page corresponds with the stability page
    if (countryIndex.value == BriviNoViewModel.STABILITY_PAGE_INDEX) {
        return
    }

    // Each check only returns early, so their order does not change the outcome.
    if (selectedCountries.value.contains(countryIndex.value)) {
        return
    }

    // Show the sheet
    scope.launch { sheetState.b(q0.c) }
}
