package fuel.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import toast.CustomToast
import androidx.compose.material3.Text

class FuelStationListContent(
    private val bottomPadding: Dp,
    private val message: String,
) {
    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        // wrapContentHeight keeps the toast at its own height, and bottomPadding offsets it from
        // the bottom edge. The toast shows the sheet's hint message.
        CustomToast(
            modifier = Modifier
                .wrapContentHeight()
                .padding(bottom = bottomPadding),
        ) { Text(message) }
    }
}
