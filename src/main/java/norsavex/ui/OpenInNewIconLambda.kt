/*
 * Supplies row content that draws the open-in-new icon, tinted with the primary accent foreground
 * colour taken from the current app colour scheme.
 */
package norsavex.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import rge.tech.usuarios.R
import theme2.ColorResources

/**
 * The tint is read from the composition local each time this runs, so a theme change recolours the
 * icon.
 */
val OpenInNewIconLambda: @Composable RowScope.() -> Unit = {
    Image(
        painter = painterResource(id = R.drawable.ic_open_in_new),
        contentDescription = "",
        colorFilter = ColorFilter.tint(
            color = ColorResources.LocalAppColors.current.foreground().primary().accent()
        )
    )
}
