/*
 * Holds a composable lambda, run with an animated-visibility scope as receiver, that draws a
 * rounded check at the theme's medium icon size, passing a green colour resource and the theme's
 * secondary accent as raw colour values.
 */
package app.bottomsheet

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import theme2.LocalThemeColors
import androidx.compose.runtime.currentComposer
import app.compose.defaults.RoundedCheckKt
import app.ui.dimens.LocalDimensions
import rge.tech.usuarios.R

val AppIconSheetVisibilityContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    RoundedCheckKt.RoundedCheck(
        null,
        LocalDimensions.current.iconSize.medium.value,
        colorResource(R.color.fm_green).value.toLong(),
        LocalThemeColors.current.accent.secondary.value.toLong(),
        currentComposer,
        0
    )
}
