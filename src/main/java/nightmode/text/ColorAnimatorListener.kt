/*
 * On each animation frame, takes the animator's current Int and applies it as both the day and the
 * night background of the binding's night-mode view. It then re-applies the view's theme from
 * ReportCache.isReported and uses the same Int as the label's text color.
 */
package nightmode.text

import android.animation.ValueAnimator
import app.config2.ReportCache
import app.databinding.InputBinding
import nl.talririx.fmcore.views.nightmode.NightmodeView

class ColorAnimatorListener(
    val binding: InputBinding,
    val animator: ValueAnimator,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val nightmodeView: NightmodeView = binding.nightmodeView
        val intValue = animator.animatedValue as Int
        val intValue1 = animator.animatedValue as Int
        nightmodeView.dayBackgroundColor = intValue
        nightmodeView.nightBackgroundColor = intValue1
        nightmodeView.applyTheme(ReportCache.isReported)
        val label = binding.label
        label.setTextColor(animator.animatedValue as Int)
    }
}
