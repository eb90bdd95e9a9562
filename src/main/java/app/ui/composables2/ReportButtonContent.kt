/*
 * Draws the label with the button font size and an overlay in the top-end corner. A timer keeps
 * toggling that overlay only while visible is true.
 */
package app.ui.composables2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideOut
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import app.ui.dimens.LocalDimensions

@Suppress("UNCHECKED_CAST")
@Composable
internal fun BoxScope.ReportButtonContent(
    text: String,
    visible: Boolean
) {
    Text(
        text = text,
        fontSize = LocalDimensions.current
            .fontSizes
            .buttonLabel
    )
    // Keyed on visible, so a new parameter value resets the state to match it.
    val visibleState = remember(visible) {
        mutableStateOf(value = visible)
    }
    // Keyed on the state value, so each toggle restarts the timer. With visible true the overlay
    // is shown, hidden at 3 s, shown at 6 s, and so on. With visible false the timer writes false,
    // the key stays the same and the effect ends.
    LaunchedEffect(key1 = visibleState.value) {
        reportButtonTimerEffect(
            visible = visible,
            state = visibleState
        )
    }
    AnimatedVisibility(
        visible = visibleState.value,
        modifier = Modifier.align(
            alignment = Alignment.TopEnd
        ),
        enter = slideIn(initialOffset = remember { SemanticsLambda(0) } as (IntSize) -> IntOffset),
        exit = slideOut(targetOffset = remember { SemanticsLambda(0) } as (IntSize) -> IntOffset),
        content = ReportButtonOverlay.content
    )
}
