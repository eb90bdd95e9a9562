/*
 * Puts the gender picker bottom sheet content into a column scope, passing the view model through
 * with an empty modifier.
 */
package app.bottomsheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ColumnScope.GenderPickerSheetContent(
    viewModel: GenderPickerViewModel
) {
    GenderPickerBottomSheetContent(
        viewModel = viewModel,
        modifier = Modifier
    )
}
