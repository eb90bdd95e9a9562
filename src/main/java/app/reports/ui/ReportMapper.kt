/*
 * Each instance applies one cast-and-map chosen by kind. Kind 0 returns the value as a String, 1
 * converts it with SepaUtil, 2 sets a check-mark content description, and any other kind returns
 * the report's id.
 */
package app.reports.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import nl.talririx.fmx.models.data.report.Report
import nl.talririx.parking.domain.util.SepaUtil

// Holds several small mapping functions; kind selects which one this instance performs
internal class ReportMapper(private val kind: Int) : (Any?) -> Any? {
	override fun invoke(value: Any?): Any? {
		when (kind) {
			0 -> return value as String
			1 -> return SepaUtil.convert(value as wc.i_2)
			2 -> {
				(value as SemanticsPropertyReceiver).contentDescription = "check mark"
				return Unit
			}
			else -> return (value as Report).id
		}
	}
}
