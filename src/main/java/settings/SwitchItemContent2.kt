/*
 * Supplies the trailing row content for a switch item: a pro label drawn in the small custom font.
 */
package settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.dimens.LocalDimensions
import composables.texts.ProLabels.ProLabel
import composables.texts.TextFont
import androidx.compose.ui.unit.dp

/**
 * Row content for a SwitchItem: a pro label with horizontal padding.
 */
object SwitchItemContent2 {
    @Composable
    fun RowScope.Content() {
        // The vertical padding is set to zero, so the label adds only medium spacing on its left
        // and right and no height to the row.
        ProLabel(
            modifier = Modifier.padding(
                horizontal = LocalDimensions.current.spacing.medium,
                vertical = 0.dp
            ),
            font = TextFont.CustomFont(fontSize = TextFont.CustomFont.FontSize.Small)
        )
    }
}
