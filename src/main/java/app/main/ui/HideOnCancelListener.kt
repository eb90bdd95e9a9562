package app.main.ui

import android.animation.Animator
import android.view.View
import android.widget.ImageView
import kotlin.jvm.internal.Ref

/**
 * If the animation is canceled, set the visibility of the image to Gone and set the flag.
 */
class HideOnCancelListener(private val image: ImageView, private val flag: Ref.BooleanRef) : Animator.AnimatorListener {
    /**
     * Only a cancel hides the image. A normal end leaves the image shown and the flag unset.
     */
    override fun onAnimationCancel(animation: Animator) {
        image.setVisibility(View.GONE)
        flag.element = true
    }

    override fun onAnimationRepeat(animator: Animator) { }

    override fun onAnimationStart(animator: Animator) { }

    override fun onAnimationEnd(animator: Animator) { }
}
