package app.sheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.SaverScope
import reportdetails.ReportDetailsPlaceholder

// Saves the current detent of the sheet state as a map.
internal class BottomSheetLambda : Function2<SaverScope, ProAccountState, Map<String, Any?>> {
    /**
     * Only the detent identifier is stored, under "detent"; the rest of the sheet state is not
     * restored.
     */
    override fun invoke(scope: SaverScope, modalBottomSheetState: ProAccountState): Map<String, Any?> {
        val accountState = modalBottomSheetState.currentDetentState.value.identifier
        return mapOf(
            "detent" to accountState,
        )
    }
}

// Composable singleton of the extra report details views.
internal val extraReportDetailsPlaceholder: @Composable () -> Unit = {
    ReportDetailsPlaceholder(100)
}
