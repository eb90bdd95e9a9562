/*
 * Shows a pro label with the default style and the theme's horizontal padding on both sides, for
 * use inside a row.
 */
package settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import labels.LabelType
import composables.texts.ProLabels
import theme3.FMXTheme

@Composable
fun RowScope.PaddedItemContent() {
    val spacer = FMXTheme.dimensions.paddings.horizontal
    ProLabels.ProLabel(
        modifier = Modifier.padding(horizontal = spacer),
        type = LabelType.Pro(LabelType.Pro.Style.Default)
    )
}
