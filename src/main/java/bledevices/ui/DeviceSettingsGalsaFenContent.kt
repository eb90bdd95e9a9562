/*
 * Composable column-scoped content that forwards the sheet state and view model to
 * DeviceSettingsGalsaFen.DeviceSettingsGalsaFenContent, together with a plain Modifier and a
 * remembered callback.
 */
package bledevices.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

class DeviceSettingsGalsaFenContent(
    val sheetState: ModalBottomSheetState,
    val dismissHandler: DeviceGalsaFenViewModel,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(it: ColumnScope) {
        val modifier: Modifier = Modifier
        // remember with no keys builds the ParkingPresenter once and reuses it on every
        // recomposition.
        val onDismiss: () -> Any? = remember { ParkingPresenter(0) }
        DeviceSettingsGalsaFen.DeviceSettingsGalsaFenContent(modifier, onDismiss, sheetState, dismissHandler)
    }
}
