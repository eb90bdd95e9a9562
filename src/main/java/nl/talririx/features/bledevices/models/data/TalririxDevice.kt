/*
 * Base class for a BLE device wrapped around an RxBleDevice; subclasses supply the device protocol
 * (sounds, volume, LEDs, service discovery), and this class owns the connection lifecycle and DFU
 * entry. establishConnection subscribes to the connection, stores it, and hands it to the
 * subclass's discoverServices. The subclass is then expected to fill dfuService and
 * bleReadWriteQueue before enableDfuState can do anything. disposeConnection ends the subscription
 * that establishConnection opened.
 */
package nl.talririx.features.bledevices.models.data

import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import java.util.UUID
import app.log2.AppLog
import nl.talririx.features.bledevices.models.enums.AlarmSounds
import nl.talririx.features.bledevices.models.enums.Brightness
import nl.talririx.features.bledevices.models.enums.LedOrientation
import nl.talririx.fmcore.data.enums.FMDeviceVersion
import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.models.enums.DeviceBatteryStatus
import nl.talririx.models.enums.TalririxDeviceConnectionStatus
import nl.talririx.models.enums.TalririxDeviceVolume
import io.reactivex.disposables.Disposable

abstract class TalririxDevice(val context: Context, val rxBleDevice: RxBleDevice) {

    abstract fun isConnected(): Boolean
    abstract var isOnboarding: Boolean

    abstract fun setStatusListener(listener: BleDeviceStatusListener?)

    abstract fun deviceInfo(): BleDeviceInformation?
    abstract fun playConnectTone()

    abstract fun playSound(sound: AlarmSounds): Boolean
    abstract fun playAlarm(report: BaseReport, audioEnabled: Boolean = true): Boolean

    abstract fun playConfirmationTone()

    abstract fun setVolume(volume: TalririxDeviceVolume, keepQuiet: Boolean = false)

    abstract fun clearAlertAnimation()

    abstract fun checkBatteryVoltage()

    abstract fun setBrightness(brightness: Brightness)

    abstract fun setLedOrientation(orientation: LedOrientation)

    abstract fun connect()

    abstract fun disconnect()

    abstract fun updateConnectionStatus(status: TalririxDeviceConnectionStatus)

    abstract val logTag: String

    abstract fun macAddress(): String

    abstract fun discoverServices(rxBleConnection: RxBleConnection)

    /**
     * Holds the latest connection from establishConnection and stays null until the first
     * successful connect.
     */
    var rxBleConnection: RxBleConnection? = null
    /**
     * Kept so that disposeConnection can end the subscription opened by establishConnection.
     */
    private var connectionDisposable: Disposable? = null
    var bleReadWriteQueue: BleReadWriteQueue? = null
    var dfuService: BluetoothGattService? = null
    private var wasConnectedBeforeDisconnecting = false

    /**
     * DOT devices always qualify; other devices need a known battery status that is neither LOW
     * nor EMPTY. A null deviceInfo or a null battery status makes the safe call yield null, so the
     * result is false.
     */
    fun isDfuAllowed(): Boolean {
        return deviceInfo()?.version == FMDeviceVersion.DOT || (deviceInfo()?.batteryStatus?.let { it != DeviceBatteryStatus.LOW && it != DeviceBatteryStatus.EMPTY } == true)
    }

    /**
     * Turns true into 1 and false into 0, which enableDfuState uses to build its one-byte DFU
     * command.
     */
    fun getIntFromBoolean(bool: Boolean): Int {
        return if (bool) 1 else 0
    }

    /**
     * Each line is prefixed with logTag and the MAC address. A Crashlytics IllegalStateException
     * is caught and logged, so a logging failure never reaches the caller.
     */
    private fun logToFile(message: String) {
        val msg = "$logTag [${macAddress()}] $message"
        AppLog.getDeviceLogger()?.info(msg)
        try {
            FirebaseCrashlytics.getInstance().log(msg)
        } catch (e: IllegalStateException) {
            AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
        }
    }

    /**
     * Passing false to establishConnection connects directly instead of waiting for the device in
     * the background. On failure the status becomes CONNECTION_FAILED before disconnect runs, so
     * listeners see the failure first.
     */
    fun establishConnection() {
        connectionDisposable = rxBleDevice.establishConnection(false).subscribe(
            { connection: RxBleConnection ->
                wasConnectedBeforeDisconnecting = true
                rxBleConnection = connection
                discoverServices(connection)
            },
            { e: Throwable ->
                logToFile("Error occurred while establishing a connection: $e")
                updateConnectionStatus(TalririxDeviceConnectionStatus.CONNECTION_FAILED)
                disconnect()
            }
        )
    }

    /**
     * Nulling the field after dispose makes repeated calls harmless.
     */
    fun disposeConnection() {
        connectionDisposable?.dispose()
        connectionDisposable = null
    }

    /**
     * Returns false and does nothing when dfuService or bleReadWriteQueue is missing. Otherwise it
     * subscribes to indications, queues ENABLE_INDICATION_VALUE for every descriptor of the DFU
     * characteristic, then queues the byte 1. It returns true even if that characteristic is not
     * found.
     */
    fun enableDfuState(): Boolean {
        val safeDfuService = dfuService ?: return false
        val safeBleReadWriteQueue = bleReadWriteQueue ?: return false

        rxBleConnection?.setupIndication(UUID.fromString("8EC90003-F315-4F60-9FB8-838830DAEA50"))?.subscribe(
            { },
            { e: Throwable -> logToFile("Error occurred while setting up DFU indication: $e") }
        )
        val characteristic = safeDfuService.characteristics.find { it.uuid == UUID.fromString("8EC90003-F315-4F60-9FB8-838830DAEA50") }
        characteristic?.descriptors?.forEach { descriptor ->
            safeBleReadWriteQueue.writeDescriptor(descriptor, BluetoothGattDescriptor.ENABLE_INDICATION_VALUE)
        }
        safeBleReadWriteQueue.writeCharacteristic(
            name = "DFU",
            uuid = UUID.fromString("8EC90003-F315-4F60-9FB8-838830DAEA50"),
            value = byteArrayOf(getIntFromBoolean(true).toByte()),
        )
        return true
    }

    abstract val analyticsPrefix: String

    abstract fun handleDrivingTooFast(isDrivingTooFast: Boolean): Boolean

    companion object {
        /**
         * Public so that callers outside this class can identify the DFU service.
         */
        const val DFU_SERVICE_UUID = "0000FE59-0000-1000-8000-00805F9B34FB"
        private const val dfuUUID = "8EC90003-F315-4F60-9FB8-838830DAEA50"
    }
}
