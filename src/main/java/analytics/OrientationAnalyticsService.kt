/*
 * Tracks how long the app spends in background versus foreground, and logs analytics events about
 * app state and screen orientation. onStart subscribes to the background-changed bus, where each
 * change first credits elapsed time to the previous state and then logs the new state. It also
 * schedules one orientation event a second after a foreground start. onStop adds the in-memory
 * counters to persisted totals, resets them, and bumps a stored count per seen report key.
 */
package analytics

import android.content.Context
import android.content.res.Configuration

import app.task.BaseBackgroundService

import kotlin.math.abs
import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

import nl.talririx.TalririxApplication
import nl.talririx.fmcore.data.model.StringParam
import nl.talririx.fmcore.models.eventbuses.InBackgroundBus
import app.prefs.PrefKey

import app.settings5.AppPreferences
import app.settings5.PreferenceKeys

import app.config2.ReportCache

import app.core.coroutines.launchInScope

import app.analytics2.AnalyticsLogger

import app.lazy.SingletonHolder

internal class OrientationServiceFactory(creator: (Context) -> OrientationAnalyticsService) :
    SingletonHolder<OrientationAnalyticsService>(creator)

internal class OrientationAnalyticsService(
    private val context: Context
) : BaseBackgroundService() {

    companion object {
        /**
         * Callers obtain the service through FACTORY, which wraps AnalyticsServiceConstructor in a
         * SingletonHolder.
         */
        fun getInstance(context: android.content.Context) = FACTORY.getInstance(context)
        @JvmField
        val FACTORY = OrientationServiceFactory(AnalyticsServiceConstructor)
    }

    override val name: String
        get() = "AnalyticsService"

    /**
     * Null until the first accumulateTime call; otherwise it is the state whose time is currently
     * being counted.
     */
    private var inBackground: Boolean? = null
    /**
     * Milliseconds in each state since the last onStop, which adds them to stored totals and
     * zeroes them.
     */
    private var backgroundMillis: Long = 0
    private var foregroundMillis: Long = 0
    private var lastTimestamp = System.currentTimeMillis()
    private var orientationJob: Job? = null

    // -1 until read from the configuration
    private var orientation = -1

    /**
     * Credits the time since lastTimestamp to the state held before this call, then restarts the
     * interval. The first call only seeds inBackground and credits nothing. Example: lastTimestamp
     * 10_000, now 13_000 and inBackground false adds 3_000 to foregroundMillis.
     */
    private fun accumulateTime() {
        val diff = abs(System.currentTimeMillis() - lastTimestamp)
        when (inBackground) {
            null -> inBackground = TalririxApplication.appInBackground
            true -> backgroundMillis += diff
            false -> foregroundMillis += diff
        }
        lastTimestamp = System.currentTimeMillis()
    }

    override fun onStart() {
        addSubscription(
            InBackgroundBus.busInBackgroundChanged()
                .subscribe {
                    val current = context

                    // Skipped on the first event, so orientation is logged only on a real return
                    // to foreground.
                    if (inBackground != null) {
                        val deviceOrientation = current.resources.configuration.orientation
                        if (!it) {
                            if (deviceOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                                AnalyticsLogger.logEvent(current, "app_landscape", emptyMap())
                            } else {
                                AnalyticsLogger.logEvent(current, "app_portrait", emptyMap())
                            }
                        }
                    }

                    // Must run before inBackground changes so the elapsed interval is charged to
                    // the state that just ended.
                    accumulateTime()
                    inBackground = it
                    AnalyticsLogger.logEventSimple(current, if (it) "app_background" else "app_foreground")

                    if (ReportCache.isDrivingOrHasDriven()) {
                        AnalyticsLogger.logEventWithParams(
                            current, "user_background_or_foreground",
                            StringParam("state", if (it) "background" else "foreground")
                        )
                    }
                }
        )

        // Any earlier pending job is cancelled so repeated starts don't log twice.
        if (!TalririxApplication.appInBackground) {
            orientationJob?.cancel()
            orientationJob = launchInScope(Dispatchers.Main) {
                val current = context
                delay(1.seconds)

                // Read once and cached, so later starts reuse the first value; values other than
                // landscape or portrait log nothing.
                if (orientation == -1) {
                    orientation = current.resources.configuration.orientation
                }
                when (orientation) {
                    Configuration.ORIENTATION_LANDSCAPE -> AnalyticsLogger.logEventSimple(current, "app_landscape")
                    Configuration.ORIENTATION_PORTRAIT -> AnalyticsLogger.logEventSimple(current, "app_portrait")
                }
            }
        }
    }

    override fun onStop() {
        // Cancelling stops a pending orientation event from firing after stop; accumulateTime then
        // closes the open interval.
        orientationJob?.cancel()
        accumulateTime()
        val current = context

        // The two totals live in different preference APIs; the reset below keeps this session
        // from being added again on the next stop.
        val totalBackgroundMillis = PreferenceKeys.appUsedBackground.getLong(current) + backgroundMillis
        val totalForegroundMillis = AppPreferences.getLongPref(current, AppPreferences.appUsedForeground) + foregroundMillis
        PreferenceKeys.appUsedBackground.putLong(current, totalBackgroundMillis)
        AppPreferences.putLongPref(current, AppPreferences.appUsedForeground, totalForegroundMillis)
        backgroundMillis = 0
        foregroundMillis = 0

        if (ReportCache.seenKeys.isNotEmpty()) {
            for (key in ReportCache.seenKeys) {
                // Each key keeps its own counter under the fcdproj- prefix, raised by one per
                // stop.
                val pref = PrefKey("fcdproj-$key", 0)
                val count = AppPreferences.getIntPref(current, pref, null)!! + 1
                AppPreferences.putIntPref(current, pref, count)
            }
        }
    }
}
