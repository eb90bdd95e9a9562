/*
 * Draws a RoundedCheck at the theme's check size, in the green color resource with the theme's
 * icon tint. The size goes in as a raw Dp float and each color as its packed bits in a Long, with
 * the current composer.
 */
package app.bottomsheet

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.runtime.currentComposer
import app.compose.defaults.RoundedCheckKt
import theme3.FMXTheme
import rge.tech.usuarios.R

@Composable
fun AnimatedVisibilityScope.UserPinSheetAnimatedContent() {
    val roundedCheckSize = FMXTheme.dimensions.sizes.checkSize
    val doneColor = colorResource(id = R.color.fm_green)
    RoundedCheckKt.RoundedCheck(
        null,
        roundedCheckSize.value,
        doneColor.value.toLong(),
        FMXTheme.colors.icon.tint.value.toLong(),
        currentComposer,
        0
    )
}
