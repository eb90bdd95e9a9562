/*
 * Draws the right-arrow icon with the theme's icon tint and the "Next" description. It adds the
 * semantics properties held in ChevronContentDescription to the icon's node.
 */
package app.ui.composables3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import theme2.ColorResources.LocalFmxColors

class NextArrowSemanticsIconContent {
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
                Modifier.semantics(properties = remember { ChevronContentDescription }),
            tint = LocalFmxColors.current.iconTint,
        )
    }
}
