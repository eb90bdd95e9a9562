/*
 * Applies each animated value as the vertical offset of an early warning dot's target, and records
 * it on the dot view.
 */
package app.ui3

import android.animation.ValueAnimator
import android.view.View
import app.core.coroutines.ViewUtils
import nl.talririx.views.EarlyWarningDotView

class EarlyWarningAnimationListener(private var dotView: EarlyWarningDotView):ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // While the dot view is hidden, updates are dropped, so the stored offset keeps its last
        // value.
        if (dotView.visibility != View.VISIBLE) {
            return
        }
        val newPositionY = animation.animatedValue as Float
        // The target becomes visible only once the offset is above zero.
        if (newPositionY > 0.0f) {
            dotView.target.visibility = View.VISIBLE
        }

        dotView.currentOffsetY = newPositionY
        // The offset is truncated to whole pixels, e.g. 12.7 becomes 12.
        ViewUtils.setOffset(dotView.target, newPositionY.toInt())
    }
}
