/*
 * Trailing row content that depends on two setup flags: with both set it shows a warning triangle,
 * with no plate it shows a bold localized add label in the primary color, and otherwise it draws
 * nothing.
 */
package app.parking.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.dimens.LocalDimensions
import app.ui.compose3.primaryColor
import language.stringResourceLocale
import rge.tech.usuarios.R
import theme3.AppTypography
import theme3.FMXTheme

class WarningOrAddItemLambda(
    val plateAdded: Boolean,
    val paymentAdded: Boolean,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(row: RowScope) {
        // The warning case is tested first, so plateAdded false always yields the add label
        // whatever paymentAdded is, while plateAdded true with paymentAdded false falls through to
        // an empty slot.
        if (plateAdded && paymentAdded) {
            Image(
                painter = painterResource(R.drawable.ic_warning_triangle),
                contentDescription = "",
                modifier = Modifier
                    .padding(
                        start = 0.0f.dp,
                        top = 0.0f.dp,
                        end = LocalDimensions.dimensions.current
                            .spacing()
                            .iconEnd(),
                        bottom = 0.0f.dp,
                    )
                    .size(24.dp),
            )
        } else if (!plateAdded) {
            Text(
                text = stringResourceLocale(
                    R.string.common_add,
                ),
                modifier = Modifier.padding(
                    horizontal = FMXTheme.dimensions.spacing.medium,
                ),
                color = primaryColor(),
                style = AppTypography.titleMedium(
                    FMXTheme.getTypography(),
                ).copy(fontWeight = FontWeight.SemiBold),
            )
        }
    }
}
