/*
 * Draws the right-arrow icon with the theme's icon tint and "Next" description. It also puts an
 * explicit semantics block on the icon.
 */
package app.ui.composables3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import theme2.ColorResources.LocalFmxColors

class NextArrowRoleIconContent {
    @Composable
    operator fun invoke(
        scope: RowScope,
    ) {
        val painter =
            painterResource(rge.tech.usuarios.R.drawable.ic_arrow_right)
        Icon(
            painter,
            "Next",
            modifier =
                Modifier.semantics {
                    // The role is set on the icon's own semantics node, next to the "Next"
                    // description, so screen readers report the element as an image.
                    this.role = Role.Image
                },
            tint = LocalFmxColors.current.iconTint,
        )
    }
}
