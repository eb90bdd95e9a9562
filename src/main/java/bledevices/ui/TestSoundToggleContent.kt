/*
 * Shows a small sound play button inside a caller's RowScope, with its enabled flag driven by a
 * Boolean state flow.
 */
package bledevices.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.MutableStateFlow
import app.ui.dimens.LocalDimensions
import hazards.SoundPlayButton

internal class TestSoundToggleContent(
    private val enabledState : MutableStateFlow<Boolean>
) {
    @Composable
    fun invoke(
        p1: RowScope
    ) {
        val dim = LocalDimensions.current
        // collectAsState subscribes while composed and recomposes the button on each new value the
        // flow emits.
        SoundPlayButton(
            size = dim.iconSizes().small(),
            enabled = enabledState.collectAsState().value
        )
    }
}
