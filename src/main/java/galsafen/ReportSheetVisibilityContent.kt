/*
 * Adapts the report rating bottom sheet to a composable called with an AnimatedVisibilityScope. It
 * reads sending, formSelected, enableForm and correctionType from the captured ReportRatingState
 * and passes the callbacks through unchanged; the scope is ignored.
 */
package galsafen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import galsafen.GalsaFenViewModel.ReportRatingState

internal class ReportSheetVisibilityContent(
    private val modifier: Modifier,
    private val state: ReportRatingState,
    private val onPick: (GalsaFenViewModel.DialogArgument) -> Unit,
    private val onSpeedTrap: () -> Unit,
    private val onSpeedCam: () -> Unit,
    private val onTrafficCam: () -> Unit,
    private val onNothing: () -> Unit,
) {
    @Suppress("UNUSED_PARAMETER")
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // All arguments are positional, so their order must stay aligned with the parameter list
        // of reportRatingBottomSheet.
        reportRatingBottomSheet(
            modifier.fillMaxWidth(),
            state.sending,
            state.formSelected,
            state.enableForm,
            state.correctionType,
            onPick,
            onSpeedTrap,
            onSpeedCam,
            onTrafficCam,
            onNothing,
        )
    }
}
