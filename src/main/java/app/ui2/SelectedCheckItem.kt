/*
 * Draws the checkbox icon only for the entry whose position appears in a list of selected
 * positions that can be shared between entries.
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

/**
 * Shows a check icon when the index is among the selected ones.
 */
class SelectedCheckItem(
    private val index: Int,
    private val selectedIndices: ArrayList<Int>
) : Function3<RowScope, Composer, Int, Unit> {
    /**
     * The list is read each time this runs, so positions added after construction are taken into
     * account.
     */
    override fun invoke(p1: RowScope, p2: Composer, p3: Int) {
        // An empty list draws no icon, and duplicate positions change nothing.
        if (selectedIndices.contains(index))
            // Uses the same drawable, size and tint as CheckIconItem, so both kinds of check look
            // alike.
            Icon(
                painter = painterResource(R.drawable.icon_checkbox),
                contentDescription = null,
                modifier = Modifier
                    .size(LocalDimensions.current.iconSizes().regular()),
                tint = LocalThemeColors.current.iconColors().primary()
            )
    }
}
