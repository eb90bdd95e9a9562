/*
 * Renders RecommendedBubble with a vertical offset taken from offsetState and a modifier aligning
 * it to the top center of the captured BoxScope, from inside an AnimatedVisibilityScope.
 */
package app.ui.pager2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import app.components.RecommendedBubble

class AnimatedOffsetIndicator(
    private val boxScope: BoxScope,
    private val offsetState: State<Float>,
) {

    @Composable
    fun AnimatedVisibilityScope.invoke() {
        // Reading offsetState.value here makes the bubble recompose whenever the offset changes.
        RecommendedBubble(
            Offset(0f, offsetState.value),
            boxScope.run { Modifier.align(Alignment.TopCenter) })
    }
}
