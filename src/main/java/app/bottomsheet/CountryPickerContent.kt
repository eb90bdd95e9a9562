/*
 * Wraps a country picker view model so that invoking this object inside a column draws the country
 * picker bottom sheet content with a plain Modifier.
 */
package app.bottomsheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class CountryPickerContent(
    private val pickerState: CountryPickerViewModel
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        CountryPickerBottomSheetContent(
            modifier = Modifier,
            countryPickerBottomSheetViewModel = pickerState
        )
    }
}
