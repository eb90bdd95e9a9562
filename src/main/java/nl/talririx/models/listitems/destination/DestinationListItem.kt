/*
 * Wraps a Destination as a list row of view type 9, identified by destinationID and compared by
 * the destination's own hashCode.
 */
package nl.talririx.models.listitems.destination

import ui.list.ListItem
import app.core.coroutines.mixHashLong
import app.core.coroutines.mixHashValue
import nl.talririx.fmcore.models.data.destinations.Destination

class DestinationListItem(
    val destination: Destination,
) : ListItem {

    override val itemViewType = 9
    override val itemId: Int = 0.mixHashValue("DestinationListItem").mixHashLong(destination.destinationID)
    override val contentHash: Int = destination.hashCode()
}
