/*
 * A list row for an active route. It shows distance, remaining minutes coloured by delay, ETA and
 * an optional end address. It scales the row by the item's factor after layout and passes clicks
 * to the holder's state listener.
 */
package app.viewholders

import android.view.View
import androidx.viewbinding.ViewBinding
import app.databinding.RouteActiveBinding
import app.progress.AboutScreenState
import app.progress.DurationFormatter
import app.util3.RouteHelper
import ui.holder.ViewBindingHolder
import ui.list.ListItem
import app.lazy.keys.RouteItemKey
import app.core.coroutines.ViewUtils
import app.core.coroutines.isNotNullOrEmpty

class RouteDelayViewHolder(binding: ViewBinding) : ViewBindingHolder<ViewBinding, ListItem>(binding) {
    override fun bind(item: ListItem) {
        val boundItem = item as RouteItemKey
        val routeActiveBinding = binding as RouteActiveBinding
        val itemView = routeActiveBinding.root
        val route = boundItem.route.route
        routeActiveBinding.distanceText.text = boundItem.route.formatDistance(true)
        // Truncated to whole minutes: 59 s gives 0 and 150 s gives 2. The next line raises 0 to 1,
        // so under a minute reads as one minute.
        val minutesPrecision = (boundItem.route.remainingSeconds / 60).toInt()
        val rsOff = DurationFormatter.formatMinutes(if (minutesPrecision < 1) 1 else minutesPrecision, requireContext, AboutScreenState.DEFAULT)
        routeActiveBinding.durationText.text = rsOff

        routeActiveBinding.etaText.text = boundItem.route.formatEta()
        // Both branches set visibility because recycled rows keep the previous item's state. GONE
        // also frees the address line's space.
        if (route.endAddress.isNotNullOrEmpty()) {
            routeActiveBinding.endAddressText.text = route.endAddress
            routeActiveBinding.endAddressText.visibility = View.VISIBLE
        } else {
            routeActiveBinding.endAddressText.visibility = View.GONE
        }

        routeActiveBinding.durationText.setTextColor(
            RouteHelper.toDelayInfo(
                requireContext,
                boundItem.route
            ).delayColor
        )

        // Scaled once laid out, so the pivot (the row's centre) is known.
        ViewUtils.onLayout(itemView) {
            itemView.scaleX = boundItem.scale
            itemView.scaleY = boundItem.scale
        }

        // The click passes the bound RouteItemKey on; it is dropped while state is null.
        itemView.setOnClickListener {
            state?.accept(boundItem)
        }
    }
}
