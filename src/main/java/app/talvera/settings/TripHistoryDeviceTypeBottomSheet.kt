/*
 * Shows a modal bottom sheet for picking the trip history device type, with rounded top corners
 * and no drag handle. The choice lives in local state, which TripHistoryDeviceTypeSheetContent
 * draws and updates. Each new value is reported through onDeviceTypeChanged.
 */
package app.talvera.settings

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import theme3.FMXTheme
import nl.talririx.features.talvera.model.TripHistoryDeviceType

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TripHistoryDeviceTypeBottomSheet(
    onDismissRequest: () -> Unit,
    selectedDeviceType: TripHistoryDeviceType,
    onDeviceTypeChanged: (TripHistoryDeviceType) -> Unit,
    sheetState: SheetState,
) {
    val deviceTypes =
        remember { mutableStateOf(listOf(TripHistoryDeviceType.Dash, TripHistoryDeviceType.Phone)) }
    // Remembered once, so a later change to the selectedDeviceType argument does not reset the
    // sheet's choice.
    val selectedDeviceTypeState = remember { mutableStateOf(selectedDeviceType) }
    // Keyed on the selection, so the callback runs once on first composition with the initial
    // value and again after each change.
    LaunchedEffect(selectedDeviceTypeState.value) {
        onDeviceTypeChanged(selectedDeviceTypeState.value)
    }
    ModalBottomSheet(
        sheetState = sheetState,
        onDismissRequest = onDismissRequest,
        shape = RoundedCornerShape(
            topEnd = FMXTheme.dimensions.cornerRadius.bottomSheet,
            topStart = FMXTheme.dimensions.cornerRadius.bottomSheet
        ),
        containerColor = FMXTheme.colors.surface.container,
        contentColor = FMXTheme.colors.onSurface,
        dragHandle = null
    ) {
        TripHistoryDeviceTypeSheetContent(onDismissRequest, deviceTypes, selectedDeviceTypeState).apply {
            Content()
        }
    }
}
