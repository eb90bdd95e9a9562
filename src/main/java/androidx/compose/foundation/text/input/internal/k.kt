package androidx.compose.foundation.text.input.internal

import androidx.compose.foundation.layout.ParkingPinClickHandler
import androidx.media3.exoplayer.source.mediaparser.e_2
import dagger.hilt.android.EntryPointAccessors
import map.MapFragment
import nl.talririx.fmx.activities.main.MainActivity
import org.maplibre.android.style.sources.GeoJsonSource
import app.parking.ParkingPinOverlay
import app.report.ReportsManager
import data.repositories.RouteSourceProvider
import kotlin.Unit

/**
 * A no-argument callback with six kind-selected branches. They call a semantics-node helper, build
 * a popup GeoJsonSource, resolve a data source, clear a flag, run a wrapped action, or build a
 * ParkingPinOverlay for a MapFragment. Each branch casts target to its own type, so target must
 * match the kind chosen at construction.
 */
class k(@JvmField val target: Any?, @JvmField val kind: Int) : kotlin.Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val self = target as CoreTextFieldSemanticsModifierNode
                CoreTextFieldSemanticsModifierNode.a(self)
            }
            1 -> {
                val self = target as ParkingPinOverlay
                // Same shape as the zone-code branch in j, but keyed by popUpSourceId.
                GeoJsonSource(self.popUpSourceId, e_2.a())
            }
            2 -> {
                val self = target as ReportsManager
                (EntryPointAccessors.fromApplication(self.context, RouteSourceProvider::class.java)).getDataSource()
            }
            3 -> {
                val self = target as MainActivity
                val flow = self.mainViewModel().stateFlag
                flow.value = false
                Unit
            }
            4 -> {
                val action = target as kotlin.Function0<*>
                // The action's result is discarded and Unit is returned.
                action.invoke()
                Unit
            }
            else -> {
                val self = target as MapFragment
                // requireContext throws if the fragment is not attached, so this branch must run
                // while it is attached. The click handler is bound to the same fragment.
                ParkingPinOverlay(
                    self.requireContext(),
                    map.MapFragmentFlagToggle(),
                    ParkingPinClickHandler(self, 1)
                )
            }
        }
    }
}
