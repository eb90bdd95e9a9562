package fuel.enums

import androidx.annotation.StringRes
import rge.tech.usuarios.R

/**
 * A facility at a fuel station, by the code of the price service's data.
 */
enum class StationService(val code: String, @StringRes val titleRes: Int) {
    SHOP("shop", R.string.station_service_shop),
    CAR_WASH("car_wash", R.string.station_service_car_wash),
    TOILET("toilet", R.string.station_service_toilet),
    EV_CHARGING("ev_charging", R.string.station_service_ev_charging),
}
