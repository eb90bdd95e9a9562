/*
 * Decides what the connected device's display shows and sends it to the device. Four screen models
 * are kept in priority order. On each refresh, the first model offering a screen becomes active.
 * Its screen is combined with the latest speed, speed limit and progress, and the result is sent
 * only if it differs from the last successful send. The models call back through the parent
 * interface to request refreshes, temporary or permanent screens and sounds, while button presses
 * go to whichever model is active. onConnect starts the models and subscribes to events, and
 * onDisconnect undoes it and forgets the last sent display.
 */
package nl.talririx.features.bledevices.models.data.two.screen

import android.content.Context

import com.google.firebase.crashlytics.FirebaseCrashlytics

import app.config2.RoadInfo
import app.core.coroutines.launchInScope
import app.eventbus.SubscriptionManager
import app.log2.AppLog

import kotlinx.coroutines.Dispatchers

import nl.talririx.features.bledevices.models.data.TalririxDeviceButtonEvent
import nl.talririx.features.bledevices.models.data.TalririxDeviceChargingState
import nl.talririx.features.bledevices.models.data.two.TalririxTwo
import nl.talririx.features.bledevices.models.data.two.screen.base.TalririxTwoScreenModel
import nl.talririx.features.bledevices.models.data.two.screen.base.TalririxTwoScreenModelParent
import nl.talririx.features.bledevices.models.data.two.screen.enums.TalririxTwoScreen
import nl.talririx.features.bledevices.models.data.two.screen.states.AlertStateScreenModel
import nl.talririx.features.bledevices.models.data.two.screen.states.IdleStateScreenModel
import nl.talririx.features.bledevices.models.data.two.screen.states.ReportStateScreenModel
import nl.talririx.features.bledevices.models.data.two.screen.states.TemporaryStateScreenModel
import nl.talririx.features.bledevices.models.enums.AlarmSounds
import nl.talririx.fmcore.models.enums.ReportType
import nl.talririx.models.enums.DeviceBatteryStatus
import nl.talririx.models.eventbuses.busDeviceButton
import nl.talririx.models.eventbuses.busDeviceChargingState

class TalririxTwoScreenManager(
    val context: Context,
    private val fmTwo: TalririxTwo
): TalririxTwoScreenModelParent {

    companion object {
        const val PROGRESS_BAR_MAX_VALUE = 255
    }

    /**
     * The setters only store these values, so they take effect on the next updateScreen.
     */
    private var progress: Int? = null
    private var speed: Int? = null
    private var speedLimit: Int? = null

    /**
     * Set by a button press and cleared only after a successful send that was repeated, so a
     * failed send leaves it set for the next attempt.
     */
    private var sendNextScreenTwice: Boolean = false

    // Highest priority goes first
    private val temporaryState = TemporaryStateScreenModel(context, this)
    private val reportState = ReportStateScreenModel(context, this)
    private val alertState = AlertStateScreenModel(context, this)
    private val idleState = IdleStateScreenModel(context, this)
    /**
     * updateScreen picks the first entry whose screen is non-null, so at least one entry must
     * offer a screen or first throws.
     */
    private val allStatesInOrder: List<TalririxTwoScreenModel> = listOf(
        temporaryState,
        reportState,
        alertState,
        idleState
    )

    /**
     * Assigned only in setActiveState, so every change fires the inactive and active callbacks as
     * a pair.
     */
    private var activeState: TalririxTwoScreenModel? = null
    /**
     * Last value sent successfully, used to skip identical sends. It is reset on disconnect so the
     * first refresh after reconnecting is sent.
     */
    private var lastSentScreenValues: TalririxTwoScreenValue? = null
    /**
     * Serialises the refresh bodies, which run on the default dispatcher and may overlap.
     */
    private val updateLock = Any()

    private val subscriptionManager = SubscriptionManager()

    /**
     * Falls back to FULL while the device reports no info.
     */
    override val batteryStatus: DeviceBatteryStatus
        get() = fmTwo.deviceInfo()?.batteryStatus ?: DeviceBatteryStatus.FULL

    /**
     * Falls back to CONSUMING while the device reports no info.
     */
    override val chargingState: TalririxDeviceChargingState
        get() = fmTwo.deviceInfo()?.chargingStatus ?: TalririxDeviceChargingState.CONSUMING

    /**
     * Starts every model before subscribing, so events only reach started models. A charging
     * change simply forces a refresh.
     */
    fun onConnect() {
        allStatesInOrder.forEach { it.onStart() }
        subscriptionManager.add(
            busDeviceButton.subscribe { handleDeviceButton(it) }
        )
        subscriptionManager.add(
            busDeviceChargingState.subscribe { updateScreen() }
        )
    }

    internal fun handleDeviceButton(buttonEvent: TalririxDeviceButtonEvent) {
        // Raised before forwarding, so a screen change caused by the press is sent to the device
        // twice.
        sendNextScreenTwice = true
        activeState?.buttonPressed(buttonEvent)
    }

    /**
     * Clears the remembered display first, then stops the models and drops both subscriptions.
     */
    fun onDisconnect() {
        lastSentScreenValues = null
        allStatesInOrder.forEach { it.onStop() }
        subscriptionManager.clear()
    }

    override fun playAlarmSound(alarmSound: AlarmSounds) {
        fmTwo.playSound(alarmSound)
    }

    override fun requestReportingOfType(type: ReportType?) {
        reportState.currentReportType = type
        updateScreen()
    }

    override fun requestScreenRefresh() {
        updateScreen()
    }

    override fun requestTemporaryScreen(screen: TalririxTwoScreen?, seconds: Long?) {
        // A null screen or duration leaves any existing temporary screen in place but still
        // refreshes.
        if (screen != null && seconds != null) {
            temporaryState.temporaryScreen = TemporaryStateScreenModel.TemporaryScreen(screen, seconds)
        }
        updateScreen()
    }

    override fun setProgressBarValue(progress: Int?) {
        this.progress = progress
    }

    override fun setSpeeds(speedLimit: Int?, speed: Int?) {
        this.speedLimit = speedLimit
        this.speed = speed
    }

    override fun showScreenUntilCleared(screen: TalririxTwoScreen?) {
        // Passing null assigns null to the permanent screen before refreshing.
        temporaryState.permanentScreen = screen
        updateScreen()
    }

    /**
     * Returns the device's success flag, which decides whether the value is remembered.
     */
    private fun sendDisplay(value: TalririxTwoScreenValue): Boolean {
        return fmTwo.sendDisplay(
            screen = value.screen,
            currentSpeed = value.speed,
            speedLimit = value.speedLimit,
            progress = value.progress
        )
    }

    /**
     * Calls didBecomeInactive on the old model before didBecomeActive on the new one, and does
     * nothing when the model is unchanged.
     */
    private fun setActiveState(newValue: TalririxTwoScreenModel?) {
        if (activeState != newValue) {
            activeState?.didBecomeInactive()
            newValue?.didBecomeActive()
            activeState = newValue
        }
    }

    fun updateScreen() {
        // The work runs asynchronously, so callers return before anything is sent; the lock stops
        // concurrent refreshes from interleaving.
        launchInScope(Dispatchers.Default) { synchronized(updateLock) {
            // Example: if temporaryState has no screen and reportState has one, reportState
            // becomes active even when alertState also has a screen.
            val firstScreen = allStatesInOrder.first { it.screen != null }
            setActiveState(firstScreen)

            val displayScreen = activeState?.screen ?: idleState.screen
            // On a highway the limit is 999 whatever was stored. Otherwise it is the stored limit,
            // or RoadInfo.hmpCount when none was set; a null limit with hmpCount 80 gives 80.
            val value = TalririxTwoScreenValue(
                screen = displayScreen,
                speed = speed,
                speedLimit = if (RoadInfo.isHighway) 999 else (speedLimit ?: RoadInfo.hmpCount),
                progress = progress
            )

            // Returning here leaves the launched block early and leaves the send-twice flag
            // untouched.
            if (lastSentScreenValues == value) return@launchInScope
            val success = sendDisplay(value)
            if (success) {
                this@TalririxTwoScreenManager.logInfo("[TwoScreenManager] Updated display on device [display $displayScreen] [activeState ${this@TalririxTwoScreenManager.activeState?.name}] [speed ${value.speed}] [speedLimit ${value.speedLimit}] [sendTwice $sendNextScreenTwice]")
                // The repeat send's result is ignored, and the flag is cleared either way.
                if (sendNextScreenTwice) {
                    sendDisplay(value)
                    sendNextScreenTwice = false
                }
                // Recorded only on success, so a value that failed to send is retried by the next
                // identical refresh.
                lastSentScreenValues = value
            } else {
                this@TalririxTwoScreenManager.logInfo(
                    "[TwoScreenManager] Sending display to device failed [display $displayScreen] [activeState ${this@TalririxTwoScreenManager.activeState?.name}] [speed ${value.speed}] [speedLimit ${value.speedLimit}] [sendTwice $sendNextScreenTwice]",
                    isError = true
                )
            }
        } }
    }

    /**
     * Writes to the device logger when one exists and to Crashlytics. An IllegalStateException
     * from Crashlytics is logged instead of propagating.
     */
    private fun logInfo(message: String, isError: Boolean = false) {
        val logger = AppLog.getTalririxDeviceLogger()
        val text = "[TWO] [ScreenManager] ${if (isError) "[ERROR] " else ""}$message"

        logger?.info(text)
        try {
            FirebaseCrashlytics.getInstance().log(text)
        } catch (ex: IllegalStateException) {
            AppLog.logErrorThrowable("Exception logging to firebase crashlytics", ex)
        }
    }

    /**
     * Snapshot of one display send; its equality drives the skip check in updateScreen.
     */
    data class TalririxTwoScreenValue(
        val screen: TalririxTwoScreen,
        val speed: Int? = null,
        val speedLimit: Int? = null,
        val progress: Int? = null
    ) {
        override fun equals(other: Any?): Boolean {
            val value = other as? TalririxTwoScreenValue
            return value != null && value.screen == screen && value.speed == speed &&
                value.speedLimit == speedLimit && value.progress == progress
        }

        // Hashes the screen by its name instead of by enum identity
        override fun hashCode(): Int {
            var result = screen.name.hashCode()
            // Null and zero hash alike: speed null and speed 0 give the same hash, but equals
            // still tells them apart.
            result = 31 * result + (speed ?: 0)
            result = 31 * result + (speedLimit ?: 0)
            result = 31 * result + (progress ?: 0)
            return result
        }
    }

}
