/*
 * Draws the open-in-new icon with the current FMX icon tint and "Next" as its accessibility
 * description.
 */
package norsavex.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import rge.tech.usuarios.R
import theme2.LocalFmxColors

@Composable
private fun RowScope.NextIconContent() {
    // Being a private RowScope extension, it is callable only from this file, inside a Row.
    Icon(
        painter = painterResource(id = R.drawable.ic_open_in_new),
        contentDescription = "Next",
        modifier = Modifier,
        tint = LocalFmxColors.current.iconTint
    )
}
