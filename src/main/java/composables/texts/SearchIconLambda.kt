/*
 * Draws the search drawable with a theme color at 30% alpha, an empty content description and no
 * click handling.
 */
package composables.texts

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import rge.tech.usuarios.R
import theme3.FMXTheme

@Composable
fun SearchIconLambda() {
    Icon(
        painterResource(R.drawable.ic_search),
        contentDescription = "",
        tint = FMXTheme.colors.e().b().copy(alpha = 0.3f)
    )
}
