/*
 * Suspends while colorAnimatable animates to the theme's accent colour, using a spline keyframe
 * spec built from the theme and the pulse duration state, and returns when that animation ends.
 */
package app.animations

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.keyframesWithSpline
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import theme2.ThemeColors
import kotlin.time.Duration

suspend fun PopEffectAnimationCoroutine(
    colorAnimatable: Animatable<Color, AnimationVector4D>,
    stateHolder: ThemeColors,
    pulseState: MutableState<Duration>
) {
    val target = stateHolder.palette().accent().color()
    val animation = keyframesWithSpline(ColorKeyframesConfig(stateHolder, pulseState))
    // The third argument is the initial velocity.
    colorAnimatable.animateTo(target, animation, Color.White)
}
