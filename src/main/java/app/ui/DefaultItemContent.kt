/*
 * A composable function object that draws a drawable resource as an Image tinted with a colour
 * resource. This lets an item's leading content be passed around as a value.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource

class DefaultItemContent(
    private val iconRes: Int,
    private val tintRes: Int
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // The resource ids are resolved at composition; the description is the same for every
        // icon.
        Image(
            painter = painterResource(iconRes),
            contentDescription = "Destination Icon",
            modifier = Modifier,
            colorFilter = ColorFilter.tint(colorResource(tintRes))
        )

    }
}
