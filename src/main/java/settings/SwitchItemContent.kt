/*
 * Draws a small pro label in the row while the observed state is false, and nothing while it is
 * true.
 */
package settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import composables.texts.ProLabels
import composables.texts.TextFont

class SwitchItemContent(
    private val isOn: State<Boolean>
) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        // Reading isOn.value during composition makes this recompose whenever the state changes.
        if (!isOn.value) {
            ProLabels.ProLabel(
                font = TextFont.CustomFont(
                    TextFont.CustomFont.FontSize.SmallFontSize
                )
            )
        }
    }
}
