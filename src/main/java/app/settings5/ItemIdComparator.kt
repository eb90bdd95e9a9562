/*
 * A two-argument predicate that treats two list items as the same when their itemId values are
 * equal.
 */
package app.settings5

import ui.list.ListItem

internal class ItemIdComparator :
    Function2<ListItem, ListItem, Boolean> {

    override fun invoke(item1: ListItem, item2: ListItem): Boolean {
        return item1.itemId == item2.itemId
    }
}
