package app.car.parking

/**
 * Developer switches for Android Auto and the map, set from the "About Android Auto" screen. Each
 * switch there is labelled with the name of the field it sets. They live in memory only, so a new
 * process starts with these values again.
 */
object AppFlags {
    // Map
    @JvmField var enableMapZoomButtons = true
    @JvmField var enableMapDebugText = false
    @JvmField var enableMapWithContentTemplates = true

    // Nav trip info
    @JvmField var enableLaneGuidanceJunctionImage = true

    // Alert settings: rating offers, alerts, and the rating alert after passing a report
    @JvmField var enableRatings = true
    @JvmField var enableAlerts = true
    @JvmField var enableAlertsForRating = true

    // Matrix signs
    @JvmField var enableMatrixSignsInMap = true
    @JvmField var enableMatrixSignsFakes = false
    @JvmField var enableMatrixSignsHideAllGreen = true
    @JvmField var enableMatrixSignsLarge = false

    /** Test travel estimate of the car menu. */
    @JvmField var customTravelEstimateEnabled = false

    @JvmField var flagEnabled = false
    @JvmField var darkThemeEnabled = false
}
