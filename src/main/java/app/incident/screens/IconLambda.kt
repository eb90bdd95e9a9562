/*
 * Holds shared composable and callback values, so callers can pass them as parameters without
 * building new lambdas each time.
 */
package app.incident.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.menu3.menuItemIcon
import app.ui.dimens.LocalDimensions
import nl.talririx.fmcore.models.enums.AlertSignalTypes
import nl.talririx.models.enums.SignalScreens
import rge.tech.usuarios.R
import theme2.LocalFmxColors

/**
 * Accepts the screen, flag and signal type and ignores all three, for callers that need a signal
 * handler but act on none.
 */
val NoopSignalTypeLambda: (SignalScreens, Boolean, AlertSignalTypes) -> Unit = { _, _, _ -> }

val IconLambda: @Composable (RowScope.() -> Unit) = {
    menuItemIcon(
        iconRes = R.drawable.ic_menu_achievements,

    )
}

/**
 * Drawn with no content description and tinted with the theme's primary icon color from
 * LocalFmxColors.
 */
val OpenInNewIconLambda: @Composable (RowScope.() -> Unit) = {
    Icon(
        painterResource(R.drawable.ic_open_in_new),
        null,
        Modifier,
        LocalFmxColors.current.content.icon.primary
    )
}
