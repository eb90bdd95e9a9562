/*
 * Composes the exit sheet from the view model's Boolean uiState. It hooks the system back button
 * to ExitBackHandler and renders the body through ExitBottomSheetContent, which gets the State
 * object itself.
 */
package exit

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import app.sheet.ProAccountState
import app.sheet.ProDeviceDirections

@Composable
fun ExitBottomSheet(modifier: Modifier = Modifier.Companion, sheetState: ProAccountState, viewModel: ExitViewModel) {
    val state = viewModel.uiState.collectAsState()
    val scope = rememberCoroutineScope()

    // Back handling is on when uiState is true or an app config is present.
    val isBackEnabled = state.value || viewModel.appConfig != null

    BackHandler(
        enabled = isBackEnabled,
        onBack = ExitBackHandler(scope, sheetState)
    )


    ProDeviceDirections(sheetState) {
        ExitBottomSheetContent(
            viewModel = viewModel,
            scope = scope,
            sheetState = sheetState,
            isDismissEnabled = state
        ).invoke(this)
    }
}
