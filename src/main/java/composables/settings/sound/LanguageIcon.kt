/*
 * Draws a fixed open-in-new icon tinted with the disabled icon color. It takes a RowScope but
 * holds no state and reacts to no input.
 */
package composables.settings.sound

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import theme3.FMXTheme
import rge.tech.usuarios.R

internal class LanguageIcon {
    @Composable
    operator fun invoke(scope: RowScope) {
        Icon(
            painter = painterResource(R.drawable.ic_open_in_new),
            contentDescription = "language",
            tint = FMXTheme.colors.iconDisabled
        )
    }
}
