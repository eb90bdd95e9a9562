/*
 * Draws the invoice drawable as row content, tinted with the theme's primary icon colour and left
 * at its own size, since no size modifier is set.
 */
package norsavex.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import rge.tech.usuarios.R
import theme2.LocalColors

class InvoiceIconLambda {
    @Composable
    operator fun RowScope.invoke() {
        Image(
            painterResource(R.drawable.ic_invoice),
            "",
            colorFilter = ColorFilter.tint(LocalColors.current.content.icon.primary))
    }
}
