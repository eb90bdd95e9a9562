package fuel.ui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.composables3.defaultItem
import fuel.enums.CategoryType
import fuel.enums.FuelType
import fuel.model.Fuel
import fuel.model.FuelStation
import rge.tech.usuarios.R
import theme3.FMXTheme

/** The station's name as the lists show it; a station without a name shows the generic label. */
fun FuelStation.stationName(context: Context): String =
    name.trim().ifEmpty { context.getString(R.string.fuel_station) }

/** One row per station, each showing the price of the selected fuel type. */
fun LazyListScope.FuelStationsList(
    fuelStations: List<FuelStation>,
    onFuelStationClicked: (FuelStation) -> Unit,
    selectedFuelType: FuelType?,
) {
    items(fuelStations.size) { i ->
        FuelItemsContent(fuelStations, onFuelStationClicked, selectedFuelType)(this, i)
    }
}

/** A station row: its icon, its name and the price of [selection] (a dash when it has none). */
@Composable
fun FuelStationListItem(
    modifier: Modifier,
    onClick: () -> Unit,
    station: FuelStation,
    selection: FuelType?,
) {
    val context = LocalContext.current
    val fuelType = selection ?: FuelType.EURO95
    val fallback = remember(station, fuelType) {
        Fuel(fuelType, station.fuels.firstOrNull()?.currency.orEmpty(), null, CategoryType.UNKNOWN)
    }
    defaultItem(
        modifier = modifier,
        onClick = onClick,
        leading = {
            Image(
                painter = painterResource(R.drawable.pin_fuel_station),
                modifier = Modifier.size(24.dp),
                contentDescription = null,
            )
        },
        content = { FuelDefaultItemContent(station, context)(this) },
        trailingContent = { FuelTextItemContent(station, fallback, fuelType)(this) },
    )
}

@Composable
fun FuelStationName(fuelStation: FuelStation) {
    Text(
        text = fuelStation.stationName(LocalContext.current),
        style = FMXTheme.typography.titleMedium.copy(color = FMXTheme.colors.textPrimary),
    )
}

@Composable
fun FuelStationAddress(fuelStation: FuelStation, context: Context) {
    Text(
        text = fuelStation.address.ifBlank { fuelStation.stationName(context) },
        style = FMXTheme.typography.bodyMedium.copy(color = FMXTheme.colors.textPrimary),
    )
}

/** The station's price for [fuelType], or [fuel] (the placeholder) when the station lists none. */
@Composable
fun FuelStationPrice(fuelStation: FuelStation, fuel: Fuel, fuelType: FuelType) {
    FuelPriceText(fuel = fuelStation.fuels.firstOrNull { it.type == fuelType } ?: fuel)
}

/** A station's details sheet page; a null modifier stands for none. */
@Composable
fun stationContent(modifier: Modifier?, onStartRoute: () -> Unit, station: FuelStation, selection: FuelType) {
    FuelStationDetailsBottomSheetContent(modifier ?: Modifier, onStartRoute, station, selection)
}
