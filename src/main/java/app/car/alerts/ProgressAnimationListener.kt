/*
 * Copies each animation frame into the overlay: the animated offset into progress, and the elapsed
 * fraction into scale, rising 0 to 1 forward and falling 1 to 0 otherwise.
 */
package app.car.alerts

import android.animation.ValueAnimator

class ProgressAnimationListener(
        val overlay: CarReportOverlay,
        val forward: Boolean,
) : ValueAnimator.AnimatorUpdateListener {
  override fun onAnimationUpdate(animation: ValueAnimator) {
    overlay.progress = animation.animatedValue as Float
    if (forward) {
      overlay.scale = animation.animatedFraction
    } else {
      overlay.scale = 1f - animation.animatedFraction
    }
  }
}
