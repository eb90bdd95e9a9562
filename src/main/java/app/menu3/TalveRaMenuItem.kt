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

/**
 * Same layout and flag check as SolvotixMenuItem, so a change to either flag affects both
 * entries.
 */
class TalveRaMenuItem(private val menuState: MenuItemState) :
    Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(rowScope: RowScope, composer: Composer, ignored: Int) {
        invokeComposable(composer) {
        // Padding sits on the Row, not the label, so the end inset remains when nothing is shown.
        Row(
            modifier = Modifier.padding(end = LocalDimensions.current.b().e()),
            horizontalArrangement = Arrangement.spacedBy(LocalDimensions.current.b().i()),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Show the Pro+ label only when neither state flag is set.
            if (!menuState.b() && !menuState.a()) {
                ProLabels.ProPlusLabel(size = TextFont.CustomFont.FontSize.SmallFontSize)
            }
        }
        }
    }
}
