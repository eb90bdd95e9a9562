/*
 * Predicate that holds when the entry's typeId equals the reportId passed in; the comparison is
 * made against typeId.
 */
package app.alerts

import overlays.EntryHolder.BaseEntry

class ReportIdMatcher(private val reportId: Int) : (BaseEntry) -> Boolean {
    override fun invoke(entry: BaseEntry): Boolean = entry.typeId == reportId
}
