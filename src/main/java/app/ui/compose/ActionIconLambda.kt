/*
 * Draws a Material icon from a drawable resource, pinned to the top of a row and tagged in
 * semantics with the same resource id.
 */
package app.ui.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import app.compose.units.drawableId

class ActionIconLambda(
    private val rowScope: RowScope,
    @DrawableRes private val iconResId: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = Icon(
        modifier =
            with(rowScope) {
                // The rowScope receiver is what makes the row-only align modifier available here,
                // and the semantics tag repeats iconResId.
                Modifier
                    .align(Alignment.Top)
                    .semantics { drawableId = iconResId }
            },
        painter = painterResource(id = iconResId),
        contentDescription = "action icon",
    )
}
