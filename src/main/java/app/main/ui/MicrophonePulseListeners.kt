package app.main.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import kotlin.jvm.internal.Ref

/*
 * The listeners of the microphone's pulse (IconPulseAnimationFunction): while speech input listens,
 * a shadow ring grows and fades behind the microphone, a second ring pulses and the microphone
 * itself pops. Each animator shares one flag with its listeners: a cancel sets it, so the animator
 * is not started again and its ring is hidden; otherwise each animator starts again when it ends.
 */

/** The shadow ring grows to 1.6 times its size while it fades out. */
class ShadowUpdateListener(private val icon: View) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        icon.scaleX = 1f + 0.6f * value
        icon.scaleY = 1f + 0.6f * value
        icon.alpha = 1f - value
    }
}

/** Shows the shadow ring when its animator starts. */
class ShadowIconListener(private val icon: View) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        icon.visibility = View.VISIBLE
    }
}

/** Marks the shadow's animator cancelled and hides the ring once it stops. */
class ShadowFlagListener(private val icon: View, private val cancelled: Ref.BooleanRef) : AnimatorListenerAdapter() {
    override fun onAnimationCancel(animation: Animator) {
        cancelled.element = true
    }

    override fun onAnimationEnd(animation: Animator) {
        if (cancelled.element) icon.visibility = View.INVISIBLE
    }
}

/** Starts the shadow again when it ends, unless it was cancelled. */
class ShadowAnimatorListener(private val cancelled: Ref.BooleanRef, private val animator: ValueAnimator) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (!cancelled.element) animator.start()
    }
}

/** The second ring grows to 1.3 times its size while it fades out. */
class PulseUpdateListener(private val icon: View) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        icon.scaleX = 1f + 0.3f * value
        icon.scaleY = 1f + 0.3f * value
        icon.alpha = 1f - value
    }
}

/** Shows the second ring when its animator starts. */
class PulseIconListener(private val icon: View) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        icon.visibility = View.VISIBLE
    }
}

/** Marks the pulse's animator cancelled and hides the ring once it stops. */
class PulseFlagListener(private val icon: View, private val cancelled: Ref.BooleanRef) : AnimatorListenerAdapter() {
    override fun onAnimationCancel(animation: Animator) {
        cancelled.element = true
    }

    override fun onAnimationEnd(animation: Animator) {
        if (cancelled.element) icon.visibility = View.INVISIBLE
    }
}

/** Starts the pulse again when it ends, unless it was cancelled. */
class PulseAnimatorListener(private val cancelled: Ref.BooleanRef, private val animator: ValueAnimator) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (!cancelled.element) animator.start()
    }
}

/** The microphone's size follows the animated value (0.9 to 1.1). */
class FadeUpdateListener(private val icon: View) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        icon.scaleX = value
        icon.scaleY = value
    }
}

/** Marks the pop's animator cancelled and puts the microphone back to its size once it stops. */
class FadeFlagListener(private val icon: View, private val cancelled: Ref.BooleanRef) : AnimatorListenerAdapter() {
    override fun onAnimationCancel(animation: Animator) {
        cancelled.element = true
    }

    override fun onAnimationEnd(animation: Animator) {
        if (cancelled.element) {
            icon.scaleX = 1f
            icon.scaleY = 1f
        }
    }
}

/** Starts the pop again when it ends, unless it was cancelled. */
class FadeAnimatorListener(private val cancelled: Ref.BooleanRef, private val animator: ValueAnimator) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (!cancelled.element) animator.start()
    }
}
