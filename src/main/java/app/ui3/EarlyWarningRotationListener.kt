/*
 * Applies each animated value as the rotation of an early warning dot's target holder.
 */
package app.ui3

import android.animation.ValueAnimator
import android.view.View
import nl.talririx.views.EarlyWarningDotView

class EarlyWarningRotationListener(private var dotView: EarlyWarningDotView):ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (dotView.visibility != View.VISIBLE) {
            return
        }
        val newRotation = animation.animatedValue as Float
        // The rotation is stored on the dot view as well as applied, and both are skipped while it
        // is hidden.
        dotView.currentRotation = newRotation
        dotView.targetHolder.rotation = newRotation
    }
}
