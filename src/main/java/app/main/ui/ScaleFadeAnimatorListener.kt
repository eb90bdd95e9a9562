package app.main.ui

import android.animation.ValueAnimator
import android.widget.ImageView

/**
 * An [ValueAnimator.AnimatorUpdateListener] that will scale [ImageView] and decrease its alpha.
 * This creates a fade(ish) out effect.
 */
class ScaleFadeAnimatorListener(private val imageView: ImageView) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val scale: Float = valueAnimator.animatedValue as Float
        imageView.apply {
            scaleX = scale
            scaleY = scale
            // Alpha falls as scale grows: scale 0.25 gives alpha 0.75, and scale 1 leaves the
            // image fully transparent.
            alpha = 1 - scale
        }
    }
}
