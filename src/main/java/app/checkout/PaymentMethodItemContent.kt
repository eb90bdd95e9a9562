/*
 * Shows the credit-card payment option as a column: a bold title, a description line, and a row
 * holding the visa and mastercard images. It is a RowScope extension with no parameters, so it can
 * only be called inside a Row and always shows the same content.
 */
package app.checkout

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import app.ui.compose3.ThemeUtils
import app.ui.typography.TextSizes as FontSizes
import language.stringResourceLocale
import rge.tech.usuarios.R
import theme3.FMXTheme
import theme3.titleStyle
import theme3.spacedByTheme

@Composable
fun RowScope.PaymentMethodItemContent() {
    // The gaps between the title, the description and the image row come from spacedByTheme rather
    // than fixed values.
    Column(
        verticalArrangement = spacedByTheme(Arrangement),
        horizontalAlignment = Alignment.Start
    ) {
        // The explicit fontSize and fontWeight take precedence over the same properties in
        // titleStyle.
        Text(
            text = stringResourceLocale(id = R.string.payment_method_credit_card),
            color = FMXTheme.colors.textPrimary,
            fontSize = FMXTheme.dimensions.fontSizes.regular,
            style = FMXTheme.typography.titleStyle,
            fontWeight = FontWeight.Bold
        )
        // The size comes from TextSizes.description, not from the theme's fontSizes, so theme size
        // changes leave this line unchanged.
        Text(
            text = stringResourceLocale(id = R.string.payment_method_credit_card_description),
            color = FMXTheme.colors.textPrimary,
            fontSize = FontSizes.description,
            style = FMXTheme.typography.bodyMedium,
            fontWeight = FontWeight.Medium
        )
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Only this first image gets end padding, which separates the two images without
            // leaving space after the last one.
            Image(
                painter = painterResource(id = R.drawable.ic_credit_card_visa),
                contentDescription = "",
                modifier = Modifier
                    .height(FMXTheme.dimensions.images().height())
                    .padding(end = ThemeUtils.spacing)
            )
            Image(
                painter = painterResource(id = R.drawable.ic_credit_card_mastercard),
                contentDescription = "",

                modifier = Modifier
                    .height(FMXTheme.dimensions.images().height())
            )
        }
    }
}
