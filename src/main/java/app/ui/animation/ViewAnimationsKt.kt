/*
 * Runs one-off property animations on a View, using the view's String tag as a set of in-progress
 * markers so the same animation is not started twice. Each animation first calls
 * claimAnimationTag, which appends a marker string to the tag. Its end callback then calls
 * appendAnimationTag, which strips that marker again. animateVisibilityChange slides a view in or
 * out past one edge: it measures the view, computes an offset from its size plus margin, and
 * drives that offset with a spring from startSpring that runs from 0 to 100.
 */
@file:JvmName("ViewAnimationsKt")

package app.ui.animation

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.view.animation.OvershootInterpolator
import androidx.dynamicanimation.animation.FloatValueHolder
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce

fun animateAlpha(view: View, alpha: Float, onEnd: (() -> Unit)? = null) {
    // The target value is part of the marker, so fading to 0.0 and fading to 1.0 hold different
    // markers; for example, alpha 0.5 claims "alpha0.5".
    val animationTag = "alpha$alpha"

    // If the same target is already animating, the call does nothing and onEnd is never invoked
    // for it.
    if (!claimAnimationTag(view, animationTag)) {
        return
    }
    val valueAnimator = ValueAnimator.ofFloat(view.alpha, alpha).apply {
        addUpdateListener {
            // Falls back to fully opaque if the animator yields no value.
            view.alpha = if (it.animatedValue != null) it.animatedValue as Float else 1f
        }
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                // Snaps to the exact target before releasing the marker, so the view ends exactly
                // at the requested value.
                view.alpha = alpha
                appendAnimationTag(view, animationTag)
                onEnd?.invoke()
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
    }
    valueAnimator.start()
}

fun animateTranslationY(view: View, translationY: Float) {
    val animationTag = "translationY$translationY"
    if (!claimAnimationTag(view, animationTag)) {
        return
    }
    val valueAnimator = ValueAnimator.ofFloat(view.translationY, translationY).apply {
        addUpdateListener {
            // Falls back to no offset if the animator yields no value.
            view.translationY = if (it.animatedValue != null) it.animatedValue as Float else 0f
        }
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                view.translationY = translationY
                appendAnimationTag(view, animationTag)
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
    }
    valueAnimator.start()
}

fun animateVisibilityChange(
    view: View,
    visible: Boolean,
    animationAnchor: SpringDirection
): SpringAnimation? {
    // Stays 0 unless a slide is started; the spring callbacks below capture it.
    var translationAmount = 0
    // Detached views return null without touching the tag, as do calls where the view is already
    // in the requested state.
    if (view.isAttachedToWindow) {
        // View is already attached, so we can get measurements
        if (visible && view.visibility != View.VISIBLE) {
            if (claimAnimationTag(view, "animateVisible")) {
                // A zero size along the slide axis would make the offset only the margin, so the
                // view is first measured with no constraints.
                if ((animationAnchor.isVertical() && view.measuredHeight == 0) || (!animationAnchor.isVertical() && view.measuredWidth == 0)) {
                    // Ensure the view is measured, so dimension checks work
                    try {
                        view.measure(
                            View.MeasureSpec.UNSPECIFIED,
                            View.MeasureSpec.UNSPECIFIED
                        )
                    } catch (e: IllegalStateException) {
                        return null
                    }
                }

                // Determine starting position of view
                when (animationAnchor) {
                    SpringDirection.TOP -> {
                        val marginParams = view.layoutParams as? MarginLayoutParams
                        // Offset that places the view just beyond its edge; for example, a
                        // measured height of 100 and a top margin of 8 give -108.
                        translationAmount =
                            -view.measuredHeight - (marginParams?.topMargin
                                ?: 0)
                    }

                    SpringDirection.BOTTOM -> {
                        val marginParams = view.layoutParams as? MarginLayoutParams
                        translationAmount =
                            view.measuredHeight + (marginParams?.bottomMargin
                                ?: 0)
                    }

                    SpringDirection.LEFT -> {
                        val marginParams = view.layoutParams as? MarginLayoutParams
                        // Horizontal offsets use the start and end margins, not the left and right
                        // ones.
                        translationAmount =
                            -view.measuredWidth - (marginParams?.marginStart
                                ?: 0)
                    }

                    SpringDirection.RIGHT -> {
                        val marginParams = view.layoutParams as? MarginLayoutParams
                        translationAmount =
                            view.measuredWidth + (marginParams?.marginEnd
                                ?: 0)
                    }
                }

                // The spring value runs from 0 to 100, so the fraction goes from 1 (fully offset)
                // to 0 (in place). Because the damping ratio is below 1, the value can pass 100
                // and the view briefly overshoots its place. Visibility is set on every update, so
                // the view appears on the first frame.
                return startSpring(
                    onEnd = { appendAnimationTag(view, "animateVisible") },
                    onUpdate = {
                        view.visibility = View.VISIBLE
                        view.applySpringTransition(translationAmount, 1f - it / 100f, animationAnchor)
                    }
                )
            }
        } else if (!visible && view.visibility == View.VISIBLE) {
            if (claimAnimationTag(view, "animateGone")) {
                // Same measuring step as the show path, needed to size the exit offset.
                if ((animationAnchor.isVertical() && view.measuredHeight == 0) || (!animationAnchor.isVertical() && view.measuredWidth == 0)) {
                    // Ensure the view is measured, so dimension checks work
                    view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                }

                // Determine ending position of view
                when (animationAnchor) {
                    SpringDirection.TOP -> {
                        val marginParams = view.layoutParams as? MarginLayoutParams
                        translationAmount =
                            -view.measuredHeight - (marginParams?.topMargin
                                ?: 0)
                    }

                    SpringDirection.BOTTOM -> {
                        val marginParams = view.layoutParams as? MarginLayoutParams
                        translationAmount =
                            view.measuredHeight + (marginParams?.bottomMargin
                                ?: 0)
                    }

                    SpringDirection.LEFT -> {
                        val marginParams = view.layoutParams as? MarginLayoutParams
                        translationAmount =
                            -view.measuredWidth - (marginParams?.marginStart
                                ?: 0)
                    }

                    SpringDirection.RIGHT -> {
                        val marginParams = view.layoutParams as? MarginLayoutParams
                        translationAmount =
                            view.measuredWidth + (marginParams?.marginEnd ?: 0)
                    }
                }

                // Here the fraction goes from 0 to 1, moving the view out. It becomes GONE only
                // when the spring ends, and only then is its marker released.
                return startSpring(
                    onEnd = {
                        view.visibility = View.GONE
                        appendAnimationTag(view, "animateGone")
                    },
                    onUpdate = { view.applySpringTransition(translationAmount, it / 100f, animationAnchor) }
                )
            }
        }
    }

    return null
}

/**
 * Creates and starts a spring animation that will trigger given functions at
 * specific stages in the lifecycle of the animation.
 *
 * @param onEnd The function that gets called when the spring ends (null by default).
 * @param onUpdate The function that gets called as the spring updates, passing in the new value (0 to 100).
 *
 * @return The [SpringAnimation] that got created and started.
 */
fun startSpring(onEnd: (() -> Unit)? = null, onUpdate: (value: Float) -> Unit): SpringAnimation {
    // The value holder starts at 0 and the force's final position is 100, which gives the range
    // that onUpdate receives.
    val animator = SpringAnimation(FloatValueHolder(0f)).apply {
        spring = SpringForce(100f).apply {
            // Tuning stiffness will make the bounciness more/less tight
            stiffness = 400f

            // Tuning dampingRatio will make the ending motion more/less smooth
            dampingRatio = 0.75f
        }
        addUpdateListener { _, value, _ ->
            onUpdate(value)
        }
        addEndListener { _, _, _, _ ->
            onEnd?.invoke()
        }
    }
    animator.start()

    return animator
}

// Moves the view along the anchor's axis: a fraction of 1 puts it fully outside, 0 at its own place
private fun View.applySpringTransition(translationAmount: Int, fraction: Float, animationAnchor: SpringDirection) {
    if (animationAnchor.isVertical()) {
        translationY = translationAmount * fraction
    } else {
        translationX = translationAmount * fraction
    }
}

/**
 * Scales up by 10% with an overshooting ease; when that finishes, it scales back to normal size
 * with the same ease.
 */
fun View.pulse() {
    animate()
        .scaleX(1.1f)
        .scaleY(1.1f)
        .setInterpolator(OvershootInterpolator())
        .withEndAction {
            animate()
                .scaleX(1f)
                .scaleY(1f)
                .setInterpolator(OvershootInterpolator())
                .start()
        }.start()
}

fun appendAnimationTag(
    view: View,
    animationTag: String
) {
    (view.tag as? String)?.let {
        // Removes every occurrence of the marker; a tag that is not a String is left untouched.
        view.tag = it.replace(animationTag, "")
    }
}

/**
 * Matching is by case-sensitive substring. A tag that is not a String, including null, is
 * overwritten by the marker; for example, a null tag becomes "animateGone", while a tag "alpha1.0"
 * becomes "alpha1.0animateGone".
 */
fun claimAnimationTag(
    view: View,
    animationTag: String
): Boolean =
    if (view.tag is String && (view.tag as String).contains(
            animationTag,
            false
        )
    ) {
        // Animation with this tag is already applied
        false
    } else {
        // Apply animation tag to view
        view.tag = if (view.tag is String) {
            "${view.tag}$animationTag"
        } else {
            animationTag
        }
        true
    }
