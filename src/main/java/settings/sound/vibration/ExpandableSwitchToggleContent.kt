/*
 * Provides a row-scoped composable lambda that draws a ProLabel with 8dp end padding and a small
 * custom font size, so it can be placed inside a Row.
 */
package settings.sound.vibration

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import composables.texts.ProLabels.ProLabel
import composables.texts.TextFont

val ExpandableSwitchToggleContent: @Composable RowScope.() -> Unit = {
    ProLabel(
        modifier = Modifier.padding(end = 8.dp),
        font = TextFont.CustomFont(size = TextFont.CustomFont.FontSize.SmallFontSize)
    )
}
