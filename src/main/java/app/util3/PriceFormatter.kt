package app.util3

import java.text.NumberFormat
import java.util.Locale

object PriceFormatter {

    /**
     * [price] in the user's number format with exactly [maxNrDecimalDigits] decimals, after the
     * [currency] sign or code: 2.5 with two decimals and "€" gives "€ 2.50" (or "€ 2,50").
     */
    fun formatPrice(currency: String?, maxNrDecimalDigits: Int, price: Double): String {
        val format = NumberFormat.getNumberInstance(Locale.getDefault())
        format.minimumFractionDigits = maxNrDecimalDigits
        format.maximumFractionDigits = maxNrDecimalDigits
        val number = format.format(price)
        return if (currency.isNullOrEmpty()) number else "$currency $number"
    }
}
