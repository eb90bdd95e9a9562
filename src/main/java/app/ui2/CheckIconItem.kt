/*
 * Draws a primary-tinted checkbox icon in a row when two strings match regardless of case, and
 * draws nothing otherwise.
 */
package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import theme2.LocalThemeColors
import app.ui.dimens.LocalDimensions
import rge.tech.usuarios.R
import java.util.Locale

class CheckIconItem(
    private val expected: String,
    private val actual: String
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(p1: RowScope, p2: Composer, p3: Int) {
        // Both sides are upper-cased with Locale.ROOT, so the result does not depend on the device
        // locale; for example "abc" and "ABC" match, but "abc" and "abd" do not.
        if (
            expected.uppercase(Locale.ROOT) == actual.uppercase(Locale.ROOT)
        )
            // Size and tint are read from the current dimension and theme composition locals.
            Icon(
                painter = painterResource(id = R.drawable.icon_checkbox),
                contentDescription = null,
                modifier = Modifier.size(
                    size = LocalDimensions.current.iconSizes().regular()
                ),
                tint = LocalThemeColors.current
                    .iconColors().primary()
            )
    }
}
