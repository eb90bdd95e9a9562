package app.fuel2

/** The quality of the GPS fix: good, poor, or none. */
enum class BottomSheetState2 {
    GPS,
    BAD_GPS,
    NO_GPS
}
