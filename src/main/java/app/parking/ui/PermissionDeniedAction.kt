/*
 * Supplies trailing content for row-based items: a settings arrow icon that uses the theme icon
 * tint, an open-in-new image tinted with the accent icon color, and a full-width modifier.
 */
package app.parking.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import rge.tech.usuarios.R
import theme2.LocalFmxColors

/**
 * This is a function rather than a val, so each call returns a new lambda instance.
 */
fun PermissionDeniedAction(): @Composable RowScope.() -> Unit {
    return {
        // The "Next" content description is what screen readers announce. The tint recolors the
        // drawable with the theme's iconTint.
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_right_settings),
            contentDescription = "Next",
            modifier = Modifier,
            tint = LocalFmxColors.current.iconTint
        )
    }
}

// Trailing "open in new" icon of a text item.
val OpenInNewIcon: @Composable RowScope.() -> Unit = {
    Image(
        painter = painterResource(id = R.drawable.ic_open_in_new),
        contentDescription = "",
        colorFilter = ColorFilter.tint(LocalFmxColors.current.content().icon().accent())
    )
}

// Applied conditionally to stretch an item over the full width.
val FullWidthModifier: @Composable Modifier.() -> Modifier = {
    fillMaxWidth()
}
