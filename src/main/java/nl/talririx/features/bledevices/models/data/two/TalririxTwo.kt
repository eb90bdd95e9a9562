/*
 * Drives one Bluetooth LE device of this model through RxAndroidBle. After a connection is made,
 * discoverServices finds the GATT services, creates the BleReadWriteQueue and pushes the stored
 * volume. It then subscribes to button, watchdog, charging and motion notifications and queues
 * reads of device information, voltage and charging state. Read results return through
 * onCharacteristicRead, which fills a shared BleDeviceInformation, saves it and posts to event
 * buses; notifications post to the buses directly. Alarm, config and display commands are byte
 * arrays built here and written only once the matching service and the queue exist. Connection
 * changes go through updateConnectionStatus to the status listener and the screen manager, and
 * disconnect reports a final status before it disposes every subscription.
 */
package nl.talririx.features.bledevices.models.data.two

import android.Manifest
import android.app.PendingIntent
import android.bluetooth.BluetoothGattService
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.preference.PreferenceManager
import app.analytics2.AnalyticsLogger
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import io.reactivex.disposables.Disposable
import app.log2.AppLog
import nl.talririx.features.bledevices.models.data.BleDeviceInformation
import nl.talririx.features.bledevices.models.data.BleDeviceStatusListener
import nl.talririx.features.bledevices.models.data.BleReadWriteQueue
import nl.talririx.features.bledevices.models.data.TalririxDevice
import nl.talririx.features.bledevices.models.data.TalririxDeviceButtonEvent
import nl.talririx.features.bledevices.models.data.TalririxDeviceChargingState
import nl.talririx.features.bledevices.models.data.two.screen.TalririxTwoScreenManager
import nl.talririx.features.bledevices.models.data.two.screen.enums.TalririxTwoScreen
import nl.talririx.features.bledevices.models.enums.AlarmSounds
import nl.talririx.features.bledevices.models.enums.Brightness
import nl.talririx.features.bledevices.models.enums.LedOrientation
import nl.talririx.fmcore.data.enums.FMDeviceVersion
import nl.talririx.fmcore.data.model.StringParam
import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.launcher.presentation.LauncherActivity
import nl.talririx.managers.ble.BleDeviceManager
import nl.talririx.managers.ble.BleDeviceType
import nl.talririx.models.enums.DeviceBatteryStatus
import nl.talririx.models.enums.TalririxDeviceConnectionStatus
import nl.talririx.models.enums.TalririxDeviceMotionStatus
import nl.talririx.models.enums.TalririxDeviceVolume
import nl.talririx.models.eventbuses.busDeviceBatteryStatus
import nl.talririx.models.eventbuses.busDeviceButton
import nl.talririx.models.eventbuses.busDeviceChargingState
import nl.talririx.models.eventbuses.busDeviceInformationUpdated
import nl.talririx.models.eventbuses.busDeviceMotionStatus
import nl.talririx.models.eventbuses.busTriggerDeviceUpdateCheck
import rge.tech.usuarios.R
import app.rx.disposeSafely
import nl.talririx.route_guidance.extensions.safeLet
import app.settings5.PreferenceKeys
import java.util.UUID
import kotlin.experimental.and
import kotlin.experimental.or

/**
 * <h2>TalririxTwo</h2>
 * <p>
 * This class is the implementation for the Talririx Two device
 *
 */
class TalririxTwo(context: Context, rxBleDevice: RxBleDevice) : TalririxDevice(context, rxBleDevice), BleReadWriteQueue.Callback {

    /**
     * Each volume level is packed by sendConfig into the low four bits of config byte 10, so it
     * must stay within 0..15. MAX_SPEED_UNLIMITED is the largest speed validateSpeed passes
     * through unchanged.
     */
    companion object {
        /**
         * Expands a 16-bit Bluetooth SIG short id into a full UUID, e.g. String.format(BASE_UUID,
         * "2A29") gives 00002A29-0000-1000-8000-00805F9B34FB; the DEVICE_INFORMATION_* ids are
         * compared to GATT UUIDs in that form.
         */
        private const val BASE_UUID = "0000%s-0000-1000-8000-00805F9B34FB"
        private const val BATTERY_UPDATE_INTERVAL_MINUTES = 5

        const val LOW_VOLUME_LEVEL = 5
        const val NORMAL_VOLUME_LEVEL = 10
        const val HARD_VOLUME_LEVEL = 15
        const val SILENT_VOLUME_LEVEL = 0
        const val MAX_SPEED_UNLIMITED = 999

        /**
         * The custom UUIDs differ only in their first group; the *_SERVICE_UUID entries are
         * matched in discoverServices, and the rest are characteristics used for reads,
         * notifications and writes.
         */
        private const val CONNECTION_SERVICE_UUID = "27831530-33EE-9B9C-124D-109D6B0C0A91"
        private const val WATCHDOG_UUID = "27831533-33EE-9B9C-124D-109D6B0C0A91"
        private const val BATTERY_SERVICE_UUID = "27831570-33EE-9B9C-124D-109D6B0C0A91"
        private const val VOLTAGE_UUID = "27831571-33EE-9B9C-124D-109D6B0C0A91"
        private const val RAD_SERVICE_UUID = "27831540-33EE-9B9C-124D-109D6B0C0A91"
        private const val CONFIG_UUID = "27831541-33EE-9B9C-124D-109D6B0C0A91"
        private const val REPORT_UUID = "27831542-33EE-9B9C-124D-109D6B0C0A91"
        private const val DISPLAY_UUID = "27831544-33EE-9B9C-124D-109D6B0C0A91"
        private const val ALARM_UUID = "27831543-33EE-9B9C-124D-109D6B0C0A91"
        private const val CHARGING_UUID = "27831572-33EE-9B9C-124D-109D6B0C0A91"
        private const val MOTION_UUID = "27831581-33EE-9B9C-124D-109D6B0C0A91"
        private const val MOTION_SERVICE_UUID = "27831580-33EE-9B9C-124D-109D6B0C0A91"

        /**
         * Short ids of the standard Device Information service and its string characteristics,
         * used only after expansion through BASE_UUID.
         */
        private const val DEVICE_INFORMATION_SERVICE = "180A"
        private const val DEVICE_INFORMATION_MANUFACTURER_NAME = "2A29"
        private const val DEVICE_INFORMATION_MODEL_NUMBER = "2A24"
        private const val DEVICE_INFORMATION_SERIAL_NUMBER = "2A25"
        private const val DEVICE_INFORMATION_FIRMWARE_REVISION = "2A26"
        private const val DEVICE_INFORMATION_SOFTWARE_REVISION = "2A28"
    }

    /**
     * A service stays null when discovery did not find it, and the null checks before reads and
     * writes use that to skip operations the device cannot serve.
     */
    private var connectionService: BluetoothGattService? = null
    private var radService: BluetoothGattService? = null
    private var batteryService: BluetoothGattService? = null
    private var motionService: BluetoothGattService? = null
    private var deviceInformationService: BluetoothGattService? = null
    /**
     * Created on the first characteristic read and filled one field per read; this single object
     * is what gets saved and posted on busDeviceInformationUpdated.
     */
    private var deviceInformation: BleDeviceInformation? = null
    override var isOnboarding: Boolean = false
    /**
     * Every subscription is kept so cleanUpDisposables can end it on disconnect.
     */
    private var discoverServicesDisposable: Disposable? = null
    private var connectionStateDisposable: Disposable? = null
    private var connectionDisposable: Disposable? = null
    private var watchDogDisposable: Disposable? = null
    private var buttonEventDisposable: Disposable? = null
    private var drivingStateDisposable: Disposable? = null
    private var chargingStateDisposable: Disposable? = null
    /**
     * The last status given to updateConnectionStatus, used to suppress repeated reports of the
     * same status.
     */
    private var lastConnectionStatus: TalririxDeviceConnectionStatus? = null
    /**
     * Set on an observed CONNECTED state and cleared by updateDisconnectStatus; it decides whether
     * a disconnect is reported as DISCONNECTED or CONNECTION_CLOSED.
     */
    private var wasConnectedBeforeDisconnecting = false
    /**
     * Cleared during cleanup, after the final disconnect status has already been delivered to it.
     */
    private var statusListener: BleDeviceStatusListener? = null

    // The battery voltage is read again on every 60th watchdog notification
    private var readBatteryCounter = 0
        set(value) {
            field = value
            // A property initializer does not run this setter, so the starting 0 triggers nothing;
            // reads happen when the counter reaches 60, 120, 180 and so on.
            if (value % 60 == 0) {
                readBatteryVoltage()
            }
        }

    /**
     * Receives this instance; it is told of connects and disconnects by
     * updateScreenManagerConnectionStatus and refreshed once discovery finishes.
     */
    val screenManager = TalririxTwoScreenManager(context, this)
    /**
     * logTag is put in front of every message by logDebug and logToFile.
     */
    override val logTag = "[FM TWO]"
    override val analyticsPrefix = "fm two"

    /**
     * Runs once a connection exists; all reads, writes and notifications of this class depend on
     * the services and queue set up here.
     */
    override fun discoverServices(rxBleConnection: RxBleConnection) {
        discoverServicesDisposable =
            rxBleConnection.discoverServices()
                .subscribe({ rxBleDeviceServices ->
                    logDebug("onServicesDiscovered")
                    // firstOrNull leaves the field null when the device lacks that service, which
                    // later makes the guarded operations do nothing.
                    connectionService = rxBleDeviceServices.bluetoothGattServices.firstOrNull { it.uuid == UUID.fromString(CONNECTION_SERVICE_UUID) }
                    radService = rxBleDeviceServices.bluetoothGattServices.firstOrNull { it.uuid == UUID.fromString(RAD_SERVICE_UUID) }
                    batteryService = rxBleDeviceServices.bluetoothGattServices.firstOrNull { it.uuid == UUID.fromString(BATTERY_SERVICE_UUID) }
                    motionService = rxBleDeviceServices.bluetoothGattServices.firstOrNull { it.uuid == UUID.fromString(MOTION_SERVICE_UUID) }
                    deviceInformationService = rxBleDeviceServices.bluetoothGattServices.firstOrNull { it.uuid == UUID.fromString(String.format(BASE_UUID, DEVICE_INFORMATION_SERVICE)) }
                    dfuService = rxBleDeviceServices.bluetoothGattServices.firstOrNull { it.uuid == UUID.fromString("0000FE59-0000-1000-8000-00805F9B34FB") }

                    // The queue must exist before the steps below, because setVolume, the reads
                    // and sendDisplay route through it and skip their work while it is null.
                    bleReadWriteQueue = BleReadWriteQueue(rxBleConnection, this)
                    // The stored volume is JSON; when nothing is stored, the serialized default is
                    // parsed back, so the default volume is applied.
                    val volumeKey = PreferenceKeys.fmOneVolume
                    setVolume(
                        Gson().fromJson(
                            PreferenceManager.getDefaultSharedPreferences(context)
                                .getString(volumeKey.key, Gson().toJson(volumeKey.defaultValue)),
                            TalririxDeviceVolume::class.java
                        )
                    )
                    // Notifications are set up before the reads are queued. The AWAKE screen and
                    // the screen manager refresh come last, once the queue and the RAD service are
                    // known.
                    listenForButtons()
                    listenToWatchdog()
                    readDeviceInformation()
                    readBatteryVoltage()
                    readChargingState()
                    listenToChargingState()
                    listenForDrivingState()
                    sendDisplay(TalririxTwoScreen.AWAKE)
                    screenManager.updateScreen()
                }, {
                    // On failure no service or queue is assigned, so later writes return false or
                    // do nothing until a new discovery succeeds.
                    logToFile("Error while discovering services: $it")
                })
    }

    /**
     * establishConnection comes from the base class; the connection-state subscription runs
     * alongside it and reports CONNECTED or DISCONNECTED as they occur.
     */
    override fun connect() {
        logToFile("Connecting device")
        establishConnection()
        startListeningToConnectionState()
    }

    /**
     * The status is reported before cleanup because cleanUpDisposables clears statusListener; in
     * the other order the final status would reach no one.
     */
    override fun disconnect() {
        updateDisconnectStatus()
        cleanUpDisposables()
    }

    /**
     * Reads the live RxAndroidBle state rather than lastConnectionStatus.
     */
    override fun isConnected(): Boolean = rxBleDevice.connectionState == RxBleConnection.RxBleConnectionState.CONNECTED

    /**
     * Only CONNECTED and DISCONNECTED are forwarded; the CONNECTING and DISCONNECTING states are
     * ignored.
     */
    private fun startListeningToConnectionState() {
        connectionStateDisposable =
            rxBleDevice.observeConnectionStateChanges()
                .subscribe { connectionState ->
                    when (connectionState) {
                        RxBleConnection.RxBleConnectionState.CONNECTED -> {
                            // Recorded so a later disconnect() reports DISCONNECTED instead of
                            // CONNECTION_CLOSED.
                            wasConnectedBeforeDisconnecting = true
                            updateConnectionStatus(TalririxDeviceConnectionStatus.CONNECTED)
                        }
                        RxBleConnection.RxBleConnectionState.DISCONNECTED -> {
                            updateConnectionStatus(TalririxDeviceConnectionStatus.DISCONNECTED)
                        }
                        else -> {
                            // Do nothing on all other connection states
                        }
                    }
                }
    }

    /**
     * Example: connect() followed by disconnect() before any CONNECTED state reports
     * CONNECTION_CLOSED; after a CONNECTED state it reports DISCONNECTED. The flag is reset in
     * both cases.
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

    /**
     * The connection-state subscription is disposed too, so a DISCONNECTED emitted after this
     * point is not reported again.
     */
    private fun cleanUpDisposables() {
        discoverServicesDisposable?.disposeSafely()
        connectionStateDisposable?.disposeSafely()
        connectionDisposable?.disposeSafely()
        buttonEventDisposable?.disposeSafely()
        watchDogDisposable?.disposeSafely()
        drivingStateDisposable?.disposeSafely()
        chargingStateDisposable?.disposeSafely()

        bleReadWriteQueue?.stopOperations()
        statusListener = null
    }

    override fun deviceInfo(): BleDeviceInformation? = deviceInformation

    override fun macAddress(): String = rxBleDevice.macAddress

    /**
     * Equality and hashing use only the MAC address, so two instances for the same hardware count
     * as one in sets and maps.
     */
    override fun equals(other: Any?): Boolean = (other as? TalririxTwo)?.macAddress() == macAddress()

    override fun hashCode(): Int = macAddress().hashCode()

    override fun setBrightness(brightness: Brightness) {
        // No-op for the FM TWO
    }

    override fun setLedOrientation(ledOrientation: LedOrientation) {
        // No-op for the FM TWO
    }

    override fun clearAlertAnimation() {
        // No-op for the FM TWO
    }

    /**
     * Always returns false without doing anything for this model.
     */
    override fun handleDrivingTooFast(isDrivingTooFast: Boolean): Boolean {
        return false
    }

    override fun checkBatteryVoltage() {
        readBatteryVoltage()
    }

    /**
     * Returns false when no sound list exists for the report, and true for an empty list.
     */
    override fun playAlarm(baseReport: BaseReport, reEnableChannel: Boolean): Boolean {
        var success = true

        AlarmSounds.getAlarmSoundForBaseReport(baseReport, reEnableChannel)?.forEach {
            // playSound is placed before && so it runs for every sound even after a failure;
            // results true, false, true send all three sounds and leave success false.
            success = playSound(it) && success
        } ?: return false

        return success
    }

    override fun playConfirmationTone() {
        playSound(AlarmSounds.CLUSTER_H)
    }

    override fun playConnectTone() {
        playSound(AlarmSounds.CLUSTER_I)
    }

    /**
     * Each AlarmSounds entry becomes one alarm write through sendRA; the result is false when the
     * RAD service or the queue is missing.
     */
    override fun playSound(alarmSound: AlarmSounds): Boolean {
        logToFile("playSound($alarmSound)")
        return sendRA(
            alarmSound.toneCount,
            alarmSound.tone,
            alarmSound.lightCount,
            alarmSound.light
        )
    }

    /**
     * Called for every completed queued read, whatever characteristic it was for; the UUID decides
     * which field or processor receives the bytes.
     */
    override fun onCharacteristicRead(
        uuid: UUID,
        value: ByteArray
    ) {
        // The first read of any characteristic creates the record with version TWO and marks it
        // connected, so the branches below always have an object to fill.
        if (deviceInformation == null) {
            deviceInformation =
                BleDeviceInformation(
                    macAddress(),
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    FMDeviceVersion.TWO,
                    null,
                    null,
                    null
                ).apply {
                    isConnected = true
                }
        }

        // UUIDs compare by value. An unknown UUID changes nothing, but the completeness checks and
        // the bus post below still run.
        when (uuid) {
            UUID.fromString(VOLTAGE_UUID) -> {
                processBatteryStatus(value)
            }
            UUID.fromString(MOTION_UUID) -> {
                processMotionStatus(value)
            }
            UUID.fromString(CHARGING_UUID) -> {
                processChargingState(value)
            }
            UUID.fromString(String.format(BASE_UUID, DEVICE_INFORMATION_MANUFACTURER_NAME)) -> {
                // Characteristic bytes become text through String(value), which decodes them as
                // UTF-8.
                deviceInformation?.manufacturerName = String(value)
            }
            UUID.fromString(String.format(BASE_UUID, DEVICE_INFORMATION_MODEL_NUMBER)) -> {
                deviceInformation?.modelNumber = String(value)
            }
            UUID.fromString(String.format(BASE_UUID, DEVICE_INFORMATION_SERIAL_NUMBER)) -> {
                deviceInformation?.serialNumber = String(value)
            }
            UUID.fromString(String.format(BASE_UUID, DEVICE_INFORMATION_FIRMWARE_REVISION)) -> {
                deviceInformation?.firmwareRevision = String(value)
            }
            UUID.fromString(String.format(BASE_UUID, DEVICE_INFORMATION_SOFTWARE_REVISION)) -> {
                deviceInformation?.softwareRevision = String(value)
            }
        }

        // Saved once all five strings are present; every later read while they stay set saves
        // again, for example after each battery read.
        deviceInformation?.let {
            when {
                it.manufacturerName != null &&
                    it.modelNumber != null &&
                    it.serialNumber != null &&
                    it.firmwareRevision != null &&
                    it.softwareRevision != null -> {
                    logToFile("deviceInformation: $deviceInformation")
                    persistFMDevice(it)
                }
            }

            when {
                // The five strings and the battery status arrive in separate reads, so the read
                // that completes the pair triggers the update check, and each later read posts it
                // again.
                it.softwareRevision != null && it.batteryStatus != null -> {
                    busTriggerDeviceUpdateCheck.post(true)
                }
            }
        }

        // Posted after every read; deviceInformation cannot be null here because it was created at
        // the top.
        busDeviceInformationUpdated.post(deviceInformation)
    }

    override fun setVolume(
        talririxDeviceVolume: TalririxDeviceVolume,
        playSound: Boolean
    ) {
        // Both connect-tone flags are sent as false; only the volume bits vary with the argument.
        sendConfig(getVolumeLevel(talririxDeviceVolume), false, false)

        if (playSound) {
            playSound(AlarmSounds.CLUSTER_A)
        }
    }

    /**
     * Also logs an analytics event on each call, so every setVolume records the current volume.
     * Example: NORMAL gives level 10.
     */
    private fun getVolumeLevel(volume: TalririxDeviceVolume) =
        when (volume) {
            TalririxDeviceVolume.SILENT -> {
                AnalyticsLogger.logEventWithParams(context, "Talririx_Current_volume", StringParam("value", "silent"))
                SILENT_VOLUME_LEVEL
            }
            TalririxDeviceVolume.LOW -> {
                AnalyticsLogger.logEventWithParams(context, "Talririx_Current_volume", StringParam("value", "low"))
                LOW_VOLUME_LEVEL
            }
            TalririxDeviceVolume.NORMAL -> {
                AnalyticsLogger.logEventWithParams(context, "Talririx_Current_volume", StringParam("value", "normal"))
                NORMAL_VOLUME_LEVEL
            }
            TalririxDeviceVolume.HARD -> {
                AnalyticsLogger.logEventWithParams(context, "Talririx_Current_volume", StringParam("value", "hard"))
                HARD_VOLUME_LEVEL
            }
        }

    /**
     * setupNotification emits an Observable of notification Observables, which flatMap flattens
     * into one stream of payloads.
     */
    private fun listenForButtons() {
        buttonEventDisposable =
            rxBleConnection
                ?.setupNotification(UUID.fromString(REPORT_UUID))
                ?.doOnNext { }
                ?.flatMap { it }
                ?.subscribe(
                    { data ->
                        val event =
                            TalririxDeviceButtonEvent(
                                data[1],
                                // upper four bits of the first byte
                                ((data[0].toInt() and 0xFF) shr 4).toByte(),
                                System.currentTimeMillis(),
                                BleDeviceType.FM_TWO
                            )
                        logToFile("ButtonEvent= $event")
                        busDeviceButton.post(event)
                    },
                    {
                        logToFile("Error while listening to button events: $it")
                    }
                )
    }

    /**
     * Subscribes to changes and also queues one read, so the current motion state is known before
     * the first change notification arrives.
     */
    private fun listenForDrivingState() {
        drivingStateDisposable =
            rxBleConnection
                ?.setupNotification(UUID.fromString(MOTION_UUID))
                ?.doOnNext { }
                ?.flatMap { it }
                ?.subscribe(
                    { data ->
                        processMotionStatus(data)
                    },
                    {
                        logToFile("Error while listening to driving state: $it")
                    }
                )

        // The read result goes through onCharacteristicRead, which sends MOTION_UUID bytes to
        // processMotionStatus as well.
        if (motionService != null && bleReadWriteQueue != null) {
            bleReadWriteQueue?.readCharacteristic("MotionState", UUID.fromString(MOTION_UUID))
        }
    }

    private fun listenToChargingState() {
        chargingStateDisposable =
            rxBleConnection
                ?.setupNotification(UUID.fromString(CHARGING_UUID))
                ?.doOnNext { }
                ?.flatMap { it }
                ?.subscribe(
                    { processChargingState(it) },
                    { logToFile("Error while listening to charging state: $it") }
                )
    }

    /**
     * Each watchdog notification is answered, reported and counted; the count drives the periodic
     * battery read through the readBatteryCounter setter.
     */
    private fun listenToWatchdog() {
        watchDogDisposable =
            rxBleConnection
                ?.setupNotification(UUID.fromString(WATCHDOG_UUID))
                ?.doOnNext { }
                ?.flatMap { it }
                ?.subscribe(
                    {
                        logDebug("$logTag WOOF!")
                        // The reply byte 2 is written only when the connection service was found
                        // and the queue exists; otherwise the notification is still reported.
                        safeLet(connectionService, bleReadWriteQueue) { _: BluetoothGattService, queue: BleReadWriteQueue ->
                            queue.writeCharacteristic("Watchdog", UUID.fromString(WATCHDOG_UUID), byteArrayOf(2))
                        }
                        // updateConnectionStatus never suppresses CONNECTED_WOOF, so every
                        // notification reaches the status listener.
                        updateConnectionStatus(TalririxDeviceConnectionStatus.CONNECTED_WOOF)

                        readBatteryCounter += 1
                    },
                    { logToFile("Error while listening to watchdog service: $it") }
                )
    }

    /**
     * Needs at least two bytes, read as little-endian millivolts. Example: [0xE8, 0x0D] gives
     * 0x0DE8 = 3560, which is 3.56 V and falls into HALF.
     */
    private fun processBatteryStatus(bs: ByteArray) {
        val intValue = (bs[0].toInt() and 0xFF) + ((bs[1].toInt() and 0xFF) shl 8)
        val batteryVoltage = intValue.toFloat() / 1000

        val batteryState =
            when {
                // The thresholds are inclusive and checked from low to high: 3.4 V is EMPTY, 3.45
                // V is LOW, 3.6 V is HALF, and only voltages above 3.6 V are FULL.
                batteryVoltage <= 3.4f -> DeviceBatteryStatus.EMPTY
                batteryVoltage <= 3.5f -> DeviceBatteryStatus.LOW
                batteryVoltage <= 3.6f -> DeviceBatteryStatus.HALF
                else -> DeviceBatteryStatus.FULL
            }

        // deviceInformation is set on this path because this method is reached only through
        // onCharacteristicRead.
        deviceInformation?.let {
            it.batteryStatus = batteryState
            persistFMDevice(it)
        }

        busDeviceBatteryStatus.post(batteryState)
        // The bus receives every reading, but sendBatteryNotification shows a notification only
        // when the state changes.
        sendBatteryNotification(batteryState)
        logToFile("processBatteryStatus() batteryVoltage= $batteryVoltage")
    }

    private fun processMotionStatus(bs: ByteArray) {
        // Only the first byte is used; an empty payload makes first() throw
        // NoSuchElementException.
        val motionState = bs.first()

        // 0 is PARKED, 1 is STOPPED and 2 is DRIVING; any other value posts nothing and is only
        // logged.
        when (motionState) {
            0.toByte() -> {
                busDeviceMotionStatus.post(TalririxDeviceMotionStatus.PARKED)
            }
            1.toByte() -> {
                busDeviceMotionStatus.post(TalririxDeviceMotionStatus.STOPPED)
            }
            2.toByte() -> {
                busDeviceMotionStatus.post(TalririxDeviceMotionStatus.DRIVING)
            }
            else -> {
                // Unsupported state received
            }
        }

        logToFile("processMotionStatus() motionState = $motionState")
    }

    private fun processChargingState(bs: ByteArray) {
        // The first byte is signed, so values of 0x80 or more reach fromDeviceState as negative
        // ints.
        val chargingState = TalririxDeviceChargingState.fromDeviceState(bs[0].toInt())

        // On the notification path this can run before any read has created deviceInformation; the
        // state is then only posted and logged.
        deviceInformation?.let {
            it.chargingStatus = chargingState
            persistFMDevice(it)
        }

        busDeviceChargingState.post(chargingState)
        logToFile("processChargingState() chargingState = $chargingState")
    }

    /**
     * Queued only when the battery service was found and the queue exists; the result arrives in
     * onCharacteristicRead under VOLTAGE_UUID.
     */
    private fun readBatteryVoltage() {
        safeLet(batteryService, bleReadWriteQueue) { batteryService: BluetoothGattService, queue: BleReadWriteQueue ->
            queue.readCharacteristic("Voltage", UUID.fromString(VOLTAGE_UUID))
        }
    }

    /**
     * Like readBatteryVoltage; the charging characteristic is read through the battery service.
     */
    private fun readChargingState() {
        safeLet(batteryService, bleReadWriteQueue) { _: BluetoothGattService, queue: BleReadWriteQueue ->
            queue.readCharacteristic("Charging", UUID.fromString(CHARGING_UUID))
        }
    }

    /**
     * Queues the five reads in this order; each result arrives separately in onCharacteristicRead,
     * which saves the record once all five are filled.
     */
    private fun readDeviceInformation() {
        safeLet(deviceInformationService, bleReadWriteQueue) { _: BluetoothGattService, queue: BleReadWriteQueue ->
            queue.readCharacteristic(
                "Manufacturer name",
                UUID.fromString(String.format(BASE_UUID, DEVICE_INFORMATION_MANUFACTURER_NAME))
            )
            queue.readCharacteristic(
                "Model number",
                UUID.fromString(String.format(BASE_UUID, DEVICE_INFORMATION_MODEL_NUMBER))
            )
            queue.readCharacteristic(
                "Serial number",
                UUID.fromString(
                    String.format(
                        BASE_UUID,
                        DEVICE_INFORMATION_SERIAL_NUMBER
                    )
                )
            )
            queue.readCharacteristic(
                "Firmware revision",
                UUID.fromString(String.format(BASE_UUID, DEVICE_INFORMATION_FIRMWARE_REVISION))
            )
            queue.readCharacteristic(
                "Software revision",
                UUID.fromString(String.format(BASE_UUID, DEVICE_INFORMATION_SOFTWARE_REVISION))
            )
        }
    }

    /**
     * A status equal to the previous one is dropped, except CONNECTED_WOOF. lastConnectionStatus
     * is updated in both cases, so CONNECTED, CONNECTED_WOOF, CONNECTED reports all three.
     */
    override fun updateConnectionStatus(connectionStatus: TalririxDeviceConnectionStatus) {
        if (connectionStatus != lastConnectionStatus || connectionStatus == TalririxDeviceConnectionStatus.CONNECTED_WOOF) {
            statusListener?.onConnectionStatusChanged(this, connectionStatus)
            updateScreenManagerConnectionStatus(connectionStatus)

            logToFile("Updated connection status: $connectionStatus")
        }

        lastConnectionStatus = connectionStatus
    }

    /**
     * The when is exhaustive over TalririxDeviceConnectionStatus, so any new status value has to
     * be added here.
     */
    private fun updateScreenManagerConnectionStatus(status: TalririxDeviceConnectionStatus) =
        when (status) {
            TalririxDeviceConnectionStatus.DISCONNECTED,
            TalririxDeviceConnectionStatus.CONNECTION_CLOSED,
            TalririxDeviceConnectionStatus.CONNECTION_FAILED -> {
                screenManager.onDisconnect()
            }
            TalririxDeviceConnectionStatus.CONNECTED -> {
                screenManager.onConnect()
            }
            // Watchdog notifications leave the screen unchanged.
            TalririxDeviceConnectionStatus.CONNECTED_WOOF -> {
            }
        }

    /**
     * Posts a low, empty or full battery notification only when the state differs from the last
     * one saved under fmTwoNotificationState; HALF never notifies.
     */
    private fun sendBatteryNotification(it: DeviceBatteryStatus) {
        if (it == DeviceBatteryStatus.HALF) {
            return
        }

        // Nothing is shown while a new device is being paired.
        if (BleDeviceManager.getInstance(context).pairedNewDevice) {
            return
        }

        val preferenceKey = PreferenceKeys.fmTwoNotificationState
        val newBatteryState = it
        val previousSetBatteryState =
            Gson().fromJson(
                PreferenceManager.getDefaultSharedPreferences(context)
                    .getString(preferenceKey.key, Gson().toJson(preferenceKey.defaultValue)),
                DeviceBatteryStatus::class.java
            )

        // Example: after a LOW notification, later LOW readings return here; a HALF reading
        // returns above, so it does not reset the state, and a LOW after that still shows nothing.
        if (previousSetBatteryState == newBatteryState) {
            return
        }

        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        // The new state is saved before the notification is built or the permission is checked, so
        // a notification that is not shown is still treated as sent.
        if (prefs.getString(preferenceKey.key, Gson().toJson(preferenceKey.defaultValue)) != Gson().toJson(newBatteryState)) {
            preferenceKey.putString2(context, Gson().toJson(newBatteryState))
        }

        val builder = NotificationCompat.Builder(context, "Talririx-ONE")
        builder.setSmallIcon(R.drawable.ic_fm_notified)

        // Only EMPTY and LOW get their own icon and title; FULL uses the else branch, because HALF
        // returned earlier.
        val iconId =
            when (it) {
                DeviceBatteryStatus.EMPTY -> R.drawable.icon_two_battery_empty
                DeviceBatteryStatus.LOW -> R.drawable.icon_two_battery_low
                else -> R.drawable.icon_two_battery_full
            }
        builder.setLargeIcon(ContextCompat.getDrawable(context, iconId)?.toBitmap())
        builder.setAutoCancel(true)
        builder.setContentTitle(
            context.getString(
                when (it) {
                    DeviceBatteryStatus.EMPTY -> {
                        R.string.two_battery_empty
                    }
                    DeviceBatteryStatus.LOW -> {
                        R.string.two_battery_low
                    }
                    else -> {
                        R.string.two_battery_full
                    }
                }
            )
        )

        val myIntent = Intent(context, LauncherActivity::class.java)
        myIntent.action = "fmDevice"
        // Request code 8311 with FLAG_CANCEL_CURRENT replaces any earlier pending intent for this
        // launcher intent, and FLAG_IMMUTABLE meets the mutability flag Android 12 and later
        // require.
        val pendingIntent =
            PendingIntent.getActivity(
                context,
                8311,
                myIntent,
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        builder.setContentIntent(pendingIntent)

        val notification = builder.build()

        // The POST_NOTIFICATIONS runtime permission exists only from API 33, so older versions
        // post without a check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        ) {
            // Reusing id 8311 replaces an earlier battery notification instead of stacking a new
            // one.
            NotificationManagerCompat.from(context).notify(8311, notification)
        }
    }

    private fun persistFMDevice(information: BleDeviceInformation) {
        BleDeviceInformation.persistDeviceInfo(context, information)
    }

    private fun logDebug(s: String) {
        AppLog.debug("$logTag [${macAddress()}] $s")
    }

    /**
     * The file logger is optional and skipped when null; every message also goes to Crashlytics.
     */
    private fun logToFile(s: String) {
        val logger = AppLog.talririxDeviceLogger
        val message = "$logTag [${macAddress()}] $s"
        logger?.info(message)

        try {
            FirebaseCrashlytics.getInstance().log(message)
        } catch (e: IllegalStateException) {
            // Catching this lets a Crashlytics failure of this kind be logged instead of escaping
            // into the BLE callback that was logging.
            AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
        }
    }

    override fun setStatusListener(statusListener: BleDeviceStatusListener?) {
        this.statusListener = statusListener
    }

    /**
     * Packs the command as toneCount, tone, lightCount and four zero bytes. true only means the
     * RAD service and the queue existed and the write was handed to the queue.
     */
    private fun sendRA(
        toneCount: Int,
        tone: Int,
        lightCount: Int,
        light: Int
    ): Boolean {
        return if ((radService != null && bleReadWriteQueue != null)) {
            bleReadWriteQueue?.writeCharacteristic(
                "Alarm",
                UUID.fromString(ALARM_UUID),
                byteArrayOf(
                    toneCount.toByte(),
                    tone.toByte(),
                    lightCount.toByte(),
                    0,
                    0,
                    0,
                    0
                )
            )
            true
        } else {
            false
        }
    }

    /**
     * Builds a 16-byte config block where only bytes 10 and 15 are set. Example: volume 10 with
     * both flags false gives byte 10 = 0x0A or 0x80 = 0x8A and byte 15 = 1.
     */
    private fun sendConfig(
        volume: Int,
        enableConnectTone: Boolean,
        enableConnectFailedTone: Boolean
    ) {
        // Throws IllegalArgumentException outside 0..15; all the *_VOLUME_LEVEL constants are
        // within that range.
        require(volume in 0..15) { "volume must be between 0 and 15 (default 12)" }

        val value = ByteArray(16)
        // Each line clears one field of byte 10 and then ORs in the new value: bits 0 to 3 hold
        // the volume and bits 4, 5, 6 and 7 hold single flags.
        value[10] = (value[10].toInt() and 0x0f.inv()).toByte() or volume.toByte()
        value[10] = (value[10].toInt() and 0x10.inv()).toByte() or (getIntFromBoolean(enableConnectTone) shl 4).toByte()
        value[10] = (value[10].toInt() and 0x20.inv()).toByte() or (getIntFromBoolean(enableConnectFailedTone) shl 5).toByte()
        value[10] = (value[10].toInt() and 0x40.inv()).toByte() or (getIntFromBoolean(enableConnectTone) shl 6).toByte()
        // Bit 7 is set on every call.
        value[10] = (value[10].toInt() and 0x80.inv()).toByte() or (getIntFromBoolean(true) shl 7).toByte()

        value[15] = 1

        // When the RAD service or the queue is missing, the write is skipped without an error, but
        // the log line below still records the request.
        if ((radService != null && bleReadWriteQueue != null)) {
            bleReadWriteQueue?.writeCharacteristic("Config", UUID.fromString(CONFIG_UUID), value)
        }

        logToFile("sendConfig(volume= $volume, enableConnectTone= $enableConnectTone, enableConnectFailedTone= $enableConnectFailedTone")
    }

    /**
     * Builds a 15-byte display frame; any value passed as null leaves its bytes zero. Returns
     * false without writing when the RAD service or the queue is missing, which is the case before
     * discoverServices has finished.
     */
    fun sendDisplay(
        screen: TalririxTwoScreen,
        currentSpeed: Int? = null,
        avgSpeed: Int? = null,
        speedLimit: Int? = null,
        progress: Int? = null
    ): Boolean {
        return if ((radService != null && bleReadWriteQueue != null)) {
            val value = ByteArray(15)

            // [Function]
            value[1] = (value[0].toInt() and 0x0F.inv()).toByte() or 0x03.toByte()

            // [Current Speed]
            if (currentSpeed != null) {
                // Each speed is a 10-bit value split into a low byte and the top two bits in the
                // next byte. Example: 300 gives value[3] = 300 and 0xFF = 44 (0x2C) and value[4] =
                // 300 shr 8 = 1.
                val speed = validateSpeed(currentSpeed)

                value[3] = speed.toByte()
                value[4] = (value[4] and 0x03.inv().toByte()) or (speed shr 8).toByte()
            }

            // [Page]
            value[5] = screen.index.toByte()

            // [Progress]
            if (progress != null) {
                // Uses the same 10-bit split in bytes 8 and 9; an out-of-range progress becomes
                // 1023, giving byte 8 = 0xFF and byte 9 = 3.
                val validatedProgress = validatedProgress(progress)

                value[8] = validatedProgress.toByte()
                value[9] = (value[9] and 0x03.inv().toByte()) or (validatedProgress shr 8).toByte()
            }

            // [Speed Limit]
            if (speedLimit != null) {
                // The speed limit uses the same 10-bit split as the current speed, stored in bytes
                // 10 and 11.
                val speed = validateSpeed(speedLimit)

                value[10] = speed.toByte()
                value[11] = (value[11] and 0x03.inv().toByte()) or (speed shr 8).toByte()
            }

            // [Avg Speed]
            if (avgSpeed != null) {
                // The average speed uses the same 10-bit split, stored in bytes 13 and 14.
                val avgSpeedPartition = validateSpeed(avgSpeed)

                value[13] = avgSpeedPartition.toByte()
                value[14] = (value[14] and 0x03.inv().toByte()) or (avgSpeedPartition shr 8).toByte()
            }

            bleReadWriteQueue?.writeCharacteristic("Display", UUID.fromString(DISPLAY_UUID), value)
            true
        } else {
            false
        }
    }

    /**
     * 0..999 pass through unchanged; anything else becomes 1023, the largest value a 10-bit field
     * holds (0x3FF), so the split writes 0xFF in the low byte and 3 in the high bits.
     */
    private fun validateSpeed(speed: Int): Int {
        return if (speed < 0 || speed > MAX_SPEED_UNLIMITED) {
            1023
        } else {
            speed
        }
    }

    /**
     * Only 0..255 pass through; other values become 1023, so a valid progress always leaves its
     * high-bits byte at 0.
     */
    private fun validatedProgress(value: Int): Int {
        return if (value < 0 || value > 255) {
            1023
        } else {
            value
        }
    }
}
