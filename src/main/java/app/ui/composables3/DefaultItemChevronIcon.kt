/*
 * Draws the right-arrow drawable as an Icon tinted with the iconTint of the current
 * LocalFmxColors, with "Next" as its content description.
 */
package app.ui.composables3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import rge.tech.usuarios.R
import theme2.LocalFmxColors

@Composable
fun RowScope.DefaultItemChevronIcon() {
    // The modifier is a bare Modifier, so size and placement come from the Icon defaults and the
    // enclosing Row.
    Icon(painter = painterResource(id = R.drawable.ic_arrow_right), contentDescription = "Next", tint = LocalFmxColors.current.iconTint, modifier = Modifier
    )
}
