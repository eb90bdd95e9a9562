/*
 * Adapts the report details bottom sheet to a composable called with an AnimatedVisibilityScope:
 * the constructor captures the report, flags and callbacks, and invoke passes them on, adding only
 * full width. The scope argument is ignored.
 */
package galsafen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import nl.talririx.fmx.models.data.report.Report

internal class GalsaFenContent(
    private val modifier: Modifier,
    private val expanded: Boolean,
    private val report: Report?,
    private val comment: String?,
    private val sending: Boolean,
    private val onRateNo: () -> Unit,
    private val onClose: () -> Unit,
    private val onMuteClicked: (Boolean) -> Unit,
    private val onRateYes: () -> Unit,
) {
    @Suppress("UNUSED_PARAMETER")
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // Nothing is drawn while report is null; comment is shown as mutedText and sending drives
        // isSelected.
        if (report != null) ReportDetailsBottomSheet(modifier = modifier.fillMaxWidth(), isActivated = expanded, report = report, mutedText = comment, isSelected = sending, onRateYes = onRateYes, onRateNo = onRateNo, onMutedClicked = onMuteClicked, onClose = onClose)
    }
}
