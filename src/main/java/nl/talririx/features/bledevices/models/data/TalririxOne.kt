/*
 * Drives one Talririx ONE over BLE. connect reports link changes to the status listener. Given an
 * open connection, discoverServices looks up the services, builds the read/write queue with this
 * object as callback and restores the saved volume. It then subscribes to button and watchdog
 * notifications and queues device-information and battery reads. Read results come back through
 * onCharacteristicRead, which fills a single BleDeviceInformation, persists it and posts it on the
 * event buses. disconnect reports the final status and disposes the subscriptions.
 */
package nl.talririx.features.bledevices.models.data

import android.bluetooth.BluetoothGattService
import android.content.Context
import androidx.preference.PreferenceManager
import app.log2.AppLog
import app.rx.disposeSafely
import app.settings5.PreferenceKeys
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import io.reactivex.disposables.Disposable
import java.util.UUID
import nl.talririx.features.bledevices.models.enums.AlarmSounds
import nl.talririx.features.bledevices.models.enums.Brightness
import nl.talririx.features.bledevices.models.enums.LedOrientation
import nl.talririx.fmcore.data.enums.FMDeviceVersion
import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.managers.ble.BleDeviceType
import nl.talririx.models.enums.DeviceBatteryStatus
import nl.talririx.models.enums.TalririxDeviceConnectionStatus
import nl.talririx.models.enums.TalririxDeviceVolume
import nl.talririx.models.eventbuses.busDeviceBatteryStatus
import nl.talririx.models.eventbuses.busDeviceButton
import nl.talririx.models.eventbuses.busDeviceInformationUpdated
import nl.talririx.models.eventbuses.busTriggerDeviceUpdateCheck
import nl.talririx.route_guidance.extensions.safeLet

/**
 * The Talririx ONE: two report buttons, a buzzer and lights, on the same connection, alarm and
 * battery services as the TWO (which grew out of it), without a display, motion or charging.
 */
class TalririxOne(context: Context, rxBleDevice: RxBleDevice) : TalririxDevice(context, rxBleDevice), BleReadWriteQueue.Callback {

    companion object {
        /**
         * A 16-bit Bluetooth id is inserted here to form a full UUID; "180A" gives
         * "0000180A-0000-1000-8000-00805F9B34FB".
         */
        private const val BASE_UUID = "0000%s-0000-1000-8000-00805F9B34FB"

        /**
         * These levels go into the low four bits of config byte 10, so 15 is the largest that
         * fits.
         */
        const val LOW_VOLUME_LEVEL = 5
        const val NORMAL_VOLUME_LEVEL = 10
        const val HARD_VOLUME_LEVEL = 15
        const val SILENT_VOLUME_LEVEL = 0

        /**
         * The ONE's own 128-bit services and characteristics, matched against discovered services
         * and used for reads, writes and notifications.
         */
        private const val CONNECTION_SERVICE_UUID = "27831530-33EE-9B9C-124D-109D6B0C0A91"
        private const val WATCHDOG_UUID = "27831533-33EE-9B9C-124D-109D6B0C0A91"
        private const val BATTERY_SERVICE_UUID = "27831570-33EE-9B9C-124D-109D6B0C0A91"
        private const val VOLTAGE_UUID = "27831571-33EE-9B9C-124D-109D6B0C0A91"
        private const val RAD_SERVICE_UUID = "27831540-33EE-9B9C-124D-109D6B0C0A91"
        private const val CONFIG_UUID = "27831541-33EE-9B9C-124D-109D6B0C0A91"
        private const val REPORT_UUID = "27831542-33EE-9B9C-124D-109D6B0C0A91"
        private const val ALARM_UUID = "27831543-33EE-9B9C-124D-109D6B0C0A91"

        /**
         * The standard Device Information service and its string characteristics, expanded through
         * BASE_UUID.
         */
        private const val DEVICE_INFORMATION_SERVICE = "180A"
        private const val DEVICE_INFORMATION_MANUFACTURER_NAME = "2A29"
        private const val DEVICE_INFORMATION_MODEL_NUMBER = "2A24"
        private const val DEVICE_INFORMATION_SERIAL_NUMBER = "2A25"
        private const val DEVICE_INFORMATION_FIRMWARE_REVISION = "2A26"
        private const val DEVICE_INFORMATION_SOFTWARE_REVISION = "2A28"

        /** The error callback of the ONE's notification subscriptions. */
        fun handleError(device: TalririxOne, error: Throwable) {
            // The error is only logged. In Rx a subscription ends after its error, and nothing
            // here restarts it.
            device.logToFile("Error while listening to device events: $error")
        }
    }

    /**
     * Each service stays null until discovery finds it. A null service makes the operations that
     * depend on it do nothing.
     */
    private var connectionService: BluetoothGattService? = null
    private var radService: BluetoothGattService? = null
    private var batteryService: BluetoothGattService? = null
    private var deviceInformationService: BluetoothGattService? = null
    /**
     * Created on the first characteristic read and kept afterwards, so values from separate reads
     * accumulate.
     */
    private var deviceInformation: BleDeviceInformation? = null
    override var isOnboarding: Boolean = false
    private var discoverServicesDisposable: Disposable? = null
    private var connectionStateDisposable: Disposable? = null
    private var watchDogDisposable: Disposable? = null
    private var buttonEventDisposable: Disposable? = null
    private var lastConnectionStatus: TalririxDeviceConnectionStatus? = null
    /**
     * Set once services are discovered; disconnect uses it to choose between DISCONNECTED and
     * CONNECTION_CLOSED.
     */
    private var wasConnectedBeforeDisconnecting = false
    private var statusListener: BleDeviceStatusListener? = null

    // The battery voltage is read again on every 60th watchdog notification
    private var readBatteryCounter = 0
        set(value) {
            field = value
            // The setter does not run for the initial 0, so the first periodic read comes on the
            // 60th watchdog tick, then the 120th, 180th and so on.
            if (value % 60 == 0) readBatteryVoltage()
        }

    override val logTag = "[FM ONE]"
    override val analyticsPrefix = "fm one"

    override fun discoverServices(rxBleConnection: RxBleConnection) {
        // Marks this connection as established, so a later disconnect reports DISCONNECTED.
        wasConnectedBeforeDisconnecting = true
        discoverServicesDisposable =
            rxBleConnection.discoverServices()
                .subscribe({ rxBleDeviceServices ->
                    val services = rxBleDeviceServices.bluetoothGattServices
                    // firstOrNull leaves a service null when the device lacks it, and the checks
                    // elsewhere then skip the matching reads and writes.
                    connectionService = services.firstOrNull { it.uuid == UUID.fromString(CONNECTION_SERVICE_UUID) }
                    radService = services.firstOrNull { it.uuid == UUID.fromString(RAD_SERVICE_UUID) }
                    batteryService = services.firstOrNull { it.uuid == UUID.fromString(BATTERY_SERVICE_UUID) }
                    deviceInformationService = services.firstOrNull { it.uuid == UUID.fromString(String.format(BASE_UUID, DEVICE_INFORMATION_SERVICE)) }
                    dfuService = services.firstOrNull { it.uuid == UUID.fromString(DFU_SERVICE_UUID) }

                    // The queue must exist before the volume write and the reads below, which all
                    // go through it. Read results come back to this object's onCharacteristicRead.
                    bleReadWriteQueue = BleReadWriteQueue(rxBleConnection, this)
                    // The saved volume is stored as JSON. When nothing is stored, the default is
                    // serialised and parsed back, so both paths go through Gson.
                    val volumeKey = PreferenceKeys.fmOneVolume
                    setVolume(
                        Gson().fromJson(
                            PreferenceManager.getDefaultSharedPreferences(context)
                                .getString(volumeKey.key, Gson().toJson(volumeKey.defaultValue)),
                            TalririxDeviceVolume::class.java
                        )
                    )
                    // Notifications are set up first, then device-information reads are queued
                    // ahead of the battery read.
                    listenForButtons()
                    listenToWatchdog()
                    readDeviceInformation()
                    readBatteryVoltage()
                }, { handleError(this, it) })
    }

    override fun connect() {
        logToFile("Connecting device")
        establishConnection()
        // Only CONNECTED and DISCONNECTED are forwarded; intermediate connecting and disconnecting
        // states are ignored.
        connectionStateDisposable =
            rxBleDevice.observeConnectionStateChanges()
                .subscribe({ connectionState ->
                    when (connectionState) {
                        RxBleConnection.RxBleConnectionState.CONNECTED -> updateConnectionStatus(TalririxDeviceConnectionStatus.CONNECTED)
                        RxBleConnection.RxBleConnectionState.DISCONNECTED -> updateConnectionStatus(TalririxDeviceConnectionStatus.DISCONNECTED)
                        else -> {}
                    }
                }, { handleError(this, it) })
    }

    override fun disconnect() {
        // DISCONNECTED means services had been discovered on this connection. CONNECTION_CLOSED
        // means the attempt never got that far.
        if (wasConnectedBeforeDisconnecting) {
            logToFile("Disconnecting connected device")
            updateConnectionStatus(TalririxDeviceConnectionStatus.DISCONNECTED)
        } else {
            logToFile("Device wasn't connected, stop connecting")
            updateConnectionStatus(TalririxDeviceConnectionStatus.CONNECTION_CLOSED)
        }
        // Reset so that the next connection starts unmarked.
        wasConnectedBeforeDisconnecting = false

        // Tears down the connection, the subscriptions and the pending queue work. The listener is
        // dropped last, after it has heard the final status.
        disposeConnection()
        discoverServicesDisposable?.disposeSafely()
        connectionStateDisposable?.disposeSafely()
        buttonEventDisposable?.disposeSafely()
        watchDogDisposable?.disposeSafely()
        bleReadWriteQueue?.stopOperations()
        statusListener = null
    }

    /**
     * Uses the library's live connection state, not lastConnectionStatus.
     */
    override fun isConnected(): Boolean = rxBleDevice.connectionState == RxBleConnection.RxBleConnectionState.CONNECTED

    override fun deviceInfo(): BleDeviceInformation? = deviceInformation

    override fun macAddress(): String = rxBleDevice.macAddress

    /**
     * Two instances are equal when they wrap the same MAC address, which matches hashCode.
     */
    override fun equals(other: Any?): Boolean = (other as? TalririxOne)?.macAddress() == macAddress()

    override fun hashCode(): Int = macAddress().hashCode()

    override fun setStatusListener(listener: BleDeviceStatusListener?) {
        statusListener = listener
    }

    override fun setBrightness(brightness: Brightness) {
        // No-op for the FM ONE
    }

    override fun setLedOrientation(orientation: LedOrientation) {
        // No-op for the FM ONE
    }

    override fun clearAlertAnimation() {
        // No-op for the FM ONE
    }

    /**
     * The ONE has no speed feedback and returns false for every input.
     */
    override fun handleDrivingTooFast(isDrivingTooFast: Boolean): Boolean = false

    override fun checkBatteryVoltage() {
        readBatteryVoltage()
    }

    override fun playAlarm(report: BaseReport, audioEnabled: Boolean): Boolean {
        var success = true
        // A null sound list gives false, and an empty list gives true. playSound runs before && so
        // every sound is sent even after one fails, and the result is true only if all of them
        // succeeded.
        AlarmSounds.getAlarmSoundForBaseReport(report, audioEnabled)?.forEach {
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

    override fun playSound(sound: AlarmSounds): Boolean {
        logToFile("playSound($sound)")
        // A local copy, so the null check and the write use the same queue.
        val queue = bleReadWriteQueue
        // Before discovery, or without the rad service, nothing is written and false is returned.
        if (radService == null || queue == null) return false
        // Seven bytes: tone count, tone and light count, followed by four zero bytes.
        queue.writeCharacteristic(
            "Alarm",
            UUID.fromString(ALARM_UUID),
            byteArrayOf(sound.toneCount.toByte(), sound.tone.toByte(), sound.lightCount.toByte(), 0, 0, 0, 0)
        )
        // true only reports that the write was handed to the queue.
        return true
    }

    override fun setVolume(volume: TalririxDeviceVolume, keepQuiet: Boolean) {
        val level = when (volume) {
            TalririxDeviceVolume.SILENT -> SILENT_VOLUME_LEVEL
            TalririxDeviceVolume.LOW -> LOW_VOLUME_LEVEL
            TalririxDeviceVolume.NORMAL -> NORMAL_VOLUME_LEVEL
            TalririxDeviceVolume.HARD -> HARD_VOLUME_LEVEL
        }
        val value = ByteArray(16)
        // Bits 0 to 3 of byte 10 hold the volume and bit 7 is always set, as on the TWO.
        value[10] = (level or 0x80).toByte()
        value[15] = 1
        // Skipped without the rad service or the queue; the log line below is written either way.
        if (radService != null) bleReadWriteQueue?.writeCharacteristic("Config", UUID.fromString(CONFIG_UUID), value)
        logToFile("sendConfig(volume= $level)")

        // With keepQuiet, CLUSTER_A is played after the config write.
        if (keepQuiet) playSound(AlarmSounds.CLUSTER_A)
    }

    override fun onCharacteristicRead(uuid: UUID, value: ByteArray) {
        // Created on the first read with the ONE's version and marked connected, then reused for
        // every later read.
        val info = deviceInformation ?: BleDeviceInformation(macAddress(), version = FMDeviceVersion.ONE).apply {
            isConnected = true
        }.also { deviceInformation = it }

        // An unknown UUID changes nothing but still goes through the checks and the post below.
        when (uuid) {
            UUID.fromString(VOLTAGE_UUID) -> processBatteryStatus(info, value)
            UUID.fromString(String.format(BASE_UUID, DEVICE_INFORMATION_MANUFACTURER_NAME)) -> info.manufacturerName = String(value)
            UUID.fromString(String.format(BASE_UUID, DEVICE_INFORMATION_MODEL_NUMBER)) -> info.modelNumber = String(value)
            UUID.fromString(String.format(BASE_UUID, DEVICE_INFORMATION_SERIAL_NUMBER)) -> info.serialNumber = String(value)
            UUID.fromString(String.format(BASE_UUID, DEVICE_INFORMATION_FIRMWARE_REVISION)) -> info.firmwareRevision = String(value)
            UUID.fromString(String.format(BASE_UUID, DEVICE_INFORMATION_SOFTWARE_REVISION)) -> info.softwareRevision = String(value)
        }

        // Persisted once all five strings have arrived, and again on each later read.
        if (info.manufacturerName != null && info.modelNumber != null && info.serialNumber != null &&
            info.firmwareRevision != null && info.softwareRevision != null
        ) {
            logToFile("deviceInformation: $info")
            BleDeviceInformation.persistDeviceInfo(context, info)
        }
        // Needs both the software revision and a battery status, so it fires on the first read
        // after both are known and on every read after that.
        if (info.softwareRevision != null && info.batteryStatus != null) busTriggerDeviceUpdateCheck.post(true)
        // Every read posts the current info, complete or not.
        busDeviceInformationUpdated.post(info)
    }

    override fun updateConnectionStatus(status: TalririxDeviceConnectionStatus) {
        // A repeated status is dropped, except CONNECTED_WOOF, which reaches the listener on every
        // watchdog tick.
        if (status != lastConnectionStatus || status == TalririxDeviceConnectionStatus.CONNECTED_WOOF) {
            statusListener?.onConnectionStatusChanged(this, status)
            logToFile("Updated connection status: $status")
        }
        // Remembered even when it is not forwarded.
        lastConnectionStatus = status
    }

    private fun processBatteryStatus(info: BleDeviceInformation, bs: ByteArray) {
        // Little-endian millivolts, with the TWO's thresholds.
        val batteryVoltage = (bs[0].toInt() and 0xFF or (bs[1].toInt() shl 8)).toFloat() / 1000
        // Example: bytes F0 0D give 0x0DF0 = 3568 mV = 3.568 V, which falls in the band up to 3.6
        // as HALF. Anything at or below 3.4 V is EMPTY, and anything above 3.6 V is FULL.
        val batteryState = when {
            batteryVoltage <= 3.4f -> DeviceBatteryStatus.EMPTY
            batteryVoltage <= 3.5f -> DeviceBatteryStatus.LOW
            batteryVoltage <= 3.6f -> DeviceBatteryStatus.HALF
            else -> DeviceBatteryStatus.FULL
        }
        // Each reading is stored on the info, persisted and posted, whether or not the state
        // changed.
        info.batteryStatus = batteryState
        BleDeviceInformation.persistDeviceInfo(context, info)
        busDeviceBatteryStatus.post(batteryState)
        logToFile("processBatteryStatus() batteryVoltage= $batteryVoltage")
    }

    private fun listenForButtons() {
        // flatMap flattens the notification setup into a stream of values. Each value becomes a
        // button event built from the second byte and the upper four bits of the first (a first
        // byte of 0x25 gives 2), stamped with the current time.
        buttonEventDisposable =
            rxBleConnection
                ?.setupNotification(UUID.fromString(REPORT_UUID))
                ?.flatMap { it }
                ?.subscribe({ data ->
                    val event = TalririxDeviceButtonEvent(data[1], ((data[0].toInt() and 0xFF) shr 4).toByte(), System.currentTimeMillis(), BleDeviceType.FM_ONE)
                    logToFile("ButtonEvent= $event")
                    busDeviceButton.post(event)
                }, { handleError(this, it) })
    }

    private fun listenToWatchdog() {
        watchDogDisposable =
            rxBleConnection
                ?.setupNotification(UUID.fromString(WATCHDOG_UUID))
                ?.flatMap { it }
                ?.subscribe({
                    // Each tick is answered by writing 2 to the watchdog characteristic, only when
                    // the connection service and queue exist. The status is reported and the
                    // counter stepped either way.
                    safeLet(connectionService, bleReadWriteQueue) { _: BluetoothGattService, queue: BleReadWriteQueue ->
                        queue.writeCharacteristic("Watchdog", UUID.fromString(WATCHDOG_UUID), byteArrayOf(2))
                    }
                    updateConnectionStatus(TalririxDeviceConnectionStatus.CONNECTED_WOOF)
                    // Through the counter's setter, this can queue a battery read.
                    readBatteryCounter += 1
                }, { handleError(this, it) })
    }

    private fun readBatteryVoltage() {
        // Runs only when both the battery service and the queue exist.
        safeLet(batteryService, bleReadWriteQueue) { _: BluetoothGattService, queue: BleReadWriteQueue ->
            queue.readCharacteristic("Voltage", UUID.fromString(VOLTAGE_UUID))
        }
    }

    private fun readDeviceInformation() {
        // Queues five reads in order; their results arrive one at a time in onCharacteristicRead.
        safeLet(deviceInformationService, bleReadWriteQueue) { _: BluetoothGattService, queue: BleReadWriteQueue ->
            queue.readCharacteristic("Manufacturer name", UUID.fromString(String.format(BASE_UUID, DEVICE_INFORMATION_MANUFACTURER_NAME)))
            queue.readCharacteristic("Model number", UUID.fromString(String.format(BASE_UUID, DEVICE_INFORMATION_MODEL_NUMBER)))
            queue.readCharacteristic("Serial number", UUID.fromString(String.format(BASE_UUID, DEVICE_INFORMATION_SERIAL_NUMBER)))
            queue.readCharacteristic("Firmware revision", UUID.fromString(String.format(BASE_UUID, DEVICE_INFORMATION_FIRMWARE_REVISION)))
            queue.readCharacteristic("Software revision", UUID.fromString(String.format(BASE_UUID, DEVICE_INFORMATION_SOFTWARE_REVISION)))
        }
    }

    private fun logToFile(s: String) {
        // Each line carries the tag and the MAC address, so lines from different devices can be
        // told apart.
        val message = "$logTag [${macAddress()}] $s"
        AppLog.talririxDeviceLogger.info(message)
        // FirebaseCrashlytics.getInstance throws IllegalStateException when Firebase is not
        // initialised. The message has already reached the local log by then.
        try {
            FirebaseCrashlytics.getInstance().log(message)
        } catch (e: IllegalStateException) {
            AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
        }
    }
}
