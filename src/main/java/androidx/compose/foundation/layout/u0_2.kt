/*
 * Runs one of five one-argument behaviours chosen by a, casting the captured b and the argument p0
 * to whatever that mode expects. Modes 0 and 1 return the results of FlowColumnOverflow.d and
 * DrawerKt.s. Mode 3 returns the Room DAO query for the captured geohash prefixes on the given
 * connection. Mode 2 and the default branch only change state and return Unit.
 */
package androidx.compose.foundation.layout

import androidx.compose.material.BottomDrawerState
import androidx.compose.material.DrawerKt
import androidx.compose.ui.unit.Density
import androidx.sqlite.SQLiteConnection
import nl.talririx.fmx.models.data.country.Country
import databinding.FragmentMapBinding
import app.feature.payment.LicensePlateViewModel
import map.MapFragment
import nl.talririx.parking.data.database.location.location.LocationDao_Impl

/**
 * Nothing checks that b holds the type mode a will cast it to; a mismatch throws only when invoke
 * runs.
 */
class u0_2(
    @JvmField val b: Any?,
    @JvmField val a: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p0: Any?): Any? {
        when (a) {
            0 -> {
                val content = b as Function3<Any?, Any?, Any?, Any?>
                val flowLayoutOverflowState = p0 as FlowLayoutOverflowState
                return FlowColumnOverflow.d(content, flowLayoutOverflowState)
            }
            1 -> {
                val state = b as BottomDrawerState
                val density = p0 as Density
                return DrawerKt.s(state, density)
            }
            2 -> {
                val viewModel = b as LicensePlateViewModel
                val country = p0 as Country
                viewModel.setCountry(country)
                return Unit
            }
            3 -> {
                val prefixes = b as List<*>
                val connection = p0 as SQLiteConnection
                return LocationDao_Impl.queryLocationsByGeoHashPrefixes(prefixes, connection)
            }
            else -> {
                val fragment = b as MapFragment
                val offset = p0 as Int
                // topInset is assigned before updateCompassPosition is called. The same offset,
                // converted to Float, then becomes composeEighth's translationY. The safe calls
                // skip that last step when binding or the view is null.
                fragment.topInset = offset
                fragment.updateCompassPosition()
                (fragment.binding as FragmentMapBinding?)?.composeEighth?.translationY = offset.toFloat()
                return Unit
            }
        }
    }
}
