package app.main.ui

import android.animation.ValueAnimator
import android.widget.ImageView

/**
 * An [ValueAnimator.AnimatorUpdateListener] that will scale [ImageView] and not decrease its alpha.
 */
class ScaleAnimatorListener(private val imageView: ImageView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // The animator must emit Float values or this cast throws; alpha is never changed here.
        val scale: Float = valueAnimator.animatedValue as Float

        imageView.apply {
            scaleX = scale
            scaleY = scale
        }
    }
}
