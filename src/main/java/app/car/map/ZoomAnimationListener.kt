/*
 * Applies each frame of animateZoom's animator to the map, zooming about the given screen point;
 * without a point, frames are ignored.
 */
package app.car.map

import android.animation.ValueAnimator
import android.graphics.PointF

internal class ZoomAnimationListener(
    val startPoint: PointF?,
    val container: CarMapLibreMapContainer,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val point = startPoint ?: return
        container.mapLibre?.setZoom((animation.animatedValue as Float).toDouble(), point, 0)
    }
}
