/*
 * Wraps a destination with delete and edit callbacks as a list row of view type 85.
 */
package nl.talririx.models.listitems.destination

import ui.list.ListItem
import app.core.coroutines.mixHashValue
import nl.talririx.fmcore.models.data.destinations.Destination

class FavoriteDestinationItem(
    val destination: Destination,
    var onDeleted: ((FavoriteDestinationItem) -> Unit),
    var onEdit: ((FavoriteDestinationItem) -> Unit),
) : ListItem {

    override val itemViewType = 85

    /**
     * Identity comes from the whole destination and onDeleted; onEdit is in neither hash.
     */
    override val itemId: Int =
        0
            .mixHashValue("FavoriteDestinationItem")
            .mixHashValue(destination)
            .mixHashValue(onDeleted)

    override val contentHash: Int =
        destination.hashCode() xor 0x9ca256e5.toInt() xor onDeleted.hashCode()
}
