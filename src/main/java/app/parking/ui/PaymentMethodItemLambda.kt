/*
 * Lays out the payment-method label column inside a row. The common_payment_method text is always
 * shown. A second text from messageResId, in the primary color, goes under it only when isValid is
 * true and an id is present. Both texts keep a minimum width of 95 dp, so neither is squeezed
 * narrower than that by its neighbours in the row. The body goes through asContent and is called
 * with the caller's row scope and composer.
 */
package app.parking.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.compose3.primaryColor
import language.stringResourceLocale
import rge.tech.usuarios.R
import theme3.FMXTheme
import app.settings.navigation.asContent

class PaymentMethodItemLambda(
    val isValid: Boolean,
    val messageResId: Int?
) : Function3<RowScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        val content: @Composable RowScope.() -> Unit = {
            // Column with the label and, when available, an extra message below it
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResourceLocale(R.string.common_payment_method),
                    modifier = Modifier.requiredWidthIn(min = 95.dp),
                    color = FMXTheme.colors.textPrimary,
                    style = FMXTheme.typography.labelMedium

                )
                // If isValid is false or messageResId is null, only the label renders, so a null
                // id never reaches stringResourceLocale.
                if (isValid && messageResId != null) {

                    // A top padding of textGap separates the message from the label. Its smaller
                    // labelSmall style at weight W500 sets it apart from the labelMedium label
                    // above.
                    Text(
                        text = stringResourceLocale(messageResId),
                        modifier = Modifier
                            .padding(top = FMXTheme.dimensions.spacing.textGap)
                            .requiredWidthIn(min = 95.dp),
                        color = primaryColor(),
                        style = FMXTheme.typography.labelSmall
                            .copy(fontWeight = FontWeight.W500)

                    )
                }

            }
        }
        // Runs the composable body with the composer handed in by the caller
        (content.asContent<(RowScope, Composer, Int) -> Unit>())(rowScope, composer, changed)
    }
}
