/*
 * Draws a small pro label in a row, with medium horizontal padding from the current dimensions,
 * and shows it without checking pro status.
 */
package app.settings.display

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.dimens.LocalDimensions
import composables.texts.ProLabels
import composables.texts.TextFont

class SwitchItemContent {
    /**
     * As an operator invoke, an instance is called like a composable function with the row's
     * scope.
     */
    @Composable
    operator fun invoke(
        rowScope: RowScope
    ) {
        with(rowScope) {
            ProLabels.ProLabel(
                modifier = Modifier.padding(horizontal = LocalDimensions.current.spacing().medium()),
                font = TextFont.CustomFont(
                    TextFont.CustomFont.FontSize.SmallFontSize
                )
            )
        }
    }
}
