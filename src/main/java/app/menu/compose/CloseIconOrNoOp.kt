package app.menu.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import app.design.DesignTheme
import nl.talririx.models.enums.SignalScreens

/**
 * Ignores both the screen and the flag.
 */
private object CloseIconOrNoOp0 : Function2<SignalScreens, Boolean, Unit> {
    override fun invoke(p1: SignalScreens, p2: Boolean) = Unit
}

/**
 * Padding comes before size, so the image takes the medium icon size plus small spacing on each
 * side. The tint recolors the whole vector with the primary icon color.
 */
private val CloseIconOrNoOp1: @Composable () -> Unit = {
    Image(
        imageVector = Icons.Rounded.Close,
        contentDescription = "",
        modifier =
            Modifier
                .padding(DesignTheme.dimensions.spacing.small)
                .size(DesignTheme.dimensions.iconSize.medium),
        colorFilter = ColorFilter.tint(DesignTheme.colors.base.icon.primary),
    )
}
