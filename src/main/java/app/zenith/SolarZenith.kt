package app.zenith

/**
 * The sun's zenith angle, in degrees, at which sunrise or sunset is counted.
 */
enum class SolarZenith(val degrees: Double) {
    /** The official sunrise and sunset: the sun's upper edge on the horizon, with refraction. */
    DEFAULT(90.8333),
}
