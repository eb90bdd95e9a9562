/*
 * On cancel, resets the image's scale to 1 and sets a cancelled flag that any listener sharing the
 * same Ref can read.
 */
package app.main.ui

import android.animation.Animator
import android.widget.ImageView
import kotlin.jvm.internal.Ref

class SplashCancelListener(
    private val imageView: ImageView,
    private val cancelledFlag: Ref.BooleanRef,
) : Animator.AnimatorListener
{
    override fun onAnimationCancel(animation: Animator?) {
        imageView.setScaleX(1f)
        imageView.setScaleY(1f)
        cancelledFlag.element = true
    }

    override fun onAnimationEnd(animation: Animator?) = Unit
    override fun onAnimationRepeat(animation: Animator?) = Unit
    override fun onAnimationStart(animation: Animator?) = Unit
}
