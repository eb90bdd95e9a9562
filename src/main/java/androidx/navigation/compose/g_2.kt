/*
 * Maps a selector to four small lambda bodies. One builds a value from CreationExtras through
 * NavBackStackEntryProviderKt.a, one only type-checks a LicensePlate, and two set accessibility
 * content descriptions.
 */
package androidx.navigation.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.lifecycle.viewmodel.CreationExtras
import nl.talririx.parking.domain.model.LicensePlate

// Runs one of several lambda bodies, chosen by [a].
class g_2(@JvmField val a: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return when (a) {
            0 -> NavBackStackEntryProviderKt.a(arg as CreationExtras)
            1 -> {
                // Only a type check: a non-LicensePlate argument throws ClassCastException;
                // otherwise the branch returns Unit.
                arg as LicensePlate
                Unit
            }
            2 -> {
                val receiver = arg as SemanticsPropertyReceiver
                receiver.contentDescription = "acmenav dialog icon"
                Unit
            }
            else -> {
                // Reached by selector 3 and by every value outside 0 to 2, including negatives.
                val receiver = arg as SemanticsPropertyReceiver
                receiver.contentDescription = "next button"
                Unit
            }
        }
    }
}
