package app.fuel3

/**
 * Whether the fuel-type selection is shown over the fuel-station sheet.
 */
enum class ModeSwitchMap {
    SHOW,
    HIDE,
}
