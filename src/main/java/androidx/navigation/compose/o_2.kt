/*
 * Dispatches by selector to one of three lambdas: a back-stack disposable-effect setup, a
 * swipe-to-dismiss handler, and a route error handler. Their inputs are split between the captured
 * b and c and the call argument. Each branch casts b and c to different types, so the selector and
 * captures must be chosen together or the casts throw.
 */
package androidx.navigation.compose

import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import nl.talririx.fmcore.service.lookahead.EventsAheadService
import nl.talririx.parking.domain.model.LicensePlate
import route.RouteRequest

// Runs one of several lambda bodies, chosen by [a], with the captured values [b] and [c].
class o_2(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c: Any?) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        return when (a) {
            // b supplies the observed back-stack entries and c the navigator; both are passed on
            // with the effect scope.
            0 -> NavHostKt.r(
                b as State<List<NavBackStackEntry>>,
                c as ComposeNavigator,
                arg as DisposableEffectScope
            )
            1 -> {
                val onSwiped = b as (LicensePlate) -> Any?
                val plate = c as LicensePlate
                // A swipe in either direction calls the captured callback with the captured plate;
                // Settled does nothing.
                when (arg as SwipeToDismissBoxValue) {
                    SwipeToDismissBoxValue.StartToEnd, SwipeToDismissBoxValue.EndToStart -> onSwiped(plate)
                    SwipeToDismissBoxValue.Settled -> {}
                }
                // Returns false for every swipe value, including after the callback has run.
                false
            }
            else -> EventsAheadService.handleRouteError(
                b as RouteRequest,
                c as EventsAheadService,
                arg as Throwable
            )
        }
    }
}
