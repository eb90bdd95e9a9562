/*
 * Predicate that returns true only for reports not already present in the given result set.
 */
package nl.talririx.fmcore.service.lookahead

import nl.talririx.fmcore.data.model.reports.BaseReport

internal class UnreportedFilter(private val result: HashSet<BaseReport>) : (BaseReport,Boolean) -> Boolean  {
    override fun invoke(report: BaseReport, flag: Boolean): Boolean {
        return !result.contains(report)
    }
}
