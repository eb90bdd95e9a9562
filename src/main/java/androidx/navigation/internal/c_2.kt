/*
 * Selects among a NavControllerImpl.d call on a back-stack entry, a SignalScreens type check, and
 * converting a GeoHash to base-32 text.
 */
package androidx.navigation.internal

import androidx.navigation.NavBackStackEntry
import nl.talririx.fmcore.data.model.geohash.GeoHash
import nl.talririx.models.enums.SignalScreens

// Runs one of several lambda bodies, chosen by [a].
class c_2(@JvmField val a: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return when (a) {
            0 -> NavControllerImpl.d(arg as NavBackStackEntry)
            1 -> {
                arg as SignalScreens
                Unit
            }
            else -> {
                val hash = arg as GeoHash
                // The string is the lambda result, so this branch returns a String rather than
                // Unit.
                val base32: String = hash.toBase32()
                base32
            }
        }
    }
}
