package nl.talririx.models.enums

/**
 * Which parking screen is shown.
 */
enum class ParkingScreenType {
    ONBOARDING,
}
