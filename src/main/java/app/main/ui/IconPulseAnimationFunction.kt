/*
 * Called with a Boolean, it cancels any shadow, pulse and fade animators held on the activity.
 * When asked to animate, it then builds fresh ones for the second, third and first footer icons.
 * Each animator gets its own BooleanRef flag, shared between its flag listener and its animator
 * listener. The new animators are stored back on the activity so that the next call can cancel
 * them.
 */
package app.main.ui

import android.animation.ValueAnimator
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref.BooleanRef as i0
import nl.talririx.fmx.activities.main.MainActivity

class IconPulseAnimationFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Boolean, Any?> {
    override fun invoke(shouldAnimate: Boolean) {
        // receiver is the bound value of the function reference and must be a MainActivity, or the
        // cast throws.
        val activity = receiver as MainActivity
        val footerBinding = activity.binding.headerBinding.footer
        val secondIcon = footerBinding.secondIcon
        val thirdIcon = footerBinding.thirdIcon
        val firstIcon = footerBinding.firstIcon
        // Cancelling first means false just stops the running animations, while true restarts them
        // from scratch instead of stacking a second set.
        activity.shadowAnimator?.cancel()
        activity.pulseAnimator?.cancel()
        activity.fadeAnimator?.cancel()
        if (shouldAnimate) {
            val shadowAnimator = ValueAnimator.ofFloat(0f, 1f)
            val shadowFlag = i0()
            shadowAnimator.addUpdateListener(ShadowUpdateListener(secondIcon))
            shadowAnimator.addListener(ShadowIconListener(secondIcon))
            shadowAnimator.addListener(ShadowFlagListener(secondIcon, shadowFlag))
            shadowAnimator.addListener(ShadowAnimatorListener(shadowFlag, shadowAnimator))
            shadowAnimator.duration = 1000L
            activity.shadowAnimator = shadowAnimator

            val pulseAnimator = ValueAnimator.ofFloat(0f, 1f)
            val pulseFlag = i0()
            pulseAnimator.addUpdateListener(PulseUpdateListener(thirdIcon))
            pulseAnimator.addListener(PulseIconListener(thirdIcon))
            pulseAnimator.addListener(PulseFlagListener(thirdIcon, pulseFlag))
            pulseAnimator.addListener(PulseAnimatorListener(pulseFlag, pulseAnimator))
            pulseAnimator.duration = 700L
            activity.pulseAnimator = pulseAnimator

            // Runs from 0.9 to 1.1. A repeatCount of 2 with RESTART plays it three times at 200 ms
            // each, 600 ms in all.
            val fadeAnimator = ValueAnimator.ofFloat(0.9f, 1.1f)
            val fadeFlag = i0()
            fadeAnimator.addUpdateListener(FadeUpdateListener(firstIcon))
            fadeAnimator.addListener(FadeFlagListener(firstIcon, fadeFlag))
            fadeAnimator.addListener(FadeAnimatorListener(fadeFlag, fadeAnimator))
            fadeAnimator.duration = 200L
            fadeAnimator.repeatMode = ValueAnimator.RESTART
            fadeAnimator.repeatCount = 2
            activity.fadeAnimator = fadeAnimator

            // The fade animator starts from the local, while the other two are read back from the
            // activity, where they were just stored.
            fadeAnimator.start()
            activity.shadowAnimator?.start()
            activity.pulseAnimator?.start()
        }
    }
}
