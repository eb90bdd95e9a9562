/*
 * Puts two unrelated composable pieces behind one untyped callable: a status label for a row and a
 * gradient background for a modifier. The constructor pairs data with kind, and that pair decides
 * at call time which branch runs and how the receiver and data are cast. Callers must therefore
 * supply a RowScope with SoundUIState for kind 0, and a Modifier with a MutableState of colors
 * otherwise.
 */
package composables.settings.sound

import composables.settings.sound.SoundViewModel.SoundUIState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import language.stringResourceLocale
import theme3.FMXTheme
import rge.tech.usuarios.R

class AdvancedSoundRenderer(
    private val data: Any,
    private val kind: Int
) : @Composable (Any) -> Any {
    // kind 0 renders the enabled/disabled label of a row; any other kind turns the
    // receiver modifier into a vertical gradient background.
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke(receiver: Any): Any = when (kind) {
        // A receiver of the wrong type throws ClassCastException here. The generic cast on the
        // state is unchecked, so a bad list type fails only where the colors are used.
        0 -> (receiver as RowScope).TextItem(data as SoundUIState)
        else -> (receiver as Modifier).ConfettiBackground(data as MutableState<List<Color>>)
    }

    @Composable
    private fun RowScope.TextItem(state: SoundUIState) {
        // Only forcePhoneSpeaker decides between the enabled and the disabled string.
        val text = if (state.forcePhoneSpeaker) {
            stringResourceLocale(R.string.common_enabled)
        } else {
            stringResourceLocale(R.string.common_disabled)
        }

        Text(
            text = text,
            modifier = Modifier,
            color = FMXTheme.colors.semantic.text.secondary,
            fontSize = FMXTheme.dimensions.text.body,
            lineHeight = 21.78.sp
        )
    }

    /**
     * The colors are read through confettiState.value during composition, so replacing the list
     * recomposes and repaints the top-to-bottom gradient.
     */
    @Composable
    private fun Modifier.ConfettiBackground(confettiState: MutableState<List<Color>>): Modifier =
        background(Brush.verticalGradient(colors = confettiState.value))
}
