package app.about

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import rge.tech.usuarios.R
import theme2.LocalThemeColors

/**
 * Trailing slot of a text item: open-in-new icon (external link).
 */
internal val AboutHomeExternalIconSlotB: @Composable RowScope.() -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_open_in_new),
        contentDescription = null,
        tint = LocalThemeColors.current.iconTint,
    )
}
