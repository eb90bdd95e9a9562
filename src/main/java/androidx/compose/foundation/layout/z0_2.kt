/*
 * Selects a one-argument behaviour by a, using the captured b. Mode 1 passes a nullable result to
 * an ActionHolder and mode 2 selects a report. Mode 3 hides the map-style sheet on Hidden and
 * accepts every change. Mode 4 redraws the active route on the map at a throttled rate. The
 * default turns on keepScreenOn for a view inside a DisposableEffect and returns the
 * KeepScreenOnDisposable that runs when the effect leaves.
 */
package androidx.compose.foundation.layout

import android.os.SystemClock
import android.view.View
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.layout.Placeable
import app.bottomsheet.MapStyleViewModel
import com.google.android.gms.maps.model.LatLng
import app.location3.GeoUtils
import map.MapFragment
import nl.talririx.fmcore.models.data.navigation.MapLibreNavigationDirection
import nl.talririx.fmx.activities.main.MainViewModel
import nl.talririx.fmx.models.data.report.Report
import app.ui.popups.ActionHolder
import nl.talririx.fmcore.data.routes.NavigationRoute
import app.compose.KeepScreenOnDisposable

class z0_2(
    @JvmField val b: Any?,
    @JvmField val a: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p0: Any?): Any? {
        when (a) {
            0 -> throw UnsupportedOperationException() // the library's own lambda (the library runs its own); never built here
            1 -> {
                (b as ActionHolder).onResult(p0 as Boolean?)
                return Unit
            }
            2 -> {
                val viewModel = b as MainViewModel
                val report = p0 as Report
                viewModel.selectReport(report)
                return Unit
            }
            3 -> {
                val mapStyleViewModel = b as MapStyleViewModel
                val sheetValue = p0 as ModalBottomSheetValue
                if (sheetValue == ModalBottomSheetValue.Hidden) {
                    mapStyleViewModel.hideSheet()
                }
                return true
            }
            4 -> {
                val mapFragment = b as MapFragment
                // A null direction returns early, so lastRouteRedrawTime stays unchanged and the
                // next non-null update can still redraw.
                if ((p0 as MapLibreNavigationDirection?) == null) {
                    return Unit
                }
                // While driving passively, the route is redrawn at most once every five seconds.
                if (mapFragment.passiveDriving && SystemClock.elapsedRealtime() - mapFragment.lastRouteRedrawTime >= 5000L) {
                    val mapController = mapFragment.mapController
                    // points stays null when there is no active route or the route has no gpsPath,
                    // and drawRoute then receives null.
                    var points: ArrayList<*>? = null
                    val route = mapFragment.activityViewModel.activeRoute.value as NavigationRoute<*>?
                    if (route != null) {
                        val routePoints: List<LatLng>? = route.gpsPath
                        if (routePoints != null) {
                            points = GeoUtils.toPointList(routePoints)
                        }
                    }
                    mapController.drawRoute(points)
                    // The clock is read again after drawRoute, so the five-second window starts
                    // when the redraw finishes, not when the update arrived.
                    mapFragment.lastRouteRedrawTime = SystemClock.elapsedRealtime()
                }
                return Unit
            }
            else -> {
                val view = b as View
                p0 as DisposableEffectScope
                // The screen is kept on from the moment the effect is entered. The returned object
                // is what DisposableEffect calls on dispose, and it is built with the same view.
                view.keepScreenOn = true
                return KeepScreenOnDisposable(view)
            }
        }
    }
}
