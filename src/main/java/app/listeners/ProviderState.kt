/*
 * Answers all twelve feature flags with one shared condition, so at any moment they are all on or
 * all off together.
 */
package app.listeners

/**
 * Feature flags that are all on while the condition is met (previews use AlwaysTrueCondition).
 */
class ProviderState(private val condition: Condition) : FeatureFlags {
    /**
     * Each flag calls isMet() again rather than storing a result, so a change in the condition
     * shows at the next query.
     */
    override fun isParkingEnabled(): Boolean = condition.isMet()
    override fun isTalveRaEnabled(): Boolean = condition.isMet()
    override fun isProEnabled(): Boolean = condition.isMet()
    override fun isFmDeviceEnabled(): Boolean = condition.isMet()
    override fun isTalririxOneEnabled(): Boolean = condition.isMet()
    override fun isNorsavexEnabled(): Boolean = condition.isMet()
    override fun isLinkDashEnabled(): Boolean = condition.isMet()
    override fun isProConfettiEnabled(): Boolean = condition.isMet()
    override fun isOfficeOverlayEnabled(): Boolean = condition.isMet()
    override fun isAdsEnabled(): Boolean = condition.isMet()
    override fun isAppIconChangeSupported(): Boolean = condition.isMet()
    override val isSpeed130Enabled: Boolean get() = condition.isMet()
}
