/*
 * Fills a lazy list with one DeviceListItem per report type in the array. The row whose type
 * equals use is marked selected, and each row except one matching the array's last element draws a
 * divider.
 */
package bledevices.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import nl.talririx.features.bledevices.models.enums.DeviceReportTypes

class DeviceReportTypesListLambda(
    val stationName: Array<DeviceReportTypes>,
    val use: DeviceReportTypes,
    val viewState: DeviceGalsaFenViewModel.ViewState,
    val viewModel: DeviceGalsaFenViewModel,
    val onDismiss: () -> Unit
) : Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {
        // Each type is its own key, so the array must not hold the same type twice; with an empty
        // array the row lambda never runs, so last() is never called.
        scope.items(
            items = stationName,
            key = { it }
        ) { reportType ->
            DeviceListItem(
                reportType = reportType,
                isSelected = use == reportType,
                viewState = viewState,
                viewModel = viewModel,
                onDismiss = onDismiss,
                showDivider = reportType != stationName.last()
            )
        }
    }

}
