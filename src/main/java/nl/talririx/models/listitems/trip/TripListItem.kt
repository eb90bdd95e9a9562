/*
 * Wraps a trip, its selection flag and its listener as a list row of view type 77.
 */
package nl.talririx.models.listitems.trip

import ui.list.ListItem
import nl.talririx.triphistory.domain.model.FMTrip
import triphistory.TripListener

class TripListItem(
    val trip: FMTrip,
    val isTripSelected: Boolean?,
    val interaction: TripListener,
) : ListItem {
    override val itemViewType: Int = 77

    override val itemId: Int = trip.id.hashCode()

    /**
     * This is the same value as the id, so a change in selection or in any other trip field leaves
     * the content hash unchanged.
     */
    override val contentHash: Int = trip.id.hashCode()
}
