/*
 * Drives a spinning arc: on each animator frame, progress in 0..1 becomes an arc start and sweep,
 * then the button is invalidated so it redraws.
 */
package app.view.button

import androidx.core.animation.Animator
import androidx.core.animation.ValueAnimator
import kotlin.math.sin
import nl.talririx.fmcore.views.button.MultiButton

class MultiButtonAnimationListener(private val button: MultiButton) :
    Animator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: Animator) {
        // The animator must be a ValueAnimator producing Float values, or these casts throw
        // ClassCastException.
        val animProgress = (animator as ValueAnimator).animatedValue as Float
        button.arcStart =
            button.interpolator.getInterpolation(animProgress) * 360 + -90
        // At progress 0.5 the sweep is -180 because sin(pi/2) is 1; at 0 and 1 it is 0.
        button.arcSweep = sin(Math.PI * animProgress).toFloat() * -180
        button.invalidate()
    }

}
