/*
 * Wraps a speed trap event as a list row of view type 80; its content hash also mixes in the
 * event's maximum speed.
 */
package nl.talririx.models.listitems.trip

import ui.list.ListItem
import nl.talririx.triphistory.domain.model.SpeedTrapEvent

class SpeedTrapEventListItem(
    val speedTrapEvent: SpeedTrapEvent,
    val includeCountry: Boolean
) : ListItem {

    override val itemViewType: Int = 80
    override val itemId: Int = speedTrapEvent.hashCode()
    override val contentHash: Int = speedTrapEvent.hashCode() xor speedTrapEvent.maxSpeed.hashCode()
}
