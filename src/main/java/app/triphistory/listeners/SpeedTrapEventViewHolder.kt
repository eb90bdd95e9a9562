package app.triphistory.listeners

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.core.coroutines.launchInScope
import app.core.coroutines.ViewUtils
import app.databinding.SpeedTrapEventBinding
import app.triphistory.getLocationText
import app.triphistory.getSpeedTrapTypeIcon
import app.triphistory.getSpeedTrapTypeString
import kotlinx.coroutines.Dispatchers
import nl.talririx.fmcore.data.enums.UserCountries
import nl.talririx.models.listitems.trip.SpeedTrapEventListItem
import rge.tech.usuarios.R
import ui.holder.ViewBindingHolder
import ui.list.ListItem

@StabilityInferred(parameters = 0)
class SpeedTrapEventViewHolder(
    binding: ViewBinding
) : ViewBindingHolder<ViewBinding, ListItem>(binding) {

    override fun bind(listItem: ListItem) {
        listItem as SpeedTrapEventListItem

        val speedTrapEventBinding = binding as SpeedTrapEventBinding

        speedTrapEventBinding.apply {
            val event = listItem.speedTrapEvent

            // Icon, type and speed are set on every bind because recycled holders keep the
            // previous event's values.
            icon.setImageDrawable(event.getSpeedTrapTypeIcon(itemView.context))
            typeText.text = event.getSpeedTrapTypeString(itemView.context)

            launchInScope(Dispatchers.Main) {
                locationText.text = event.getLocationText(itemView.context)
            }

            if (listItem.includeCountry) {
                // The country is appended only when the item asks for it and the country is not
                // 37. In that case the plain location text stays.
                launchInScope(Dispatchers.Main) {
                    val countryIso = event.getCountry(itemView.context)
                    if (countryIso == 37) {
                        return@launchInScope
                    }

                    locationText.text =
                        "${event.getLocationText(itemView.context)}, ${
                            UserCountries.getCountryCode(countryIso).uppercase()
                        }"
                }
            }

            val speed = event.speed?.toDouble()
            // A missing, zero or negative speed hides the bubble.
            if (speed != null && speed > 0) {

                // The too-fast style is used only above the limit, and never for an average speed
                // check with a parallel track.
                if (speed > event.maxSpeed && !event.isAverageSpeedCheckWithParallelTrack) {
                    speedText.background =
                        ContextCompat.getDrawable(
                            speedText.context,
                            R.drawable.user_speed_circle_small_too_fast
                        )
                    speedText.dayTextColor = speedText.context.getColor(
                        R.color.fm_white
                    )
                } else {
                    speedText.background =
                        ContextCompat.getDrawable(
                            speedText.context,
                            R.drawable.user_speed_circle_small
                        )
                    speedText.dayTextColor = speedText.context.getColor(
                        R.color.fm_black
                    )
                }

                // Truncated, not rounded: 87.9 shows as "87".
                speedText.text = "${speed.toInt()}"
                speedText.visibility = View.VISIBLE
            } else {
                speedText.visibility = View.GONE
            }

            // Hidden for an average speed check with a parallel track; the text is still set
            // below.
            ViewUtils.setVisible(maxSpeedText, !event.isAverageSpeedCheckWithParallelTrack, false)

            maxSpeedText.text = event.maxSpeed.toInt().toString()
        }
    }
}
