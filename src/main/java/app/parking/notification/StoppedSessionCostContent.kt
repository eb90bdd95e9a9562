/*
 * Emits two Text items into the caller's ColumnScope: a localized "total cost" label, then the
 * session cost formatted as a euro price. Because invoke is a ColumnScope extension, it must be
 * called from inside a Column.
 */
package app.parking.notification

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import theme3.FMXTheme
import app.util3.PriceFormatter
import app.util3.Currency
import language.stringResourceLocale
import nl.talririx.parking.domain.model.Parking4411Session
import rge.tech.usuarios.R

class StoppedSessionCostContent(private val session: Parking4411Session?) {

    @Composable
    operator fun ColumnScope.invoke() {
        Text(
            text = stringResourceLocale(R.string.common_total_cost),
            color = FMXTheme.colors.textPrimary,
            style = FMXTheme.typography.bodyMedium
        )

        val sessionCost = session?.sessionCost

        // sessionCost is divided by 100 before formatting with the EUR code, so a stored 250 is
        // passed as 2.5. A null session or cost shows "".
        Text(
            text = sessionCost?.let { PriceFormatter.formatPrice(Currency.EUR.code, 2, it.toDouble() / 100) } ?: "",
            color = FMXTheme.colors.text.contentPrimary(),
            style = FMXTheme.typography.titleMedium
        )
    }

}
