/*
 * Plays a one-shot burst over the caller's content. A ring of small circles starts near the centre
 * and moves out towards the edge of the available width, while their colour goes to the theme's
 * secondary ground colour and back. A 0-to-1 progress tween sets the distance, and a separate
 * colour animation sets the fill. Per-ring angles fixed on first composition place each circle
 * around the centre.
 */
package app.animations

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp

import kotlin.random.Random

import theme2.LocalColors

import app.animations.nextFloat
import androidx.compose.animation.Animatable

/**
 * Displays a pop-effect animation of particles soaring outwards.
 */
@Composable
fun PopEffect(
    modifier: Modifier,
    config: PopEffectConfig,
    color: Color,
    seed: Int = Random.nextInt(),
    content: @Composable BoxWithConstraintsScope.() -> Unit,
) {
    // Read once on first composition; the progress tween and both colour tweens all use this
    // duration, so later changes to config do not retime the burst.
    var durationState by remember { mutableStateOf(config.duration) }
    var progressState by remember { mutableFloatStateOf(0f) }
    val progress = animateFloatAsState(
        targetValue = progressState,
        animationSpec = tween(
            durationMillis = durationState.inWholeMilliseconds.toInt(),
        ),
        label = "preview progress",
    )
    // Runs after the first composition commits, so the tween starts at 0 and moves to 1; assigning
    // 1f again on later recompositions changes nothing.
    SideEffect {
        progressState = 1f
    }
    val random = remember(seed) { Random(seed) }

    val ringCountState by remember { mutableIntStateOf(config.particleConfig.ringCount) }
    val colors = LocalColors.current
    val rotations = remember {
        mutableStateOf(
            IntRange(start = 0, endInclusive = ringCountState).map {
                // For ringCount 4, ring 1 gets 90 degrees and ring 3 gets 270, each scaled by
                // random.nextFloat over angleFactorRange; the range is inclusive, so one extra
                // angle is computed that the drawing loop never reads.
                val totalAngle = it.toFloat() / ringCountState * 360f
                totalAngle * random.nextFloat(config.particleConfig.angleFactorRange)
            },
        )
    }

    val colorState = remember { Animatable(color) }
    // Keyed on Unit, so the colour goes to the theme colour and back only once, each leg taking
    // the full duration.
    LaunchedEffect(Unit) {
        colorState.animateTo(
            colors.secondary.ground,
            tween(durationState.inWholeMilliseconds.toInt()),
        )
        colorState.animateTo(
            color,
            tween(durationState.inWholeMilliseconds.toInt()),
        )
    }
    BoxWithConstraints(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        content()
        // Particles move outwards from the centre as the progress grows.
        val particleOffset = maxWidth / 2 * maxOf(progress.value, 0.025f)
        repeat(ringCountState) { ring ->
            val rotation = rotations.value.getOrElse(ring) { 0f }
            // graphicsLayer comes before offset, so the rotation pivots around the box's centred
            // slot and swings the upward shift to each ring's angle, putting the particles on a
            // circle; content() is drawn first, so the particles sit on top of it.
            Box(
                modifier = Modifier
                    .graphicsLayer { rotationZ = rotation }
                    .offset(y = -particleOffset)
                    .size(8.dp)
                    .background(colorState.value, CircleShape),
            )
        }
    }
}
