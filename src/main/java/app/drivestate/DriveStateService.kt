package app.drivestate

import android.location.Location
import app.config2.ReportCache
import app.location2.LocationStates
import app.log2.AppLog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.task.BaseBackgroundService
import java.util.Timer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nl.talririx.fmcore.models.enums.DriveState
import nl.talririx.fmcore.models.eventbuses.DriveStateBus
import nl.talririx.fmcore.models.eventbuses.DriveStateFlow

/**
 * A background service to listen the location speed changes and catch any DriveState state change
 */
object DriveStateService : BaseBackgroundService() {

    /**
     * Also used as the log prefix in updateDriveState, so both stay in step.
     */
    const val serviceName = "DriveStateService"

    /** Contains the current state of the service. To give information on the DriveState driving or not */
    private var currentState = DriveState.UNKNOWN

    /** Timer that ends the drive after a period of inactivity. */
    @JvmField
    var idleTimer: Timer? = null
    private var speedSampleCount = 0

    /** Variable to ensure we have started driving at one point */
    @JvmField
    var drivingStarted = false

    /**
     * This function sends an [DriveState] event to all listeners.
     *
     * This function will also send the [DriveState] to the [ReportCache]. If the state has [DriveState.isDrivingOrHasDriven] then the [ReportCache.isActive] flag will be set.
     */
    @JvmStatic
    fun updateDriveState(state: DriveState) {
      synchronized(this) {

        // Repeated states are dropped, so listeners and the cache only see actual changes.
        if (state == currentState) return

        DriveStateFlow.send(state)
        currentState = state
        ReportCache.driveState = state
        // If the new drive state has driven. Store this in the state.
        if (state.isDrivingOrHasDriven) {
            // Only ever set to true here; a later idle state leaves it set.
            ReportCache.isActive = true
        }

        // Pass the new drive status to the event bus.
        DriveStateBus.getBusDriveStateChanged().post(currentState)
        "[$serviceName] current drive state changed to: $state".also {
            AppLog.getDefaultLogger()?.info(it)
            try {
                // Failures here are caught so a logging error cannot stop the state update, which
                // has already been sent.
                FirebaseCrashlytics.getInstance().log(it)
            } catch (e: IllegalStateException) {
                AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
            }
        }
        AppLog.debug("DriveState changed: $currentState")
      }
    }

    // Properties
    override val name: String get() {
        return serviceName
    }

    override fun onStart() {
        updateDriveState(DriveState.IDLE)

        // Get an Flowable location. Because this one will only fire under certain conditions call that.
        // Every incoming location is checked for drive state changes based on its speed.
        addSubscription(
            LocationStates.realTimeLocation.subscribe { location: Location ->
                CoroutineScope(Dispatchers.Default).launch {
                  synchronized(this@DriveStateService) {
                    // Try to get the speed in km/h of the users Location
                    if (!location.hasSpeed()) return@launch

                    // Converts m/s to km/h, e.g. 5 m/s * 3.6 = 18 km/h; the 10 km/h threshold is
                    // about 2.78 m/s.
                    val speedConverted = location.speed * 3.6f
                    // The user is driving.
                    if (speedConverted >= 10f) {
                        // Switching needs five fast samples in a row: the count goes 0..3, then
                        // the fifth sample sees 4 > 3. Fast samples while already DRIVING only
                        // cancel a pending idle timer.
                        if (currentState == DriveState.DRIVING) {
                            idleTimer?.cancel()
                            idleTimer = null
                        }
                        if (currentState == DriveState.IDLE || currentState == DriveState.IDLE_WHILE_DRIVING) {
                            // In order to prevent that the DriveState state changes constantly, we do some checks.

                            if (speedSampleCount > 3) {
                                // Remove the previous idleTimer.
                                idleTimer?.cancel()
                                idleTimer = null

                                updateDriveState(DriveState.DRIVING)
                                // The user is driving.
                                drivingStarted = true

                                // We have sent the new DriveState state, if there are old intermediate locations left
                                // start with a clean slate.
                                speedSampleCount = 0

                                return@launch
                            }
                            // The user is not yet (confirmed) driving. Increase the sample count.
                            speedSampleCount++
                        }
                    // The user is not driving. It is possible he was before, so start the idle timer.
                    } else {
                        // The null check keeps one 30 second window running instead of restarting
                        // it on every slow sample.
                        if (currentState == DriveState.DRIVING && idleTimer == null) {
                            // Runs the idle task after 30 seconds without driving speed.
                            idleTimer = Timer().also {
                                it.schedule(IdleStateTimerTask(), 30000L)
                            }
                        }
                        // Any slow sample resets the count, so fast samples must be consecutive.
                        speedSampleCount = 0
                    }
                  }
                }
            }
        )
    }

    /**
     * Cancelling here keeps the idle task from firing after the service stops; currentState is
     * kept.
     */
    override fun onStop() {
        drivingStarted = false
        idleTimer?.cancel()
        idleTimer = null
        unsubscribeToAll()
    }
}
