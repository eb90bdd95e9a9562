package app.parking.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.compose.rememberNavController
import app.bottomsheet.rememberBottomSheetState
import bottomsheet.rememberSheetController
import app.ui.compose.NavBottomSheet
import language.stringResourceLocale
import rge.tech.usuarios.R

@Composable
fun ParkingHistoryBottomSheet(modifier: Modifier = Modifier, onDismiss: () -> Unit) {
    // Remembered so the sheet's inner navigation survives recomposition.
    val navController = rememberNavController()

    // The sheet opens expanded and has only that anchor, so it has no intermediate resting
    // position.
    val sheetState = rememberSheetController(
        rememberBottomSheetState(SheetValue.Expanded) {
            anchor(SheetValue.Expanded, expandedAnchor)
        }
    )

    NavBottomSheet(
        modifier = modifier,
        navController = navController,
        onDismiss = onDismiss,
        content = { HistorySheetContent(navController) },
        sheetState = sheetState,
        headerContent = { HistorySheetHeader() },
        title =  stringResourceLocale(R.string.parking_history_common),
    )
}
