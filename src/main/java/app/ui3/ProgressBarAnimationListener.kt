/*
 * Feeds each animated value to a simple progress bar as progress out of 100.
 */
package app.ui3

import android.animation.ValueAnimator
import nl.talririx.views.SimpleProgressBar

class ProgressBarAnimationListener(private var progressBar:SimpleProgressBar): ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val progress = animation.animatedValue as Float
        // The value is read as a percentage, e.g. 25f on a max of 100f.
        val maxAmount = 100.0f
        progressBar.setProgress(progress, maxAmount)
    }
}
