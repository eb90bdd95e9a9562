/*
 * Runs as a launch task that asks the config endpoint for the app config, sending a date derived
 * from the last check, and on a 200 with a body copies its fields into shared preferences and the
 * data store. onExecute compares the stored config version with 1224 to decide whether to force
 * the request from time 0, queues the request, and starts a firmware check without waiting. All
 * writes happen in the Retrofit callback. It keeps lastConfigVersion and lastCheckTime equal to
 * their preferences, starts two IO coroutines that it does not await, and reports the outcome
 * through finish. FACTORY supplies the SingletonHolder that builds tasks from a Context.
 */
package app.config

import android.content.Context
import android.os.Build
import androidx.preference.PreferenceManager
import app.codec.XorCodec
import app.interceptor.BodyBufferingInterceptor
import app.network.HttpClientFactory
import app.url.AppUrlProvider
import app.core.coroutines.launchInScope
import language.Language
import app.lazy.SingletonHolder
import app.log2.AppLog
import app.preferences.ext.AppPreferences
import app.preferences.ext.AppDataStore
import app.progress.DateFormatter
import app.progress.PrefKeys
import app.settings5.PreferenceKeys
import app.task.LaunchTask
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import app.avatar.badge.ConfigEntryPoint
import retrofit2.Response
import retrofit2.Call
import retrofit2.Callback
import kotlinx.coroutines.Dispatchers
import locale.LocaleResolver
import nl.talririx.managers.ble.BleDeviceUpdater
import nl.talririx.models.data.config.Translation

/**
 * Downloads the app config and copies its fields into preferences. finish(true) is reached only
 * for a 200 response with a body. A 200 without one, transport failures and any other status end
 * with finish(false).
 */
class ConfigLaunchTask(val context: Context) : LaunchTask() {
    /**
     * Exposes norsavexPreferences() from the application's Hilt entry point; syncTransactionCost
     * reads and saves the norsavex transaction-cost entries through it.
     */
    val store = dagger.hilt.android.EntryPointAccessors.fromApplication(context, ConfigEntryPoint::class.java).norsavexPreferences()
    val costProvider = AppPreferences(AppDataStore.getDataStore2(context))
    /**
     * Built on first use through createConfigService, so no client is created until
     * downloadConfig runs. The call site casts the result to AppConfigApi.
     */
    private val configService by lazy { createConfigService() }

    /**
     * In-memory copy of the stored config version, read once when the task is built; onExecute
     * compares it with 1224 and the 200 branch writes field and preference together.
     */
    private var lastConfigVersion: Int = PreferenceKeys.configLastVersionDownloadNew.getInt(context)
    /**
     * Milliseconds of the last 200 or 304 answer, read once at construction; a non-forced request
     * sends the date built from it, and each update writes the field and its preference together.
     */
    private var lastCheckTime: Long = PreferenceKeys.configLastCheckedIfModified.getLong(context)

    companion object {
        // Hands the constructor reference to ConfigTaskFactory as the creator that takes a
        // Context.
        val FACTORY = ConfigTaskFactory(::ConfigLaunchTask)
    }

    /**
     * Fixes SingletonHolder's type argument to ConfigLaunchTask; the internal constructor limits
     * creating further factories to this module.
     */
    class ConfigTaskFactory internal constructor(creator: (Context) -> ConfigLaunchTask) : SingletonHolder<ConfigLaunchTask>(creator)

    /**
     * Saves the changed flag before the new cost, because the comparison needs the old value that
     * the second save overwrites. Example: stored 25 and config 30 saves true and then 30; a later
     * run with 30 saves false.
     */
    private suspend fun syncTransactionCost(task: ConfigLaunchTask, config: AppConfig) {
        val store = task.store

        store.norsavexTransactionCostsChanged.save(
            store.norsavexTransactionCosts.get() != config.norsavex.transactionCost
        )
        store.norsavexTransactionCosts.save(config.norsavex.transactionCost)
    }

    /**
     * Returns as soon as the request is queued; Retrofit's enqueue is asynchronous, so finish is
     * called later from the callback, not from here.
     */
    override fun onExecute() {
        // 1224 is the config version of this build; a different stored version forces a download
        val appUpdated = 1224 != lastConfigVersion
        // With appUpdated true the request date is built from time 0 instead of lastCheckTime; for
        // example, a stored version of 1223 forces that, while 1224 sends the last check time.
        downloadConfig(appUpdated)

        // Called right after the config request is queued, so it does not depend on the config
        // result.
        BleDeviceUpdater.getInstance(context).checkForFirmwareUpdates()
    }

    override fun getName(): String = "ConfigLaunchTask"

    /**
     * Logs why the request is made, then queues it with a date string from DateFormatter for 0L
     * when appUpdate is true, else for lastCheckTime. Each branch of the callback ends in finish.
     */
    fun downloadConfig(appUpdate: Boolean) {
        if (appUpdate) {
            val logger = AppLog.getLogger()
            logger?.info("[APP-CONFIG] Forcing config download because of app update")
            // Crashlytics getInstance throws IllegalStateException when Firebase is not
            // initialised; catching it turns that case into an error log instead of stopping the
            // download.
            try {
                FirebaseCrashlytics.getInstance().log("[APP-CONFIG] Forcing config download because of app update")
            } catch (e: IllegalStateException) {
                AppLog.logError("Exception logging to firebase crashlytics", e)
            }
        } else {
            val logger = AppLog.getLogger()
            logger?.info("[APP-CONFIG] Checking if config file should be downloaded")
            try {
                FirebaseCrashlytics.getInstance().log("[APP-CONFIG] Checking if config file should be downloaded")
            } catch (e: IllegalStateException) {
                AppLog.logError("Exception logging to firebase crashlytics", e)
            }
        }

        (configService as AppConfigApi).fetchConfig(DateFormatter.getDateStringFromTime(if (appUpdate) 0L else lastCheckTime)).enqueue(object : Callback<AppConfig> {
            // Network failures and bodies the Gson converter cannot parse end here; nothing is
            // stored and lastCheckTime keeps its value, so the next run asks from the same date.
            override fun onFailure(call: Call<AppConfig>, t: Throwable) {
                AppLog.logException("[APP-CONFIG] Error occurred during config download", t)
                finish(false)
            }

            // Handles every HTTP status: 200 copies the config, 304 only advances the check time,
            // and any other code stores nothing.
            override fun onResponse(call: Call<AppConfig>, responseAppConfig: Response<AppConfig>) {
                val context = context
                val code = responseAppConfig.code()
                if (code == 200) {
                    val logger = AppLog.getLogger()
                    logger?.info("[APP-CONFIG] Successfully obtained config [200]")
                    try {
                        FirebaseCrashlytics.getInstance().log("[APP-CONFIG] Successfully obtained config [200]")
                    } catch (e: IllegalStateException) {
                        AppLog.logError("Exception logging to firebase crashlytics", e)
                    }

                    // A 200 response without a body stores nothing, not even the version or the
                    // check time, and ends with finish(false).
                    val appConfig = responseAppConfig.body() ?: return finish(false)

                    // Records this build's config as downloaded, so the next onExecute sends
                    // lastCheckTime instead of forcing time 0.
                    if (lastConfigVersion != 1224) {
                        PreferenceKeys.configLastVersionDownloadNew.putInt(1224, context)
                        lastConfigVersion = 1224
                    }

                    val currentTimeMillis = System.currentTimeMillis()
                    // The two values differ unless the clock returns exactly the stored
                    // millisecond; in that case the write is skipped.
                    if (lastCheckTime != currentTimeMillis) {
                        PreferenceKeys.configLastCheckedIfModified.putLong(context, currentTimeMillis)
                        lastCheckTime = currentTimeMillis
                    }

                    // Nested objects such as fcd are stored as their Gson JSON string under one
                    // key.
                    PreferenceKeys.secondFcd.putString(context, Gson().toJson(appConfig.fcd))
                    PreferenceKeys.configAutomaticRatingsDisabled.putBoolean(context, appConfig.temp4411ProxyEnabled)
                    // JSON values are only written when they differ from the stored (or default) value
                    val extKey = PreferenceKeys.configExt
                    val ext = appConfig.ext
                    // Compares JSON text; when the key is unset, the key's default is serialised
                    // the same way. Example: with nothing stored and ext equal to the default,
                    // both strings match and the key stays unset.
                    if (PreferenceManager.getDefaultSharedPreferences(context)
                            .getString(extKey.key, Gson().toJson(extKey.defaultValue)) != Gson().toJson(ext)) {
                        extKey.putString(context, Gson().toJson(ext))
                    }
                    // Measure and send intervals are copied as received; this code does no range
                    // check, so zero or negative values pass through unchanged.
                    PrefKeys.gpsCollectInterval.putInt(appConfig.fcdRegular.measure, context)
                    PrefKeys.gpsSendInterval.putInt(appConfig.fcdRegular.send, context)
                    PreferenceKeys.citsEnabled.putBoolean(context, appConfig.cits.sdk)
                    PreferenceKeys.citsMatrixEnabled.putBoolean(context, appConfig.cits.matrixSigns)
                    PreferenceKeys.citsVriEnabled.putBoolean(context, appConfig.cits.vri)
                    val gmpKey = PrefKeys.gmpKeys
                    val gmp = appConfig.gmp
                    if (PreferenceManager.getDefaultSharedPreferences(context)
                            .getString(gmpKey.key, Gson().toJson(gmpKey.defaultValue)) != Gson().toJson(gmp)) {
                        gmpKey.putString(context, Gson().toJson(gmp))
                    }
                    PreferenceKeys.citsPingPongInterval.putLong(context, appConfig.cits.pingPongIntervalMs)
                    PreferenceKeys.socratesRerouteEnabled.putBoolean(context, appConfig.socrates.avoidance)
                    PreferenceKeys.socratesParkingGuidanceEnabled.putBoolean(context, appConfig.socrates.parkingGuidance)
                    PreferenceKeys.liveBuildVersion.putInt(appConfig.androidBuildVersion, context)
                    PreferenceKeys.socratesProRewards.putString(context, appConfig.socrates.rerouteRewards)
                    PreferenceKeys.vmrulesRerouteEnabled.putBoolean(context, appConfig.vmRules.avoidance)
                    // When navigationFeatures is null all three route flags are stored as true;
                    // when present, each takes its own value.
                    PreferenceKeys.configRoutePopupEnabled.putBoolean(context, appConfig.navigationFeatures?.routePopupEnabled ?: true)
                    PreferenceKeys.configRouteButtonCollapsible.putBoolean(context, appConfig.navigationFeatures?.searchButtonCollapsible ?: true)
                    PreferenceKeys.configRouteFasterRouteEnabled.putBoolean(context, appConfig.navigationFeatures?.fasterRouteEnabled ?: true)

                    // fmOnePreOrder is a nullable Boolean: true stores PREORDER, false HIDDEN and
                    // null RELEASED. The key is removed and then written, so it ends up holding
                    // one of these three strings.
                    val fmOneState = PreferenceKeys.fmOneState
                    fmOneState.remove(context)
                    fmOneState.putString(
                        context,
                        when (appConfig.fmOnePreOrder) {
                            true -> "PREORDER"
                            false -> "HIDDEN"
                            else -> "RELEASED"
                        }
                    )

                    // The config key is stored only after XorCodec.encodeXor, not in the form it
                    // arrived in.
                    PreferenceKeys.fmEncryptKeyEncoded.putString(context, XorCodec.encodeXor(appConfig.key))
                    val transactionCostKey = PreferenceKeys.parkingTransactionCost
                    // Read before the overwrite below, so this is the previously stored cost.
                    // Example: stored 35 with config 35 sets the changed flag to false; config 40
                    // sets it to true and stores 40.
                    val updatedTransactionCost = transactionCostKey.getInt(context)
                    val transactionCost = appConfig.parking.transactionCost
                    PreferenceKeys.parkingTransactionCostChanged.putBoolean(context, updatedTransactionCost != transactionCost)
                    transactionCostKey.putInt(transactionCost, context)
                    PreferenceKeys.parkingEnabled.putBoolean(context, appConfig.parking.enabled)

                    // Runs on an IO coroutine without being awaited, so finish(true) can be called
                    // before the norsavex values are saved.
                    launchInScope(Dispatchers.IO) { syncTransactionCost(this@ConfigLaunchTask, appConfig) }

                    val translationsKey = PreferenceKeys.translations
                    val translations = appConfig.translations
                    if (PreferenceManager.getDefaultSharedPreferences(context)
                            .getString(translationsKey.key, Gson().toJson(translationsKey.defaultValue)) != Gson().toJson(translations)) {
                        translationsKey.putString(context, Gson().toJson(translations))
                    }
                    // Uses the list from the response, not the stored string, so translations are
                    // applied on every 200 even when the JSON did not change.
                    applyTranslations(appConfig.translations, LocaleResolver.resolveLocale(context))
                    PreferenceKeys.boschWdwEnabled.putBoolean(context, appConfig.boschWdw.enabled)
                    PreferenceKeys.boschWdwUiEnabled.putBoolean(context, appConfig.boschWdw.ui)

                    // These three flags are stored as true when the config leaves them null.
                    PrefKeys.infrabelEnabled.putBoolean(context, appConfig.infrabel ?: true)
                    PrefKeys.talveRaEnabled.putBoolean(context, appConfig.talvera ?: true)
                    PrefKeys.pitStopEnabled.putBoolean(context, appConfig.pitstop ?: true)

                    // A missing interval is stored as an empty string and a missing invite flag as
                    // false, unlike the true defaults just above.
                    PreferenceKeys.configFacebookMigrationIntervalPeriod.putString(context, appConfig.facebookPopupInterval ?: "")
                    PreferenceKeys.configInvitesystemDisabled.putBoolean(context, appConfig.invitesystemDisabled ?: false)
                    val geoMessagingKey = PrefKeys.geoMessagingReportsEnabledForCountry
                    val geoMessagingReportsCountries = appConfig.cits.geoMessagingReportsCountries
                    if (PreferenceManager.getDefaultSharedPreferences(context)
                            .getString(geoMessagingKey.key, Gson().toJson(geoMessagingKey.defaultValue)) != Gson().toJson(geoMessagingReportsCountries)) {
                        geoMessagingKey.putString(context, Gson().toJson(geoMessagingReportsCountries))
                    }
                    PrefKeys.betaEmergencies.putBoolean(context, appConfig.cits.betaEmergencyEnabled)
                    PrefKeys.prodEmergencies.putBoolean(context, appConfig.cits.prodEmergencyEnabled)

                    // The six GMP type lists (prod and beta for NL, BE and traffic jams) follow
                    // the same compare-then-write pattern, each against its own key's default.
                    val prodNlKey = PrefKeys.prodNlGmpTypes
                    val prodNLGMPTypes = appConfig.cits.prodNLGMPTypes
                    if (PreferenceManager.getDefaultSharedPreferences(context)
                            .getString(prodNlKey.key, Gson().toJson(prodNlKey.defaultValue)) != Gson().toJson(prodNLGMPTypes)) {
                        prodNlKey.putString(context, Gson().toJson(prodNLGMPTypes))
                    }
                    val betaNlKey = PrefKeys.betaNlGmpTypes
                    val betaNLGMPTypes = appConfig.cits.betaNLGMPTypes
                    if (PreferenceManager.getDefaultSharedPreferences(context)
                            .getString(betaNlKey.key, Gson().toJson(betaNlKey.defaultValue)) != Gson().toJson(betaNLGMPTypes)) {
                        betaNlKey.putString(context, Gson().toJson(betaNLGMPTypes))
                    }

                    val prodBeKey = PrefKeys.prodBeGmpTypes
                    val prodBEGMPTypes = appConfig.cits.prodBEGMPTypes
                    if (PreferenceManager.getDefaultSharedPreferences(context)
                            .getString(prodBeKey.key, Gson().toJson(prodBeKey.defaultValue)) != Gson().toJson(prodBEGMPTypes)) {
                        prodBeKey.putString(context, Gson().toJson(prodBEGMPTypes))
                    }
                    val betaBeKey = PrefKeys.betaBeGmpTypes
                    val betaBEGMPTypes = appConfig.cits.betaBEGMPTypes
                    if (PreferenceManager.getDefaultSharedPreferences(context)
                            .getString(betaBeKey.key, Gson().toJson(betaBeKey.defaultValue)) != Gson().toJson(betaBEGMPTypes)) {
                        betaBeKey.putString(context, Gson().toJson(betaBEGMPTypes))
                    }

                    val prodTrafficJamKey = PrefKeys.prodGmpTrafficJams
                    val prodTrafficJamGMPTypes = appConfig.cits.prodTrafficJamGMPTypes
                    if (PreferenceManager.getDefaultSharedPreferences(context)
                            .getString(prodTrafficJamKey.key, Gson().toJson(prodTrafficJamKey.defaultValue)) != Gson().toJson(prodTrafficJamGMPTypes)) {
                        prodTrafficJamKey.putString(context, Gson().toJson(prodTrafficJamGMPTypes))
                    }
                    val betaTrafficJamKey = PrefKeys.betaGmpTrafficJams
                    val betaTrafficJamGMPTypes = appConfig.cits.betaTrafficJamGMPTypes
                    if (PreferenceManager.getDefaultSharedPreferences(context)
                            .getString(betaTrafficJamKey.key, Gson().toJson(betaTrafficJamKey.defaultValue)) != Gson().toJson(betaTrafficJamGMPTypes)) {
                        betaTrafficJamKey.putString(context, Gson().toJson(betaTrafficJamGMPTypes))
                    }

                    PrefKeys.enableGmpLogging.putBoolean(context, appConfig.cits.enableS3GMPLogging)

                    // The privacy date is written on every 200; the texts only when their JSON
                    // differs.
                    PrefKeys.savedConfigPrivacyDate.putString(context, appConfig.privacy.date)
                    val privacyTextsKey = PrefKeys.savedConfigPrivacyTexts
                    val text = appConfig.privacy.text
                    if (PreferenceManager.getDefaultSharedPreferences(context)
                            .getString(privacyTextsKey.key, Gson().toJson(privacyTextsKey.defaultValue)) != Gson().toJson(text)) {
                        privacyTextsKey.putString(context, Gson().toJson(text))
                    }

                    // Also not awaited, so ReadValuesContinuation may still be running after
                    // finish(true) below.
                    launchInScope(Dispatchers.IO) { applyConfigUpdates(this@ConfigLaunchTask, appConfig) }

                    val processedLogger = AppLog.getLogger()
                    processedLogger?.info("[APP-CONFIG] Config successfully processed")
                    try {
                        FirebaseCrashlytics.getInstance().log("[APP-CONFIG] Config successfully processed")
                    } catch (e: IllegalStateException) {
                        AppLog.logError("Exception logging to firebase crashlytics", e)
                    }

                    // Reached only when each write above returns without throwing; an exception
                    // here would skip finish.
                    finish(true)
                } else {
                    // Reached for each status other than 200, such as 304 or 500; the same "not
                    // needed" text is logged for all of them.
                    val message = "[APP-CONFIG] Config file download not needed [$code]"
                    val logger = AppLog.getLogger()
                    logger?.info(message)
                    try {
                        FirebaseCrashlytics.getInstance().log(message)
                    } catch (e: IllegalStateException) {
                        AppLog.logError("Exception logging to firebase crashlytics", e)
                    }

                    // Only a not-modified answer (304) advances the check time, so the next
                    // request starts from this moment; after an error status it asks again from the
                    // previous one.
                    val currentTimeMillis = System.currentTimeMillis()
                    if (code == 304 && lastCheckTime != currentTimeMillis) {
                        PreferenceKeys.configLastCheckedIfModified.putLong(context, currentTimeMillis)
                        lastCheckTime = currentTimeMillis
                    }
                    // A 304 also ends with false, so the result alone does not tell an unchanged
                    // config from an error status.
                    finish(false)
                }
            }
        })
    }

    /**
     * Lets the IO coroutine in the callback pass the task and config to
     * ReadValuesContinuation.run.
     */
    suspend fun applyConfigUpdates(task: ConfigLaunchTask, config: AppConfig) {
        ReadValuesContinuation.run(task, config)
    }


    /**
     * Picks the first translation whose locale equals the user's language code. With no match or
     * an empty list nothing is written and the old texts stay. Example: code de and entries en, de
     * writes the de texts.
     */
    fun applyTranslations(translations: ArrayList<Translation>, userLanguage: Language) {
        val translation = translations.firstOrNull { it.locale == userLanguage.getLanguageCode() }
        translation?.let {
            PreferenceKeys.filesFooterText.putString(context, it.footerText)
            PreferenceKeys.uitschakelenText.putString(context, it.closeText)
            PreferenceKeys.uitschakelenTextBe.putString(context, it.closeTextBe)
            PreferenceKeys.parkingDisabledDescription.putString(context, it.parkingDisabled)
        }
    }

    /**
     * The config API over Gson and the app's HTTP client (with its body-buffering interceptor), at the
     * development config URL when AppUrlProvider says this is a debug build, else at the live one.
     */
    private fun createConfigService(): AppConfigApi {
        val builder = retrofit2.Retrofit.Builder()
        builder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
        val client = HttpClientFactory.newBuilder()
        // Added before build, so every call made by this service goes through
        // BodyBufferingInterceptor.
        client.addInterceptor(BodyBufferingInterceptor())
        builder.client(client.build())
        builder.baseUrl(if (AppUrlProvider.isDebug(context)) context.getString(rge.tech.usuarios.R.string.url_config_dev) else context.getString(rge.tech.usuarios.R.string.url_config))
        return builder.build().create(AppConfigApi::class.java)
    }
}
