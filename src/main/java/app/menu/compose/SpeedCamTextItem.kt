/*
 * A composable callable that draws a MuteIcon showing the state's speedCamsTruckers flag; it
 * passes no toggle handler and leaves rowScope unused.
 */
package app.menu.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

class SpeedCamTextItem(
    private val uiState: State<DisabledSpeedCamsViewModel.UIState>,
) {

    @Composable
    operator fun invoke(rowScope: RowScope) {
        MuteIcon(
            onToggle = null,
            isEnabled = uiState.value.speedCamsTruckers,
        )
    }
}
