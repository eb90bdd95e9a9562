package nl.talririx.models.enums

/**
 * The trip-logging settings row the user picked; the main fragment opens its screen. NONE clears
 * the choice once the settings list shows again.
 */
enum class TalveRaSettingType {
    NONE,
    VEHICLE,
    PRIVACY,
    NOTIFICATIONS,
    DEFAULT_PURPOSE,
    TROUBLESHOOTING,
}
