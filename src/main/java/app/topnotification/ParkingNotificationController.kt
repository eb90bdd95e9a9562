/*
 * Decides which parking notification is shown and publishes it as a state flow. Parking service
 * updates reach the controller through a bus subscription made at construction, and refreshState
 * turns the stored update, the user's settings, the window mode and the current route into None,
 * StartParking or StoppedSession. For an active session it launches a PassedTimeLoop coroutine
 * instead, and that loop's ticks come back through ActiveParkingUpdater as ActiveParking states.
 * The shared scheduler holds the running timer job and its active flag, and refreshState clears
 * both before deciding anything.
 */
package app.topnotification

import android.content.Context
import kotlinx.coroutines.Dispatchers
import app.config2.RoadInfo
import app.core.coroutines.launchInScope
import app.flow.contracts.FlowProvider
import app.eventbus.SubscriptionManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import dagger.hilt.android.EntryPointAccessors
import app.listeners.FeatureFlags
import nl.talririx.TalririxApplication
import nl.talririx.parking.domain.bus.Parking4411Update
import nl.talririx.parking.domain.bus.bus4411Update
import nl.talririx.parking.domain.model.Parking4411Session
import dalleza.DalleZaService
import app.settings5.AppPreferences
import app.settings5.PreferenceKeys
import app.lazy.SingletonHolder
import app.speed.SpeedMonitor
import app.handlers.DispatchLambda
import app.time.PassedTimeLoop
import app.time.SessionState
import app.progress.ContextUtils
import app.progress.RoadNames

class ParkingNotificationController(context: Context) {

    companion object {
        /**
         * Wraps the constructor reference in ControllerSingletonHolder, so instances are built
         * from a Context through it rather than by callers.
         */
        @JvmField
        val creator = ControllerSingletonHolder(
            ::ParkingNotificationController
        )

    }
    val context: Context

    /**
     * Holds the parking-update bus subscription added in init.
     */
    val timer: SubscriptionManager

    /**
     * Holds the running elapsed-time job and its active flag; only refreshState starts or clears
     * them.
     */
    val scheduler: SessionState

    val queue: SpeedMonitor

    /**
     * Written by refreshState and by the timer ticks; observers read it through scope.
     */
    val state: MutableStateFlow<NotificationState>

    /**
     * Read-only view of state for observers.
     */
    val scope: StateFlow<NotificationState>

    val featureFlags: FeatureFlags

    /**
     * One of the conditions for offering the start prompt; while false, only active or stopped
     * sessions can show.
     */
    var trackingEnabled = false

    /**
     * Last update stored from the bus; while null, refreshState ends in NoneState.
     */
    var parkingUpdate: Parking4411Update? = null

    class ControllerSingletonHolder(function1: (Context) -> ParkingNotificationController) : SingletonHolder<ParkingNotificationController>(function1)


    init {
        this.context = context
        this.timer = SubscriptionManager()
        this.scheduler = SessionState()
        this.queue = SpeedMonitor(10, FlagUpdateListener(this))
        // Initial state: None (no visible parking notification)
        this.state = kotlinx.coroutines.flow.MutableStateFlow(NotificationState.NoneState)
        this.scope = this.state.asStateFlow()
        this.featureFlags = EntryPointAccessors.fromApplication(context, FlowProvider::class.java).featureFlags
        // Each update of the parking service (DispatchLambda kind 2): the speed is followed while in a zone (the start
        // prompt waits for a stop), else no longer; the update is stored before refreshState reads it.
        this.timer.add(bus4411Update.subscribe { DispatchLambda(this, 2).invoke(it) })

    }

    /**
     * Works through a fixed order: the master flag, the parking setting, the window mode, then the
     * stored update. Each check that fails sets NoneState, and only the last step chooses one of
     * the visible states.
     */
    fun refreshState() {
        if (featureFlags.isParkingEnabled()) {
            // 1. Stop any pending timer updates immediately
            this.scheduler.active = false
            val runnable = this.scheduler.session
            runnable?.cancel(null)
            this.scheduler.session = null

            // 2. Hide if the parking setting is disabled
            if (PreferenceKeys.parkingEnabled.getBoolean(this.context)) {
                // 2a. Hide if a multi-window/split window is active (checked once)
                if (!app.settings5.FeatureFlags.multiWindowChecked) {
                    // The flag is set before the activity lookup, so a first call with no current
                    // activity still counts as checked. Later calls rely on inMultiWindowMode
                    // alone.
                    app.settings5.FeatureFlags.multiWindowChecked = true
                    val activity = TalririxApplication.getCurrentActivity()
                    // Freeform windows do not hide the notification; only other multi-window modes
                    // do.
                    if (activity != null && activity.isInMultiWindowMode && !ContextUtils.isFreeformWindow(activity)) {
                        this.state.value = NotificationState.NoneState
                        return
                    }
                } else if (app.settings5.FeatureFlags.inMultiWindowMode) {
                    this.state.value = NotificationState.NoneState
                    return
                }

                val update = parkingUpdate
                if (update != null) {
                    // 2b. Starting is only offered inside a parking zone while no longer route is guided
                    val canStart = if (update.isInParkingZone && trackingEnabled &&
                        AppPreferences.getBooleanPref(context, AppPreferences.PARKING_SUGGESTION)
                    ) {
                        val guidanceService = DalleZaService.getInstance(context)
                        val rm = guidanceService.currentRoute()
                        // A route with more than 300 seconds left blocks the prompt. At 301 this
                        // is true and canStart becomes false; at exactly 300 it does not block.
                        val isJamActive = rm != null && rm.remainingSeconds > 300

                        val tripState = RoadInfo.currentRoad
                        val trackingCheck =
                            isJamActive || RoadNames.isKnownRoadPrefix(tripState)

                        // canStart is true only when neither a long route nor a known road prefix
                        // applies.
                        !trackingCheck
                    } else {
                        false
                    }

                    // Example: outside a zone (canStart false), with no active and no stopped
                    // session, the notification is hidden.
                    if (!canStart && update.activeParkingSession == null && update.stoppedSession == null) {
                        this.state.value = NotificationState.NoneState
                        return
                    }

                    // 3. Logic for stopping (finished parking)
                    val stoppedSession = parkingUpdate?.stoppedSession


                    // 4. Active parking session without a stopped one: keep the timer running
                    val session = parkingUpdate?.activeParkingSession

                    // When both an active and a stopped session exist, the stopped one wins and
                    // the else-if branch shows it.
                    if(session != null && stoppedSession == null){
                        val timeStart = session.timeStart

                        val updater = ActiveParkingUpdater(this, session)

                        // Start the timer coroutine
                        this.scheduler.active = false
                        val previous = this.scheduler.session
                        previous?.cancel(null)
                        this.scheduler.session = null
                        this.scheduler.active = true
                        // The job is stored so the next refreshState can cancel it. Nothing is
                        // written to state here; it keeps its previous value until the loop's
                        // first tick reaches the updater.
                        this.scheduler.session = launchInScope(Dispatchers.Default) {
                            PassedTimeLoop(scheduler, timeStart, updater).run()
                        }
                    }else if(stoppedSession != null){
                        this.state.value =
                            NotificationState.StoppedSessionState(stoppedSession)
                    }else{
                        // ELSE: No hay sesión activa ni detenida. Mostrar el prompt para iniciar
                        this.state.value = NotificationState.StartParkingState
                    }
                    // Returning here skips the NoneState assignment below.
                    return
                }
            }
            // Reached when the parking setting is off or no update has arrived yet.
            this.state.value = NotificationState.NoneState
        } else{
            // Hide all parking notifications when the main flag is off
            do {
                // The loop retries the compare-and-set until no other writer has changed the value
                // between the read and the write.
                val current = this.state.value
            } while (!this.state.compareAndSet(current, NotificationState.NoneState))
            return
        }
    }

    /**
     * Four states: hidden, counting an active session, prompting to start, and showing a finished
     * session.
     */
    sealed class NotificationState {
        object NoneState : NotificationState() {
            override fun toString(): String {
                return "ParkingNotificationState.None()"
            }
        }

        /**
         * Equality covers all four fields, so the state flow drops a tick whose strings and
         * session match the current state.
         */
        data class ActiveParking(
            val passedHours: String,
            val passedMinutes: String,
            val passedSeconds: String,
            val activeSession: Parking4411Session
        ) : NotificationState() {
            // The names the notification's layouts read.
            val session: Parking4411Session get() = activeSession
            val hours: String get() = passedHours
            val minutes: String get() = passedMinutes
            val seconds: String get() = passedSeconds

            override fun toString(): String {
                return "ParkingNotificationState.ActiveParking(passedHours='$passedHours', passedMinutes='$passedMinutes', passedSeconds='$passedSeconds"
            }
        }

        object StartParkingState : NotificationState() {
            override fun toString(): String {
                return "ParkingNotificationState.StartParking()"
            }
        }

        data class StoppedSessionState(
            val stoppedSession: Parking4411Session
        ) : NotificationState() {
            val session: Parking4411Session get() = stoppedSession

            override fun toString(): String {
                return "ParkingNotificationState.StoppedSession(stoppedSession=$stoppedSession)"
            }
        }
    }
}
