/*
 * Supplies the content of a row slot: a single text showing the localized singular edit label. The
 * style is the current medium label typography, copied with the primary content colour and W500
 * weight.
 */
package app.parking.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import language.stringResourceLocale
import rge.tech.usuarios.R
import theme2.LocalFmxColors
import theme3.LocalTypography

class EditActionLabel : @Composable (RowScope) -> Unit {
    @Composable
    override operator fun invoke(`$this$DefaultItemWithAdditionalText`: RowScope) {
        Text(
            text = stringResourceLocale(R.string.edit_action_singular),
            style = LocalTypography.current.labelMedium.copy(
                color = LocalFmxColors.current.content.primary.default,
                fontWeight = FontWeight.W500,
            ),
        )
    }
}
