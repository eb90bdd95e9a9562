/*
 * Draws a MuteIcon from the speedCamsTraffic field of the held UI state; reading State.value
 * inside the composable makes it recompose when that state changes.
 */
package app.menu.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.menu.compose.DisabledSpeedCamsViewModel

internal class DisabledSpeedCamsTextItem(private val speedCamsState: State<DisabledSpeedCamsViewModel.UIState>) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        MuteIcon(null, speedCamsState.value.speedCamsTraffic)
    }
}
