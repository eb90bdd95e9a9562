package galsafen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import nl.talririx.fmx.models.data.report.Report

/**
 * Holds the sheet values fixed at construction; showing changed values needs a new instance.
 */
internal class GalsaFenContent(
    private val modifier: Modifier,
    private val expanded: Boolean,
    private val report: Report?,
    private val comment: String,
    private val sending: Boolean,
    private val onBack: () -> Unit,
    private val onClose: () -> Unit,
    private val onPick: (Int) -> Unit,
    private val onConfirm: () -> Unit,
) {
    @Suppress("UNUSED_PARAMETER")
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // The animation scope is not used, and the caller's modifier is always widened to full
        // width.
        GalsaFenBody(modifier = modifier.fillMaxWidth(), expanded = expanded, report = report, comment = comment, sending = sending, onBack = onBack, onClose = onClose, onPick = onPick, onConfirm = onConfirm)
    }
}
