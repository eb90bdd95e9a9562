/*
 * Shows the arrow drawable with "Next" as its content description, tinted with the theme's icon
 * tint, as row content called on RowScope.
 */
package norsavex.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import rge.tech.usuarios.R
import theme2.LocalColors

class NextIconLambda {
    @Composable
    operator fun RowScope.invoke() {
        Icon(
            painterResource(R.drawable.ic_arrow_right),
            "Next",
            Modifier,
            LocalColors.current.iconTint
        )
    }
}
