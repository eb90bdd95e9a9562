/*
 * Chooses one of three one-argument callbacks by a. Mode 0 returns
 * ContextualFlowColumnOverflow.f's result for the captured content and overflow state. Mode 1
 * stores a measured IntSize. The default starts a delayed map start on a MapFragment for certain
 * route events.
 */
package androidx.compose.foundation.layout

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize
import app.core.coroutines.launchInScope
import dispatchers.MainDispatcher
import map.MapFragment
import nl.talririx.fmcore.models.eventbuses.RouteEvent

class x(
    @JvmField val b: Any?,
    @JvmField val a: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p0: Any?): Any? {
        when (a) {
            0 -> return ContextualFlowColumnOverflow.f(b as Function3<Any?, Any?, Any?, Any?>, p0 as FlowLayoutOverflowState)
            1 -> {
                (b as MutableState<IntSize>).value = p0 as IntSize
                return Unit
            }
            else -> {
                val mapFragment = b as MapFragment
                val routeEvent = p0 as RouteEvent
                // Only routeState values 8 and 3 launch DelayedMapStart, on
                // MainDispatcher.dispatcher. Every other route event passes through without any
                // effect.
                if (routeEvent.routeState == 8 || routeEvent.routeState == 3) {
                    launchInScope(MainDispatcher.dispatcher, MapFragment.DelayedMapStart(mapFragment, null))
                }
                return Unit
            }
        }
    }
}
