/*
 * Draws the same small pro label as SettingsProIconLambdaA, with the same spacing and font, for
 * use inside a settings row.
 */
package settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.dimens.LocalDimensions
import composables.texts.ProLabels.ProLabel
import composables.texts.TextFont

/**
 * It can only be invoked as content of a Row, because invoke needs a RowScope receiver.
 */
class SettingsProIconLambdaB {
    @Composable
    operator fun RowScope.invoke() {
        ProLabel(
            modifier = Modifier.padding(horizontal = LocalDimensions.current.spacing.proLabelHorizontal),
            font = TextFont.CustomFont(TextFont.CustomFont.FontSize.SmallFontSize),
        )
    }
}
