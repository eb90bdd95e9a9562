/*
 * Implements AppConfiguration by passing each property and method on to app-wide singletons,
 * preferences and string resources. Most members fetch a singleton through a holder's getInstance
 * with a Context and read one field from it. That is often the user of the AccountManager
 * instance, and those members fall back to false, null or an empty string when no user is present.
 * versionCode and settingsRepository keep their computed result in private fields, so later reads
 * skip the preference and enum lookups. logEvent turns a generic map into typed Insider event
 * parameters, then writes a summary line to AppLog and Crashlytics.
 */
package alerts

import android.app.Notification
import android.content.Context

import com.useinsider.insider.Insider

import app.account2.AccountManager
import app.analytics2.AnalyticsLogger
import app.audio.SoundManager
import app.callbacks2.CitsServiceImpl
import app.cits3.BaseCitsService
import app.listeners.AppConfiguration
import app.overlay.EarlyWarningDispatcher
import com.google.firebase.crashlytics.FirebaseCrashlytics
import di.components.DataComponentProvider
import drive.SettingsRepository
import dagger.hilt.android.EntryPointAccessors
import language.LanguageManager
import locale.LocaleResolver
import app.listeners.IntListener
import language.Language
import app.log2.AppLog
import data.routes.fm.TalririxRoute
import parking.manager.ParkingDataManager
import app.progress.PrefKeys
import route.AppRouteService
import dalleza.DalleZaService
import app.user.AccountSessionBase
import app.settings5.PreferenceKeys
import app.settings5.VersionChecker
import app.settings5.createLoggedOutNotification
import app.lazy.SingletonHolder
import app.vehicle.VehicleProfileStore
import nl.talririx.fmcore.data.enums.UserCountries
import nl.talririx.fmcore.data.model.vehicle.BaseVehicleProfile
import nl.talririx.receivers.powerconnection.PowerConnectionReceiver

import rge.tech.usuarios.R

/**
 * Resolves [AppConfiguration] values from app singletons and preferences.
 */
class AppEnvironment(
    private val context: Context,
) : AppConfiguration {
    /**
     * Resolved once, at construction, from the application's Hilt component through the
     * DataComponentProvider entry point; isTrackingEnabled asks it again on every read.
     */
    private val settings = EntryPointAccessors
        .fromApplication(context, DataComponentProvider::class.java)
        .provideDataComponent()

    /**
     * Holds the resolved versionCode; null means either not yet resolved or resolved to null, and
     * in both cases the getter resolves again.
     */
    private var cachedCountryCode: Int? = null
    /**
     * Set by the first read of settingsRepository and returned on every later read of this
     * instance.
     */
    private var cachedDriveMode: SettingsRepository? = null

    override val versionCode: Int
        get() {
            val resolved = cachedCountryCode
            if (resolved != null) {
                return resolved
            }
            // The resource value is used only when the stored preference is null or empty; for
            // example, a stored "" falls through to the resource before the country mapping.
            val fallback = context.getString(R.string.default_country_code)
            val stored = PrefKeys.userCountryCode.read(context)
            // The mapping can yield null, which is cached as null and reported as 0, so an
            // unmatched code is looked up again on every read.
            val countryCode = UserCountries.fromCountryCode(
                stored?.takeIf { it.isNotEmpty() } ?: fallback
            )
            cachedCountryCode = countryCode
            return countryCode ?: 0
        }

    override val settingsRepository: SettingsRepository
        get() {
            val existing = cachedDriveMode
            if (existing != null) {
                return existing
            }
            // The first entry whose key is "pelvaRio" wins, and DEFAULT is used when none
            // matches. The result is cached for the life of this instance.
            val saved = SettingsRepository
                .entries
                .firstOrNull { it.key == "pelvaRio" }
                ?: SettingsRepository.DEFAULT
            cachedDriveMode = saved
            return saved
        }

    /**
     * Not cached: each read asks the data component, using the context given at construction.
     */
    override val isTrackingEnabled: Boolean
        get() {
            return settings.allows(context)
        }

    /**
     * True only while the AccountManager instance holds a non-null user; the instance is fetched
     * again on each read.
     */
    override val isUserLoggedIn: Boolean
        get() = AccountManager.factory.getInstance(context).user != null

    /**
     * Returns the SoundManager singleton for the stored context, typed as EarlyWarningDispatcher.
     */
    override val networkClient: EarlyWarningDispatcher
        get() {
            return SoundManager.instanceHolder.getInstance(context)
        }

    /**
     * Ignores its context argument and reads the static charging flag of PowerConnectionReceiver.
     */
    override fun isFCDHalfRate(context: Context): Boolean = PowerConnectionReceiver.charging

    override val storage: IntListener
        get() {
            return ParkingDataManager.creator.getInstance(context)
        }

    /**
     * Stops the current route with false; the cast throws ClassCastException if the holder's
     * instance is not an AppRouteService.
     */
    override fun initialize(context: Context) {
        (DalleZaService.holder.getInstance(context) as AppRouteService)
            .stopRoute(false)
    }

    override fun logEvent(
        eventName: String,
        map: Map<String, Any?>,
    ) {
        // The tag is created first so that each map entry can be attached to it before build is
        // called.
        val event = Insider.Instance.tagEvent(eventName)
        // A value of an unsupported type logs an error and is skipped. The other parameters are
        // still added, and the event is built and logged.
        map.forEach { (key, value) ->
            when (value) {
                is String -> event.addParameterWithString(key, value)
                is Int -> event.addParameterWithInt(key, value)
                is Double -> event.addParameterWithDouble(key, value)
                is Boolean -> event.addParameterWithBoolean(key, value)
                is java.util.Date -> event.addParameterWithDate(key, value)
                is Array<*> -> {
                    // Only String elements are kept; for example, arrayOf("a", 1, "b") becomes
                    // ["a", "b"], and an array with no strings is sent as an empty array.
                    val stringValues = value
                        .filterIsInstance<String>()
                        .toTypedArray()
                    event.addParameterWithArray(key, stringValues)
                }

                else ->
                    AppLog.instance.logError("[Insider] Unsupported parameter type: $value")
                        .also { return@forEach }
            }
        }
        // Called after the loop, so skipped entries do not stop the event, and the message below
        // reads back only the parameters that were added.
        event.build()
        val message =
            "[Insider] Sent insider event: $eventName " +
                "(with parameters: ${event.parameters})"
        // defaultLogger may be null, in which case the info line is skipped but Crashlytics still
        // gets the message.
        AppLog.defaultLogger?.info(message)
        // getInstance throws IllegalStateException when Firebase has not been initialised; the
        // error is logged and logEvent returns normally.
        try {
            FirebaseCrashlytics.getInstance().log(message)
        } catch (e: IllegalStateException) {
            AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
        }
    }

    override fun buildNotification(context: Context): Notification =
        createLoggedOutNotification(context)

    override fun getAccountSession(context: Context): AccountSessionBase =
        AccountManager.factory.getInstance(context)

    /**
     * Returns the user's object id, or null when no user is logged in.
     */
    override fun getPackageLabel(context: Context): String? =
        AccountManager.factory
            .getInstance(context)
            .user
            ?.getObjectId()

    /**
     * Like isBackgroundRunning and hasCustomerAccount, this answers false when no user is logged
     * in, rather than null.
     */
    override fun isParkingEnabled(context: Context): Boolean =
        AccountManager.factory
            .getInstance(context)
            .user
            ?.isParkingEnabled ?: false

    override fun isBackgroundRunning(context: Context): Boolean =
        AccountManager.factory
            .getInstance(context)
            .user
            ?.isNorsavexEnabled ?: false

    override fun loadRoute(context: Context): TalririxRoute? =
        DalleZaService.holder.getInstance(context).currentRoute()

    override fun getNavigationHelper(context: Context): BaseCitsService =
        CitsServiceImpl.FACTORY.getInstance(context)

    /**
     * Read from string resources on every call, not from preferences.
     */
    override fun getAccessToken(context: Context): String = context.getString(R.string.maplibre_access_token)

    /**
     * A missing preference yields an empty string instead of null.
     */
    override fun getKeyPart(context: Context): String =
        PreferenceKeys.fmEncryptKeyEncoded.getString(context).orEmpty()

    override fun getAppVersion(context: Context): String =
        context.getString(R.string.key_reports)

    override fun isSessionIdLogged(context: Context): Boolean =
        PreferenceKeys.logPrivacyData.isEnabled(context)

    /**
     * Uses the context stored at construction, since this method takes no context argument.
     */
    override fun isBeta(): Boolean = VersionChecker.isBelowMinimumSdk(context)

    /**
     * Returns the user's email field, or an empty string when no user is logged in.
     */
    override fun getCountryCode(context: Context): String =
        AccountManager.factory
            .getInstance(context)
            .user
            ?.email ?: ""

    override fun getUserAgent(context: Context): String =
        context.getString(R.string.app_name) ?: ""

    override fun getAppInfo(): AppConfiguration.AppInfo =
        AppConfiguration.AppInfo(context.getString(R.string.app_name))

    /**
     * Returns the user's session token, or null when no user is logged in.
     */
    override fun getDeviceId(context: Context): String? =
        AccountManager.factory
            .getInstance(context)
            .user
            ?.getSessionToken()

    override fun hasCustomerAccount(context: Context): Boolean =
        AccountManager.factory
            .getInstance(context)
            .user
            ?.has4411Account ?: false

    override fun trackScreen(
        context: Context,
        eventName: String,
        map: Map<String, String>,
    ) {
        AnalyticsLogger.logEvent(context, eventName, map)
    }

    override fun getUriScheme(context: Context): String = context.getString(R.string.app_scheme)

    /**
     * Resolved from the stored context on each call; nothing is cached.
     */
    override fun getRemoteConfig(): Language =
        LanguageManager.resolveFallbackLocale(context)

    override fun getVehicleProfile(): BaseVehicleProfile =
        VehicleProfileStore.holder.getInstance(context).currentProfile

    /**
     * Returns the LanguageManager object itself as the resolver, so every call yields the same
     * instance.
     */
    override fun getLocaleProvider(): LocaleResolver = LanguageManager

    companion object {
        /**
         * Passes the constructor reference to a SingletonHolder; other holders in this code are
         * read through getInstance(context).
         */
        val CREATOR =
            AppEnvironment.Creator(
                ::AppEnvironment,
            )
    }

    class Creator(ctor: (Context) -> AppEnvironment) :
        SingletonHolder<AppEnvironment>(ctor)

}
