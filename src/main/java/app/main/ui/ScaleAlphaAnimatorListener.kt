/*
 * Grows an image as it fades. An animated value of 0.25 gives scale 0.25 and alpha 0.75, and a
 * value of 1 gives full size and full transparency.
 */
package app.main.ui

import android.animation.ValueAnimator
import android.widget.ImageView

class ScaleAlphaAnimatorListener(private val imageView: ImageView) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        imageView.scaleX = value
        imageView.scaleY = value
        imageView.alpha = 1 - value
    }
}
