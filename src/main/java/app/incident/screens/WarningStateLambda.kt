/*
 * One-argument callback whose behaviour is chosen by i. With 0 the argument must be an IntSize and
 * is passed with the held MutableState to c0_2.b. With 1 the held Boolean state is flipped and the
 * argument ignored. Any other value passes the names first, second and third, with the descriptors
 * of a, b and c, to md.a_2.a.
 */
package app.incident.screens

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize

class WarningStateLambda(
    val smallMediumLarge: Any?,
    val i: Int,
) : Function1<Any?, Unit> {
    override fun invoke(z: Any?) {
        when (i) {
            0 -> {
                val onSizeChanged = smallMediumLarge as MutableState<*>
                val warningType = z as IntSize
                androidx.core.view.c0_2.b(warningType, onSizeChanged)
            }
            1 -> {
                val showMapTypeSwitch = smallMediumLarge as MutableState<Boolean>
                // Each call inverts the value, so two calls bring it back to where it started.
                showMapTypeSwitch.value = !showMapTypeSwitch.value
            }
            else -> {
                // Describes the three elements of a triple.
                val smallMediumLarge = smallMediumLarge as od.p2_2
                val selectedWarningId = z as md.a_2
                md.a_2.a(selectedWarningId, "first", smallMediumLarge.a.descriptor)
                md.a_2.a(selectedWarningId, "second", smallMediumLarge.b.descriptor)
                md.a_2.a(selectedWarningId, "third", smallMediumLarge.c.descriptor)
            }
        }
    }
}
