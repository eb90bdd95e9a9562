/*
 * Renders an optional block of extra text under a thin divider, inside a Column aligned top-start.
 * When the text is null, the Column is still emitted but stays empty.
 */
package app.ui.composables3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.dimens.LocalDimensions
import theme2.ColorResources.LocalFmxColors

class AdditionalTextItemContent(val additionalText: String?) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The theme and dimension lookups sit inside this check, so a null text reads no
            // composition locals and draws nothing.
            if (additionalText != null) {
                val dimensions = LocalDimensions.current
                val colors = LocalFmxColors.current
                val borderColor = colors.borders().divider().color()
                // The positional 1.dp is the divider thickness, and its top padding comes from the
                // shared spacing dimensions.
                HorizontalDivider(
                    modifier = Modifier.padding(top = dimensions.spacing().dividerTop()),
                    1.dp, color = borderColor
                )
                additionalContentItem(
                    text = additionalText,
                )
            }
        }
    }
}
