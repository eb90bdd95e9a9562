/*
 * Bundles two three-argument callbacks and picks one by _disposer. Branch 0 starts an off-route
 * recalculation from a location to a target and reuses the waypoints of the route in progress. Any
 * other value runs as the composable content of a box, showing a centred three-option VibrateMode
 * toggle whose clicks go through _save2. That branch must run inside composition, with a Composer
 * as p1.
 */
package app.navigation

import android.location.Location
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.iv_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import app.ui2.FMXMultiToggleButton
import app.lambdas2.BoundFunction
import app.model.options.VibrateMode
import com.google.android.gms.maps.model.LatLng
import language.stringResourceLocale
import nl.talririx.fmcore.models.data.requests.CalculateRouteRequest
import nl.talririx.fmcore.models.data.routes.MapLibreNavigationRoute
import nl.talririx.fmcore.models.enums.RerouteType
import nl.talririx.fmcore.models.enums.RouteRequestSource

class ThreeArgAction(
    private val _disposer: Int,
    private val _save: Any,
    private val _save2: Any
) : Function3<Any?, Any?, Any?, Any?> {

    override operator fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        when (_disposer) {
            0 -> {
                val manager = _save as BaseNavigationManager
                val inProgressRoute = _save2 as MapLibreNavigationRoute

                val mockLocation = p0 as Location
                val targetLatLng = p1 as LatLng
                val optionsChangeListener =
                    p2 as BaseNavigationManager

                // The route runs from the location to the target, and the bearing is sent only
                // when the location carries one; otherwise it is null.
                val request = CalculateRouteRequest(
                    latitudeFrom = mockLocation.latitude,
                    longitudeFrom = mockLocation.longitude,
                    latitudeTo = targetLatLng.latitude,
                    longitudeTo = targetLatLng.longitude,
                    routeRequestSource = RouteRequestSource.OFF_ROUTE,
                    wayPoints = inProgressRoute.wayPoints,
                    onlyMultiModalRoutes = false,
                    bearing = if (mockLocation.hasBearing()) {
                        mockLocation.bearing
                    } else {
                        null
                    }
                )

                // p2 receives the result as the listener, and the reroute type OFF_ROUTE matches
                // the request source.
                manager.calculateRoute(
                    request = request,
                    listener = optionsChangeListener,
                    rerouteType = RerouteType.OFF_ROUTE
                )

                return Unit
            }

            else -> {
                val options =
                    _save as VibrateMode
                val onChange = _save2 as Function1<Any?, Unit>

                val modifier = p0 as BoxScope
                val onDraw = p1 as Composer
                val hashCode = p2 as Int

                // When hashCode and 6 is zero, all gains 4 if the composer reports that modifier
                // changed, or 2 otherwise. For example, 0 with an unchanged modifier gives 2,
                // while 18 stays 18 because 18 and 6 is 2.
                val all = if (hashCode and 6 == 0) {
                    hashCode or if (onDraw.changed(modifier)) 4 else 2
                } else {
                    hashCode
                }

                // With all = 2, all and 19 is 2, not 18, so the body runs; with all = 18 the first
                // argument is false, and the composer decides whether to run it.
                if (onDraw.shouldExecute(all and 19 != 18, all and 1)) {
                    // The trace is opened here and closed after the toggle, each step only while a
                    // trace is in progress.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            924351897,
                            all,
                            -1,
                            "nl.talririx.fmx.composables.settings.sound.vibration.SettingsSoundVibration.<anonymous>.<anonymous>.<anonymous> (SettingsSoundVibration.kt:91)"
                        )
                    }

                    val boxScopeInstance =
                        with(modifier) {
                            Modifier.align(Alignment.Center)
                        }

                    // On first composition the slot holds Composer.Empty, so iv_2(5) is created
                    // and stored, and later compositions reuse it. Remembered slots are read in
                    // call order, so this read and the one in onClick must keep their order.
                    var semanticsProperties = onDraw.rememberedValue()
                    if (semanticsProperties == Composer.Empty) {
                        semanticsProperties = iv_2(5)
                        onDraw.updateRememberedValue(semanticsProperties)
                    }

                    val clearAndSetSemantics =
                        boxScopeInstance.semantics(
                            mergeDescendants = false,
                            properties = semanticsProperties as SemanticsPropertyReceiver.() -> Unit
                        )

                    // The entries are the SHORT, NORMAL and LONG titles in that order, and the
                    // current selection below is given as options' title text in the same form.
                    val stringResource = listOf(
                        stringResourceLocale(
                            VibrateMode.SHORT.titleRes,
                            onDraw,
                            6
                        ),

                        stringResourceLocale(
                            VibrateMode.NORMAL.titleRes,
                            onDraw,
                            6
                        ),

                        stringResourceLocale(
                            VibrateMode.LONG.titleRes,
                            onDraw,
                            6
                        )
                    )

                    FMXMultiToggleButton(
                        modifier = clearAndSetSemantics,
                        values = stringResource,
                        icons = null,
                        currentSelectedValue = stringResourceLocale(
                            options.titleRes,
                            onDraw,
                            0
                        ),

                        onClick = (onDraw.changed(onChange).let { invalid ->
                            val remembered = onDraw.rememberedValue()
                            // A new BoundFunction is stored only when onChange changed or the slot
                            // is empty; otherwise the stored handler is reused, so the toggle
                            // keeps one click handler across recompositions.
                            if (invalid || remembered == Composer.Empty) {
                                BoundFunction(
                                    onChange,
                                    1
                                ).also(onDraw::updateRememberedValue)
                            } else {
                                remembered
                            }
                        }) as (Any?) -> Unit,

                        onlyShowIfBigEnough = false,
                        aComposer = onDraw,
                        0,
                        36
                    )

                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }

                } else {
                    // Skipping leaves the toggle emitted earlier in place without running this
                    // body again.
                    onDraw.skipToGroupEnd()
                }

                return Unit
            }
        }
    }
}
