/*
 * Lays out a column for a payment method row. The column holds a fixed label and, below it, an
 * error text in a smaller, error-colored style. The error text appears only when the state reports
 * an error and carries a message resource. PaymentMethodItem keeps that state and draws it when
 * invoked with the row scope.
 */
package norsavex.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.feature.payment.PaymentMethodViewModel
import app.ui.colors.errorTextColor
import language.stringResourceLocale
import theme3.FMXTheme
import rge.tech.usuarios.R

/**
 * Row content showing the payment method label and, when present, its error message.
 */
class PaymentMethodItem(
  private val item: PaymentMethodViewModel.UiState
): @Composable (RowScope) -> Unit {

  @Composable
  override fun invoke(scope: RowScope) {
    Column(
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      // The error text uses the same 95.dp minimum width, and the column aligns to the start, so
      // both lines share a left edge and keep at least that width in the row.
      Text(
        text = stringResourceLocale(R.string.common_payment_method),
        modifier = Modifier.requiredWidthIn(min = 95.dp),
        color = FMXTheme.colors.textPrimary,
        style = FMXTheme.typography.labelMedium
      )
      // Both conditions must hold: hasError without a resource id draws no error line, and a
      // resource id without hasError stays hidden.
      if (item.hasError && item.errorMessageRes != null) {
        Text(
          text = stringResourceLocale(item.errorMessageRes),
          modifier = Modifier
            .padding(top = FMXTheme.dimensions.spacing().labelTop())
            .requiredWidthIn(min = 95.dp),
          color = errorTextColor(),
          style = FMXTheme.typography.labelSmall.copy(fontWeight = FontWeight.W500),
        )
      }
    }
  }
}
