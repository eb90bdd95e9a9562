/*
 * Draws a Material icon from a drawable resource, tagged in semantics with that resource id;
 * unlike the action icon, it needs no row scope and sets no alignment.
 */
package app.ui.compose

import androidx.annotation.DrawableRes
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import app.compose.units.drawableId

class NavigationIconLambda(
    @DrawableRes private val iconResId: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = Icon(
        modifier = Modifier.semantics { drawableId = iconResId },
        painter = painterResource(id = iconResId),
        contentDescription = "navigation icon",
    )
}
