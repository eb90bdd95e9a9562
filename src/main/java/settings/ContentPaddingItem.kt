/*
 * Supplies row content that shows the pro labels in a small custom-font text size.
 */
package settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.dimens.LocalDimensions
import composables.texts.ProLabels
import composables.texts.TextFont

internal class ContentPaddingItem : @Composable RowScope.() -> Unit {

    @Composable
    override fun invoke(scope: RowScope) {
        // Horizontal padding is read from the LocalDimensions content padding, so it follows
        // whatever dimensions the surrounding composition provides.
        ProLabels(
            modifier = Modifier.padding(horizontal = LocalDimensions.current.spacing.contentPadding),
            textFont = TextFont.CustomFont(fontSize = TextFont.CustomFont.FontSize.SmallFontSize),
        )
    }
}
