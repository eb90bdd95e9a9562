/*
 * Builds a map marker for a fuel station. The category picks the pin drawable, the background
 * colour and the text colour, and the price becomes the label. BitmapUtils renders the bitmap,
 * which is returned as a drawable together with a tag built from the category and the price.
 */
package jalrabex

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import androidx.core.content.ContextCompat
import app.config2.ReportCache
import app.util3.PriceFormatter
import fuel.model.Fuel
import fuel.enums.CategoryType
import rge.tech.usuarios.R
import app.progress.BitmapUtils

suspend fun buildMarkerIcon(fuel: Fuel, context: Context): Pair<String, BitmapDrawable>? {
    // A missing category or price yields null, so no marker is built.
    val categoryType = fuel.category ?: return null
    val fuelPrice = fuel.price ?: return null
    // The price is a whole number, divided by 1000, e.g. 1899 becomes
    // 1.899.
    val fuelPriceInCents = fuelPrice.toDouble() / 1000
    val dark = ReportCache.darkMode

    val textColor = when (categoryType) {
        CategoryType.LOW -> R.color.fm_white
        CategoryType.HIGH -> R.color.fm_white
        else -> if (dark) R.color.fmx_gray_400 else R.color.fmx_gray_500
    }

    // The tag joins the category's string form with the divided price, so a price of 1899
    // contributes 1.899.
    val imageTag =
        "img-" + categoryType.toString() + "-" + fuelPriceInCents

    // FILTERED and UNKNOWN show placeholder labels. Every other category formats the divided price
    // with at most two decimals.
    val priceText = when (categoryType) {
        CategoryType.FILTERED -> "-"
        CategoryType.UNKNOWN -> "?"
        else -> PriceFormatter.formatPrice(
            currency = fuel.currency,
            maxNrDecimalDigits = 2,
            price = fuelPriceInCents
        )
    }

    val iconId = when (categoryType) {
        CategoryType.LOW -> R.drawable.pin_fuel_station_cheap
        CategoryType.HIGH -> R.drawable.pin_fuel_station_expensive
        else -> if (dark) R.drawable.pin_fuel_station_dark else R.drawable.pin_fuel_station
    }

    // Only LOW and HIGH get fixed colours and white text. Every other category uses gray shades
    // chosen by dark mode.
    val iconColor = when (categoryType) {
        CategoryType.LOW -> R.color.fmx_green
        CategoryType.HIGH -> R.color.fmx_red
        else -> if (dark) R.color.fmx_gray_600 else R.color.fmx_gray_200
    }

    val markerIcon = BitmapUtils.createMarkerBitmap(
        context = context,
        backgroundResource = iconId,
        backgroundColor = ContextCompat.getColor(context, iconColor),
        tag = imageTag,
        name = priceText,
        textColor = ContextCompat.getColor(context, textColor),
        withInCircle = false
    )
    return Pair(imageTag, BitmapDrawable(context.resources, markerIcon))
}
