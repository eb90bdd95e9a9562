/*
 * Dispatches one-argument callbacks by kind against a captured target: opening parking-history
 * details, storing a sheet's measured height, reporting firmware download progress, and speaking
 * route directions. The direction branch locks on the route request manager and keeps a short
 * history of recent directions on it, so a direction still in that history is not spoken again.
 */
package androidx.compose.foundation.gestures

import androidx.compose.foundation.text.u2_2
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.unit.IntSize
import androidx.navigation.NavController
import app.audio.SoundManager
import com.google.android.gms.maps.model.LatLng
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import app.config2.LocationCache
import app.config2.RoadInfo
import app.log2.AppLog
import app.maplibre.navigation.NavigationRouteRequestManager
import nl.talririx.fmcore.models.data.navigation.MapLibreNavigationDirection
import nl.talririx.fmcore.models.enums.NavigationDirectionType
import nl.talririx.managers.ble.BleDeviceUpdater
import nl.talririx.parking.domain.navigation.ParkingHistoryDestinations
import app.progress.RoadNames
import app.navigation4.NavigationDirection
import app.settings5.PreferenceKeys
import app.sheet.ResizableState

class n0(
    val target: Any,
    val kind: Int,
    ) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> ({ DragGestureDetectorKt.i(target as Function0<*>, p1 as PointerInputChange) })()
            1 -> {
                val navController = target as NavController
                val i = p1 as Int
                AppLog.debugTagged("ParkingHistory", "navigating to details $i")
                // The index is converted to a string because the Details destination receives it
                // as text.
                navController.navigate(ParkingHistoryDestinations.Details(i.toString()))
            }
            2 -> {
                val resizableState = target as ResizableState
                val size = p1 as IntSize
                val containerHeight = size.height.toFloat()
                // The height is stored before onHeightChanged runs, so that callback already sees
                // the new value.
                resizableState.heightState.value = containerHeight
                resizableState.onHeightChanged()
                Unit
            }
            3 -> {
                val bleDeviceUpdater = target as BleDeviceUpdater
                val progress = p1 as Int
                BleDeviceUpdater.reportFirmwareDownloadProgress(bleDeviceUpdater, progress)
            }

            else -> {
                val routeRequestManager = target as NavigationRouteRequestManager
                val navigationDirection = p1 as NavigationDirection
                // Only MapLibre directions are handled; any other NavigationDirection falls
                // through to Unit.
                val direction = navigationDirection as? MapLibreNavigationDirection
                if (direction != null) {
                    // Holding the manager's lock makes the contains check, the add and the trim of
                    // directions, plus the lastStartPosition update, one step for any other code
                    // that locks the same manager.
                    synchronized(routeRequestManager) {
                        // A direction already in the recent history is skipped. Nothing is spoken
                        // unless custom spoken instructions are enabled in preferences.
                        if (!routeRequestManager.directions.contains(direction) &&
                            PreferenceKeys.enableCustomSpokenNavigationInstructions.isEnabled(routeRequestManager.context)) {
                            val lastLocation = LocationCache.lastLocation
                            // With no cached location there is no speed, so nothing is spoken, but
                            // the history is still trimmed below.
                            if (lastLocation != null) {
                                val speed = lastLocation.speed
                                // The start position is computed lazily. The && below evaluates it
                                // only for a START direction, and it is computed once even though
                                // it is read twice.
                                val startPosition = lazy(u2_2(routeRequestManager, 7))
                                // A START is spoken at once only if its start position differs
                                // from the last one. A repeated START at the same position goes
                                // through the distance check instead.
                                if (direction.navigationDirectionType === NavigationDirectionType.START &&
                                    (startPosition.value as LatLng) != routeRequestManager.lastStartPosition) {
                                    routeRequestManager.lastStartPosition = startPosition.value as LatLng
                                    SoundManager.playNavigationDirection(
                                        SoundManager.getInstance(routeRequestManager.context),
                                        direction,
                                        routeRequestManager.directions.lastOrNull(),
                                    )
                                    // Only spoken directions are recorded, so a direction that was
                                    // too far away can be tried again on the next call.
                                    routeRequestManager.directions.add(direction)
                                } else {
                                    // Announce within a speed-dependent distance, wider on A and E roads.
                                    val currentRoad = RoadInfo.currentRoad
                                    val isMajorRoad = RoadNames.hasRoadPrefix(currentRoad, 'A') ||
                                        RoadNames.hasRoadPrefix(currentRoad, 'E')
                                    // The announce window grows with speed and is clamped. On a
                                    // major road, speed 20 gives 400, raised to 600; speed 150
                                    // gives 3000, capped at 2000. On other roads, speed 5 gives
                                    // 35, raised to 50.
                                    val lengthToCheckUntil = speed * if (isMajorRoad) 20 else 7
                                    val min = Math.min(Math.max(lengthToCheckUntil, if (isMajorRoad) 600f else 50f), 2000f)
                                    // The direction is spoken once its remaining distance is
                                    // within that window.
                                    if (direction.directionDistance <= min) {
                                        SoundManager.playNavigationDirection(
                                            SoundManager.getInstance(routeRequestManager.context),
                                            direction,
                                            routeRequestManager.directions.lastOrNull(),
                                        )
                                        routeRequestManager.directions.add(direction)
                                    }
                                }
                            }
                            // Drops the oldest entry to keep about five recent directions. A
                            // single removal is enough because each call adds at most one.
                            if (routeRequestManager.directions.size > 5) {
                                routeRequestManager.directions.removeAt(0)
                            }
                        }
                    }
                }
                Unit
            }

        }
}
