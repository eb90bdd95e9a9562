/*
 * Shows the bank transfer payment option as a title above a description. The two are start-aligned
 * and spaced by the theme's textSpacing. As a RowScope extension it can only be placed inside a
 * Row, for example next to other row items.
 */
package app.checkout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import rge.tech.usuarios.R
import theme3.FMXTheme
import theme3.itemTitle
import language.stringResourceLocale

@Composable
internal fun RowScope.BankTransferItem() {
    Column(
        verticalArrangement = Arrangement.spacedBy(FMXTheme.dimensions.textSpacing),
        horizontalAlignment = Alignment.Start,
    ) {
        // The explicit fontSize and fontWeight take precedence over the matching values in the
        // given typography style.
        Text(
            text = stringResourceLocale(id = R.string.payment_method_bank_transfer),
            color = FMXTheme.colors.textPrimary,
            fontSize = FMXTheme.dimensions.titleTextSize,
            fontWeight = FontWeight.W700,
            style = FMXTheme.typography.itemTitle,
        )
        Text(
            text = stringResourceLocale(id = R.string.payment_method_bank_transfer_description),
            color = FMXTheme.colors.textSecondary,
            fontSize = FMXTheme.dimensions.bodyTextSize,
            fontWeight = FontWeight.W500,
            style = FMXTheme.typography.bodyMedium,
        )
    }
}
