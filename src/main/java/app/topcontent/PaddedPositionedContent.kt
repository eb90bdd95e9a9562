/*
 * Draws the info part of an activity event in a slot whose top padding follows a Dp state and
 * whose bottom padding comes from the local dimensions, reporting its layout coordinates to
 * onPositioned whenever it is globally positioned.
 */
package app.topcontent

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Dp
import app.ui.dimens.LocalDimensions
import app.navigation2.ActivityEvents.ActivityEvent

class PaddedPositionedContent(
    private val onPositioned: (Any) -> Unit,
    private val content: ActivityEvent,
    private val heightDp: State<Dp>,
) {
    /**
     * Reading heightDp.value here ties recomposition to that state; a change from 0.dp to 48.dp
     * moves the slot 48.dp down.
     */
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        ContentSlot(
            modifier = Modifier
                .padding(top = heightDp.value, bottom = LocalDimensions.current.padding.bottom)
                .onGloballyPositioned { onPositioned(it) },
            content = content.info,
        )
    }
}
