/*
 * Pulses a speed sign by driving three caller-owned Animatables: a scale, a radius and a value
 * that fades from 1 to 0. Each round scales the sign out and back on the calling coroutine. It
 * then launches child coroutines in the receiver scope that move the radius from half the sign
 * size to the stroke width and fade the third value. The function returns while the last round's
 * 1500 ms animations are still running.
 */
package app.rendavo

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.EaseOut
import androidx.compose.animation.core.tween
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import app.ui.gauge.GaugeStyle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun CoroutineScope.pulseSpeedSignAnimation(
    shouldPulse: Boolean,
    pulseAnimatable: Animatable<Float, AnimationVector1D>,
    startScale: Float,
    endScale: Float,
    scaleEasing: CubicBezierEasing,
    density: Density,
    sizeDpValue: Dp,
    sizeHolder: GaugeStyle,
    secondAnimatable: Animatable<Float, AnimationVector1D>,
    thirdAnimatable: Animatable<Float, AnimationVector1D>,
    fadeEasing: CubicBezierEasing,
) {
    // Nothing runs when shouldPulse is false; otherwise five rounds of 400 ms scaling plus a 1000
    // ms wait take about 7000 ms.
    if (shouldPulse) repeat(5) {
        // Pulse animation sequence
        pulseAnimatable.snapTo(startScale)
        pulseAnimatable.animateTo(endScale, tween(300, easing = scaleEasing))
        // Both calls suspend, so the stroke sequence starts only after the sign is back at
        // startScale.
        pulseAnimatable.animateTo(startScale, tween(100, easing = EaseOut))

        // Secondary and third stroke logic
        val targetRadius = with(density) { sizeHolder.getSignSize().toPx() }.div(2)
        val strokeWidthPx = with(density) { sizeDpValue.toPx() }

        launch {
            pulseSpeedSignSequence(
                secondAnimatable,
                targetRadius,
                thirdAnimatable,
                pulseAnimatable,
                startScale,
                strokeWidthPx,
                fadeEasing
            )
        }

        // The next round relaunches 1400 ms after this launch, so its snapTo calls cut these 1500
        // ms animations about 100 ms short.
        delay(1000L)
    }
}

private suspend fun CoroutineScope.pulseSpeedSignSequence(
    secondAnimatable: Animatable<Float, AnimationVector1D>,
    targetRadius: Float,
    thirdAnimatable: Animatable<Float, AnimationVector1D>,
    pulseAnimatable: Animatable<Float, AnimationVector1D>,
    startScale: Float,
    strokeWidthPx: Float,
    fadeEasing: CubicBezierEasing
) {
    // Snapping first makes each round start from targetRadius and 1, wherever the previous round
    // stopped.
    secondAnimatable.snapTo(targetRadius)
    thirdAnimatable.snapTo(1f)

    // Launch independent scaling animations
    launch { scaleDownSequence(pulseAnimatable, startScale) }
    // The three animations run concurrently; this one goes from targetRadius to strokeWidthPx.
    launch { scaleUpSequence(secondAnimatable, strokeWidthPx, fadeEasing) }
    launch { fadeOutSequence(thirdAnimatable, fadeEasing) }
}

// Helper functions for each sequence
private suspend fun scaleDownSequence(animatable: Animatable<Float, AnimationVector1D>, value: Float) {
    animatable.animateTo(value, tween(100, easing = EaseOut))
}

private suspend fun scaleUpSequence(animatable: Animatable<Float, AnimationVector1D>, value: Float, easing: CubicBezierEasing) {
    animatable.animateTo(value, tween(1500, easing = easing))
}

private suspend fun fadeOutSequence(animatable: Animatable<Float, AnimationVector1D>, easing: CubicBezierEasing) {
    animatable.animateTo(0f, tween(1500, easing = easing))
}
