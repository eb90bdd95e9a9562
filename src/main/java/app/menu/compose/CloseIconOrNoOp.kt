package app.menu.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import theme3.FMXTheme as DesignTheme
import androidx.compose.runtime.Composer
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
        colorFilter = ColorFilter.tint(DesignTheme.colors.base.foreground.primary),
    )
}

/**
 * Both lambdas under the one class the Java callers build: kind 0 the signal handler that does
 * nothing, any other kind the close icon (as its compiled (Composer, Int) function).
 */
class CloseIconOrNoOp(private val kind: Int) : Function2<Any?, Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) {
        if (kind == 0) {
            CloseIconOrNoOp0(p1 as SignalScreens, p2 as Boolean)
        } else {
            (CloseIconOrNoOp1 as (Composer, Int) -> Unit)(p1 as Composer, p2 as Int)
        }
    }
}

/** The close icon of the menu's top row. */
internal val MenuCloseIcon: @Composable () -> Unit get() = CloseIconOrNoOp1
