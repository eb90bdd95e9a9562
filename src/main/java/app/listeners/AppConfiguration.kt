/*
 * Declares the app-specific services, identifiers and boolean switches that shared code reads from
 * an implementation, from account session, tokens and device data to route loading and
 * notifications. Most lookups take a Context, while properties such as settingsRepository, storage
 * and networkClient are read without one. initialize and logEvent have empty default bodies, so
 * implementers override them only when they have work to do.
 */
package app.listeners

import android.app.Notification
import android.content.Context
import app.cits3.BaseCitsService
import app.overlay.EarlyWarningDispatcher
import language.Language
import app.user.AccountSessionBase
import drive.SettingsRepository
import data.routes.fm.TalririxRoute
import locale.LocaleResolver
import nl.talririx.fmcore.data.model.vehicle.BaseVehicleProfile

interface AppConfiguration {
    fun getAccountSession(context: Context): AccountSessionBase
    fun getUriScheme(context: Context): String
    fun getKeyPart(context: Context): String
    fun getUserAgent(context: Context): String
    val versionCode: Int
    fun getPackageLabel(context: Context): String?
    fun getRemoteConfig(): Language
    fun getLocaleProvider(): LocaleResolver
    fun getNavigationHelper(context: Context): BaseCitsService
    fun loadRoute(context: Context): TalririxRoute?
    fun buildNotification(context: Context): Notification
    val settingsRepository: SettingsRepository
    fun getVehicleProfile(): BaseVehicleProfile
    fun getAccessToken(context: Context): String
    fun getDeviceId(context: Context): String?
    val isTrackingEnabled: Boolean
    fun getAppVersion(context: Context): String
    val storage: IntListener
    fun hasCustomerAccount(context: Context): Boolean
    fun isParkingEnabled(context: Context): Boolean
    fun isBackgroundRunning(context: Context): Boolean
    fun isFCDHalfRate(context: Context): Boolean
    fun getCountryCode(context: Context): String
    val isUserLoggedIn: Boolean
    fun isBeta(): Boolean
    fun isSessionIdLogged(context: Context): Boolean
    val networkClient: EarlyWarningDispatcher

    /** Optional initialization hook. */
    fun initialize(context: Context) {}

    /**
     * Unlike logEvent, this has no default body and accepts only non-null String values, so every
     * implementation must supply it.
     */
    fun trackScreen(context: Context, name: String, params: Map<String, String>)

    /** Optional event logging hook. */
    fun logEvent(name: String, params: Map<String, Any?>) {}

    /** What the app tells servers about itself (the user agent's app name, UserAgentFactory). */
    fun getAppInfo(): AppInfo

    /**
     * A plain class, not a data class, so two AppInfo objects holding the same name are not equal;
     * the name cannot change after construction.
     */
    class AppInfo(private val appName: String) {
        fun getAppName(): String = appName
    }
}
