/*
 * Single callback class for UI events, chosen by kind. Kind 0 handles a destination selection in
 * the manual trip dialog, kind 1 hides the map panel, and any other value records a layout's size
 * into a Compose state. Every branch returns Unit.
 */
package app.galvivio

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize
import androidx.viewbinding.ViewBinding
import app.binding.AddTripManuallyBinding
import app.fuel3.PanelAction
import map.MapFragment
import nl.talririx.fmcore.models.data.destinations.Destination

/**
 * Shared callback; [kind] selects which handler runs against [target].
 */
class UiCallback(
    private val target: Any,
    private val kind: Int,
) : Function1<Any?, Any> {

    override fun invoke(input: Any?): Any {
        return when (kind) {
            0 -> {
                val dialog = target as ManualTripDialog
                // A null destination is ignored. Otherwise the dialog is notified first, and then
                // its destination field shows the location name.
                val destination = input as Destination?
                if (destination != null) {
                    dialog.onDestinationChanged()
                    val binding: ViewBinding? = dialog.binding
                    // Throws if the dialog's binding is null or is not an AddTripManuallyBinding.
                    ManualTripDialog.setFieldText(
                        (binding!! as AddTripManuallyBinding).destinationInput.valueText,
                        destination.locationName,
                    )
                }
                Unit
            }
            1 -> {
                val mapFragment = target as MapFragment
                mapFragment.viewModel.dispatch(PanelAction.HIDE)
                Unit
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val state = target as MutableState<IntSize>
                val coordinates = input as LayoutCoordinates
                // Keeps the state in step with the measured size, in pixels, each time this runs.
                state.value = coordinates.size
                Unit
            }
        }
    }
}
