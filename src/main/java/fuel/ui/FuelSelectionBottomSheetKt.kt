/*
 * Puts fuel-type selection inside a modal sheet driven by the given sheet state. The modifier,
 * context, current selection and both callbacks go to a same-named overload, whose result is
 * applied to the sheet's scope.
 */
package fuel.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.sheet.ModalSheet
import app.sheet.SheetState
import fuel.enums.FuelType

@Composable
fun FuelSelectionBottomSheet(
    modifier: Modifier = Modifier,
    onClose: (FuelType?) -> Unit,
    onFuelTypeSelectedChanged: (FuelType) -> Unit,
    selection: FuelType?,
    state: SheetState
) {
    // Read here because composition locals are only reachable inside composable scope.
    val localContext = LocalContext.current
    ModalSheet(sheetState = state) {
        FuelSelectionBottomSheet(
            modifier,
            localContext,
            onFuelTypeSelectedChanged,
            selection,
            onClose
        )(this)
    }
}
