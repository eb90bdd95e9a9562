package autostart

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize
import app.car.parking.AppFlags
import fuel.enums.FuelType

class MultiPurposeStateSetter(private val state: MutableState<Any?>,
private val kind: Int): (Any?) -> Unit {
    override fun invoke(t: Any?) {
        // Any kind other than 0 or 1 falls through to the fuel-type branch.
        when(kind) {

            0 -> {
                state.value = t as IntSize
            }
            1 -> {
                // Ignores t and flips the stored Boolean. It then copies the result into
                // AppFlags.enableMapZoomButtons so both stay equal.
                state.value = !(state.value as Boolean)
                AppFlags.enableMapZoomButtons = state.value as Boolean
            }
            else -> {
                // The cast throws unless t is a FuelType.
                val fuelType = t  as FuelType
                state.value = fuelType
            }
        }
    }
}
