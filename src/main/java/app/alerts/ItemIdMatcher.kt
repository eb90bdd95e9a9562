/*
 * Predicate over BaseEntry that holds when the entry's typeId equals the given itemId.
 */
package app.alerts

import overlays.EntryHolder.BaseEntry

class ItemIdMatcher(private val itemId: Int) : (BaseEntry) -> Boolean {
    override fun invoke(entry: BaseEntry): Boolean = entry.typeId == itemId
}
