/*
 * Drives the DOT onboarding as a state machine over DotOnboardingState. advanceState sets
 * dotOnboardingState, records a metric and runs the state's entry action through enter, which
 * shows an animation and may start a scan, a firmware update or a test sound. Results come back
 * later through the device and firmware update buses and the BleDeviceManager callbacks. These
 * call advanceState again, mostly only while the state they belong to is still current. The screen
 * observes the state, animation, progress, permission and finished flows. The subscriptions made
 * in init live until onCleared, which also clears the manager's onboarding status.
 */
package app.dot.onboarding

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.PowerManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.animation2.AnimationState
import app.animation2.DotOnboardingSound
import app.animation2.DotOnboardingState
import app.context.BluetoothContext
import app.context.DotAnalyticsTracker
import app.context.InjectedContext
import app.context.ScopedContext
import app.dot.metrics.DotOnboardingMetric
import app.eventbus.SubscriptionManager
import bledevices.PulseStartListener
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import nl.talririx.features.bledevices.models.data.BleDfuAbortedEvent
import nl.talririx.features.bledevices.models.data.BleDfuDownloadEvent
import nl.talririx.features.bledevices.models.data.BleDfuErrorEvent
import nl.talririx.features.bledevices.models.data.BleDfuEvent
import nl.talririx.features.bledevices.models.data.BleDfuFinishedEvent
import nl.talririx.features.bledevices.models.data.BleDfuUpdateEvent
import nl.talririx.features.bledevices.models.enums.AlarmSounds
import nl.talririx.features.bledevices.models.enums.IsUpdateStartedFailureReason
import nl.talririx.managers.ble.BleDeviceManager
import nl.talririx.managers.ble.BleDeviceType
import nl.talririx.managers.ble.BleDeviceUpdater
import nl.talririx.models.enums.ble.BleDeviceEvent
import nl.talririx.models.eventbuses.busDeviceButton
import nl.talririx.models.eventbuses.busDeviceEvents
import nl.talririx.models.eventbuses.busDfuEvents

/**
 * Walks the DOT onboarding: connecting (and updating) the DOT, the automatic start-up
 * permissions, the warn-and-evaluate test and the report test. [advanceState] with a state moves
 * there; with null it moves to the step that follows the current one.
 */
class DotOnboardingViewModel @Inject constructor(
    application: Application,
    @JvmField val permissionChecker: InjectedContext,
    @JvmField val contextProvider: ScopedContext,
    private val bluetoothContext: BluetoothContext,
    private val dotAnalyticsTracker: DotAnalyticsTracker,
) : AndroidViewModel(application) {

    /**
     * Both come from getInstance, so they are shared with the rest of the app rather than owned by
     * this view model.
     */
    val bleDeviceManager: BleDeviceManager = BleDeviceManager.getInstance(application)
    val bleDeviceUpdater: BleDeviceUpdater = BleDeviceUpdater.getInstance(application)

    /**
     * Starts at CONNECT_DOT_ACTIVATE, but its entry action, startConnecting, runs only when
     * advanceState targets that state.
     */
    @JvmField
    val dotOnboardingState = MutableStateFlow(DotOnboardingState.CONNECT_DOT_ACTIVATE)
    /**
     * Read by nextAfter when leaving CONNECT_DOT_CONNECTED.
     */
    @JvmField
    val locationPermissionGranted = MutableStateFlow(false)
    @JvmField
    val batteryOptimizationIgnored = MutableStateFlow(false)

    /** The animation the DOT shows; the Rive view reports the state it moved to under the same flow. */
    val animationState = MutableStateFlow(AnimationState.IDLE_STATE)
    /**
     * The same flow object as animationState, so a write through either name is seen through both.
     */
    val riveState get() = animationState

    /** Firmware update progress, 0 to 1: the download fills the first half, the install the second. */
    val updateProgress = MutableStateFlow(0f)

    /** True once the last step is left: the screen closes. */
    val finished = MutableStateFlow(false)

    val soundTracker = SoundTracker()

    /**
     * Holds the three bus subscriptions made in init until onCleared.
     */
    private val subscriptions = SubscriptionManager()
    /**
     * Set only by reported. advanceState cancels it first, so a delayed REPORT_SUCCESS cannot fire
     * after the user has already moved to another step, for example back with previousState.
     */
    private var pendingStep: Job? = null

    init {
        // Fills both permission flows before any step is left, so nextAfter sees real values.
        refreshPermissions()
        subscriptions.add(busDeviceEvents.subscribe(::onDeviceEvent))
        subscriptions.add(busDeviceButton.subscribe(DotLambdaAdapter(PulseStartListener(this), 0)))
        subscriptions.add(busDfuEvents.subscribe(::onDfuEvent))
    }

    /** Re-reads the location permission and the battery optimisation exemption. */
    fun refreshPermissions() {
        // The location permission is checked on permissionChecker's context, while the battery
        // exemption is checked on contextProvider's context.
        locationPermissionGranted.value = permissionChecker.context
            .checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        val context = contextProvider.context
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        batteryOptimizationIgnored.value = powerManager.isIgnoringBatteryOptimizations(context.packageName)
    }

    /**
     * Passing null follows nextAfter. A null result there, which only REPORT_READY_TO_GO gives,
     * ends the onboarding: it records OnboardingCompletedMetric, clears the onboarding status and
     * sets finished, and dotOnboardingState keeps its last value. Moving to the same state again
     * records the metric and runs its entry action again.
     */
    fun advanceState(nextState: DotOnboardingState?) {
        pendingStep?.cancel()
        val target = nextState ?: nextAfter(dotOnboardingState.value)
        if (target == null) {
            dotAnalyticsTracker.trackDotOnboardingMetric(DotOnboardingMetric.OnboardingCompletedMetric)
            bleDeviceManager.setIsOnboardingStatus(false)
            finished.value = true
            return
        }
        // The state is set before enter runs, so checks made inside the entry action or its
        // callbacks see the new state.
        dotOnboardingState.value = target
        dotAnalyticsTracker.trackDotOnboardingMetric(metricOf(target))
        enter(target)
    }

    /** The step after [state] when the user goes on from it. */
    private fun nextAfter(state: DotOnboardingState): DotOnboardingState? = when (state) {
        // Going on from any connection step retries the scan at CONNECT_DOT_ACTIVATE, unless a DOT
        // is already connected. In that case it moves straight to CONNECT_DOT_CONNECTED.
        DotOnboardingState.CONNECT_DOT_ACTIVATE,
        DotOnboardingState.CONNECT_DOT_NO_DEVICES_FOUND,
        DotOnboardingState.CONNECT_MULTIPLE_DEVICES_FOUND,
        DotOnboardingState.CONNECT_DOT_FAILURE,
        DotOnboardingState.CONNECT_DOT_FAILURE_BLUETOOTH_OFF,
        DotOnboardingState.CONNECT_DOT_FAILURE_BLUETOOTH_PERMISSION,
        DotOnboardingState.CONNECT_DOT_UPDATE_FAILED,
        DotOnboardingState.CONNECT_DOT_UPDATE_FAILED_LOW_BATTERY ->
            if (bleDeviceManager.isFmDotConnected()) DotOnboardingState.CONNECT_DOT_CONNECTED
            else DotOnboardingState.CONNECT_DOT_ACTIVATE
        DotOnboardingState.CONNECT_DOT_CONNECTED_NO_DEVICE_INFO,
        DotOnboardingState.CONNECT_DOT_UPDATE -> DotOnboardingState.CONNECT_DOT_CONNECTED
        // The permission step is skipped only when both flows are true. For example, location
        // granted but battery optimisation still active leads to PERMISSION_AUTOMATIC_STARTUP.
        DotOnboardingState.CONNECT_DOT_CONNECTED ->
            if (locationPermissionGranted.value && batteryOptimizationIgnored.value) DotOnboardingState.CONNECT_READY_TO_GO
            else DotOnboardingState.PERMISSION_AUTOMATIC_STARTUP
        DotOnboardingState.PERMISSION_AUTOMATIC_STARTUP -> DotOnboardingState.CONNECT_READY_TO_GO
        DotOnboardingState.CONNECT_READY_TO_GO -> DotOnboardingState.WARN_AND_EVALUATE_TAP_TO_PLAY
        DotOnboardingState.WARN_AND_EVALUATE_TAP_TO_PLAY -> DotOnboardingState.WARN_AND_EVALUATE_WARNING_PLAYING
        DotOnboardingState.WARN_AND_EVALUATE_WARNING_PLAYING -> DotOnboardingState.WARN_AND_EVALUATE_WARNING_EVALUATE
        DotOnboardingState.WARN_AND_EVALUATE_WARNING_EVALUATE -> DotOnboardingState.WARN_AND_EVALUATE_CONFIRM
        // Confirm and deny both lead on to the other sounds step.
        DotOnboardingState.WARN_AND_EVALUATE_CONFIRM,
        DotOnboardingState.WARN_AND_EVALUATE_DENY -> DotOnboardingState.WARN_AND_EVALUATE_OTHER_SOUNDS
        DotOnboardingState.WARN_AND_EVALUATE_OTHER_SOUNDS -> DotOnboardingState.REPORT_MAIN
        DotOnboardingState.REPORT_MAIN -> DotOnboardingState.REPORT_BEFORE
        // Every report sub-step goes on to the final ready step.
        DotOnboardingState.REPORT_BEFORE,
        DotOnboardingState.REPORT_SPEEDTRAP_SELECTED,
        DotOnboardingState.REPORT_DANGER_SELECTED,
        DotOnboardingState.REPORT_SUCCESS -> DotOnboardingState.REPORT_READY_TO_GO
        // The last step. Null here makes advanceState finish the onboarding.
        DotOnboardingState.REPORT_READY_TO_GO -> null
    }

    /** Goes one step back within the report test (the only steps with a back button). */
    fun previousState() {
        // Only report sub-steps go back, always to REPORT_MAIN; in every other state the call does
        // nothing.
        when (dotOnboardingState.value) {
            DotOnboardingState.REPORT_BEFORE,
            DotOnboardingState.REPORT_SPEEDTRAP_SELECTED,
            DotOnboardingState.REPORT_DANGER_SELECTED,
            DotOnboardingState.REPORT_SUCCESS -> advanceState(DotOnboardingState.REPORT_MAIN)
            else -> {}
        }
    }

    /**
     * Maps each state to its entry action. Most only show an animation, and for those the Boolean
     * false also clears the DOT's own animation.
     */
    private fun enter(state: DotOnboardingState) {
        when (state) {
            DotOnboardingState.CONNECT_DOT_ACTIVATE -> startConnecting()
            DotOnboardingState.CONNECT_DOT_NO_DEVICES_FOUND,
            DotOnboardingState.CONNECT_MULTIPLE_DEVICES_FOUND,
            DotOnboardingState.CONNECT_DOT_FAILURE,
            DotOnboardingState.CONNECT_DOT_FAILURE_BLUETOOTH_OFF,
            DotOnboardingState.CONNECT_DOT_FAILURE_BLUETOOTH_PERMISSION ->
                showAnimation(Pair(AnimationState.DOT_NOT_CONNECTED, false))
            DotOnboardingState.CONNECT_DOT_CONNECTED_NO_DEVICE_INFO ->
                showAnimation(Pair(AnimationState.DOT_CONNECTED, false))
            // Starts the firmware update. Its progress and end arrive through onDfuEvent.
            DotOnboardingState.CONNECT_DOT_UPDATE -> startUpdate()
            DotOnboardingState.CONNECT_DOT_UPDATE_FAILED,
            DotOnboardingState.CONNECT_DOT_UPDATE_FAILED_LOW_BATTERY ->
                showAnimation(Pair(AnimationState.DOT_UPDATE_FAIL, false))
            DotOnboardingState.CONNECT_DOT_CONNECTED -> showAnimation(Pair(AnimationState.DOT_CONNECTED, false))
            DotOnboardingState.PERMISSION_AUTOMATIC_STARTUP -> {
                // Permissions are re-read on entering, so the step shows what is missing right
                // now.
                refreshPermissions()
                showAnimation(Pair(AnimationState.PERMISSION_AUTOMATIC_STARTUP, false))
            }
            DotOnboardingState.CONNECT_READY_TO_GO -> showAnimation(Pair(AnimationState.READY_TO_GO_DARK, false))
            DotOnboardingState.WARN_AND_EVALUATE_TAP_TO_PLAY -> showAnimation(Pair(AnimationState.PLAY_BUTTON, false))
            DotOnboardingState.WARN_AND_EVALUATE_WARNING_PLAYING -> {
                // Counted once per sound by soundTracker, even when the step is played again.
                soundTracker.markPlayed(DotOnboardingSound.SPEED_TRAP)
                showAnimation(Pair(AnimationState.WARNING_SPEEDTRAP, true))
                // When the sound ends, the callback moves on only if the user is still on this
                // step. That keeps a finished sound from skipping a step the user has already
                // left.
                bleDeviceManager.playSound(AlarmSounds.CLUSTER_A) {
                    viewModelScope.launch {
                        if (dotOnboardingState.value == DotOnboardingState.WARN_AND_EVALUATE_WARNING_PLAYING) {
                            advanceState(null)
                        }
                    }
                }
            }
            DotOnboardingState.WARN_AND_EVALUATE_WARNING_EVALUATE -> showAnimation(Pair(AnimationState.RATE_LOOP_SPEEDTRAP, false))
            DotOnboardingState.WARN_AND_EVALUATE_CONFIRM -> showAnimation(Pair(AnimationState.RATE_CONFIRM, false))
            DotOnboardingState.WARN_AND_EVALUATE_DENY -> showAnimation(Pair(AnimationState.RATE_DENY, false))
            DotOnboardingState.WARN_AND_EVALUATE_OTHER_SOUNDS -> showAnimation(Pair(AnimationState.IDLE_STATE, false))
            DotOnboardingState.REPORT_MAIN -> showAnimation(Pair(AnimationState.GOING_TO_DARK_DEFAULT_REPORT, false))
            DotOnboardingState.REPORT_BEFORE -> showAnimation(Pair(AnimationState.BEFORE_REPORT, false))
            // Both report choices show their animation on the DOT too, then move to REPORT_SUCCESS
            // after REPORT_SHOWN_MS.
            DotOnboardingState.REPORT_SPEEDTRAP_SELECTED -> reported(AnimationState.REPORT_SPEEDTRAP)
            DotOnboardingState.REPORT_DANGER_SELECTED -> reported(AnimationState.REPORT_DANGER)
            DotOnboardingState.REPORT_SUCCESS -> showAnimation(Pair(AnimationState.REPORT_TO_DARK, false))
            DotOnboardingState.REPORT_READY_TO_GO -> showAnimation(Pair(AnimationState.DOT_MEISTER_READY_TO_GO, false))
        }
    }

    /** A report made with the DOT's button is shown, then counted as a success. */
    private fun reported(animation: AnimationState) {
        // true keeps the DOT showing the report animation as well.
        showAnimation(Pair(animation, true))
        // Kept in pendingStep so that any advanceState before the delay ends cancels the move to
        // REPORT_SUCCESS.
        pendingStep = viewModelScope.launch {
            kotlinx.coroutines.delay(REPORT_SHOWN_MS)
            advanceState(DotOnboardingState.REPORT_SUCCESS)
        }
    }

    private fun startConnecting() {
        // The discoverable animation shows first. A failure below goes through advanceState, whose
        // entry action replaces it with DOT_NOT_CONNECTED.
        showAnimation(Pair(AnimationState.DISCOVERABLE_DOT_IS_ON, false))
        val context = bluetoothContext.context
        // From Android 12 (API 31) scanning needs BLUETOOTH_SCAN and BLUETOOTH_CONNECT. Before
        // that it needs fine location. Any one of them missing leads to the permission failure
        // step.
        val scanPermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            listOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        } else {
            listOf(Manifest.permission.ACCESS_FINE_LOCATION)
        }
        if (scanPermissions.any { context.checkSelfPermission(it) != PackageManager.PERMISSION_GRANTED }) {
            advanceState(DotOnboardingState.CONNECT_DOT_FAILURE_BLUETOOTH_PERMISSION)
            return
        }
        // A device without a Bluetooth adapter is treated like one with Bluetooth off.
        val adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter
        if (adapter == null || !adapter.isEnabled) {
            advanceState(DotOnboardingState.CONNECT_DOT_FAILURE_BLUETOOTH_OFF)
            return
        }
        // The onboarding status is set before the scan starts. The scan results come back as bus
        // events handled by onDeviceEvent.
        bleDeviceManager.setIsOnboardingStatus(true)
        bleDeviceManager.scanAndConnectNewDevice(filterTypes = listOf(BleDeviceType.FM_DOT))
    }

    private fun startUpdate() {
        // Progress is reset so a retried update does not start from the last run's value.
        updateProgress.value = 0f
        showAnimation(Pair(AnimationState.DOT_UPDATE, false))
        // Only a refused start is handled here, choosing the low battery step for LOW_BATTERY and
        // the general update failure step for any other reason. The move is launched in
        // viewModelScope, so it runs on the main thread whatever thread calls back.
        bleDeviceManager.updateCurrentConnectedDevice(true) { (started, reason) ->
            if (!started) {
                viewModelScope.launch {
                    advanceState(
                        if (reason == IsUpdateStartedFailureReason.LOW_BATTERY) DotOnboardingState.CONNECT_DOT_UPDATE_FAILED_LOW_BATTERY
                        else DotOnboardingState.CONNECT_DOT_UPDATE_FAILED
                    )
                }
            }
        }
    }

    /**
     * Pairing events count only while the scan step is current. Events that arrive after the user
     * has left it, for example to a failure step, change nothing.
     */
    private fun onDeviceEvent(event: BleDeviceEvent) {
        val state = dotOnboardingState.value
        val connecting = state == DotOnboardingState.CONNECT_DOT_ACTIVATE
        when (event) {
            BleDeviceEvent.PAIRING_NO_DEVICES_FOUND ->
                if (connecting) advanceState(DotOnboardingState.CONNECT_DOT_NO_DEVICES_FOUND)
            BleDeviceEvent.PAIRING_MULTIPLE_DEVICES_FOUND_ONE,
            BleDeviceEvent.PAIRING_MULTIPLE_DEVICES_FOUND_TWO,
            BleDeviceEvent.PAIRING_MULTIPLE_DEVICES_FOUND_DOT,
            BleDeviceEvent.PAIRING_MULTIPLE_DEVICES_FOUND_COMBO ->
                if (connecting) advanceState(DotOnboardingState.CONNECT_MULTIPLE_DEVICES_FOUND)
            BleDeviceEvent.PAIRING_CONNECTION_FAILED ->
                if (connecting) advanceState(DotOnboardingState.CONNECT_DOT_FAILURE)
            // A new connection is passed to DeviceEventCoroutine inside viewModelScope.
            BleDeviceEvent.PAIRING_NEW_DEVICE_CONNECTED, BleDeviceEvent.CONNECTED_WOOF ->
                if (connecting) viewModelScope.launch { DeviceEventCoroutine(this@DotOnboardingViewModel) }
            else -> {}
        }
    }

    private fun onDfuEvent(event: BleDfuEvent) {
        // Update events outside the update step are ignored.
        if (dotOnboardingState.value != DotOnboardingState.CONNECT_DOT_UPDATE) return
        when (event) {
            is BleDfuDownloadEvent -> updateProgress.value = (event.percent / 100f) * 0.5f
            is BleDfuUpdateEvent -> updateProgress.value = 0.5f + (event.percent / 100f) * 0.5f
            is BleDfuFinishedEvent -> {
                updateProgress.value = 1f
                // Moves on as nextAfter gives it for CONNECT_DOT_UPDATE, which is
                // CONNECT_DOT_CONNECTED.
                advanceState(null)
            }
            is BleDfuAbortedEvent, is BleDfuErrorEvent -> advanceState(DotOnboardingState.CONNECT_DOT_UPDATE_FAILED)
            else -> {}
        }
    }

    /** Shows [animation]'s first value; its second tells whether the DOT itself shows it too. */
    fun showAnimation(animation: Pair<AnimationState, Boolean>) {
        // When the second value is false, the animation on the DOT itself is cleared, so only the
        // screen shows this one.
        animationState.value = animation.first
        if (!animation.second) bleDeviceManager.clearAnimation()
    }

    /**
     * Several failure states share one metric. States without a branch, such as
     * CONNECT_DOT_UPDATE, the warning playing and rating steps, REPORT_SUCCESS and
     * REPORT_READY_TO_GO, give OnboardingNoneMetric.
     */
    private fun metricOf(state: DotOnboardingState): DotOnboardingMetric = when (state) {
        DotOnboardingState.CONNECT_DOT_ACTIVATE -> DotOnboardingMetric.OnboardingConnectMetric
        DotOnboardingState.CONNECT_DOT_NO_DEVICES_FOUND,
        DotOnboardingState.CONNECT_MULTIPLE_DEVICES_FOUND,
        DotOnboardingState.CONNECT_DOT_FAILURE -> DotOnboardingMetric.OnboardingConnectFailedMetric
        DotOnboardingState.CONNECT_DOT_FAILURE_BLUETOOTH_OFF -> DotOnboardingMetric.OnboardingBluetoothOffMetric
        DotOnboardingState.CONNECT_DOT_FAILURE_BLUETOOTH_PERMISSION -> DotOnboardingMetric.OnboardingBluetoothPermissionMetric
        DotOnboardingState.CONNECT_DOT_UPDATE_FAILED,
        DotOnboardingState.CONNECT_DOT_UPDATE_FAILED_LOW_BATTERY -> DotOnboardingMetric.OnboardingUpdateFailedMetric
        DotOnboardingState.CONNECT_DOT_CONNECTED -> DotOnboardingMetric.OnboardingConnectSuccessMetric
        // The automatic start-up step is recorded under the location permission metric.
        DotOnboardingState.PERMISSION_AUTOMATIC_STARTUP -> DotOnboardingMetric.OnboardingLocationPermissionMetric
        DotOnboardingState.CONNECT_READY_TO_GO -> DotOnboardingMetric.OnboardingReadyToGoMetric
        DotOnboardingState.WARN_AND_EVALUATE_TAP_TO_PLAY -> DotOnboardingMetric.OnboardingWarnAndRateMetric
        DotOnboardingState.REPORT_MAIN -> DotOnboardingMetric.OnboardingReportExplanationMetric
        DotOnboardingState.REPORT_BEFORE -> DotOnboardingMetric.OnboardingReportMetric
        DotOnboardingState.REPORT_SPEEDTRAP_SELECTED -> DotOnboardingMetric.OnboardingReportSpeedTrapMetric
        DotOnboardingState.REPORT_DANGER_SELECTED -> DotOnboardingMetric.OnboardingReportIncidentMetric
        else -> DotOnboardingMetric.OnboardingNoneMetric
    }

    /**
     * Stops listening to the buses and clears the manager's onboarding status, in case the screen
     * closes mid-scan.
     */
    override fun onCleared() {
        subscriptions.clear()
        bleDeviceManager.setIsOnboardingStatus(false)
        super.onCleared()
    }

    /** The test sounds played during the onboarding; each first play is counted once. */
    inner class SoundTracker {
        /**
         * A set, so a second play of the same sound finds it already there.
         */
        val played = mutableSetOf<DotOnboardingSound>()

        fun markPlayed(sound: DotOnboardingSound) {
            // add returns false for a sound already in the set, so each sound is tracked only on
            // its first play.
            if (played.add(sound)) dotAnalyticsTracker.trackOnboardingSound(sound)
        }
    }

    private companion object {
        /**
         * How long, in milliseconds, a report animation stays before the success step.
         */
        const val REPORT_SHOWN_MS = 2000L
    }
}
