/*
 * Drives one interpolation animation. Each update places a point at the animated distance from
 * targetPosition along the heading held in sourceDistance, and turns the bearing linearly by
 * bearingDelta. It then publishes the point through the manager.
 */
package app.location2

import android.animation.ValueAnimator
import android.location.Location
import com.google.android.gms.maps.model.LatLng
import app.location3.GeoUtils
import kotlin.jvm.internal.Ref

class InterpolationAnimatorListener(
    private val startBearing: Double,
    private val bearingDelta: Float,
    private val frameHolder: Ref.IntRef,
    private val manager: InterpolatedLocationManager,
    private val targetPosition: LatLng,
    private val sourceDistance: Double,
    private val location: Location,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val animatedValue = animation.animatedValue as Float
        val fraction = animation.animatedFraction
        val interpolatedBearing = startBearing + bearingDelta * fraction
        // A new frame starts every 50 ms of play time
        val frameIndex = (animation.currentPlayTime / 50).toInt()
        // Only the first update in each 50 ms slot is forwarded to observers, so a 1500 ms run
        // sends about 31 positions however often it fires.
        val frameAdvanced = frameIndex != frameHolder.element
        frameHolder.element = frameIndex
        val nextPosition = GeoUtils.computeOffset(targetPosition, animatedValue.toDouble(), sourceDistance)
        manager.publishPosition(nextPosition, location, interpolatedBearing.toFloat(), frameAdvanced)
    }
}
