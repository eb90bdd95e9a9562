/*
 * Moves a view inside a ConstraintLayout as a ValueAnimator runs, writing each animated Int to
 * either its start margin or its top margin, as chosen by marginStart.
 */
package app.hud2

import android.animation.ValueAnimator
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

class MarginUpdateListener(val view: View, val marginStart: Boolean) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val margin = animation.animatedValue as Int
        // Reassigning layoutParams makes the view take the new margin.
        view.layoutParams = (if (view.layoutParams is ConstraintLayout.LayoutParams) view.layoutParams as ConstraintLayout.LayoutParams else null)?.apply {
            when (this@MarginUpdateListener.marginStart) {
                true -> this.marginStart = margin
                false -> topMargin = margin
            }
        }
        view.invalidate()
    }
}
