package app.analytics2

import android.content.Context
import android.os.Bundle
import app.config2.CountryFilter
import app.core.coroutines.replaceEachWithUnderscore
import app.log2.AppLog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Locale
import nl.talririx.fmcore.data.enums.UserCountries
import nl.talririx.fmcore.data.model.StringParam

/**
 * Simple service class to make it easy to log events.
 */
object AnalyticsLogger {
    /**
     * Log an event to firebase.
     * @param name the name of the event.
     * @param properties the extra properties (or parameters) of the event.
     */
    @JvmStatic
    fun logEvent(context: Context, name: String, properties: Map<String, String>) {
        // Invalid names are recorded as a non-fatal exception and the event is dropped. Unlike
        // parameter keys, names are not sanitized.
        if (name.contains("-") || name.contains(" ") || name.isBlank()) {
            FirebaseCrashlytics.getInstance().recordException(
                IllegalArgumentException(
                    "\"Analytic event names can not contain \"-\" or \" \" and need to contain at " +
                        "least one character. Please replace any invalid characters with \"_\". ($name)\""
                )
            )
            return
        }

        val bundle = Bundle().apply {
            for (property in properties) {
                // Replace spaces and hyphens in the parameter keys.
                val key = property.key.replaceEachWithUnderscore(listOf(" ", "-"))
                // Keys that become equal after sanitizing overwrite each other, so only the last
                // one iterated is kept.
                putString(key, property.value)
            }
            // Written after the properties, so it always replaces any "country" key the caller
            // passed.
            putString(
                "country",
                UserCountries.getCountryCode(CountryFilter.country).uppercase(Locale.ROOT)
            )
        }
        try {
            // Only the name sent to Firebase is lowercased. The validation and the debug log use
            // the name as given.
            FirebaseAnalytics.getInstance(context).logEvent(name.lowercase(Locale.ROOT), bundle)

            AppLog.debug(
                "[Analytics] Event logged: [$name]" +
                    when {
                        properties.isNotEmpty() -> {
                            " with parameters: ${
                                properties.map { property -> "[${property.key}: ${property.value}]" }
                                    .joinToString(transform = { it })
                            }"
                        }
                        else -> {
                            ""
                        }
                    }
            )
        } catch (e: Exception) {
            // In unit tests the Firebase Analytics library throws; ignore it gracefully.
            AppLog.logErrorThrowable(
                "[Analytics] Exception occurred while logging event to Firebase. " +
                    "This was probably executed in a test.",
                e
            )
        }
    }

    /**
     * Log an event to firebase.
     * @param name the name of the event.
     * @param properties the extra properties (or parameters) of the event.
     */
    @JvmStatic
    fun logEventWithPairs(context: Context, eventName: String, vararg properties: Pair<String, String>) {
        // With duplicate keys, the last pair wins.
        return logEvent(context, eventName, properties.toMap())
    }

    /**
     * Log an event to firebase.
     * @param name the name of the event.
     * @param properties the extra properties (or parameters) of the event.
     */
    @JvmStatic
    fun logEventWithParams(context: Context, event: String, vararg params: StringParam) {
        val map = HashMap<String, String>()
        for (property in params) {
            // With duplicate keys, the last param wins.
            map[property.first] = property.second
        }
        return logEvent(context, event, map)
    }

    /**
     * Log a simple event with only the event name.
     * @param name the name of the event.
     */
    @JvmStatic
    fun logEventSimple(context: Context, name: String) {
        return logEvent(context, name, emptyMap())
    }
}

/** [AnalyticsLogger.logEventWithParams] from this context. */
fun Context.logEventWithParams(event: String, vararg params: StringParam) =
    AnalyticsLogger.logEventWithParams(this, event, *params)
