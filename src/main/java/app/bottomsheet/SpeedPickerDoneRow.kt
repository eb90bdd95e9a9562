/*
 * Draws a full-width action row of fixed height with a right-aligned "done" label. Tapping the
 * label builds a SignalPreferenceUpdater from the host, the picker state and the speed key, and
 * invokes it once.
 */
package app.bottomsheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui2.PickerState
import language.stringResourceLocale
import theme3.FMXTheme
import rge.tech.usuarios.R
import app.ui.typography.TextSizes.button as actionFontSize

internal class SpeedPickerDoneRow(
    private val modifier: Modifier,
    private val stateHolder: SignalHost,
    private val state: PickerState,
    private val speedKey: String
) {
    @Composable
    operator fun invoke() {
        Row(
            modifier = modifier
                .height(FMXTheme.dimensions.heights().actionRow())
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResourceLocale(id = R.string.done),
                modifier = modifier
                    .padding(end = FMXTheme.dimensions.radius.medium)
                    .clickable {
                        // A new updater is built on every click and called straight away, so
                        // nothing is kept between taps. It receives the picker state object
                        // itself, not a snapshot of one value.
                        SignalPreferenceUpdater(
                            host = stateHolder,
                            optionState = state,
                            key = speedKey
                        )()
                    },
                color = FMXTheme.colors.palette.accent.primary,
                fontSize = actionFontSize(),
            )
        }
    }
}
