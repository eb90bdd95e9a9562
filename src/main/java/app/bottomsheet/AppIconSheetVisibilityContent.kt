package app.bottomsheet

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import theme2.LocalThemeColors
import app.compose.defaults.RoundedCheck
import app.ui.dimens.LocalDimensions
import rge.tech.usuarios.R

/**
 * Body for an AnimatedVisibility block. The check uses a fixed green colour resource, while
 * tintForOnUseAppLogos follows the theme's secondary accent.
 */
val AppIconSheetVisibilityContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    RoundedCheck(
        modifier = null,
        size = LocalDimensions.current.iconSize.medium,
        tint = colorResource(R.color.fm_green),
        tintForOnUseAppLogos = LocalThemeColors.current.accent.secondary
    )
}
