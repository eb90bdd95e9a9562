/*
 * Lays out a row that fades the loudness warning in while state.playTestSound is true and fades it
 * out when it becomes false.
 */
package composables.settings.sound

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal class VolumeRow(
    private val columnScope: ColumnScope,
    private val state: SoundViewModel.SoundUIState
) {

    @Composable
    operator fun invoke() {
        Row(
            modifier = with(columnScope) { Modifier.weight(1f) },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            AnimatedVisibility(
                visible = state.playTestSound,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                // with puts the LoudnessWarningText instance in scope so that its
                // AnimatedVisibilityScope extension invoke resolves.
                with(LoudnessWarningText()) {
                    invoke()
                }
            }
        }
    }
}
