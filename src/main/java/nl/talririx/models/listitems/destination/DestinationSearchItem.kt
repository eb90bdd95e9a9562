/*
 * Holds a destination for a search list row of view type 86, with a right-icon kind, a recent
 * flag, a Position and an optional icon callback; both hashes are fixed when the item is built.
 */
package nl.talririx.models.listitems.destination

import ui.list.ListItem
import app.core.coroutines.mixHashInt
import app.core.coroutines.mixHashLong
import app.core.coroutines.mixHashNullable
import app.core.coroutines.mixHashValue
import nl.talririx.fmcore.models.data.destinations.Destination

class DestinationSearchItem(
    val destination: Destination,
    var rightIcon: RightIcon = RightIcon.ARROW,
    var isRecent: Boolean = false,
    var position: Position = Position.BETWEEN,
    var onRightIconCallback: ((Destination) -> Unit)? = null,
) : ListItem {

    enum class RightIcon {
        ARROW,
        AUTO_COMPLETE,
        DOTS,
    }

    enum class Position {
        FIRST,
        BETWEEN,
        LAST,
        SINGULAR,
    }

    override val itemViewType: Int = 86

    /**
     * Besides destinationID, the id mixes in the name, group enum, rightIcon and callback, so
     * items that differ in any of them get different ids; isRecent and position are left out.
     */
    override val itemId: Int =
        0.mixHashValue("DestinationSearchItem")
            .mixHashLong(destination.destinationID)
            .mixHashNullable(destination.name)
            .mixHashInt(destination.destinationGroupEnum)
            .mixHashValue(rightIcon)
            .mixHashNullable(onRightIconCallback)

    // Computed once from the initial values; later changes to the mutable properties do not alter it.
    override val contentHash: Int =
        destination.hashCode() xor rightIcon.hashCode() xor (onRightIconCallback?.hashCode() ?: 0)
}
