/*
 * Draws the open-in-new icon in a row's trailing slot, tinted from LocalThemeColors at
 * composition; with a null description, screen readers treat it as decorative.
 */
package app.about

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import rge.tech.usuarios.R
import theme2.LocalThemeColors

internal val AboutHomeExternalIconSlotC: @Composable RowScope.() -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_open_in_new),
        contentDescription = null,
        tint = LocalThemeColors.current.iconTint,
    )
}
