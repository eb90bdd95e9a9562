/*
 * Wraps each destination in a DestinationSearchItem that shares the same icon, distance flag and
 * tap callback, and adds the item's position within the list.
 */
package app.util3

import nl.talririx.fmcore.models.data.destinations.Destination
import nl.talririx.models.listitems.destination.DestinationSearchItem

fun List<Destination>.toSearchItems(rightIcon: DestinationSearchItem.RightIcon = DestinationSearchItem.RightIcon.AUTO_COMPLETE, showHomeWorkDistance: Boolean = false, onUserItemTapped: ((Destination)->Unit)? = null): ArrayList<DestinationSearchItem> {
    val items = ArrayList<DestinationSearchItem>()

    for ((index, destination) in this.withIndex()) {
        // Example: one destination gives SINGULAR, two give FIRST and LAST, and three give FIRST,
        // BETWEEN and LAST, while an empty list returns an empty result.
        val position = when {
            (index == 0) -> if (size == 1) DestinationSearchItem.Position.SINGULAR else DestinationSearchItem.Position.FIRST
            (index == size - 1) -> DestinationSearchItem.Position.LAST
            else -> DestinationSearchItem.Position.BETWEEN
        }

        items.add(DestinationSearchItem(destination, rightIcon, showHomeWorkDistance, position, onUserItemTapped))

    }

    return items
}
