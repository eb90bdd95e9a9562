package bledevices.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import theme2.ColorResources.LocalFmxColors

/**
 * A list item that holds only the content it is given (the volume picker), on the item background
 * and [padding] from its edges.
 */
@Composable
internal fun additionalContentItem(padding: Dp, prefixContent: @Composable RowScope.() -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(LocalFmxColors.current.surfaces.item.primary)
            .padding(padding),
        verticalAlignment = Alignment.CenterVertically,
        content = prefixContent,
    )
}
