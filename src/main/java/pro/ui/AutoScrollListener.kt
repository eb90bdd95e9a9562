/*
 * Scrolls the given view horizontally by its own scrollStep on every update of the animator it
 * listens to.
 */
package pro.ui

import android.animation.ValueAnimator
import nl.talririx.features.pro.common.views.ProAppIconAutoScrollerView

class AutoScrollListener(private val view: ProAppIconAutoScrollerView) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        view.scrollBy(view.scrollStep, 0)
    }
}
