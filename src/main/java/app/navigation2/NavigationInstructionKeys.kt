package app.navigation2

/**
 * Keys of the navigation instruction's parts that move between its large and small forms as
 * shared elements.
 */
enum class SharedElementKey {
    LeadingIcon,
    TextContainer,
}

/**
 * The extra guidance shown under the instruction: the lane guidance or the next direction.
 */
enum class ExtraGuidanceType {
    LaneGuidance,
    NextDirection,
}
