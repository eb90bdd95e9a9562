/*
 * Draws a target that points toward an early warning relative to the user's direction of travel,
 * and sits farther from the center the farther away the warning is. updatePosition derives a
 * rotation and an offset from the user's location history and the warning's location. It then
 * animates both over one second through listener objects. onSizeChanged resizes the holder and
 * replays the last call so the offset fits the new height, and detaching cancels the animations.
 */
package nl.talririx.views

import android.animation.ValueAnimator
import android.content.Context
import android.location.Location
import android.util.AttributeSet
import android.view.Gravity
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import app.ui3.EarlyWarningAnimationListener
import app.ui3.EarlyWarningRotationListener
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import nl.talririx.earlywarning.view.EarlyWarningTargetView
import nl.talririx.fmcore.models.data.telvavex.EarlyWarning
import nl.talririx.fmcore.views.BaseView
import rge.tech.usuarios.R

class EarlyWarningDotView : BaseView {
    /**
     * The holder fills this view. The target, created hidden, is centered in it at the
     * earlywarning_target_max_width size.
     */
    val targetHolder = FrameLayout(context)
    val target: EarlyWarningTargetView
    /**
     * previousLocation is the latest distinct user location and originLocation the distinct one
     * before it; together they give the direction of travel.
     */
    private var previousLocation: Location? = null
    private var originLocation: Location? = null
    private var lastUserLocation: Location? = null
    private var currentWarning: EarlyWarning? = null
    var offsetAnimator: ValueAnimator? = null
    var rotationAnimator: ValueAnimator? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}

    init {
        targetHolder.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT).apply { gravity = Gravity.CENTER }
        target = EarlyWarningTargetView(context).apply {
            visibility = GONE
            layoutParams = FrameLayout.LayoutParams(
                resources.getDimensionPixelSize(R.dimen.earlywarning_target_max_width),
                resources.getDimensionPixelSize(R.dimen.earlywarning_target_max_width)
            ).apply { gravity = Gravity.CENTER }
            targetHolder.addView(this)
        }
        addView(targetHolder)
    }

    fun updatePosition(userLocation: Location, earlyWarning: EarlyWarning) {
        // A repeated location, as when onSizeChanged replays the last call, falls back to the one
        // before it, so the heading is kept. With no history, the user location itself is used,
        // which gives a bearing of 0.
        val _last = (if (previousLocation == userLocation) originLocation else previousLocation) ?: userLocation

        lastUserLocation = userLocation
        currentWarning = earlyWarning
        // Heading bearing minus the bearing to the warning, each in [0, 360), so the result lies
        // between -360 and 360 degrees.
        val newRotation = bearingTo(_last.latitude, _last.longitude, userLocation.latitude, userLocation.longitude).toFloat() - bearingTo(userLocation.latitude, userLocation.longitude, earlyWarning.location.latitude, earlyWarning.location.longitude).toFloat()

        val distance = userLocation.distanceTo(earlyWarning.location)
        val maxDistance = 800f

        // Distance in meters is capped at 800 and the factor floored at 0.2: 400 m gives 0.5, 100
        // m gives 0.2 and 2000 m gives 1.
        val distanceFactor = (if (distance > maxDistance) maxDistance else distance) / maxDistance
        var distanceFactorValidated = if (distanceFactor > 0.2f) distanceFactor else 0.2f

        val parentView = targetHolder
        val targetView = target
        // At factor 1, the offset equals the room between the holder's half height and the
        // target's half height.
        val newTranslation = (parentView.height / 2 - targetView.height / 2) * distanceFactorValidated

        // History shifts only after _last has been taken, and only for a new location.
        if (previousLocation != userLocation) {
            originLocation = previousLocation
            previousLocation = userLocation
        }

        // The previous animator is cancelled and stripped of listeners before a new one starts
        // from currentOffsetY, so only one offset animation drives the view.
        offsetAnimator?.cancel()
        offsetAnimator?.removeAllUpdateListeners()
        offsetAnimator = ValueAnimator.ofFloat(currentOffsetY, newTranslation)?.apply {
            addUpdateListener(EarlyWarningAnimationListener(this@EarlyWarningDotView))
            duration = 1000
            interpolator = LinearInterpolator()
            start()
        }

        rotationAnimator?.cancel()
        rotationAnimator?.removeAllUpdateListeners()
        rotationAnimator = ValueAnimator.ofFloat(currentRotation, newRotation)?.apply {
            addUpdateListener(EarlyWarningRotationListener(this@EarlyWarningDotView))
            duration = 1000
            interpolator = LinearInterpolator()
            start()
        }
    }

    var currentOffsetY: Float = 0f

    var currentRotation: Float = 0f

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        rotationAnimator?.cancel()
        rotationAnimator?.removeAllUpdateListeners()

        offsetAnimator?.cancel()
        offsetAnimator?.removeAllUpdateListeners()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        val lp = targetHolder.layoutParams
        lp.width = w
        lp.height = h
        targetHolder.layoutParams = lp

        lastUserLocation?.let { userLocation ->
            currentWarning?.let { warning ->
                updatePosition(userLocation, warning)
            }
        }

        super.onSizeChanged(w, h, oldw, oldh)
    }

    companion object {
        /**
         * Initial great-circle bearing from the first point to the second, in degrees. Adding 360
         * before the modulo maps atan2's negative angles into [0, 360), e.g. -90 becomes 270.
         */
        private fun bearingTo(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
            val latitude1 = Math.toRadians(lat1)
            val latitude2 = Math.toRadians(lat2)
            val longDiff = Math.toRadians(lon2 - lon1)
            val y = sin(longDiff) * cos(latitude2)
            val x = cos(latitude1) * sin(latitude2) - sin(latitude1) * cos(latitude2) * cos(
                longDiff
            )
            return (Math.toDegrees(atan2(y, x)) + 360) % 360
        }
    }
}
