package app.listeners

/**
 * Which optional parts of the app are switched on for this build and user.
 */
interface FeatureFlags {
    fun isParkingEnabled(): Boolean
    fun isTalveRaEnabled(): Boolean
    fun isProEnabled(): Boolean
    fun isFmDeviceEnabled(): Boolean
    fun isTalririxOneEnabled(): Boolean
    fun isNorsavexEnabled(): Boolean
    fun isLinkDashEnabled(): Boolean
    fun isProConfettiEnabled(): Boolean
    fun isOfficeOverlayEnabled(): Boolean
    fun isAdsEnabled(): Boolean
    fun isAppIconChangeSupported(): Boolean
    val isSpeed130Enabled: Boolean
}
