/*
 * Wraps a modifier so that its placement drives an offset animation. On each placement pass,
 * AnimatePlacementCallback writes the node's origin into shared state. The offset then comes from
 * PlacementOffsetLambda, which gets that state together with the animatable, which starts as null,
 * and the coroutine scope. All of these are remembered, so they survive recomposition.
 */
package animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.unit.IntOffset

class AnimatePlacementModifier(private val orientation: Orientation?) {
    fun apply(modifier: Modifier): Modifier {
        return modifier.composed {

            val scope = rememberCoroutineScope()
            val originOffset = remember { mutableStateOf(IntOffset.Zero) }
            val currentOffset = remember {
                mutableStateOf<Animatable<IntOffset, AnimationVector2D>?>(null)
            }
            // Keyed on orientation, so a new callback is built only when the axis changes, and it
            // still writes into the same origin state.
            val onPositioned = remember(orientation) {
                AnimatePlacementCallback(orientation, originOffset)
            }
            onPlaced(onPositioned).offset(
                PlacementOffsetLambda(scope, currentOffset, originOffset)
            )
        }
    }
}
