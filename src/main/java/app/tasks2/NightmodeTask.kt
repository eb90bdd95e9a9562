/*
 * Decides whether the app shows its night theme and pushes each change to the event bus, the dark
 * theme flow, AppCompat and Crashlytics. Its inputs are the user's automatic and forced
 * preferences, Android Auto state from bus events, the system night flag, sunrise and sunset at
 * the last known location, and the ambient light sensor. onStart registers for all of them and
 * onStop removes them. Each input and a periodic timer task lead to updateNightmode, which is
 * synchronized because these callbacks arrive on different threads. ReportCache.isReported holds
 * the current state and also selects the lux threshold.
 */
package app.tasks2

import android.app.UiModeManager
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.PreferenceManager
import app.config2.ReportCache
import app.eventbus.SubscriptionManager
import app.core.coroutines.getSensorManager
import app.core.coroutines.launchInScope
import app.location3.GeoUtils
import app.log2.AppLog
import app.progress.PrefKeys
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.sun.SunCalculator
import tasks.BaseTask
import app.zenith.SolarZenith
import java.util.Calendar
import java.util.TimeZone
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import nl.talririx.fmcore.models.eventbuses.AndroidAutoEventBus
import nl.talririx.fmcore.models.eventbuses.DarkThemeFlow
import nl.talririx.fmcore.models.eventbuses.NightmodeBus

class NightmodeTask(private val context: Context) : BaseTask(), SharedPreferences.OnSharedPreferenceChangeListener, SensorEventListener {
    /**
     * Mirror the automaticNightmode and nightmodeForceActive preferences; only readPreferences
     * writes them.
     */
    private var autoMode: Boolean = true
    private var forcedDark: Boolean = false
    /**
     * Starts equal to the threshold picked in determineNightmode, so until a light reading
     * arrives, lux < threshold is false and the sensor branch keeps day mode.
     */
    private var lux: Float = if (ReportCache.isReported) 15.0f else 12.0f
    /**
     * Makes the next setNightmodeActive publish even when the state is unchanged; it is true at
     * construction and is set again by onStop.
     */
    private var forceUpdate: Boolean = true
    /**
     * Set by the AndroidAutoEventBus subscriptions made in onStart.
     */
    private var androidAutoActive: Boolean = false
    private var androidAutoDark: Boolean = false

    init {
        SubscriptionManager()
    }

    @Synchronized
    fun updateNightmode() {
        // In manual mode the sensor, location and Android Auto are ignored, and forcedDark
        // decides.
        if (autoMode) {
            val (nightmodeActive, reason) = determineNightmode()
            setNightmodeActive(reason, nightmodeActive)
        } else {
            setNightmodeActive("Forced by user", forcedDark)
        }
    }

    /**
     * Determines wether or not nightmode should be active or not.
     * @return Returns a pair of the result, String contains an explanation
     */
    private fun determineNightmode(): Pair<Boolean, String> {
        // Check if we have Android Auto active
        val modeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        return when {
            // Car mode or an active Android Auto service overrides every other input, using the
            // dark flag reported by Android Auto.
            modeManager.currentModeType == Configuration.UI_MODE_TYPE_CAR || androidAutoActive ->
                Pair(androidAutoDark, "Android Auto")
            // Next in order, a system-wide night setting forces dark regardless of time or light.
            context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES ->
                Pair(true, "Forced by system")
            else -> {
                // Without a last known location the sun check is skipped, and the light sensor
                // decides.
                GeoUtils.getBestLastLocation(context)?.let {
                    val tz = TimeZone.getDefault()
                    val sun = SunCalculator(it, tz)

                    val currentCal = Calendar.getInstance()
                    // Both event times are computed for the current date, so early morning before
                    // sunrise counts as night through the first check.
                    val sunriseTimeCal = SunCalculator.toCalendar(
                        sun.calculateEventTime(SolarZenith.DEFAULT, currentCal, true), currentCal)
                    val sunsetTimeCal = SunCalculator.toCalendar(
                        sun.calculateEventTime(SolarZenith.DEFAULT, currentCal, false), currentCal)

                    if (currentCal.before(sunriseTimeCal)) {
                        return Pair(true, "Before sunrise")
                    }

                    // Between sunrise and sunset the sun check gives no answer and the lux branch
                    // decides, so a dark daytime reading can still turn night mode on.
                    if (currentCal.after(sunsetTimeCal)) {
                        return Pair(true, "After sunset")
                    }
                }
                // Default case is lux sensor.
                // Compensate threshold depending on current setting to add some hysteresis
                val threshold = if (ReportCache.isReported) 15.0f else 12.0f
                // Example: at 13 lux, dark mode stays dark (13 < 15) and light mode stays light
                // (13 < 12 is false); switching needs 15 lux or more to go light, or below 12 to
                // go dark.
                Pair(lux < threshold, "Lux sensor")
            }
        }
    }

    @Synchronized
    private fun setNightmodeActive(reason: String, nightmodeActive: Boolean) {
        // After the first publish, changes are applied only once finishedTutorial1 is true; before
        // that, the theme stays as first set.
        if (forceUpdate || (ReportCache.isReported != nightmodeActive && PrefKeys.finishedTutorial1.getBoolean(context))) {
            FirebaseCrashlytics.getInstance().log("Nightmode updated: $nightmodeActive")
            ReportCache.isReported = nightmodeActive
            NightmodeBus.getBusNightmodeActive().post(nightmodeActive)
            DarkThemeFlow.update(nightmodeActive)
            // setDefaultNightMode is posted to the main thread because the synchronized callers
            // can run on timer, sensor or bus threads.
            launchInScope(Dispatchers.Main) {
                AppCompatDelegate.setDefaultNightMode(if (nightmodeActive) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO)
            }
            FirebaseCrashlytics.getInstance().setCustomKey("nightmode_active", nightmodeActive)

            // Cleared only after a publish, so the forced publish happens once per start.
            forceUpdate = false
            ReportCache.isReported = nightmodeActive

            val msg = "[NightmodeTask] Nightmode changed [active: $nightmodeActive] [reason: $reason] [lux value: $lux]"
            AppLog.getDefaultLogger()?.info(msg)
            try {
                FirebaseCrashlytics.getInstance().log(msg)
            } catch (e: IllegalStateException) {
                AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
            }
        }
    }

    /**
     * Re-reads both preferences and re-evaluates at once, so a settings change takes effect
     * without waiting for the timer.
     */
    private fun readPreferences() {
        autoMode = PrefKeys.automaticNightmode.getBoolean(context)
        forcedDark = PrefKeys.nightmodeForceActive.getBoolean(context)

        updateNightmode()
    }

    /**
     * 10,000 ms (10 seconds), the interval that goes with the timer task below.
     */
    override fun getTimerInterval() = 1000L * 10

    override fun getTimerTask(): TimerTask {
        return object : TimerTask() {
            /**
             * This annotation locks the TimerTask object; the lock that guards the state is taken
             * inside updateNightmode.
             */
            @Synchronized
            override fun run() {
                updateNightmode()
            }
        }
    }

    /**
     * Sensor implementation
     */
    override fun onSensorChanged(event: SensorEvent) {
        // In manual mode readings are dropped, so lux keeps its last value until automatic mode is
        // switched back on.
        if (!autoMode) return

        if (event.sensor.type == Sensor.TYPE_LIGHT) {
            if (event.values.isEmpty()) return

            // Only the first value, the lux reading of a light sensor, is used. A new reading does
            // not re-evaluate the mode; the next timer tick or other trigger does.
            lux = event.values[0]
            // Also publishes the lux value to SpeedFlowHolder.speedFlow.
            SpeedFlowHolder.speedFlow.value = lux
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}

    /**
     * Preferences implementation
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        // Changes to any other preference key are ignored.
        if (key == PrefKeys.automaticNightmode.key || key == PrefKeys.nightmodeForceActive.key) {
            readPreferences()
        }
    }

    override fun onStart() {
        PreferenceManager.getDefaultSharedPreferences(context).registerOnSharedPreferenceChangeListener(this)
        readPreferences()

        // Assuming the sensor exists, the sensor should be active AFAP, to measure the lux correctly
        val sensorManager = context.getSensorManager()
        // SENSOR_DELAY_UI keeps readings arriving while the task runs; they are only used at each
        // evaluation.
        sensorManager.registerListener(this,
                sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT),
                SensorManager.SENSOR_DELAY_UI)

        // Subscribe to some ui mode changes events
        addSubscription(AndroidAutoEventBus.getBusAndroidAutoDarkMode().subscribe {
            // Each Android Auto event stores its flag and re-evaluates at once.
            androidAutoDark = it
            updateNightmode()
        })
        addSubscription(AndroidAutoEventBus.getBusAndroidAutoServiceActive().subscribe {
            androidAutoActive = it
            updateNightmode()
        })
        // A final evaluation once every input is registered; because forceUpdate is set, it
        // publishes even if nothing changed.
        updateNightmode()
    }

    override fun onStop() {
        PreferenceManager.getDefaultSharedPreferences(context).unregisterOnSharedPreferenceChangeListener(this)
        context.getSensorManager().unregisterListener(this)
        unsubscribeToAll()
        // Makes the first evaluation after the next onStart publish again.
        forceUpdate = true
    }
}
