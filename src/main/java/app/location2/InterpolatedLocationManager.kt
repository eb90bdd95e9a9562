/*
 * Holds the state shared between InterpolateLocationJob and its animator listener: the last
 * published position, both bearings, the running animator and the launching job. Positions reach
 * observers only through publishPosition, which also records them. A new job therefore animates
 * onward from wherever the previous animation stopped.
 */
package app.location2

import android.animation.ValueAnimator
import android.content.Context
import android.location.Location
import com.google.android.gms.maps.model.LatLng
import app.location3.GeoUtils
import kotlinx.coroutines.Job

public class InterpolatedLocationManager(private val context: Context) {
    private var lastPosition: LatLng? = null
    private var previousBearing: Float? = null
    private var currentBearing: Float? = null
    private var animator: ValueAnimator? = null
    private var interpolationJob: Job? = null

    fun getContext(): Context = context

    fun getLastPosition(): LatLng? = lastPosition
    fun setLastPosition(value: LatLng?) { lastPosition = value }

    fun getPreviousBearing(): Float? = previousBearing
    fun setPreviousBearing(value: Float?) { previousBearing = value }

    fun getCurrentBearing(): Float? = currentBearing
    fun setCurrentBearing(value: Float?) { currentBearing = value }

    fun getAnimator(): ValueAnimator? = animator
    fun setAnimator(value: ValueAnimator?) { animator = value }

    fun getInterpolationJob(): Job? = interpolationJob
    fun setInterpolationJob(value: Job?) { interpolationJob = value }

    /**
     * Takes the given bearing, or else the original fix's bearing, plus the original speed.
     * lastPosition is overwritten even with null and even when forward is false, so unsent frames
     * still move the next animation's start.
     */
    public fun publishPosition(position: LatLng?, originalLocation: Location, bearing: Float?, forward: Boolean) {
        this.lastPosition = position
        val latLng = position ?: return
        val newLocation = GeoUtils.toLocation(latLng)
        val resolvedBearing = bearing ?: originalLocation.getBearing()
        newLocation.setBearing(resolvedBearing)
        newLocation.setSpeed(originalLocation.getSpeed())
        if (forward) {
            LocationStates.realTimeLocation.send(newLocation)
        }
    }
}
