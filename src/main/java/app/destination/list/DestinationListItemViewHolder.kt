/*
 * Binds one destination row: the title shows the destination's location name and, when both the
 * destination's location and a last known device location exist, the distance view shows the
 * formatted distance between them. Otherwise the distance view is hidden. A click on the row goes
 * to a DestinationItemClickListener built from this holder and the item.
 */
package app.destination.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.location3.GeoUtils
import app.progress.DistanceFormatter
import nl.talririx.models.listitems.destination.DestinationListItem
import rge.tech.usuarios.R
import ui.holder.ItemViewHolder
import ui.list.ListItem

class DestinationListItemViewHolder(group: ViewGroup) :
    ItemViewHolder<ListItem>(LayoutInflater.from(group.context).inflate(R.layout.list_item_address, group, false)) {

    private val titleView: TextView = itemView.findViewById(R.id.title)
    private val distanceView: TextView = itemView.findViewById(R.id.distance)

    override fun bind(listItem: ListItem) {
        // The cast throws ClassCastException if this holder is bound to any other ListItem type.
        val item = listItem as DestinationListItem
        val destinationName = item.destination.locationName
        titleView.text = destinationName
        val destinationLocation = item.destination.getLocation()
        val currentLocation = GeoUtils.getBestLastLocation(requireContext)
        val distanceMeters = if (destinationLocation != null && currentLocation != null) {
            destinationLocation.distanceTo(currentLocation)
        } else {
            null
        }
        // Visibility is set in both branches, so a holder bound again never keeps a distance from
        // an earlier item.
        if (distanceMeters != null) {
            distanceView.visibility = View.VISIBLE
            distanceView.text = DistanceFormatter.formatDistance(
                distanceView.context,
                124,
                distanceMeters
            )
        } else {
            // GONE rather than INVISIBLE, so the row does not keep empty space for the missing
            // distance.
            distanceView.visibility = View.GONE
        }
        itemView.setOnClickListener(DestinationItemClickListener(this, item))
    }
}
