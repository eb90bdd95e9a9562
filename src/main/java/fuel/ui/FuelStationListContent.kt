package fuel.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.toast.ToastContent

class FuelStationListContent(
    private val bottomPadding: Dp,
    private val expandedState: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        // wrapContentHeight keeps the toast at its own height, and bottomPadding offsets it from
        // the bottom edge. The click handler shares expandedState, so tapping the toast can change
        // the expanded flag seen elsewhere.
        ToastContent(
            modifier = Modifier
                .wrapContentHeight()
                .padding(bottom = bottomPadding),
            onClick = fuel.ui.ToastTextItem(
                expandedState = expandedState,
            ),
        )
    }
}
