package app.parking.ui

/** The elements of the parking notification that move between its states in a shared transition. */
enum class SharedElementKey { ParkingIcon, DurationText, Button }
