/*
 * Shows or hides a signal trajectory header with a fade, passing its arguments through to
 * SignalTrajectoryHeaderContent.
 */
package settings.warnings

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/**
 * cornerRadius arrives as a Float and is turned into dp; padding is passed on as a plain Int.
 */
@Composable
fun BoxScope.TrajectoryHeaderContent(
    visible: Boolean,
    titleRes: Int,
    cornerRadius: Float,
    padding: Int,
    highlighted: Boolean,
    enabled: Boolean,
    onClick: (Boolean) -> Unit,
    expandable: Boolean,
    expanded: Boolean
) {

    AnimatedVisibility(
        visible = visible,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        // Inside AnimatedVisibility, this refers to the animation scope, so the label passes the
        // outer BoxScope on explicitly.
        SignalTrajectoryHeaderContent(
            this@TrajectoryHeaderContent,
            titleRes,
            cornerRadius.dp,
            padding,
            highlighted,
            enabled,
            onClick,
            expandable,
            expanded
        )
    }

}
