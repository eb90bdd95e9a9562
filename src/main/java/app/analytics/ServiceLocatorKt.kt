/*
 * Holds one global AppConfiguration and offers accessors around it. Most accessors delegate to it.
 * Several return fixed objects but first read the lateinit property, so they fail in the same way
 * as the others before setConfigurationManager runs. Only getDatabaseClient works without it.
 */
@file:JvmName("ServiceLocatorKt")

package app.analytics

import android.content.Context
import app.cits3.BaseCitsService
import app.database.DatabaseClient
import app.defaults.DefaultAlertListener
import alerts.AlertManager
import app.listeners.AlertListener
import app.listeners.AppConfiguration
import language.Language
import app.listeners.ReportActions
import app.listeners.Tag
import app.tags.DefaultTag
import app.url.AppUrlProvider
import locale.LocaleResolver

/**
 * Reading it before assignment throws UninitializedPropertyAccessException.
 */
lateinit var configurationManager: AppConfiguration

fun getAnalytics(): ReportActions {
    // Fails when the configuration manager has not been set yet.
    configurationManager
    return AlertManager
}

fun getStorage(context: Context): BaseCitsService {
    return configurationManager.getNavigationHelper(context)
}

fun getFeatureFlags(): LocaleResolver {
    return configurationManager.getLocaleProvider()
}

fun getConfigVersion(): Int {
    return configurationManager.versionCode
}

fun getNetworkClient(): AppUrlProvider {
    // Fails when the configuration manager has not been set yet.
    configurationManager
    return AppUrlProvider
}

fun getPreferences(): AlertListener {
    // Fails when the configuration manager has not been set yet.
    configurationManager
    return DefaultAlertListener
}

fun getAuthProvider(): Tag {
    // Fails when the configuration manager has not been set yet.
    configurationManager
    return DefaultTag
}

fun getDeviceId(context: Context): String {
    // A null device id becomes an empty string.
    return configurationManager.getDeviceId(context).orEmpty()
}

fun getUserSettings(): Language {
    return configurationManager.getRemoteConfig()
}

fun getDatabaseClient(context: Context): DatabaseClient {
    return DatabaseClient.getInstance(context)
}

/**
 * JvmName avoids a JVM clash with the property's own generated getConfigurationManager getter.
 */
@JvmName("configurationManager")
fun getConfigurationManager(): AppConfiguration = configurationManager

fun setConfigurationManager(context: Context, configurationManager: AppConfiguration) {
    // The package-qualified name is needed because the parameter shadows the property; each call
    // replaces the previous value.
    app.analytics.configurationManager = configurationManager
}

fun isPrivacyEnabled(): Boolean {
    return configurationManager.isTrackingEnabled
}

fun trackEvent(context: Context, screenName: String, properties: Map<String, String>) {
    configurationManager.trackScreen(context, screenName, properties)
}
