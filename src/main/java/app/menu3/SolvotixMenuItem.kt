/*
 * Draws a vertically centred Row, padded at its end, that holds a small Pro+ label only when both
 * a() and b() of the menu state are false; otherwise the Row is empty.
 */
package app.menu3

import app.parking.ui.invokeComposable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.menu.MenuItemState
import app.ui.dimens.LocalDimensions
import composables.texts.ProLabels
import composables.texts.TextFont
import composables.texts.ProLabels.ProLabel

class SolvotixMenuItem(private val menuState: MenuItemState) :
    Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(rowScope: RowScope, composer: Composer, ignored: Int) {
        // The flags are read on each invocation rather than captured at construction, so the label
        // reflects their values at that composition.
        invokeComposable(composer) {
        Row(
            modifier = Modifier.padding(
                end = LocalDimensions.current.b().e()
            ),
            horizontalArrangement = Arrangement.spacedBy(LocalDimensions.current.b().i()),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Show the Pro+ label only when neither state flag is set.
            if (!menuState.b() && !menuState.a()) {
                ProLabels.ProPlusLabel(
                    size = TextFont.CustomFont.FontSize.SmallFontSize
                )
            }
        }
        }
    }
}
