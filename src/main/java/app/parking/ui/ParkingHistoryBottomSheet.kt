/*
 * Shows the parking history in a bottom sheet that has its own navigation controller and a single
 * expanded resting position. HistorySheetContent is built around that controller and invoked
 * inside a Column with the current composer. The title comes from a locale-aware string lookup,
 * and onDismiss is passed straight to NavBottomSheet.
 */
package app.parking.ui

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.navigation.compose.rememberNavController
import bottomsheet.rememberSheetState as rememberBottomSheetState
import bottomsheet.rememberSheetController
import app.ui.compose.NavBottomSheet
import language.stringResourceLocale
import rge.tech.usuarios.R

@Composable
fun ParkingHistoryBottomSheet(modifier: Modifier = Modifier, onDismiss: () -> Unit) {
    val navController = rememberNavController()

    // Only the Expanded anchor is registered, so the sheet has no half-open position to settle at.
    val sheetState = rememberSheetController(
        rememberBottomSheetState(SheetValue.Expanded, {
            anchor(SheetValue.Expanded, expandedAnchor)
        })
    )

    NavBottomSheet(
        modifier = modifier,
        navController = navController,
        onDismiss = onDismiss,
        content = { Column { HistorySheetContent(navController)(this, currentComposer, 0) } },
        sheetState = sheetState,
        title =  stringResourceLocale(R.string.parking_history_common),
    )
}
