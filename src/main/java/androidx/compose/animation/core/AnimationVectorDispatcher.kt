/*
 * Routes one untyped argument to one of five behaviours picked by the kind fixed at construction,
 * so each instance always acts as the same lambda; a branch given the wrong argument type throws
 * ClassCastException at its cast.
 */
package androidx.compose.animation.core

import androidx.compose.ui.text.d
import app.parking.ui.ParkingBottomSheetViewModel
import smiley.OverlayStyle

class AnimationVectorDispatcher(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? =
        when (kind) {
            0 -> f(arg as AnimationVector1D)
            1 -> d(arg)
            2 -> {
                arg as ParkingBottomSheetViewModel.ParkingBottomSheetEvent
                Unit
            }
            3 -> {
                arg as OverlayStyle
                Unit
            }
            else -> arg as String
        }
}
