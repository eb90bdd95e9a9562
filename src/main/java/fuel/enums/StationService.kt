package fuel.enums

/**
 * A facility at a fuel station, by the code of the price service's data.
 */
enum class StationService(val code: String) {
    SHOP("shop"),
    CAR_WASH("car_wash"),
    TOILET("toilet"),
    EV_CHARGING("ev_charging"),
}
