/*
 * Shows the trailing part of a payment-method row: a progress spinner while loading, otherwise a
 * warning icon or an add label depending on whether a payment method exists.
 */
package norsavex.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.feature.payment.PaymentMethodViewModel
import app.ui.dimens.LocalDimensions
import app.menu3.textLabel
import language.stringResourceLocale
import theme3.fmxSizes
import rge.tech.usuarios.R
import theme2.LocalFmxColors
import theme3.FMXTheme

@Composable
fun RowScope.NorsavexHomeItemContent(state: PaymentMethodViewModel.UiState) {
    // Loading takes precedence, so neither the warning icon nor the add label appears until the
    // state stops loading.
    if (state.isLoading) {
        CircularProgressIndicator(
            modifier = Modifier
                .size(fmxSizes().progressIndicator.size)
                .padding(end = FMXTheme.dimensions.spacing.medium),
            color = FMXTheme.colors.textPrimary,
            strokeWidth = fmxSizes().strokes.progress.value
        )
    } else {
        // The when has no else branch, so a payment method without a warning renders nothing. A
        // warning without a payment method shows the add label, not the icon.
        when {
            state.hasPaymentMethod && state.hasWarning -> Image(
                painter = painterResource(id = R.drawable.ic_warning_triangle),
                contentDescription = "",
                modifier = Modifier
                    .padding(end = LocalDimensions.current.spacing.small)
                    .size(24.dp)
            )

            !state.hasPaymentMethod -> textLabel(
                modifier = Modifier.padding(end = LocalDimensions.current.spacing.small),
                text = stringResourceLocale(R.string.add),
                color = LocalFmxColors.current.text.accent.primary
            )
        }
    }
}
