package app.fuel2

/**
 * GPS connection status as the location service posts it on FuelSheetStates.detailsType.
 */
enum class GpsConnection {
    GPS,
    BAD_GPS,
    NO_GPS,
}
