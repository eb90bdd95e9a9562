/*
 * Turns a destination chosen by a long press on the map into a route request. Index 0 throws; any
 * other index clears the map view model's destination, then asks the activity view model for a
 * route.
 */
package androidx.compose.foundation.layout

import nl.talririx.fmcore.models.data.destinations.Destination
import nl.talririx.fmcore.models.enums.RouteRequestSource
import map.MapFragment

class LongPressRouteLambda(captured: Any?, index: Int) : Function1<Any?, Any?> {

    @JvmField
    val a: Int = index

    @JvmField
    val b: Any? = captured

    override fun invoke(p1: Any?): Any? {
        return when (a) {
            0 -> throw UnsupportedOperationException() // the library's own lambda (the library runs its own); never built here
            else -> {
                val mapFragment = b as MapFragment
                val destination = p1 as Destination
                mapFragment.mapViewModel.updateDestination(null)
                // The request is tagged LONG_PRESS_MAP as its source and passes false as its last
                // argument. The lambda returns Unit, so the caller gets no result back from the
                // request.
                mapFragment.activityViewModel.requestRoute(destination, RouteRequestSource.LONG_PRESS_MAP, false)
                Unit
            }
        }
    }
}
