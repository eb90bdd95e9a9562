/*
 * Puts a modal sheet over the given screen content and opens or hides it according to the view
 * model's picker state. Inside the sheet is a country picker whose chosen entry is handed back to
 * the view model. CountryPickerBottomSheet collects the state flow, drives the sheet position and
 * hosts CountryPickerBottomSheetContent. That content builds the country list and wraps it in
 * NonSwipeableBottomSheet, with the current selection and an arrow button in the header. Pressing
 * the arrow calls closePicker with the selected text.
 */
package app.bottomsheet

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ModalBottomSheetDefaults
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.bottomsheet.CountryPickerViewModel.CountryPickerState
import app.ui2.Picker
import app.ui2.rememberPickerState
import kotlinx.coroutines.launch
import nl.talririx.fmcore.data.enums.UserCountries
import theme2.ColorResources

@Composable
fun CountryPickerBottomSheet(
    modifier: Modifier = Modifier,
    countryPickerBottomSheetViewModel: CountryPickerViewModel,
    content: @Composable () -> Unit
) {
    val scope = rememberCoroutineScope()
    val uiState = countryPickerBottomSheetViewModel.stateFlow.collectAsState()

    // Attempts to settle at HalfExpanded are refused, so the sheet only rests Hidden or Expanded
    // and skipHalfExpanded keeps show() from opening it half way.
    val bottomSheetState = rememberModalBottomSheetState(
        ModalBottomSheetValue.Hidden,
        confirmValueChange = { it != ModalBottomSheetValue.HalfExpanded },
        skipHalfExpanded = true,
    )

    // Each branch has its own LaunchedEffect keyed on true, so it runs once when that branch
    // enters composition. Moving from Selecting to Closed (or back) starts the other effect, and
    // any other state leaves the sheet where it is.
    when (uiState.value.state) {
        is CountryPickerState.Selecting -> LaunchedEffect(true) {
            with(bottomSheetState) {
                // show() runs in the remembered scope rather than the effect's coroutine, so it
                // keeps animating even if the branch leaves composition mid-way.
                scope.launch { show() }
            }
        }

        is CountryPickerState.Closed -> LaunchedEffect(true) {
            with(bottomSheetState) {
                scope.launch { hide() }
            }
        }

        else -> Unit
    }

    // The sheet's own colours are transparent, so the visible background is the
    // NonSwipeableBottomSheet surface, while the theme scrim dims the content at 0.6 alpha.
    ModalBottomSheetLayout(
        sheetContent = {
            CountryPickerBottomSheetContent(countryPickerBottomSheetViewModel = countryPickerBottomSheetViewModel)
        },
        modifier = modifier,
        sheetState = bottomSheetState,
        sheetElevation = ModalBottomSheetDefaults.Elevation,
        sheetBackgroundColor = Color.Transparent,
        sheetContentColor = Color.Transparent,
        scrimColor = ColorResources.LocalFmxColors.current.overlay.scrim.copy(alpha = 0.6f),
        content = { content() }
    )
}

@Composable
fun CountryPickerBottomSheetContent(
    modifier: Modifier = Modifier,
    countryPickerBottomSheetViewModel: CountryPickerViewModel
) {
    // Country code 37 is not offered in the picker
    val countries = UserCountries.getAllCountries()
        .filterNot { it == 37 }
        .map { "${UserCountries.getFlag(it)}  ${UserCountries.getCountryDisplayName(it)}" }
        .toMutableList()
    val pickerState = rememberPickerState()

    NonSwipeableBottomSheet(
        header = {
            ListItem(
                modifier = modifier,
                headlineContent = { Text(pickerState.selectedItem) },
                trailingContent = {
                    ArrowButton(onClick = { countryPickerBottomSheetViewModel.closePicker(pickerState.selectedItem) })
                }
            )
        },
        content = {
            Picker(
                modifier = modifier.fillMaxWidth(),
                items = countries,
                state = pickerState
            )
        }
    )
}
