package fuel.badge

/**
 * The outline of a fuel's code badge, as EN 16942 marks fuel families at the pump: a circle for
 * petrol, a square for diesel, a diamond for gaseous fuels.
 */
enum class FuelBadgeShape {
    CIRCLE,
    SQUARE,
    DIAMOND,
}
