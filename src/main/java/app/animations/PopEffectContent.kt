/*
 * Composes the pop effect: a ring of particle circles, a pulsing disc above it, and the caller's
 * content on top, all sized from the available space. Each particle's radius, drift and length are
 * drawn once from random and then remembered. The two eased curves are recomputed from progress on
 * each recomposition and handed to the drawers. The content scales and fades in along the second
 * curve.
 */
package app.animations

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import app.sheet2.lengthInRange
import kotlin.random.Random

@Composable
fun PopEffectContent(
    config: PopEffectConfig,
    colorAnimatable: Animatable<Color, AnimationVector4D>,
    progress: State<Float>,
    ringCount:MutableIntState,
    random: Random,
    offsets: MutableState<List<Float>>,  // 预生成的粒子旋转角度
    content: @Composable BoxScope.() -> Unit
) {
    BoxWithConstraints {
        val density = LocalDensity.current
        // Converts the smaller side from dp to pixels; for example, 100dp at density 2 gives 200.
        val r = density.density * minOf(maxWidth, maxHeight).value
        val ringRadius = density.density * config.particleConfig.radius

        // These values are remembered without keys, so they are not regenerated when ringCount or
        // the size changes. The list holds one entry per index 0..ringCount, matching the drawer's
        // loop.
        val scaleAndTranslation = remember { mutableStateOf((0..ringCount.intValue).map {
            val raduis = lengthInRange(random, 0.5f..1.05f) * r
            // The upper bound of nextInt is exclusive, so the drift is -10..10 dp, converted to
            // pixels.
            val encircle = random.nextInt(-10,11).toFloat() * density.density
            return@map Offset(raduis, encircle)
        }) }
        val particleLengths = remember { mutableStateOf((0..ringCount.intValue).map {
                lengthInRange(random, config.particleConfig.lengthRange) * ringRadius
            }
        ) }

        // Reading progress.value here makes this composable recompose as progress changes. Only
        // the y of each curve is used.
        val animationValue1 = UnitBezierSolver.cubicBezierOffset(progress.value, Offset(0.32f, 0f), Offset(0.67f, 0f))
        val animationValue2 = UnitBezierSolver.cubicBezierOffset(progress.value, Offset(1f, 1f), Offset(1f, 1f))

        Canvas(
            modifier = Modifier.matchParentSize(),
            onDraw = CircleRingsDrawer(ringCount ,offsets, animationValue1, r,  animationValue2, scaleAndTranslation,colorAnimatable ,ringRadius,particleLengths)
        )
        Canvas(
            modifier = Modifier.matchParentSize(),
            onDraw = PulseCircleDrawer(colorAnimatable, progress)
        )
        Box(modifier = Modifier.scale(animationValue2.y).alpha(animationValue2.y), contentAlignment = Alignment.Center) {
            content()
        }
    }

}
