/*
 * Supplies the semantics block that labels a node with the report's road, for use where a
 * SemanticsPropertyReceiver lambda is expected.
 */
package app.composables3

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import nl.talririx.fmcore.data.model.reports.BaseReport

internal class ReportContentDescription(val report: BaseReport) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = "report with road ${this.report.road}"
    }
}
