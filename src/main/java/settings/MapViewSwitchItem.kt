package settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import composables.texts.TextFont
import composables.texts.ProLabels

/**
 * Shows the pro label while the state is false.
 */
@Composable
fun RowScope.MapViewSwitchItem(enabledProvider: State<Boolean>) {
    // The pro label is drawn only while the state is false. When it is true, nothing is drawn.
    if (!enabledProvider.value) {
        ProLabels.ProLabel(font = TextFont.CustomFont(TextFont.CustomFont.FontSize.SmallFontSize))
    }
}
