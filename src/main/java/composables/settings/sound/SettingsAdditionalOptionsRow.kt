/*
 * Adds an optional small pro label to a row of additional sound options.
 */
package composables.settings.sound

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.dimens.LocalDimensions
import composables.texts.ProLabels
import composables.texts.TextFont

class SettingsAdditionalOptionsRow(private val withPadding: Boolean) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // The label appears only when withPadding is false, and its small end padding keeps it
        // apart from whatever follows in the row.
        if (!withPadding) ProLabels.ProLabel(
            modifier = Modifier.padding(end = LocalDimensions.dimensions.current.spacing().small()),
            font = TextFont.CustomFont(TextFont.CustomFont.FontSize.SmallFontSize)
        )
    }
}
