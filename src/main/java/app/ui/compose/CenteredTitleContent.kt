/*
 * Fills a row slot with an optional 26 dp action icon. The icon is top-aligned using the RowScope
 * passed in at call time, and nothing is drawn when iconRes is null.
 */
package app.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class CenteredTitleContent(
    private val iconRes: Int?,
) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        if (iconRes != null) {
            IconButton(
                onClick = {},
                modifier = with(rowScope) {
                    Modifier
                        .size(26.dp)
                        .align(Alignment.Top)
                },
            ) {
                ActionIcon(
                    iconRes = iconRes,
                    contentDescription = null,
                )
            }
        }
    }
}
