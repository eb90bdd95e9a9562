/*
 * Draws a trash-can icon in a row, tinted with the theme's secondary icon color, as a function
 * object the composer calls with a row scope and change flags.
 */
package bledevices.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.res.painterResource
import rge.tech.usuarios.R
import theme2.LocalFmxColors

class DeleteIconItem : Function3<RowScope, Composer, Int, Unit> {

    @OptIn(InternalComposeApi::class)
    override fun invoke(
        scope: RowScope,
        composer: Composer,
        changed: Int,
    ) {
        // When shouldExecute returns false, skipToGroupEnd keeps the earlier output instead of
        // rebuilding the icon.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val painter = painterResource(R.drawable.ic_trash_can)
            val colors = composer.consume(LocalFmxColors)
            Icon(
                painter = painter,
                contentDescription = "",
                tint = colors.icon.secondary.primary,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
