/*
 * Runs one of three actions picked by kind. The target must be of the type that kind expects, or
 * the cast throws.
 */
package app.parking.ui

import androidx.compose.foundation.text.input.TextFieldState
import app.feature.payment.ActivationViewModel
import map.MapFragment
import route.reports.ReportsOnRouteManager

class ParkingFactoryAction(
    private val target: Any,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = 
        when (kind) {
            // Kind 0 clears the activation error and returns Unit. Kind 1 returns the field's text
            // as a String. Any other kind builds a reports manager from the map fragment's
            // context.
            0 -> {
                (target as ActivationViewModel).clearError()
                Unit
            }
            1 -> (target as TextFieldState).text.toString()
            else -> ReportsOnRouteManager((target as MapFragment).requireContext())
        }
}
