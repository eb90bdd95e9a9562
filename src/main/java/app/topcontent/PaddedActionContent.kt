/*
 * Draws the action of an activity event in a slot pushed down by a state-driven top padding, with
 * bottom padding from the local dimensions, reporting the slot's layout coordinates through
 * onPositioned and forwarding clicks and the variant.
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

/**
 * heightDp is read as State during composition, so a new value recomposes invoke and moves the
 * slot; for example, 56.dp gives 56.dp of top padding.
 */
class PaddedActionContent(
    private val onPositioned: (Any) -> Unit,
    private val content: ActivityEvent,
    private val onClick: () -> Unit,
    private val variant: Int,
    private val heightDp: State<Dp>,
) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        // onGloballyPositioned hands its layout coordinates to onPositioned, which is typed as
        // Any.
        ActionContentSlot(
            modifier = Modifier
                .padding(top = heightDp.value, bottom = LocalDimensions.current.padding.bottom)
                .onGloballyPositioned { onPositioned(it) },
            content = content.action,
            onClick = { onClick() },
            variant = variant,
        )
    }
}
