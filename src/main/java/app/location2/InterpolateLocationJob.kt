/*
 * Turns one raw fix into smooth movement on screen. When a route is active and a geohash is
 * cached, it first snaps the fix onto the nearest covering route part. It then either publishes
 * the point directly or starts a ValueAnimator that walks from the last published position toward
 * it. Bearings, the last position and the running animator live in the shared
 * InterpolatedLocationManager. Each run cancels the previous animator first, so a new fix stops
 * the old animation.
 */
package app.location2

import app.analytics.SharedStore as CoreConfiguration
import android.animation.ValueAnimator
import android.location.Location
import android.view.animation.LinearInterpolator
import com.google.android.gms.maps.model.LatLng
import app.core.coroutines.projectOnSegment
import app.config2.LocationCache
import app.location3.GeoUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import data.routes.fm.TalririxRoute as Route
import data.routes.fm.RoutePart as RoutePart2
import app.core.coroutines.RouteGeometry
import kotlin.jvm.internal.Ref

class InterpolateLocationJob(
    private val manager: InterpolatedLocationManager,
    private val location: Location
) {
    suspend fun run() {
        // Stopped first so the previous fix's animation no longer publishes positions that compete
        // with this fix's result.
        manager.getAnimator()?.cancel()
        withContext(Dispatchers.Default) {
            val lazy = lazy {
                LatLng(
                    location.getLatitude(),
                    location.getLongitude()
                )
            }
            val route: Route? = CoreConfiguration.mapLibreConfiguration
                .getPreferencesStore(manager.getContext())
                .currentRoute()
            var latLng2: LatLng? = null
            // With no active route or no cached geohash there is nothing to snap to, so the raw
            // fix is used as it is.
            val value: LatLng? = if (route == null) {
                lazy.value
            } else {
                val geoHash = LocationCache.getGeoHash()
                if (geoHash == null) {
                    lazy.value
                } else {
                    // Route parts that cover the current geohash
                    val arrayList = ArrayList<RoutePart2>()
                    for (routePart in route.allRouteParts) {
                        if (routePart.geoHashes.contains(geoHash)) {
                            arrayList.add(routePart)
                        }
                    }
                    // Snap to the closest projection onto those parts that lies within 10
                    var minDistance: Double = 10.0
                    // projectOnSegment gives the snapped point first and its distance second, and
                    // a part wins only when it is strictly closer. Example: distances 12, 7 and 4
                    // keep the result at 4; if every distance is 10 or more, latLng2 stays null
                    // and the raw fix is used.
                    for (routePart2: RoutePart2 in arrayList) {
                        val projection = projectOnSegment(
                            lazy.value,
                            routePart2.start,
                            routePart2.end
                        )
                        if ((projection.second as Number).toDouble() < minDistance) {
                            latLng2 = projection.first as LatLng?
                            minDistance = (projection.second as Number).toDouble()
                        }
                    }
                    latLng2 ?: lazy.value
                }
            }
            // On the first fix there is nothing to animate from, so the fix is published at once
            // with its own bearing, and the following read returns it.
            if (manager.getLastPosition() == null) {
                manager.publishPosition(value, location, null, true)
            }
            val lastPosition: LatLng? = manager.getLastPosition()
            if (lastPosition != null) {
                val value2: LatLng? = value
                if (value2 != null) {
                    val lValue: Float? = location.getBearing()
                    // The previous current bearing becomes the previous one, so the animation can
                    // turn from it to the fix's bearing.
                    manager.setPreviousBearing(manager.getCurrentBearing())
                    manager.setCurrentBearing(lValue)
                    val bearingBetween: Double = GeoUtils.bearingBetween(lastPosition, value2).toDouble()
                    val num: Float? = manager.getCurrentBearing()
                    if (num != null) {
                        val doubleValue: Double = num.toDouble()
                        val num2: Float? = manager.getPreviousBearing()
                        val previousValue: Double = if (num2 != null) num2.toDouble() else doubleValue
                        val angleBetween: Float =
                            GeoUtils.angleDifference(doubleValue.toFloat(), previousValue.toFloat())
                        val f: Float = doubleValue.toFloat()
                        // Turn direction decides the sign of the bearing change
                        val direction: Float = f - previousValue.toFloat()
                        // A difference in (0, 180), or one at or below -180, counts as a clockwise
                        // turn and keeps the angle positive; otherwise it is negated. Example: 350
                        // then 10 gives -340, so the turn is positive across north; 10 then 350
                        // gives 340, so it is negative.
                        val signedAngle: Float =
                            if (if (direction > 0.0f) direction < 180.0f else direction <= -180.0f) angleBetween else -angleBetween
                        val distanceBetween: Double = RouteGeometry.distanceBetween(lastPosition, value2)
                        // Gaps of 1000 or more, as measured by RouteGeometry, are not animated;
                        // the point jumps straight to the new fix.
                        if (distanceBetween >= 1000.0) {
                            manager.publishPosition(value, location, null, true)
                            return@withContext
                        }
                        // Animators need a Looper thread, hence Main. The animated value is the
                        // distance covered so far, rising linearly from 0 to the full gap over
                        // 1500 ms.
                        withContext(Dispatchers.Main) {
                            // Last 50 ms frame index seen by the listener; starting at -1 makes
                            // the first update count as a new frame.
                            val ref: Ref.IntRef = Ref.IntRef()
                            ref.element = -1
                            val ofFloat: ValueAnimator =
                                ValueAnimator.ofFloat(*floatArrayOf(0.0f, distanceBetween.toFloat()))
                            ofFloat.setDuration(1500)
                            ofFloat.setInterpolator(LinearInterpolator())
                            val lManager: InterpolatedLocationManager = manager
                            ofFloat.addUpdateListener(
                                InterpolationAnimatorListener(
                                    previousValue,
                                    signedAngle,
                                    ref,
                                    lManager,
                                    lastPosition,
                                    bearingBetween,
                                    location
                                )
                            )
                            ofFloat.start()
                            lManager.setAnimator(ofFloat)
                        }
                    }
                }
            }
        }
    }
}
