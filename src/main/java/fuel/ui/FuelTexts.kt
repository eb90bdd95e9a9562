@file:JvmName("FuelTexts")

package fuel.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.util3.PriceFormatter
import fuel.enums.CategoryType
import fuel.model.Fuel
import theme3.FMXTheme

/**
 * A fuel's price as text, in whole currency units with three decimals (the price is kept in
 * thousandths). A fuel without a price, or one filtered out, shows a dash.
 */
@Composable
@JvmName("FuelPriceText")
fun FuelPriceText(
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 14.sp,
    fontWeight: FontWeight = FontWeight.Normal,
    fuel: Fuel,
) {
    val price = fuel.price
    val text = if (price == null || fuel.category == CategoryType.FILTERED) "-"
    else PriceFormatter.formatPrice(currency = fuel.currency, maxNrDecimalDigits = 3, price = price.toDouble() / 1000)
    Text(
        text = text,
        modifier = modifier,
        fontSize = fontSize,
        fontWeight = fontWeight,
        color = FMXTheme.colors.textPrimary,
    )
}
