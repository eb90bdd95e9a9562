package animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.spring
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A lambda used to offset the animation of a composable.
 *
 * @property scope The coroutine scope to launch animations in.
 * @property animatableState The state to hold the animatable value.
 * @property targetOffset The target offset to animate to.
 */
class PlacementOffsetLambda(
    private val scope: CoroutineScope,
    private val animatableState:
    MutableState<Animatable<IntOffset, AnimationVector2D>?>,
    private val targetOffset: MutableState<IntOffset>
) : (Density) -> IntOffset {
    /**
     * Invokes the lambda.
     *
     * @param density The density of the offset scope (unused).
     * @return The current animated offset relative to the target offset.
     */
    override fun invoke(density: Density): IntOffset {
        // The first call creates the animatable at the current target, so the first placement has
        // zero offset and does not animate.
        val animatable = animatableState.value ?: Animatable(
            targetOffset.value, IntOffset.VectorConverter
        ).also {
            animatableState.value = it
        }
        // Only a changed target starts a new animation. Without this check, every call would
        // launch another coroutine toward the same target.
        if (animatable.targetValue != targetOffset.value) {
            scope.launch {
                animatable.animateTo(targetOffset.value, spring(stiffness = 400f))
            }
        }
        // This is the animated position minus the target. With value (0,100) and target (0,200) it
        // returns (0,-100), so the content shows at its old spot and moves toward zero offset.
        return animatableState.value?.let {
            it.value - targetOffset.value
        } ?: IntOffset.Zero
    }
}
