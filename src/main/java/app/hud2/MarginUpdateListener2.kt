/*
 * Same effect as MarginUpdateListener: each animated Int from a ValueAnimator becomes the view's
 * start margin when marginStart is true, or its top margin otherwise.
 */
package app.hud2

import android.animation.ValueAnimator
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

class MarginUpdateListener2(val view: View, val marginStart: Boolean) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must yield Int values; any other type fails this cast.
        val margin = animation.animatedValue as Int
        view.layoutParams = (if (view.layoutParams is ConstraintLayout.LayoutParams) view.layoutParams as ConstraintLayout.LayoutParams else null)?.apply {
            when (this@MarginUpdateListener2.marginStart) {
                false -> topMargin = margin
                true -> this.marginStart = margin
            }
        }
        view.invalidate()
    }
}
