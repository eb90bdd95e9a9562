/*
 * Predicate that holds when the entry's typeId equals the typeId given at construction.
 */
package app.alerts

import overlays.EntryHolder.BaseEntry

class TypeIdMatcher(private val typeId: Int) : (BaseEntry) -> Boolean {
    override fun invoke(entry: BaseEntry): Boolean = entry.typeId == typeId
}
