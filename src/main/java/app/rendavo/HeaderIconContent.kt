/*
 * Draws one fixed drawable as row content, with an empty content description and no modifier, so
 * it takes its natural size.
 */
package app.rendavo

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import rge.tech.usuarios.R

@Composable
fun RowScope.HeaderIconContent() {
    Image(
        painter = painterResource(id = R.drawable.ic_link_contacts_bg),
        contentDescription = "",
    )
}
