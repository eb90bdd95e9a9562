/*
 * Restarts the animator each time it ends, with a 1350 ms start delay, until the shared cancelled
 * flag is set.
 */
package app.main.ui

import android.animation.Animator
import android.animation.ValueAnimator
import kotlin.jvm.internal.Ref

class RepeatAnimatorListener(
    private val cancelledFlag: Ref.BooleanRef,
    private val animator: ValueAnimator,
) : Animator.AnimatorListener
{
    override fun onAnimationCancel(animation: Animator?) = Unit
    override fun onAnimationRepeat(animation: Animator?) = Unit
    override fun onAnimationStart(animation: Animator?) = Unit

    override fun onAnimationEnd(animation: Animator?) {
        // The flag is a shared Ref, so code holding the same Ref stops the loop at the next end.
        if (cancelledFlag.element.not()) {
            animator.setStartDelay(1350L)
            animator.start()
        }
    }
}
