/*
 * Draws a small pro label into a row slot only when withDivider is false; when it is true nothing
 * is drawn, and the row scope Compose passes in is not used.
 */
package composables.settings.sound

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import composables.texts.ProLabels.ProLabel
import composables.texts.TextFont
import theme3.FMXTheme

class AdditionalOptionsDividerItem(
    private val withDivider: Boolean
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        if (!withDivider) ProLabel(
            modifier = Modifier.padding(end = FMXTheme.dimensions.spacing.medium),
            font = TextFont.CustomFont(TextFont.CustomFont.FontSize.SmallFontSize)
        )
    }
}
