/*
 * Renders a trip into the bottom-sheet content whenever the observed trip changes, and leaves the
 * views unchanged for a null trip. For a trip, it highlights the type button matching the trip's
 * type and shows the detour distance. It then attaches a DetourEditClickListener carrying that
 * displayed text and the trip's total distance, fills the note, and asks the fragment to update
 * the cost.
 */
package tripdetail

import android.content.Context
import nl.talririx.triphistory.domain.model.FMTrip
import rge.tech.usuarios.R

internal class TripDetailBinder(
    private val fragment: TalveRaBottomsheetContentFragment,
    private val context: Context
) : (FMTrip?) -> Unit {
    override fun invoke(state: FMTrip?) {
        if (state == null) return

        val tripModel = state
        val tripModelType = tripModel.type
        fragment.binding?.apply {
            val firstButton = firstButton
            val secondButton = secondButton
            // Both buttons are reset to grey first, so only the matching one ends up blue; with a
            // null type both stay grey.
            secondButton.setTextAppearance(R.style.MultiButtonGreyBorderOnly)
            firstButton.setTextAppearance(R.style.MultiButtonGreyBorderOnly)

            when (tripModelType) {
                null -> {
                } // Do nothing
                FMTrip.Type.Private -> firstButton.setTextAppearance(R.style.MultiButtonBlue)
                FMTrip.Type.Business -> secondButton.setTextAppearance(R.style.MultiButtonBlue)
            }
        }

        val originalDistanceText = tripModel.privateDetourDistanceKm.toString()
        var newDistanceText = originalDistanceText
        // Whole numbers go through fragment.decimalFormat and others keep Double.toString; for
        // example 3.5 shows as "3.5", while 3.0 is formatted by decimalFormat instead of showing
        // "3.0".
        if (tripModel.privateDetourDistanceKm % 1 == 0.0) {
            newDistanceText = fragment.decimalFormat.format(tripModel.privateDetourDistanceKm)
        }
        fragment.binding?.distanceText?.text = context.getString(R.string.tripregistration_distance, newDistanceText)

        val distanceKm = tripModel.distanceKm
        fragment.binding?.let { binding ->
            fragment.activity?.let {
                binding.detourButton.setOnClickListener(
                    DetourEditClickListener(
                        fragment = fragment,
                        context = context,
                        detourKilometers = newDistanceText,
                        distanceKm = distanceKm
                    )
                )
            }
        }

        fragment.binding?.noteInput?.setText(tripModel.note)
        fragment.updateCost(tripModel)
    }
}
