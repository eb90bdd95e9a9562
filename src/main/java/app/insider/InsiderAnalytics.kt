/*
 * Connects the app's analytics and work-scheduling hooks to the Insider SDK. initWork initializes
 * the SDK with the partner name from resolveAppId, sets the launch activity, registers the shared
 * in-app callback and opts the user into push. The other methods act through Insider.Instance:
 * they toggle push opt-in and in-app messages, tag events with typed parameters, or open deep
 * links through the launcher. Each action is logged to the default logger and to Crashlytics.
 */
package app.insider

import android.app.Application
import android.content.Intent
import analytics.events.AnalyticsEvent
import androidx.media3.exoplayer.source.preload.InsiderCallbackHandler
import app.log2.AppLog
import app.main.ui.logError
import app.settings2.PreferencesStore
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.work.WorkScheduler
import com.useinsider.insider.Insider
import nl.talririx.launcher.presentation.LauncherActivity
import java.util.Date
import javax.inject.Inject

class InsiderAnalytics @Inject constructor(
    val application: Application,
    private val insiderConfig: PreferencesStore,
) :
    WorkScheduler {

    /**
     * Created once per instance and registered with Insider in initWork, so in-app callbacks reach
     * this handler.
     */
    private val callback = InsiderCallbackHandler(this)

    override suspend fun initWork() {
        super.initWork()

        val insider = Insider.Instance
        val insiderPartnerName = resolveAppId()

        val message = "[Insider] init $insiderPartnerName"
        val logger = AppLog.getDefaultLogger()
        logger?.info(message)
        try {
            // Crashlytics logging is best effort: an IllegalStateException from getInstance or log
            // is only recorded through AppLog, and the method carries on.
            FirebaseCrashlytics.getInstance().log(message)
        } catch (e: IllegalStateException) {
            AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
        }

        // Following call must be done to initialize Insider.
        insider.init(application, insiderPartnerName)
        insider.setSplashActivity(LauncherActivity::class.java)

        // Set in-app callback
        insider.registerInsiderCallback(callback)

        // Every init opts the current user into push; setActive can turn it off later.
        insider.currentUser.setPushOptin(true)
    }

    /**
     * A new Regex is built on each read; it matches only lowercase letters and underscores, so
     * "screen_view" passes while "view2" and "View" fail.
     */
    override val primary get() = Regex("^[a-z_]+$")

    /**
     * Must start with a lowercase letter followed by lowercase letters, digits or underscores, so
     * "event_2" passes while "2event" and "_x" fail.
     */
    override val secondary get() = Regex("^[a-z][a-z0-9_]*$")

    override fun setActive(active: Boolean) {
        Insider.Instance.currentUser.setPushOptin(active)

        val message = "[Insider] Push notifications set to $active"
        val logger = AppLog.getDefaultLogger()
        logger?.info(message)
        try {
            FirebaseCrashlytics.getInstance().log(message)
        } catch (e: IllegalStateException) {
            AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
        }
    }

    override fun setPaused(paused: Boolean) {
        // true disables and false re-enables Insider in-app messages; the message below logs the
        // paused flag itself.
        when (paused) {
            true -> Insider.Instance.disableInAppMessages()
            false -> Insider.Instance.enableInAppMessages()
        }

        val message = "[Insider] In-app messages set to $paused"
        val logger = AppLog.getDefaultLogger()
        logger?.info(message)
        try {
            FirebaseCrashlytics.getInstance().log(message)
        } catch (e: IllegalStateException) {
            AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
        }
    }

    fun openDeeplink(deepLink: String) {
        val intent = Intent(application, LauncherActivity::class.java)

        // Starting an activity from the Application context rather than an Activity requires
        // FLAG_ACTIVITY_NEW_TASK; the link is carried in the "deeplink" extra.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("deeplink", deepLink)

        application.startActivity(intent)

        val message = "[Insider] Deeplinking to $deepLink"
        val logger = AppLog.getDefaultLogger()
        logger?.info(message)
        try {
            FirebaseCrashlytics.getInstance().log(message)
        } catch (e: IllegalStateException) {
            AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
        }
    }

    override fun addItem(event: AnalyticsEvent) {
        val insiderEvent = Insider.Instance.tagEvent(event.name)
        event.params.forEach {
            // Values are matched by runtime type, so an Int uses addParameterWithInt while a Long
            // or Float matches no branch.
            when (val value = it.value) {
                is String -> insiderEvent.addParameterWithString(it.key, value)
                is Int -> insiderEvent.addParameterWithInt(it.key, value)
                is Double -> insiderEvent.addParameterWithDouble(it.key, value)
                is Boolean -> insiderEvent.addParameterWithBoolean(it.key, value)
                is Date -> insiderEvent.addParameterWithDate(it.key, value)
                is Array<*> -> {
                    // We only accept String arrays.
                    val stringArray = value.filterIsInstance<String>().toTypedArray()
                    // Non-String elements are dropped, so arrayOf("a", 1) is sent as ["a"].
                    insiderEvent.addParameterWithArray(it.key, stringArray)
                }
                else -> {
                    // Returning here drops the whole event: build() and the log below never run,
                    // even for parameters already added.
                    AppLog.logError("[Insider] Unsupported parameter type: ${it.value}")
                    return
                }
            }
        }

        // The event is built only after every parameter has been added; the log that follows
        // reports it as sent.
        insiderEvent.build()

        val message = "[Insider] Sent insider event: ${insiderEvent.name} (with parameters: ${insiderEvent.parameters})"
        val logger = AppLog.getDefaultLogger()
        logger?.info(message)
        try {
            FirebaseCrashlytics.getInstance().log(message)
        } catch (e: IllegalStateException) {
            AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
        }
    }

    /**
     * The returned name is what initWork passes to insider.init and logs.
     */
    suspend fun resolveAppId(): String {
        // The stored override is read, but the partner name is fixed
        insiderConfig.overrideDefaultInsiderPartnerName.get()
        return "pelvario"
    }
}
