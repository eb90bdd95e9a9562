/*
 * Predicate keeping entries whose typeId appears in allowedTypes; an empty list rejects every
 * entry, and duplicate values in it change nothing.
 */
package app.alerts

import overlays.EntryHolder.BaseEntry

class ReportTypeInFilter(private val allowedTypes: List<Int>) : (BaseEntry) -> Boolean {
    override fun invoke(entry: BaseEntry): Boolean {
        val typeId = entry.typeId
        return allowedTypes.contains(typeId)
    }
}
