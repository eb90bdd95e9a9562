/*
 * Gives the microphone pulse animation's listener names to existing listener classes, so several
 * names share one class.
 */
package app.main.ui

// The first commit's listeners of the microphone's pulse, under the names IconPulseAnimationFunction uses.
typealias ShadowUpdateListener = ScaleFadeAnimatorListener
/**
 * All three animator listeners are RepeatAnimatorListener, and both shadow and pulse flags use
 * HideOnCancelListener.
 */
typealias ShadowIconListener = ImageRevealListener
typealias ShadowFlagListener = HideOnCancelListener
typealias ShadowAnimatorListener = RepeatAnimatorListener
typealias PulseUpdateListener = ScaleAlphaAnimatorListener
typealias PulseIconListener = ImageShowListener
typealias PulseFlagListener = HideOnCancelListener
typealias PulseAnimatorListener = RepeatAnimatorListener
typealias FadeUpdateListener = ScaleAnimatorListener
/**
 * The fade's flag listener differs, using SplashCancelListener.
 */
typealias FadeFlagListener = SplashCancelListener
typealias FadeAnimatorListener = RepeatAnimatorListener
