/*
 * Drives a rounded progress bar's width from each animated value, recording it as the start width.
 */
package app.ui3

import android.animation.ValueAnimator
import app.core.coroutines.ViewUtils
import nl.talririx.views.RoundedProgressbar

class RoundedProgressbarAnimationListener(private var progressbar: RoundedProgressbar): ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val position = animation.animatedValue as Float

        // The start width is saved before the progress holder is resized to the same value.
        progressbar.startWidth = position
        val pbbinding = progressbar.binding
        val progresspbholder = pbbinding.progressHolder
        ViewUtils.updateLayout(progresspbholder, width = position)
    }
}
