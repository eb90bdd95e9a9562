/*
 * Provides two fixed report UI pieces: a composable showing SPEED_TRAP as the selected report
 * type, and a sheet confirmation callback.
 */
package bledevices.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.lists.ListState
import app.ui.sheet.SheetValue2
import nl.talririx.features.bledevices.models.enums.DeviceReportTypes

/**
 * Its click listener is remembered, so recompositions reuse one instance.
 */
val SpeedTrapReportItemLambda: @Composable () -> Unit = {
    ReportTypeItem(
        type = DeviceReportTypes.SPEED_TRAP,
        isSelected = true,
        onClick = remember { ReportTypeClickListener() },
    )
}

// Sheet state confirmation for rememberBottomSheetState: no value change is accepted.
object DeviceSettingsReportLambda : (ListState, SheetValue2) -> Boolean {
    override fun invoke(state: ListState, sheetValue: SheetValue2): Boolean {
        return false
    }
}
