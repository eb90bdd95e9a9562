package nightmode.text

import android.animation.ValueAnimator
import app.core.coroutines.ViewUtils
import nl.talririx.views.nightmode.NightmodeRoundedProgressbar

/**
 * On each frame, stores the animated float as initialWidthDp and passes it to the progress bar's
 * dimensions.
 */
class ProgressAnimatorListener(
    val progressBar: NightmodeRoundedProgressbar,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val animatedFloat = animation.animatedValue as Float
        val floatValue = animatedFloat
        progressBar.initialWidthDp = floatValue
        ViewUtils.updateDimensions(progressBar.binding.progressbar, widthDp = animatedFloat)
    }
}
