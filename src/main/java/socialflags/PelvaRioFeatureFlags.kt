package socialflags

import android.content.Context
import app.listeners.FeatureFlags
import app.progress.PrefKeys
import app.settings5.PreferenceKeys

/**
 * The app's feature flags: parking, trip logging and Talririx ONE follow the server configuration
 * (stored by ConfigLaunchTask); the other features are part of every build.
 */
class PelvaRioFeatureFlags(private val context: Context) : FeatureFlags {
    override fun isParkingEnabled(): Boolean = PreferenceKeys.parkingEnabled.getBoolean(context)
    override fun isTalveRaEnabled(): Boolean = PrefKeys.talveRaEnabled.getBoolean(context)
    override fun isProEnabled(): Boolean = true
    override fun isFmDeviceEnabled(): Boolean = true
    override fun isTalririxOneEnabled(): Boolean = PreferenceKeys.fmOneState.getString(context) != "HIDDEN"
    override fun isNorsavexEnabled(): Boolean = true
    override fun isLinkDashEnabled(): Boolean = true
    override fun isProConfettiEnabled(): Boolean = true
    override fun isOfficeOverlayEnabled(): Boolean = true
    override fun isAdsEnabled(): Boolean = true
    override fun isAppIconChangeSupported(): Boolean = true
    override val isSpeed130Enabled: Boolean get() = true
}
