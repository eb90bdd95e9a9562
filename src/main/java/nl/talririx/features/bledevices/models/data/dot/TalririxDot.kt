/*
 * Drives a single BLE dot device with two buttons and an LED. After services are discovered, it
 * subscribes to button indications and to motion and battery notifications, and sends volume,
 * orientation and animation writes through a BleReadWriteQueue. Characteristic values come back
 * through onCharacteristicRead, which fills a lazily created BleDeviceInformation, persists it and
 * posts it on a bus. App-wide buses decide which animation plays: alerted reports, reaching a
 * report location, and a coroutine that collects reports ahead to show a progress bar. Button
 * presses are timed with coroutines into short presses, cancelled presses and long presses, and a
 * long press sends a user report. The calls run in order: connect, then discoverServices with the
 * opened connection, then disconnect, which cancels the jobs and subscriptions it holds.
 */
package nl.talririx.features.bledevices.models.data.dot

import app.account2.AccountManager
import analytics.events.ButtonTapEvent
import android.bluetooth.BluetoothGattService
import android.content.Context
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import events.DotMarketingEvent
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import com.polidea.rxandroidble2.RxBleDeviceServices
import java.io.InputStream
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.isActive
import language.Language
import app.config2.LocationCache
import app.config2.RoadInfo
import app.log2.AppLog
import app.work.WorkScheduler
import nl.talririx.features.bledevices.models.data.BleDeviceInformation
import nl.talririx.features.bledevices.models.data.BleDeviceStatusListener
import nl.talririx.features.bledevices.models.data.BleReadWriteQueue
import nl.talririx.features.bledevices.models.data.TalririxDevice
import nl.talririx.features.bledevices.models.data.TalririxDeviceButtonEvent
import nl.talririx.features.bledevices.models.data.dot.animation.AnimationDTO
import nl.talririx.features.bledevices.models.data.dot.animation.DotAnimations
import nl.talririx.features.bledevices.models.data.dot.animation.resumeSignalAnimation
import nl.talririx.features.bledevices.models.data.dot.animation.toByteArray
import nl.talririx.features.bledevices.models.data.dot.event.DotEvent
import nl.talririx.features.bledevices.models.enums.AlarmSounds
import nl.talririx.features.bledevices.models.enums.Brightness
import nl.talririx.features.bledevices.models.enums.LedOrientation
import nl.talririx.fmcore.data.enums.FMDeviceVersion
import nl.talririx.fmcore.data.model.reports.AvgSpeedCheck
import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmcore.data.model.reports.IncidentType
import nl.talririx.fmcore.models.enums.ReportType
import nl.talririx.fmcore.models.eventbuses.AlertedReport
import nl.talririx.fmcore.models.eventbuses.AppNotificationBus
import nl.talririx.fmcore.service.lookahead.EventsAheadService
import nl.talririx.fmcore.service.lookahead.model.EventAhead
import nl.talririx.managers.ble.BleDeviceType
import nl.talririx.managers.ble.BleDeviceUpdater
import nl.talririx.models.enums.DeviceBatteryStatus
import nl.talririx.models.enums.TalririxDeviceConnectionStatus
import nl.talririx.models.enums.TalririxDeviceMotionStatus
import nl.talririx.models.enums.TalririxDeviceVolume
import nl.talririx.models.eventbuses.busDeviceButton
import nl.talririx.models.eventbuses.busDeviceInformationUpdated
import nl.talririx.models.eventbuses.busDeviceMotionStatus
import nl.talririx.models.eventbuses.busDfuEvents
import app.report.ReportsManager
import app.report.ViewType
import app.settings5.PreferenceKeys
import app.eventbus.SubscriptionManager
import app.core.coroutines.getGpsPath2
import app.core.coroutines.launchInScope
import io.reactivex.disposables.Disposable

/**
 * Each instance is tied to one device; equality and hash code come only from the MAC address, so
 * two objects for the same device are equal.
 */
@Suppress("unused")
class TalririxDot(
    context: Context,
    rxBleDevice: RxBleDevice,
    val marketingPlatform: WorkScheduler
) :
    TalririxDevice(context, rxBleDevice), BleReadWriteQueue.Callback {

    /**
     * Firmware images bundled as raw resources; updateToVersion reads the whole chosen resource
     * and hands its bytes to BleDeviceUpdater.
     */
    enum class DotVersion(val rawResourceId: Int) {
        VERSION_1_0_6_LOG(rge.tech.usuarios.R.raw.dot_log_106),
        VERSION_1_0_14(rge.tech.usuarios.R.raw.dot_fw_1014)
    }

    companion object {
        /**
         * Counted after the 250 ms short-press window, so a button becomes a long press and sends
         * a report 1000 ms after it was pushed.
         */
        private const val LONG_PRESS_THRESHOLD_MS = 750L

        // ble connections
        private const val BLE_GENERIC_ATTRIBUTE_SERVICE = 0x1801
        private const val BLE_GENERIC_ACCESS_SERVICE = 0x1800
        private const val BLE_SERVICE_DFU_SERVICE = 0xFE59
        private const val BLE_BATTERY_SERVICE = "0000180f-0000-1000-8000-00805f9b34fb"

        // characteristics
        private const val C_ANIMATION = "27831001-33ee-9b9c-124d-109d6b0c0a91"
        private const val C_BUTTON_EVENTS = "27831002-33ee-9b9c-124d-109d6b0c0a91"
        private const val C_SPEECH_LANGUAGE = "27831003-33ee-9b9c-124d-109d6b0c0a91"
        private const val C_MANUFACTURER_NAME = "00002a29-0000-1000-8000-00805f9b34fb"
        private const val C_MODEL_NUMBER = "00002a24-0000-1000-8000-00805f9b34fb"
        private const val C_SERIAL_NUMBER = "00002a25-0000-1000-8000-00805f9b34fb"
        private const val C_FIRMWARE_REVISION = "00002a26-0000-1000-8000-00805f9b34fb"
        private const val C_SOFTWARE_REVISION = "00002a28-0000-1000-8000-00805f9b34fb"
        private const val C_VOLUME = "27831004-33ee-9b9c-124d-109d6b0c0a91"
        private const val C_LED_ROTATION = "27831006-33ee-9b9c-124d-109d6b0c0a91"
        private const val C_BRIGHTNESS = "27831005-33ee-9b9c-124d-109d6b0c0a91"
        private const val C_BATTERY_LEVEL = "00002a19-0000-1000-8000-00805f9b34fb"
        private const val C_MOTION = "27831580-33EE-9B9C-124D-109D6B0C0A91"

        // MARK: Custom Services
        private const val CUSTOM_SERIVCE_UUID = "27831530-33ee-9b9c-124d-109d6b0c0a91"

        /**
         * Shared by all instances through the companion object; with replay = 1 a new collector
         * first receives the most recent user-report event.
         */
        val dotEvents: MutableSharedFlow<DotEvent> = MutableSharedFlow(replay = 1)
    }

    private val subscriptionManager = SubscriptionManager()

    /**
     * Last animation handed to playAnimation, kept so an identical progression animation is not
     * written twice in a row.
     */
    private var lastSentAnimation: AnimationDTO? = null
    /**
     * True only during the first 250 ms of a press, and never while onboarding; a release in that
     * window counts as a short press.
     */
    private var playLifelineOnButtonRelease = false
    /**
     * True from 250 ms to 1000 ms after a push; a release in that window aborts the report and
     * resumes or fades the signal animation.
     */
    private var cancelReportAnimOnButtonRelease = false
    /**
     * Report whose alarm animation is showing; set by playAlarm and cleared when that report is
     * hidden, is no longer alerted, or is reached without a GPS path.
     */
    private var activeReportForAnimation: BaseReport? = null
    /**
     * Compared in updateConnectionStatus so that a repeated status is not forwarded to the
     * listener again.
     */
    private var lastConnectionStatus: TalririxDeviceConnectionStatus? = null
    /**
     * Progress of the bar last shown by observeReportProgress, or null when none is shown; also
     * the fill used by the going-too-fast animation.
     */
    private var currentlyShownProgress: Float? = null
    /**
     * Set by handleDrivingTooFast and read when choosing the progress bar colour.
     */
    private var isGoingTooFast = false

    /**
     * Snapshot of isConnected taken at the start of disconnect, before connections are disposed,
     * to choose between DISCONNECTED and CONNECTION_CLOSED.
     */
    private var wasConnectedBeforeDisconnecting: Boolean = false

    private var animations = DotAnimations(context)

    /**
     * Before launching a new coroutine into one of these job fields, the code cancels the
     * coroutine already held there.
     */
    private var updateAnimationJob: Job? = null
    private var brightnessAnimationJob: Job? = null
    private var longPressJob: Job? = null
    private var clearAlertJob: Job? = null
    private var reportProgressJob: Job? = null

    override val analyticsPrefix: String = "fm dot"
    override val logTag: String = "[FM DOT]"

    /**
     * Here all disposables will be stored
     */
    private var discoverServicesDisposable: Disposable? = null // service discover
    private var connectionStateDisposable: Disposable? = null // connection state observable
    private var buttonEventDisposable: Disposable? = null // single button event listener
    private var batteryEventDisposable: Disposable? = null // battery event listener
    private var motionEventDisposable: Disposable? = null // motion updates listener

    /**
     * Created on the first characteristic read and kept for the life of this object, so values
     * from later reads accumulate in it.
     */
    private var deviceInformation: BleDeviceInformation? = null
    /**
     * Receives connection status changes; set to null during disconnect, after the final status
     * has been reported.
     */
    private var statusListener: BleDeviceStatusListener? = null

    private var bleDeviceInformationService: BluetoothGattService? = null

    override fun macAddress(): String {
        return rxBleDevice.macAddress
    }

    /**
     * While true, a short press does not arm the lifeline, and long presses emit a dotEvent
     * without sending a report.
     */
    override var isOnboarding: Boolean = false

    override fun isConnected(): Boolean {
        return rxBleDevice.connectionState == RxBleConnection.RxBleConnectionState.CONNECTED
    }

    override fun setStatusListener(statusListener: BleDeviceStatusListener?) {
        this.statusListener = statusListener
    }

    /**
     * A status is forwarded only when it differs from the previous one, except CONNECTED_WOOF,
     * which is forwarded every time. Example: CONNECTED, CONNECTED, DISCONNECTED notifies twice,
     * and CONNECTED_WOOF received twice also notifies twice. lastConnectionStatus is updated in
     * every case.
     */
    override fun updateConnectionStatus(connectionStatus: TalririxDeviceConnectionStatus) {
        val isFirstTime = connectionStatus != lastConnectionStatus
        val isConnectedWoof = connectionStatus == TalririxDeviceConnectionStatus.CONNECTED_WOOF
        if (isFirstTime || isConnectedWoof) {
            this.statusListener?.onConnectionStatusChanged(this, connectionStatus)
            logToFile("Updated connection status: $connectionStatus")
        }
        lastConnectionStatus = connectionStatus
    }

    /**
     * The bus subscriptions added here stay active until disconnect clears subscriptionManager.
     */
    override fun connect() {
        logToFile("Connecting device")
        establishConnection()

        startListeningToConnectionState()

        subscriptionManager.add(
            AppNotificationBus.getBusAlertedReports().subscribe { alertedReports: Collection<AlertedReport> ->
                clearAlertJob?.cancel()
                if (alertedReports.isEmpty()) {
                    clearAlertJob = launchInScope(Dispatchers.Default) {
                        delay(5000)
                        playAnimation(animations.fadeOutWithoutCutOff)
                    }
                }

                // If the active report is not in the new list it is dropped, so a later button
                // release fades out instead of resuming its animation. Example: an empty list
                // always clears activeReportForAnimation.
                val reportsToClear = alertedReports.map { it.report }
                if (activeReportForAnimation !in reportsToClear) {
                    activeReportForAnimation = null
                }
            })

        subscriptionManager.add(
            AppNotificationBus.getBusAtReportLocationEvent().subscribe { eventPointReport: BaseReport ->
                if (eventPointReport.getGpsPath2() == null && eventPointReport == activeReportForAnimation) {
                    activeReportForAnimation = null
                    playAnimation(animations.fadeOutWithoutCutOff)
                }
            })

        subscriptionManager.add(
            busDfuEvents.subscribe { })

        // Starts the progress coroutine; its job is cancelled in disconnect.
        observeReportProgress()
    }

    private fun startListeningToConnectionState() {
        // Listen for connection state changes
        connectionStateDisposable = rxBleDevice.observeConnectionStateChanges().subscribe { state -> onConnectionStateChanged(state) }
    }

    /**
     * Only CONNECTED and DISCONNECTED change the reported status; intermediate states such as
     * connecting are ignored.
     */
    fun onConnectionStateChanged(state: RxBleConnection.RxBleConnectionState) {
        when (state) {
            RxBleConnection.RxBleConnectionState.CONNECTED ->
                updateConnectionStatus(TalririxDeviceConnectionStatus.CONNECTED)

            RxBleConnection.RxBleConnectionState.DISCONNECTED ->
                updateConnectionStatus(TalririxDeviceConnectionStatus.DISCONNECTED)

            else -> {}
        }
    }

    override fun discoverServices(rxBleConnection: RxBleConnection) {
        // Discovery errors are only logged through handleError. The discovered services are not
        // inspected, so onServicesDiscovered configures the device whichever services were found.
        discoverServicesDisposable = rxBleConnection.discoverServices().subscribe({ services -> onServicesDiscovered(rxBleConnection, services) }, { error -> handleError(error) })
    }

    /**
     * The notification and indication subscriptions use rxBleConnection directly. Every later
     * write and read goes through bleReadWriteQueue with safe calls, so those calls would do
     * nothing if the queue were not assigned first.
     */
    fun onServicesDiscovered(rxBleConnection: RxBleConnection, services: RxBleDeviceServices) {
        run {
            logDebug("onServicesDiscovered")
            listenForButtons()
            listenForMotion()
            listenForBattery()
            bleReadWriteQueue = BleReadWriteQueue(rxBleConnection, this@TalririxDot)
            // The stored volume is JSON of a TalririxDeviceVolume; when nothing is stored, the
            // default is serialized and then parsed back, so both paths go through the same Gson
            // decode.
            val volumePreference = PreferenceKeys.fmOneVolume
            setVolume(
                Gson().fromJson(
                    PreferenceManager.getDefaultSharedPreferences(context)
                        .getString(volumePreference.key, Gson().toJson(volumePreference.defaultValue)),
                    TalririxDeviceVolume::class.java
                )
            )
            readBatteryLevel()
            // The orientation is forced to UPSIDE_DOWN on each connection and read back through
            // setLedOrientation.
            setLedOrientation(LedOrientation.UPSIDE_DOWN)
            // Reads are queued under a generic label; each answer arrives in onCharacteristicRead
            // and is matched by UUID.
            readCharacteristic(C_MANUFACTURER_NAME)
            readCharacteristic(C_MODEL_NUMBER)
            readCharacteristic(C_SERIAL_NUMBER)
            readCharacteristic(C_FIRMWARE_REVISION)
            readCharacteristic(C_SOFTWARE_REVISION)
            readCharacteristic(C_MOTION)
            // Plays the startup animation as the last step, after the configuration writes and
            // reads were queued.
            playConnectTone()
        }
    }

    /**
     * Every read, whatever its UUID, ends by persisting and posting the device information,
     * including motion reads that change nothing in it.
     */
    override fun onCharacteristicRead(uuid: UUID, value: ByteArray) {

        if (deviceInformation == null) {
            deviceInformation = BleDeviceInformation(
                macAddress(),
                version = FMDeviceVersion.DOT,
            )
            deviceInformation!!.isConnected = true
        }

        // UUID equality compares values, so C_MOTION, which is written in upper case, still
        // matches the UUID the connection reports.
        when (uuid) {
            UUID.fromString(C_BATTERY_LEVEL) -> {

                deviceInformation?.apply {
                    // The first byte is the percentage. For example, 45 maps to HALF and 9 maps to
                    // EMPTY in processBatteryLevel.
                    val status = processBatteryLevel(value.first().toInt())
                    logToFile("Battery level read: ${value.first().toInt()}% ($status)")
                    batteryStatus = status
                }

                deviceInformation?.apply {
                    batteryLevel = value.first().toInt()
                }
            }

            UUID.fromString(C_LED_ROTATION) -> {
                deviceInformation?.apply {
                    val orientation = LedOrientation.fromValue(value.first().toInt())
                    logToFile("Orientation read: ${value.first().toInt()} ($orientation)")
                    this.orientation = orientation
                }
            }

            UUID.fromString(C_BRIGHTNESS) -> {
                deviceInformation?.apply {
                    val brightness = Brightness.fromValue(value.first().toInt())
                    logToFile("Brightness read: ${value.first().toInt()} ($brightness)")
                    this.brightness = brightness
                }
            }

            UUID.fromString(C_MANUFACTURER_NAME) -> {
                deviceInformation?.apply {
                    val name = String(value, Charsets.UTF_8)
                    logToFile("Manufacturer name read: $name")
                    manufacturerName = name
                }
            }

            UUID.fromString(C_MODEL_NUMBER) -> {
                deviceInformation?.apply {
                    val modelNumber = String(value, Charsets.UTF_8)
                    logToFile("Model number read: $modelNumber")
                    this.modelNumber = modelNumber
                }
            }

            UUID.fromString(C_SERIAL_NUMBER) -> {
                deviceInformation?.apply {
                    // The serial bytes are not decoded as text. They are hashed into a name-based
                    // UUID and upper-cased, so the same bytes always give the same string.
                    val serialNumber = UUID.nameUUIDFromBytes(value).toString().uppercase()
                    logToFile("Serial number read: $serialNumber")
                    this.serialNumber = serialNumber
                }
            }

            UUID.fromString(C_FIRMWARE_REVISION) -> {
                deviceInformation?.apply {
                    val firmwareRevision = String(value, Charsets.UTF_8)
                    logToFile("Firmware revision read: $firmwareRevision")
                    this.firmwareRevision = firmwareRevision
                }
            }

            UUID.fromString(C_SOFTWARE_REVISION) -> {
                deviceInformation?.apply {
                    val softwareRevision = String(value, Charsets.UTF_8)
                    logToFile("Software revision read: $softwareRevision")
                    this.softwareRevision = softwareRevision
                }
            }

            UUID.fromString(C_MOTION) -> {
                // Motion is not stored in deviceInformation; it is only posted on
                // busDeviceMotionStatus, the same way as the notifications handled in
                // listenForMotion.
                val motionStatus = processMotionStatus(value.first().toInt())
                logToFile("Motion status read $motionStatus ($value)")
                busDeviceMotionStatus.post(motionStatus)
            }

            else -> {
                logToFile("Unprocessed characteristic read: $uuid, $value")
            }
        }

        deviceInformation?.apply {
            persistFMDevice(this)
            busDeviceInformationUpdated.post(this)
        }
    }

    private fun persistFMDevice(information: BleDeviceInformation) {
        BleDeviceInformation.persistDeviceInfo(context, information)
    }

    /**
     * Thresholds are inclusive lower bounds: 67 and above is FULL, 33 to 66 is HALF, 10 to 32 is
     * LOW, and below 10 is EMPTY.
     */
    private fun processBatteryLevel(value: Int): DeviceBatteryStatus {
        return when {
            value >= 67 -> DeviceBatteryStatus.FULL
            value >= 33 -> DeviceBatteryStatus.HALF
            value >= 10 -> DeviceBatteryStatus.LOW
            else -> DeviceBatteryStatus.EMPTY
        }
    }

    private fun listenForBattery() {
        // setupNotification emits an inner Observable once notifications are enabled, and flatMap
        // flattens it so each notification is handled like a read of the battery UUID. If
        // rxBleConnection is null, nothing subscribes and the disposable stays null.
        val disposable = rxBleConnection
            ?.let { connection ->
                connection.setupNotification(UUID.fromString(C_BATTERY_LEVEL)).doOnNext { }
            }
            ?.flatMap { it }
            ?.subscribe(
                { bytes -> onCharacteristicRead(UUID.fromString(C_BATTERY_LEVEL), bytes) },
                { error -> logToFile("Error while listening to battery level events: $error") }
            )
        batteryEventDisposable = disposable
    }

    private fun processMotionStatus(value: Int): TalririxDeviceMotionStatus {
        // Only 0x00 means PARKED; any other first byte counts as DRIVING.
        return when (value) {
            0x00 -> TalririxDeviceMotionStatus.PARKED
            else -> TalririxDeviceMotionStatus.DRIVING
        }
    }

    private fun listenForMotion() {
        // Uses the same flattening as listenForBattery, but values go straight to the motion bus
        // and errors go to onMotionError.
        val disposable = rxBleConnection
            ?.let { connection ->
                connection.setupNotification(UUID.fromString(C_MOTION)).doOnNext { }
            }
            ?.flatMap { it }
            ?.subscribe(
                { bytes ->
                    val motionStatus = processMotionStatus(bytes.first().toInt())
                    logToFile("Motion status update $motionStatus ($bytes)")
                    busDeviceMotionStatus.post(motionStatus)
                },
                { error -> onMotionError(error) }
            )
        motionEventDisposable = disposable
    }

    // MARK: Button Tap Event

    private fun listenForButtons() {
        // Each indication's bytes go to onButtonBytes; an error is logged and, as with any Rx
        // error, ends this subscription.
        val connection = rxBleConnection
        val uuid = UUID.fromString(C_BUTTON_EVENTS)
        // Buttons come as indications, while battery and motion are notifications.
        val listener = connection
            ?.let { it.setupIndication(uuid).doOnNext { } }
            ?.flatMap { it }
            ?.subscribe(
                { value -> onButtonBytes(value) },
                { error -> logToFile("Error while listening to button events: $error") }
            )
        this.buttonEventDisposable = listener
    }

    /**
     * Decodes a two-byte button indication and times the press. Example: bytes 01 00 give "0100",
     * so button = true (red) and type = true (pushed); bytes 00 02 give blue released. Any other
     * length or value is logged and ignored.
     */
    @OptIn(ExperimentalStdlibApi::class)
    fun onButtonBytes(bytes: ByteArray) {
        val buttonHex = bytes.toHexString()
        val button: Boolean?
        val type: Boolean?

        // The position of the non-zero byte tells the button, its value 1 (pushed) or 2 (released)
        when (buttonHex) {
            "0100", "0200" -> button = true
            "0001", "0002" -> button = false
            else -> button = null
        }

        when (buttonHex) {
            "0001", "0100" -> type = true
            "0002", "0200" -> type = false
            else -> type = null
        }

        if (button == null || type == null) {
            logToFile("Unknown button event received: $buttonHex")
            return
        }

        val color = if (button) "RED" else "BLUE"
        val state = if (type) "PUSHED" else "RELEASED"

        logToFile("ButtonEvent= $color - $state")

        // Cancelling here means a release stops the pending long-press steps, and a new push
        // restarts the timing from zero.
        longPressJob?.cancel()

        when (type) {
            true -> {
                // PUSHED
                longPressJob = launchInScope(Dispatchers.Default) {
                    if (!isOnboarding) {
                        playLifelineOnButtonRelease = true
                    }

                    delay(250L)

                    playLifelineOnButtonRelease = false
                    cancelReportAnimOnButtonRelease = true
                    playAnimation(animations.getReportingAnimation(button))

                    delay(LONG_PRESS_THRESHOLD_MS)

                    cancelReportAnimOnButtonRelease = false
                    sendReportAfterLongPress(button)
                    logToFile("Long press detected on ${if (button) "red" else "blue"} button")
                }
            }

            else -> {
                // RELEASED
                when {
                    // Released between 250 and 1000 ms: no report and no button event are sent;
                    // only the signal animation resumes or fades.
                    cancelReportAnimOnButtonRelease -> {
                        continueSignalAnimationIfPossible(true)
                        cancelReportAnimOnButtonRelease = false
                        logToFile("Long press canceled on ${if (button) "red" else "blue"} button")
                    }

                    // Released within 250 ms: the lifeline plays unless a report animation is
                    // active, and a button event is posted.
                    playLifelineOnButtonRelease -> {
                        if (activeReportForAnimation == null) {
                            playAnimation(animations.lifeline)
                        }
                        playLifelineOnButtonRelease = false
                        busDeviceButton.post(generateButtonEvent(!button))
                        logToFile("Short press detected on ${if (button) "red" else "blue"} button")
                    }

                    else -> {
                        // Reached after a long press has already sent its report. It is also
                        // reached by a release within 250 ms while onboarding, because
                        // playLifelineOnButtonRelease is never set then. Both post the button
                        // event and a marketing event.
                        busDeviceButton.post(generateButtonEvent(!button))
                        val eventName = (if (!button) DotMarketingEvent.BlueButtonRelease
                            else DotMarketingEvent.RedButtonRelease).eventName()
                        val params = LinkedHashMap<String, Any>().toMap()
                        val event = ButtonTapEvent(eventName, params)
                        marketingPlatform.addItem(event)
                        logToFile("Long press released on ${if (button) "red" else "blue"} button")
                    }
                }
            }
        }
    }

    /**
     * Callers pass !button, so red (button = true) gives isBlueButton = false and a first byte of
     * 1, while blue gives 0.
     */
    private fun generateButtonEvent(isBlueButton: Boolean): TalririxDeviceButtonEvent {
        return TalririxDeviceButtonEvent(
            (if (!isBlueButton) 1 else 0).toByte(),
            0.toByte(),
            System.currentTimeMillis(),
            BleDeviceType.FM_DOT
        )
    }

    /**
     * Anything that is not a TalririxDot yields a null MAC, which never equals this device's MAC,
     * so the result is false.
     */
    override fun equals(other: Any?): Boolean {
        val otherDot: TalririxDot? = other as? TalririxDot
        val otherMac = otherDot?.macAddress()
        return otherMac == macAddress()
    }

    override fun hashCode(): Int {
        return macAddress().hashCode()
    }

    /**
     * The connected snapshot is taken before any cleanup. The status update runs before
     * cleanUpDisposables because that method clears statusListener; reversing the two would drop
     * the final status.
     */
    override fun disconnect() {
        wasConnectedBeforeDisconnecting = isConnected()
        subscriptionManager.clear()
        clearAlertJob?.cancel()
        longPressJob?.cancel()
        updateAnimationJob?.cancel()
        reportProgressJob?.cancel()

        updateDisconnectStatus()
        cleanUpDisposables()
    }

    private fun cleanUpDisposables() {
        disposeConnection()

        connectionStateDisposable?.dispose()
        buttonEventDisposable?.dispose()
        batteryEventDisposable?.dispose()
        motionEventDisposable?.dispose()

        // Stops queued reads and writes; the queue reference itself stays assigned.
        bleReadWriteQueue?.stopOperations()

        discoverServicesDisposable?.dispose()

        statusListener = null
    }

    /**
     * Example: if the connection observer already reported DISCONNECTED, this second DISCONNECTED
     * is not forwarded by updateConnectionStatus. CONNECTION_CLOSED is forwarded whenever it
     * differs from the last status. The snapshot is reset afterwards so the next disconnect takes
     * its own.
     */
    private fun updateDisconnectStatus() {
        if (wasConnectedBeforeDisconnecting) {
            logToFile("Disconnecting connected device")
            updateConnectionStatus(TalririxDeviceConnectionStatus.DISCONNECTED)
        } else {
            logToFile("Device wasn't connected, stop connecting")
            updateConnectionStatus(TalririxDeviceConnectionStatus.CONNECTION_CLOSED)
        }
        wasConnectedBeforeDisconnecting = false
    }

    override fun deviceInfo(): BleDeviceInformation? {
        return deviceInformation
    }

    /**
     * The battery is read on request; the result arrives later through onCharacteristicRead.
     */
    override fun checkBatteryVoltage() {
        readBatteryLevel()
    }

    override fun playConfirmationTone() {
        // Do nothing
    }

    override fun playConnectTone() {
        playAnimation(animations.startup)
    }

    override fun clearAlertAnimation() {
        playAnimation(animations.fadeOutWithoutCutOff)
    }

    /**
     * Always reports the call as handled. Turning the flag off plays nothing; the next progress
     * update picks its colour from the new flag. With no progress shown, the animation uses a full
     * bar (1f).
     */
    override fun handleDrivingTooFast(isGoingTooFast: Boolean): Boolean {
        this.isGoingTooFast = isGoingTooFast
        if (isGoingTooFast) {
            playAnimation(animations.getGoingTooFastAnimation(currentlyShownProgress ?: 1f))
        }
        return true
    }

    /**
     * Unmapped sounds return false and send nothing; mapped sounds are played as LED animations.
     */
    override fun playSound(alarmSound: AlarmSounds): Boolean {
        logToFile("playSound($alarmSound)")

        val animationDTO = when (alarmSound) {
            AlarmSounds.CLUSTER_A -> animations.getSpeedTrapAnimation(true)
            AlarmSounds.CLUSTER_B -> animations.getAvgSpeedCheckStartAnimation(false)
            AlarmSounds.CLUSTER_D -> animations.getAnimationForIncidentType(IncidentType.ACCIDENT)
            AlarmSounds.CLUSTER_E -> animations.getAnimationForIncidentType(IncidentType.ALRAREX)
            AlarmSounds.CLUSTER_F -> animations.trafficJamStart
            AlarmSounds.CLUSTER_G -> animations.ambulance
            AlarmSounds.CLUSTER_J -> animations.wrongWayDriving
            AlarmSounds.CLUSTER_K -> animations.trafficJamEnd
            else -> null
        } ?: return false

        playAnimation(animationDTO)
        return true
    }

    /**
     * Returns false, without touching activeReportForAnimation, when no animation exists for the
     * report. Hiding a report clears the active one only if it is that same report, so hiding an
     * older report does not end a newer report's animation.
     */
    override fun playAlarm(baseReport: BaseReport, showing: Boolean): Boolean {
        logToFile("playAlarm($baseReport, $showing)")

        val animationDTO = animations.getAnimationForReport(baseReport, showing) ?: return false

        if (showing) {
            activeReportForAnimation = baseReport
        } else {
            if (activeReportForAnimation == baseReport) {
                activeReportForAnimation = null
            }
        }
        playAnimation(animationDTO)
        return true
    }

    private fun logDebug(string: String) {
        AppLog.debug("$logTag [${macAddress()}] $string")
    }

    fun onMotionError(error: Throwable) {
        logToFile("Error while listening to motion events: $error")
    }

    /** The error callback of the DOT's subscriptions. */
    fun handleError(error: Throwable) {
        logToFile("Error while listening to device events: $error")
    }

    /**
     * Each line is prefixed with the tag and MAC, written to the device logger when one exists and
     * to the Crashlytics log; an IllegalStateException from Crashlytics is logged and not
     * rethrown.
     */
    private fun logToFile(string: String) {
        val finalString = "$logTag [${macAddress()}] $string"
        AppLog.talririxDeviceLogger?.info(finalString)
        try {
            FirebaseCrashlytics.getInstance().log(finalString)
        } catch (e: IllegalStateException) {
            AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
        }
    }

    /**
     * collectLatest drops unfinished handling of a previous list when a new one arrives. Among
     * reports that have a progress value, the highest priority wins, the first one on ties. Colour
     * precedence is going too fast, then average speed check, then warning.
     */
    private fun observeReportProgress() {
        reportProgressJob?.cancel()
        reportProgressJob = launchInScope(Dispatchers.Default) {
            EventsAheadService.reportsAhead.collectLatest { eventsAhead ->
                val reports = eventsAhead.filterIsInstance<EventAhead.Report>()
                val report = reports
                    .filter { it.metadata.progress != null }
                    .maxByOrNull { it.report.priority }
                if (report != null) {
                    val progress = report.metadata.progress ?: 0f
                    val reportObject = report.report

                    AppLog.debug("$logTag [${macAddress()}] " +
                            "Setting progress animation for report ${reportObject.id} " +
                            "with progress $progress"
                    )

                    // If getProgressAnimation returns an equal PROGRESSION_TOP_TO_BOTTOM animation
                    // for unchanged progress, playAnimation skips the write.
                    playAnimation(animations.getProgressAnimation(
                        progress,
                        when {
                            isGoingTooFast -> AnimationDTO.DotColor.DANGER
                            reportObject is AvgSpeedCheck -> AnimationDTO.DotColor.AVG_SPEED_CHECK
                            else -> AnimationDTO.DotColor.WARNING
                        }))

                    currentlyShownProgress = progress
                } else if (currentlyShownProgress != null) {
                    currentlyShownProgress = null
                    playAnimation(animations.fadeOutWithoutCutOff)
                }
            }
        }
    }

    /**
     * Resends the updating animation every 2 s on the main dispatcher until the job is cancelled,
     * for example by stopUpdateAnimation or disconnect.
     */
    private fun startUpdateAnimation() {
        AppLog.debug("$logTag [${macAddress()}] Starting update animation")
        updateAnimationJob?.cancel()
        updateAnimationJob = launchInScope(Dispatchers.Main) {
            while (coroutineContext.isActive) {
                playAnimation(animations.updating)
                delay(2000)
            }
        }
    }

    /**
     * Cancels the loop first so no further updating frame is queued after the fade-out is sent.
     */
    private fun stopUpdateAnimation() {
        AppLog.debug("$logTag [${macAddress()}] Stopping update animation")
        updateAnimationJob?.cancel()
        playAnimation(animations.fadeOut)
    }

    // MARK: BLE Read Write
    override fun setVolume(talririxDeviceVolume: TalririxDeviceVolume, playTone: Boolean) {
        // Volume is written as one byte, from 0 for SILENT to 3 for HARD; the write is skipped
        // when no queue exists yet.
        val volumeInt = when (talririxDeviceVolume) {
            TalririxDeviceVolume.SILENT -> 0x00
            TalririxDeviceVolume.LOW -> 0x01
            TalririxDeviceVolume.NORMAL -> 0x02
            TalririxDeviceVolume.HARD -> 0x03
        }

        val connection = bleReadWriteQueue
        val uuid = UUID.fromString(C_VOLUME)
        val bytes = byteArrayOf(volumeInt.toByte())
        connection?.writeCharacteristic("Volume", uuid, bytes)

        // The test tone is the CLUSTER_A mapping in playSound, which is the speed trap animation.
        if (playTone) {
            playSound(AlarmSounds.CLUSTER_A)
        }
    }

    /**
     * Writes the orientation byte, then queues a read so deviceInformation.orientation holds what
     * the device reports.
     */
    override fun setLedOrientation(ledOrientation: LedOrientation) {
        val connection = bleReadWriteQueue
        val uuid = UUID.fromString(C_LED_ROTATION)
        val bytes = byteArrayOf(ledOrientation.value.toByte())
        connection?.writeCharacteristic("Orientation", uuid, bytes)

        // read the information back
        readOrientation()
    }

    /**
     * The alert animation is cleared first so the brightness preview can show. Each call cancels
     * the previous preview job, restarting the 2 s window before the LED is cleared again.
     */
    override fun setBrightness(brightness: Brightness) {
        clearAlertAnimation()

        val connection = bleReadWriteQueue
        val uuid = UUID.fromString(C_BRIGHTNESS)
        val bytes = byteArrayOf(brightness.value.toByte())
        connection?.writeCharacteristic("Brightness", uuid, bytes)

        readBrightness()

        brightnessAnimationJob?.cancel()
        brightnessAnimationJob = launchInScope(Dispatchers.Main) {
            playAnimation(animations.brightness)
            delay(2000)
            clearAlertAnimation()
        }
    }

    /**
     * One byte per language: Dutch and Flemish give 1, German 2, French 3, and any other language
     * 0.
     */
    fun setLanguage(language: Language) {
        val valueInt =
            when (language) {
                Language.DUTCH, Language.FLEMISH -> 1
                Language.GERMAN -> 2
                Language.FRENCH -> 3
                else -> 0
            }

        val connection = bleReadWriteQueue
        val uuid = UUID.fromString(C_SPEECH_LANGUAGE)
        val bytes = byteArrayOf(valueInt.toByte())
        connection?.writeCharacteristic("Language", uuid, bytes)

    }

    /**
     * The resource stream is read fully and closed by use before the bytes go to the updater,
     * which receives the platform BluetoothDevice rather than the Rx wrapper.
     */
    private fun updateToVersion(version: DotVersion) {
        val deviceUpdater = BleDeviceUpdater.getInstance(context)
        val bluetoothDevice = rxBleDevice.bluetoothDevice
        val openRawResource: InputStream = context.resources.openRawResource(version.rawResourceId)
        val byteArray = openRawResource.use { it.readBytes() }

        deviceUpdater.updateDOT(bluetoothDevice, byteArray)
    }

    private fun readOrientation() {
        val connection = bleReadWriteQueue
        val uuid = UUID.fromString(C_LED_ROTATION)
        connection?.readCharacteristic("Orientation", uuid)
    }

    private fun readBatteryLevel() {
        val connection = bleReadWriteQueue
        val uuid = UUID.fromString(C_BATTERY_LEVEL)
        connection?.readCharacteristic("Battery", uuid)
    }

    private fun readBrightness() {
        val connection = bleReadWriteQueue
        val uuid = UUID.fromString(C_BRIGHTNESS)
        connection?.readCharacteristic("Brightness", uuid)
    }

    /**
     * All generic reads share one label; they are told apart only by UUID in onCharacteristicRead.
     */
    private fun readCharacteristic(uuid: String) {
        bleReadWriteQueue?.readCharacteristic("Characteristic", UUID.fromString(uuid))
    }

    /**
     * Only PROGRESSION_TOP_TO_BOTTOM animations are deduplicated; any other type is sent even if
     * it is identical. lastSentAnimation is updated even when no queue exists. Example: progress,
     * the same progress (skipped), fade, then the same progress again (sent).
     */
    private fun playAnimation(animation: AnimationDTO) {
        if (lastSentAnimation?.type == AnimationDTO.Type.PROGRESSION_TOP_TO_BOTTOM
            && animation == lastSentAnimation
        ) {
            AppLog.debug("$logTag Skipping sending same progression animation again")
            return
        }

        logToFile("playAnimation($animation)")
        val connection = bleReadWriteQueue
        val uuid = UUID.fromString(C_ANIMATION)
        val bytes = animation.toByteArray()
        connection?.writeCharacteristic("animation", uuid, bytes)
        lastSentAnimation = animation
    }

    /**
     * Resumes the active report's animation when resumeSignalAnimation yields one. Otherwise it
     * fades out, using fadeOut on a button release and fadeOutWithoutCutOff after a sent report.
     */
    private fun continueSignalAnimationIfPossible(isOnButtonRelease: Boolean) {
        activeReportForAnimation?.let {
            animations.getAnimationForReport(it, true)
                ?.resumeSignalAnimation(isOnButtonRelease)?.let { animation ->
                    playAnimation(animation)
                    return
                }
        }
        playAnimation(if (isOnButtonRelease) animations.fadeOut else animations.fadeOutWithoutCutOff)
    }

    /**
     * The dotEvent is emitted before the onboarding check, so long presses emit it even while
     * onboarding. Without a cached location, no report, no marketing event and no animation change
     * follow. Red maps to SPEED_TRAP and blue to DANGEROUS_SITUATION. The report carries the last
     * location's bearing, the cached location list, and the current road and speed.
     */
    private fun sendReportAfterLongPress(isRedButton: Boolean) {
        dotEvents.tryEmit(if (isRedButton) DotEvent.USER_REPORT_RED else DotEvent.USER_REPORT_BLUE)

        if (isOnboarding) return

        logToFile("Long press detected on ${if (isRedButton) "red" else "blue"} button")

        val location = LocationCache.lastLocation
        if (location == null) {
            logToFile("No location available, cannot send report")
            return
        }
        val reportsManager = ReportsManager.getInstance(context)
        val accelerationData = LocationCache.copyLocations()
        val userData = reportsManager.createUserData(
            location,
            accelerationData,
            AccountManager.getInstance(context).user?.getObjectId()
        )

        val type = if (isRedButton) ReportType.SPEED_TRAP else ReportType.DANGEROUS_SITUATION
        reportsManager.sendReport(
            type, location, location.bearing, userData, RoadInfo.currentRoad, RoadInfo.lastSpeed, source = ViewType.FM_DOT)
        logToFile("Report sent to backend of type $type")
        val eventName = (if (!isRedButton) DotMarketingEvent.BlueButtonReport
            else DotMarketingEvent.RedButtonReport).eventName()
        val params = LinkedHashMap<String, Any>().toMap()
        val event = ButtonTapEvent(eventName, params)
        marketingPlatform.addItem(event)

        continueSignalAnimationIfPossible(false)
    }

}
