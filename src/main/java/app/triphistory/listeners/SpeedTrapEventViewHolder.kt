/*
 * Binds one speed-trap event row: type icon and text, location, the user's recorded speed in a
 * coloured circle, and the speed limit. The location text is filled in a coroutine on the main
 * dispatcher. When includeCountry is set, a second coroutine writes the location again with an
 * upper-case country code appended. Both the item and the binding are cast, so the holder only
 * works with those concrete types.
 */
package app.triphistory.listeners

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.core.coroutines.launchInScope
import app.core.coroutines.ViewUtils
import app.databinding.ListItemSpeedTrapEventBinding
import app.triphistory.getLocationText
import app.triphistory.getSpeedTrapTypeIcon
import app.triphistory.getSpeedTrapTypeString
import kotlinx.coroutines.Dispatchers
import nl.talririx.fmcore.data.enums.UserCountries
import nl.talririx.fmcore.views.nightmode.NightmodeTextView
import nl.talririx.models.listitems.trip.SpeedTrapEventListItem
import rge.tech.usuarios.R
import ui.holder.ViewBindingHolder
import ui.list.ListItem

@StabilityInferred(parameters = 0)
class SpeedTrapEventViewHolder(
    binding: ViewBinding
) : ViewBindingHolder<ViewBinding, ListItem>(binding) {

    override fun bind(listItem: ListItem) {
        // Throws ClassCastException for any other item type. After this line, listItem is
        // smart-cast for the rest of bind.
        listItem as SpeedTrapEventListItem

        val speedTrapEventBinding = binding as ListItemSpeedTrapEventBinding

        speedTrapEventBinding.apply {
            val event = listItem.speedTrapEvent

            speedTrapTypeIcon.setImageDrawable(event.getSpeedTrapTypeIcon(itemView.context))
            speedTrapTypeText.text = event.getSpeedTrapTypeString(itemView.context)

            launchInScope(Dispatchers.Main) {
                speedTrapLocationText.text = event.getLocationText(itemView.context)
            }

            if (listItem.includeCountry) {
                launchInScope(Dispatchers.Main) {
                    val countryIso = event.getCountry(itemView.context)
                    // For country 37 this coroutine leaves the text unchanged, so only the plain
                    // location is shown.
                    if (countryIso == 37) {
                        return@launchInScope
                    }

                    speedTrapLocationText.text =
                        "${event.getLocationText(itemView.context)}, ${
                            UserCountries.getCountryCode(countryIso).uppercase()
                        }"
                }
            }

            val speed = event.speed
            // A null or zero speed hides the circle completely.
            if (speed != null && speed > 0) {

                // The too-fast style applies only when the speed exceeds the limit and the event
                // is not an average-speed check with a parallel track. For example, 62 against a
                // limit of 50 gives the too_fast circle with white text, while 48 gives the normal
                // circle with black text.
                if (speed > event.maxSpeed && !event.isAverageSpeedCheckWithParallelTrack) {
                    userSpeedText.background =
                        ContextCompat.getDrawable(
                            userSpeedText.context,
                            R.drawable.user_speed_circle_small_too_fast
                        )
                    (userSpeedText as NightmodeTextView).setDayTextColor(R.color.fm_white)
                } else {
                    userSpeedText.background =
                        ContextCompat.getDrawable(
                            userSpeedText.context,
                            R.drawable.user_speed_circle_small
                        )
                    (userSpeedText as NightmodeTextView).setDayTextColor(R.color.fm_black)
                }

                // toInt truncates the value, so 62.9 shows as "62".
                userSpeedText.text = "${speed.toInt()}"
                userSpeedText.visibility = View.VISIBLE
            } else {
                userSpeedText.visibility = View.GONE
            }

            // The limit is hidden for parallel-track average checks, but its text is still set
            // below.
            ViewUtils.setVisible(speedLimitSpeedText, !event.isAverageSpeedCheckWithParallelTrack, false)

            speedLimitSpeedText.text = event.maxSpeed.toInt().toString()
        }
    }
}
