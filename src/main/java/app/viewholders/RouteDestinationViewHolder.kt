/*
 * A list row for a route destination. It shows the remaining time, coloured by the route's delay,
 * and a description built from ETA and distance.
 */
package app.viewholders

import androidx.viewbinding.ViewBinding
import app.databinding.RouteDestinationBinding
import app.util3.RouteHelper
import ui.holder.ViewBindingHolder
import ui.list.ListItem
import rge.tech.usuarios.R
import app.lazy.keys.RouteItem
import app.core.coroutines.formatRemainingTime

class RouteDestinationViewHolder(binding: ViewBinding): ViewBindingHolder<ViewBinding, ListItem>(binding) {
    override fun bind(item: ListItem) {
        // Throws ClassCastException if an item that is not a RouteItem is bound here.
        val routeItem = item as RouteItem
        val routeDestinationBinding = binding as RouteDestinationBinding
        val route = routeItem.route

        // Primary remaining time using shared formatter, colored by the route's delay
        routeDestinationBinding.remainingTimeText.text = formatRemainingTime(routeDestinationBinding.root.context, route)
        // The colour is set on every bind, so a recycled row never keeps the previous route's
        // delay colour.
        routeDestinationBinding.remainingTimeText.setTextColor(RouteHelper.toDelayInfo(routeDestinationBinding.root.context, route).delayColor)

        // Secondary text: ETA and distance
        routeDestinationBinding.descriptionText.text = getString(R.string.route_destination_description, route.formatEta(), route.formatDistance(false))
    }
}
