/*
 * Draws an icon button's content: a horizontally padded row holding one drawable-resource icon,
 * tinted by selection state and sized by an optional override.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import theme3.AppTheme

internal class IconButtonContent(
    private val selected : Boolean,
    containerColor : Long,
    contentColor : Long,
    private val iconRes : Int,
    private val iconSize : Dp?
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // Start arrangement with vertical centering keeps the icon at the leading edge, inset by
        // the theme's body padding.
        Row (
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier.padding(
                horizontal = AppTheme.dimensions.body.padding
            )
        ) {
            // Unselected icons use the base extra tint and selected ones base main; a null
            // iconSize falls back to the theme's pencilSecondaryIconSize.
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                tint = if (!selected) AppTheme.colors.main.base.extra else AppTheme.colors.main.base.main,
                modifier = Modifier.size(
                    iconSize ?: AppTheme.dimensions.icon.pencilSecondaryIconSize
                )
            )
        }
    }
}
