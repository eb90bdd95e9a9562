/*
 * Draws the right-arrow drawable as an icon tinted with the theme's icon colour, placed within a
 * Row's scope.
 */
package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import rge.tech.usuarios.R
import theme2.LocalFmxColors

@Composable
fun RowScope.ArrowIconContent() {
    Icon(
        painter = painterResource(R.drawable.ic_arrow_right),
        contentDescription = "Next",
        modifier = Modifier.semantics {
            // Sets a description string apart from the "Next" passed to Icon, matching the one
            // ChevronSemantics sets.
            contentDescription = "text item chevron"
        },
        tint = LocalFmxColors.current.iconTint()
    )
}
