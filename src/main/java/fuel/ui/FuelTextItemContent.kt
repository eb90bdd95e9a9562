package fuel.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import fuel.model.Fuel
import fuel.model.FuelStation
import fuel.enums.FuelType

/**
 * Row cell with one station's price for the given fuel type. If the type is listed twice, the
 * first entry wins.
 */
internal class FuelTextItemContent(
    private val station: FuelStation,
    private val fallback: Fuel,
    private val fuelType: FuelType
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // Price of the requested fuel type at this station, or the fallback when it isn't listed
        FuelPriceText(
            fontWeight = FontWeight.W600,
            fuel = station.fuels.firstOrNull { it.type == fuelType } ?: fallback
        )
    }
}
