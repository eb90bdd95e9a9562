package nl.talririx.route_guidance.models.enums

/**
 * The travel mode of a route part.
 */
enum class Modes {
    CAR
}
