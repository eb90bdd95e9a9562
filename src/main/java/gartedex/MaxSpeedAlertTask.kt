/*
 * Raises a too-fast alert from real-time location fixes. onStart subscribes to
 * LocationStates.realTimeLocation, and each new fix has its speed converted to km/h and compared
 * with RoadInfo's road limit plus a margin preference. An alert needs the speed to stay over that
 * margin for at least three seconds of fix time on one road. It then sets tooFastFlow, plays a
 * warning and appends a timestamp to a DataStore string set. lastLocation, alertState and
 * alertStartTime carry state from fix to fix and are written only inside the synchronized
 * onLocationChanged.
 */
package gartedex

import android.content.Context
import android.location.Location
import androidx.datastore.preferences.core.stringSetPreferencesKey
import app.audio.SoundManager
import di.components.SingletonComponentProvider
import app.config2.RoadInfo
import app.core.coroutines.launchInScope
import dagger.hilt.android.EntryPointAccessors
import app.guard.DriveFeatures
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import app.location2.LocationStates
import app.prefs.PrefKey
import nl.talririx.models.enums.SignalScreens
import app.preferences.ext.Preference
import app.preferences.ext.addStringToPreference
import app.preferences.ext.dataStore
import app.settings5.AppPreferences
import app.lazy.SingletonHolder
import tasks.BaseTask
import java.time.LocalDateTime
import kotlin.math.roundToLong
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit

class MaxSpeedAlertTask(private val context: Context) : BaseTask() {
    companion object {
        fun getInstance(context: android.content.Context) = creator.getInstance(context)
        val creator: Creator = Creator(MaxSpeedAlertTaskFactory.FACTORY)
    }

    /**
     * Set to true when an alert fires, and to false on any fix under the margin while a limit is
     * known. It is left unchanged when the limit is zero or the feature is off.
     */
    val tooFastFlow = MutableStateFlow(false)
    private var lastLocation: Location? = null
    /**
     * Road taken from RoadInfo.currentRoad at the last over-margin fix. It becomes null once a
     * below-margin fix arrives on that same road.
     */
    private var alertState: String? = null
    /**
     * Fix time in milliseconds at which the current over-margin stretch began. It is null before a
     * stretch starts and after an alert fires, so one stretch on one road alerts only once.
     */
    private var alertStartTime: Long? = null
    /**
     * Obtained through a Hilt entry point on the application context, and gates every speed check.
     */
    private val alertEnabledChecker: DriveFeatures = EntryPointAccessors
        .fromApplication(context, SingletonComponentProvider::class.java)
        .provideComponent()

    @Synchronized
    fun onLocationChanged(location: Location?) {
        // Ignore updates that repeat the previous location.
        if (lastLocation != location) {
            lastLocation = location

            if (location != null && alertEnabledChecker.isMaximumSpeedEnabled(context)) {
                // Metres per second times 3600 gives metres per hour, which is rounded, and
                // integer division by 1000 then truncates to km/h: 13.9 m/s gives 50040, then 50.
                val currentSpeed = (location.speed * 60 * 60f).roundToLong() / 1000
                val maxSpeedLimit = RoadInfo.roadMaxSpeed
                // A limit of zero or less means no known limit, so no state changes.
                if (maxSpeedLimit > 0) {
                    val isAboveThreshold = currentSpeed >= maxSpeedLimit
                    // True when speed minus limit is at least the margin: with limit 100 and
                    // margin 5, 105 km/h qualifies and 104 does not.
                    val isAboveWarningMargin =
                        isAboveThreshold && AppPreferences.getIntPref(
                            context,
                            speedMarginPreference(SignalScreens.MAXIMUM_SPEED),
                            null,
                        ) <= currentSpeed - RoadInfo.roadMaxSpeed
                    val mutableTooFastFlow: MutableStateFlow<Boolean> = tooFastFlow

                    if (isAboveWarningMargin) {
                        // Only the first over-margin fix of a stretch starts the timer. After an
                        // alert the start stays null until a below-margin fix clears alertState.
                        if (alertState != RoadInfo.currentRoad && alertStartTime == null) {
                            alertStartTime = lastLocation?.time
                        }

                        // On the first fix alertState is not yet this road, so the elapsed-time
                        // check begins with the next fix: with a start at 10000 ms, a fix at 13000
                        // ms gives 3000 and fires.
                        if (alertState == RoadInfo.currentRoad) {
                            val currentLocation = lastLocation
                            val startTime = alertStartTime
                            val shouldShowAlert = if (currentLocation != null && startTime != null) {
                                currentLocation.time - startTime >= 3.seconds.toLong(
                                    DurationUnit.MILLISECONDS,
                                )
                            } else {
                                null
                            }

                            if (shouldShowAlert == true) {
                                mutableTooFastFlow.value = true
                                SoundManager.getInstance(context).playLowerSpeedWarning(null, false, null)
                                // Clearing the start while keeping alertState stops the alert from
                                // repeating until the speed falls below the margin.
                                alertStartTime = null

                                // Store the moment of driving too fast.
                                launchInScope(Dispatchers.IO) {
                                    // The DataStore write is launched on the IO dispatcher, away
                                    // from the locked location handler.
                                    val drivenTooFastList = Preference(
                                        context.dataStore,
                                        stringSetPreferencesKey("pref_driven_too_fast_list"),
                                        emptySet(),
                                    )
                                    drivenTooFastList.addStringToPreference(LocalDateTime.now().toString())
                                }
                            }
                        }

                        alertState = RoadInfo.currentRoad
                    } else {
                        // Only a below-margin fix on the road of the stretch resets it; after a
                        // road change the old state stays, though the flow still goes false.
                        if (alertState == RoadInfo.currentRoad) {
                            alertState = null
                            alertStartTime = null
                        }
                        mutableTooFastFlow.value = false
                    }
                }
            }
        }
    }

    // Maps a signal screen, by its ordinal, to its speed margin preference.
    private fun speedMarginPreference(signalScreen: SignalScreens): PrefKey<Int>? =
        when (signalScreen.ordinal) {
            22 -> AppPreferences.signalMaximumSpeed
            0 -> AppPreferences.signalSpeedTrapSeconds
            1 -> AppPreferences.signalSpeedCamSeconds
            2 -> AppPreferences.signalSectionControlSeconds
            3 -> AppPreferences.signalTrafficJamSeconds
            12 -> AppPreferences.signalHotspotsSeconds
            13 -> AppPreferences.signalAlraRexSeconds
            else -> null
        }

    override fun onStart() {
        // Each fix is handled in its own coroutine on the Default dispatcher.
        addSubscription(
            LocationStates.realTimeLocation.subscribe { location ->
                launchInScope(Dispatchers.Default) {
                    onLocationChanged(location)
                }
            },
        )
    }

    override fun onStop() {
        // Passing null clears lastLocation, so the first fix after the next start is not dropped
        // as a repeat.
        onLocationChanged(null)
        unsubscribeToAll()
    }

    class Creator(creator: (context: Context) -> MaxSpeedAlertTask) :
        SingletonHolder<MaxSpeedAlertTask>(creator)
}
