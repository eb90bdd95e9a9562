/*
 * Renders the trailing part of a fuel menu row: a right-aligned, vertically centred Row that shows
 * a small pro label only in the START state and is otherwise empty.
 */
package app.menu3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.menu.MenuItemState
import app.ui.dimens.LocalDimensions
import composables.texts.TextFont
import composables.texts.ProLabels

class FuelMenuItemRowContent(private val proType: MenuItemState?) {

    @Composable
    operator fun invoke(rowScope: RowScope) {
        Row(
            modifier = Modifier.padding(end = LocalDimensions.current.spacing.medium),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The label needs an exact match with START, so a null proType or any other state
            // leaves the padded row empty.
            if (proType == MenuItemState.START) {
                ProLabels.ProLabel(font = TextFont.CustomFont(TextFont.CustomFont.FontSize.SmallFontSize))
            }
        }
    }
}
