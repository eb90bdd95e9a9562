package app.listeners

import android.app.Notification
import android.content.Context
import app.cits3.BaseCitsService
import app.overlay.EarlyWarningDispatcher
import language.Language
import app.settings.SettingsRepository
import app.user.AccountSessionBase
import data.routes.TrafficRoute
import language.LanguageManager
import nl.talririx.fmcore.data.model.vehicle.BaseVehicleProfile

/**
 * Supplied by the host app. Only initialize and logEvent have defaults, and both do nothing, so
 * every other member must be implemented.
 */
interface AppConfiguration {
    fun getLocationProvider(context: Context): AccountSessionBase
    fun getBaseUrl(context: Context): String
    fun getStoreUrl(context: Context): String
    fun getUserAgent(context: Context): String
    fun getVersionCode(): Int
    fun getPackageLabel(context: Context): String
    fun getRemoteConfig(): Language
    fun getCrashReporter(): LanguageManager
    fun getNavigationHelper(context: Context): BaseCitsService
    fun getTrafficProvider(context: Context): TrafficRoute
    fun buildNotification(context: Context): Notification
    fun getSettingsRepository(): SettingsRepository
    fun getVehicleProfile(): BaseVehicleProfile
    fun getApiKey(context: Context): String
    fun getDeviceId(context: Context): String
    fun isTrackingEnabled(): Boolean
    fun getAppVersion(context: Context): String
    /**
     * The return types here are fixed by this interface, whatever the member names suggest.
     */
    fun getStorage(): IntListener
    fun isLocationPermissionGranted(context: Context): Boolean
    fun isNotificationsEnabled(context: Context): Boolean
    fun isBackgroundRunning(context: Context): Boolean
    fun isNavigationActive(context: Context): Boolean
    fun getCountryCode(context: Context): String
    fun isUserLoggedIn(): Boolean
    fun isProduction(): Boolean
    fun isOnline(context: Context): Boolean
    fun getNetworkClient(): EarlyWarningDispatcher

    /** Optional initialization hook. */
    fun initialize(context: Context) {}

    /**
     * Unlike logEvent, this has no default body and must be implemented.
     */
    fun trackScreen(context: Context, name: String, params: Map<String, String>)

    /** Optional event logging hook. */
    fun logEvent(name: String?, params: Map<String, Any?>?) {}
}
