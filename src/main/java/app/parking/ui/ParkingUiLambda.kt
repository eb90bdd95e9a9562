/*
 * The variant picks the behavior: 0 and 1 only cast the argument, and any other value turns off
 * clipping on a GraphicsLayerScope.
 */
package app.parking.ui

import androidx.compose.ui.graphics.GraphicsLayerScope
import app.feature.payment.LicensePlateViewModel

internal class ParkingUiLambda(private val variant: Int) : (Any) -> Unit {
    override fun invoke(obj: Any) {
        when (variant) {
            0 -> { obj as String }
            1 -> { obj as LicensePlateViewModel.LicensePlateItem }
            else -> (obj as GraphicsLayerScope).clip = false
        }
    }
}
