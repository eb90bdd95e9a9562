/*
 * Wraps a callback and picks its behaviour by kind. Kind 0 ignores the Boolean it receives and
 * always reports the ELECTRIC_CAR vehicle type. Any other kind treats the input as
 * LayoutCoordinates and reports its position in the window.
 */
package app.ui.vehicle

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInWindow
import nl.talririx.fmcore.data.model.vehicle.CarVehicleProfile
import nl.talririx.fmcore.data.model.vehicle.VehicleType

class SelectionCallback(
    private val callback: (Any?) -> Unit,
    private val kind: Int
) : (Any?) -> Unit {
    override operator fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                value as Boolean
                val vehicleType = CarVehicleProfile(
                    vehicleType = VehicleType.ELECTRIC_CAR
                ).vehicleType
                return callback(vehicleType)
            }
            else -> {
                val coordinates = value as LayoutCoordinates
                return callback(coordinates.positionInWindow())
            }
        }
    }
}
