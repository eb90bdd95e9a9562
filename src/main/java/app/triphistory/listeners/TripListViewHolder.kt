/*
 * Binds one trip row: the time range, rounded distance, start and destination addresses, a
 * selection icon and a row of coloured labels. The label container is emptied and refilled on
 * every bind, so labels from a previously bound item do not remain. Labels are added in a fixed
 * order: manually added, then trip type, then fined or not fined. The click and long-click
 * listeners are also replaced on each bind with new ones holding the current item, this holder and
 * the trip.
 */
package app.triphistory.listeners

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.core.coroutines.dpToPixels
import app.core.coroutines.isNotNullOrEmpty
import app.databinding.ListItemTripBinding
import app.progress.DateFormats
import app.talvera.support.TalveRaHelper
import nl.talririx.fmcore.models.data.sealed.StringOrRes
import nl.talririx.fmcore.views.text.ColoredLabel
import nl.talririx.models.listitems.trip.TripListItem
import nl.talririx.triphistory.domain.model.FMTrip
import rge.tech.usuarios.R
import ui.holder.ViewBindingHolder
import ui.list.ListItem

@StabilityInferred(parameters = 0)
class TripListViewHolder(
    binding: ViewBinding
): ViewBindingHolder<ViewBinding, ListItem>(binding) {
    override fun bind(listItem: ListItem) {
        listItem as TripListItem

        val tripBinding = binding as ListItemTripBinding
        val trip: FMTrip = listItem.trip
        val context = itemView.context

        tripBinding.apply {
            val timeFormat = DateFormats.timeFormat

            // Formats the start and end times with the shared time format and fills them into the
            // time_from_to string.
            tripTimeTextView.text =
                getString(
                    R.string.time_from_to,
                    timeFormat.format(trip.startTime),
                    timeFormat.format(trip.endTime)
                )

            tripDistanceTextView.text = trip.tripDistanceRoundedString(context)
            startingPointTextView.text =
                TalveRaHelper.formatTripAddress(
                    trip.startAddressObj,
                    trip.endAddressObj,
                    context
                )

            // Uses the same helper as the starting point but with the two addresses swapped, so
            // the end address comes first.
            destinationTextView.text =
                TalveRaHelper.formatTripAddress(
                    trip.endAddressObj,
                    trip.startAddressObj,
                    context
                )

            // isTripSelected is nullable. true and false pick the two checkmark states, and null
            // falls to else and shows the arrow.
            val drawable = when (listItem.isTripSelected) {
                true -> R.drawable.row_checkmark_checked
                false -> R.drawable.row_checkmark
                else -> R.drawable.icon_cell_arrow
            }

            iconImageView.setImageDrawable(ContextCompat.getDrawable(context, drawable))

            tripLabelContainer.apply {
                removeAllViews()

                // An empty polyline is what marks a trip as manually added here.
                if (trip.polyline.isEmpty()) {
                    addView(
                        ColoredLabel(
                            context,
                            StringOrRes(R.string.manually_added),
                            ContextCompat.getColor(context, R.color.fm_gray_700),
                            ContextCompat.getColor(context, R.color.primaryTextColorWhite),
                            8.dpToPixels(),
                            2.dpToPixels()
                        )
                    )
                }

                // A null trip type adds no type label.
                when (trip.type) {
                    FMTrip.Type.PRIVATE -> {
                        addView(
                            ColoredLabel(
                                context,
                                StringOrRes(R.string.trip_logging_private),
                                ContextCompat.getColor(context, R.color.fm_green),
                                ContextCompat.getColor(context, R.color.primaryTextColorWhite),
                                8.dpToPixels(),
                                2.dpToPixels()
                            )
                        )
                    }
                    FMTrip.Type.BUSINESS -> {
                        addView(
                            ColoredLabel(
                                context,
                                StringOrRes(R.string.trip_logging_business),
                                ContextCompat.getColor(context, R.color.primaryColor),
                                ContextCompat.getColor(context, R.color.primaryTextColorWhite),
                                8.dpToPixels(),
                                2.dpToPixels()
                            )
                        )
                    }
                    null -> {}
                }

                // A fined trip always gets the red label. Otherwise not_fined appears only if a
                // polyline exists. For example, a manually added business trip that is not fined
                // shows just "manually added" and "business".
                if (trip.isProbablyFined) {
                    addView(
                        ColoredLabel(
                            context,
                            StringOrRes(R.string.probably_fined),
                            ContextCompat.getColor(context, R.color.fm_red),
                            ContextCompat.getColor(context, R.color.primaryTextColorWhite),
                            8.dpToPixels(),
                            2.dpToPixels()
                        )
                    )
                } else {
                    if (trip.polyline.isNotNullOrEmpty()) {
                        addView(
                            ColoredLabel(
                                context,
                                StringOrRes(R.string.not_fined),
                                ContextCompat.getColor(context, R.color.light_grey2),
                                ContextCompat.getColor(context, R.color.primaryTextColorGrayed),
                                8.dpToPixels(),
                                2.dpToPixels()
                            )
                        )
                    }
                }

            }

            // Both listeners receive the current item, holder and trip, so rebinding never leaves
            // a listener pointing at an old trip.
            root.setOnClickListener(TripClickListener(listItem, this@TripListViewHolder, trip))
            root.setOnLongClickListener(
                TripLongClickListener(listItem, this@TripListViewHolder, trip)
            )
        }

    }
}
