/*
 * Binds one search-result destination row through IconRowBinding. It fills a subtitle with the
 * destination's name and a title line that combines distance and address details. It also sets a
 * thumbnail icon whose tint and opacity depend on the destination kind, one of three right-hand
 * icons, and a background chosen by the row's position in its group. A missing name may need a
 * road-name lookup off the main thread, so bind starts a coroutine, and a generation counter lets
 * only the latest bind write the subtitle. Row clicks and content-area clicks go to two separate
 * listeners that each get this holder and the item.
 */
package app.destination.list

import android.annotation.SuppressLint
import android.view.View
import androidx.core.content.ContextCompat
import app.core.coroutines.isNotNullOrEmpty
import app.core.coroutines.launchInScope
import app.databinding.IconRowBinding
import app.location3.GeoUtils
import app.location3.getRoadName
import app.progress.DistanceFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import nl.talririx.fmcore.data.enums.DestinationGroup
import nl.talririx.models.listitems.destination.DestinationSearchItem
import rge.tech.usuarios.R
import ui.holder.ViewBindingHolder
import ui.list.ListItem

@SuppressLint("SetTextI18n")
class SearchDestinationViewHolder(binding: IconRowBinding) :
    ViewBindingHolder<IconRowBinding, ListItem>(binding) {
    /**
     * Counts bind calls on this holder; each bind keeps its own number, so a slow lookup started
     * for an earlier item cannot overwrite the subtitle after the holder is bound again.
     */
    private var bindGeneration = 0

    override fun bind(listItem: ListItem) {
        val item = listItem as DestinationSearchItem
        // Example: bind A gets 1 and starts a lookup, then bind B gets 2. When A's coroutine
        // reaches Main, 1 != 2, so its text is dropped.
        val generation = ++bindGeneration
        val destinationLocation = item.destination.getLocation()
        val currentLocation = GeoUtils.getBestLastLocation(requireContext)
        val distanceMeters = if (destinationLocation != null && currentLocation != null) {
            destinationLocation.distanceTo(currentLocation)
        } else {
            null
        }
        val addressML = item.destination.details
        // Kept in a mutable reference so the coroutine below can replace the name with a looked-up
        // road name.
        val topDescription: Ref.ObjectRef<String> = Ref.ObjectRef()
        // A null or blank name falls back to locationName.
        topDescription.element = if (item.destination.name != null) {
            if (item.destination.name!!.isBlank()) {
                item.destination.locationName
            } else {
                item.destination.name!!
            }
        } else {
            item.destination.locationName
        }
        // Without a name, look one up from the destination's coordinates
        launchInScope(Dispatchers.Default) {
            // The lookup runs only when the fallback name is empty and coordinates exist;
            // otherwise the coroutine just posts the existing name.
            if (topDescription.element.isEmpty() && destinationLocation != null) {
                topDescription.element = getRoadName(requireContext, GeoUtils.toGoogleLatLng(destinationLocation), R.string.end_location)
            }
            // The subtitle is written only here, so until this runs it still shows whatever an
            // earlier bind left.
            withContext(Dispatchers.Main) {
                if (generation == bindGeneration) {
                    binding.subtitleText.text = topDescription.element
                }
            }
        }
        // Recent items never show a distance, even when one can be computed. With a distance, the
        // line is the formatted distance, then " · " and the details when they are present.
        if (distanceMeters != null && !item.isRecent) {
            binding.titleText.visibility = View.VISIBLE
            binding.titleText.text = DistanceFormatter.formatDistance(
                requireContext,
                124,
                distanceMeters
            ) + (if (addressML.isNotNullOrEmpty()) " \u00b7 $addressML" else "")
        } else {
            // Without a distance, the details are shown alone, or the line collapses when they are
            // null or empty.
            if (addressML.isNotNullOrEmpty()) {
                binding.titleText.visibility = View.VISIBLE
                binding.titleText.text = item.destination.details
            } else {
                binding.titleText.visibility = View.GONE
            }
        }
        // The checks run in order, so a destination that is both home and favorite gets the house
        // icon.
        val thumbnail = when {
            item.destination.isHomeDestination -> R.drawable.ic_house_low_details
            item.destination.isWorkDestination -> R.drawable.ic_work_case
            item.destination.destinationGroupEnum == DestinationGroup.CONTACTS.databaseEnum -> R.drawable.icon_contact_small
            item.destination.isFavorite -> R.drawable.ic_favorite_selected
            else -> R.drawable.ic_location_pin_white
        }
        // Favorites and home or work destinations get the primary color at full opacity; all
        // others are gray at half opacity.
        val thumbnailColor =
            if (item.destination.isFavorite || item.destination.isHomeOrWorkDestination) {
                R.color.primaryColor
            } else {
                R.color.fmx_gray_400
            }
        val thumbnailAlpha =
            if (item.destination.isFavorite || item.destination.isHomeOrWorkDestination) {
                1f
            } else {
                .5f
            }
        val thumbnailView = binding.iconFourth
        thumbnailView.setImageResource(thumbnail)
        thumbnailView.setColorFilter(ContextCompat.getColor(requireContext, thumbnailColor))
        thumbnailView.alpha = thumbnailAlpha
        itemView.setOnClickListener(DestinationSearchClickListener(this, item))
        // A contact destination always shows the first icon and hides the other two, whatever
        // rightIcon says.
        binding.iconFirst.visibility = if (item.rightIcon == DestinationSearchItem.RightIcon.ARROW || item.destination.isContactDestination) { View.VISIBLE } else { View.GONE }
        binding.iconSecond.visibility = if (item.rightIcon == DestinationSearchItem.RightIcon.AUTO_COMPLETE && !item.destination.isContactDestination) { View.VISIBLE } else { View.GONE }
        binding.iconThird.visibility = if (item.rightIcon == DestinationSearchItem.RightIcon.DOTS && !item.destination.isContactDestination) { View.VISIBLE } else { View.GONE }
        // Taps on contentLayout go to a listener separate from the whole-row click set above.
        binding.contentLayout.setOnClickListener(DestinationSearchRightIconListener(this, item))
        // The divider shows only for FIRST and BETWEEN rows, so LAST and SINGULAR rows have none.
        binding.divider.visibility = if (item.position == DestinationSearchItem.Position.FIRST || item.position == DestinationSearchItem.Position.BETWEEN) { View.VISIBLE } else { View.GONE }
        // The when has no else branch, so it must cover every Position value for the background
        // lookup to compile.
        binding.root.background = ContextCompat.getDrawable(binding.root.context, when (item.position) {
            DestinationSearchItem.Position.FIRST -> R.drawable.bg_fmx_white_to_fmx_gray_800_rounded_top
            DestinationSearchItem.Position.BETWEEN -> R.drawable.bg_fmx_white_to_fmx_gray_800_square
            DestinationSearchItem.Position.LAST -> R.drawable.bg_fmx_white_to_fmx_gray_800_rounded_bottom
            DestinationSearchItem.Position.SINGULAR -> R.drawable.bg_fmx_white_to_fmx_gray_800_rounded
        })
        item.isRecent
        item.destination.destinationID
    }
}
