/*
 * Runs Bluetooth LE scans through RxAndroidBle and reports matching devices to a Callback.
 * startScanning checks Bluetooth state, location permission and stored pairings. It picks scan
 * settings, a filter and a batching delay from the BleScanType, then hands each timed batch,
 * deduplicated by MAC address, to handleScanResults. handleScanResults sorts devices by
 * manufacturer-data bytes and RSSI and reports either a DFU-mode device or a list of candidates,
 * strongest first. startScanningForDFU runs a separate scan that ends after its first batch; both
 * scans share scanningDisposable, pairing scans also use scanTimeoutTimer, and every start first
 * stops any running scan through stopScanning.
 */
package nl.talririx.managers.ble

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.ParcelUuid
import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.scan.ScanResult
import com.polidea.rxandroidble2.scan.ScanFilter
import com.polidea.rxandroidble2.scan.ScanSettings
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.disposables.Disposable
import app.log2.AppLog
import nl.talririx.features.bledevices.models.data.BleDeviceInformation
import nl.talririx.managers.bluetooth.BluetoothDevicesManager
import nl.talririx.models.enums.ble.BleScanType
import java.util.Timer
import java.util.TimerTask
import java.util.UUID
import java.util.concurrent.TimeUnit
import rge.tech.usuarios.BuildConfig

/**
 * Holds at most one active scan at a time; callers get results only through the Callback passed to
 * each start call.
 */
class BleDeviceScanner(private val context: Context, private val rxBleClient: RxBleClient) {

    /**
     * No scheduler is applied to the subscriptions here, so these methods run on the thread that
     * emits the buffered batch, and the pairing timeout calls onScanTimedOut from the Timer's own
     * thread.
     */
    interface Callback {
        fun onScanError(scanType: BleScanType)
        /**
         * The list is sorted strongest signal first, and the scan has been stopped once this
         * returns.
         */
        fun onScanResult(scanType: BleScanType, deviceInformation: List<BleDeviceScanResult>)
        fun onScanTimedOut(scanType: BleScanType)
        fun onDfuResult(scanResult: BleDeviceScanResult)
    }

    companion object {
        /**
         * Pairing scans end after 10 s unless a batch with results stops them first.
         */
        private const val PAIRING_SCANNER_TIMEOUT = 10_000L
        /**
         * Buffer windows: 3 s for pairing, foreground and high-powered background scans, 10 s for
         * plain background scans.
         */
        private const val FOREGROUND_REPORT_DELAY = 3_000L
        private const val BACKGROUND_REPORT_DELAY = 10_000L
        /**
         * Key for getManufacturerSpecificData; FM One and FM Two are told apart by the bytes at
         * index 1 and 2 of the data stored under it.
         */
        private const val MANUFACTURER_ID = 0x0367
        /**
         * A result must be strictly greater than its threshold, e.g. rssi -70 passes the Dot and
         * Two limits of -85 but fails the One limit of -67.
         */
        const val RSSI_TARGET_VALUE_DOT = -85
        const val RSSI_TARGET_VALUE_ONE = -67
        const val RSSI_TARGET_VALUE_TWO = -85

        /**
         * Returns false when the advertisement lists no service UUIDs; otherwise true if any
         * listed UUID equals the FE59 UUID in Bluetooth base form.
         */
        private fun hasFe59Service(scanResult: ScanResult): Boolean {
            val serviceUuids = scanResult.scanRecord.serviceUuids
            if (serviceUuids.isNullOrEmpty()) {
                return false
            }
            return serviceUuids.any { it.uuid == UUID.fromString("0000FE59-0000-1000-8000-00805F9B34FB") }
        }

        /**
         * Used as a service filter only for CONNECT_BACKGROUND and CONNECT_BACKGROUND_HIGH_POWERED
         * scans.
         */
        private const val FM_DEVICE_SERVICE_UUID = "27831530-33ee-9b9c-124d-109d6b0c0a91"

        private const val LOGGING_TAG = "[FM DEVICE]"
    }

    private val bluetoothDevicesManager: BluetoothDevicesManager = BluetoothDevicesManager.getInstance(context)

    /**
     * Non-null while a subscription exists; isScanning also checks isDisposed, because the
     * subscription becomes disposed once its error handler has run.
     */
    private var scanningDisposable: Disposable? = null
    /**
     * Only set for pairing scans, and cleared by stopScanning.
     */
    private var scanTimeoutTimer: Timer? = null

    /**
     * The when has no else branch, so adding a BleScanType constant fails compilation until it is
     * mapped here and in getScanSettings.
     */
    private fun getReportDelay(scanType: BleScanType): Long {
        return when (scanType) {
            BleScanType.PAIR_NEW_DEVICE,
            BleScanType.PAIR_NEW_DEVICE_RESCAN,
            BleScanType.CONNECT_BACKGROUND_HIGH_POWERED,
            BleScanType.CONNECT_FOREGROUND,
            -> FOREGROUND_REPORT_DELAY

            BleScanType.CONNECT_BACKGROUND -> BACKGROUND_REPORT_DELAY
        }
    }

    private fun getScanFilter(): ScanFilter {
        val uuid = ParcelUuid.fromString(FM_DEVICE_SERVICE_UUID)

        return ScanFilter.Builder()
            .setServiceUuid(uuid)
            .build()
    }

    /**
     * Pairing scans use low latency, foreground and high-powered background scans use balanced
     * mode, and plain background scans use low power.
     */
    private fun getScanSettings(scanType: BleScanType): ScanSettings {
        val scanSettingBuilder = ScanSettings.Builder()

        when (scanType) {
            BleScanType.PAIR_NEW_DEVICE,
            BleScanType.PAIR_NEW_DEVICE_RESCAN,
            -> scanSettingBuilder.setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)

            BleScanType.CONNECT_BACKGROUND_HIGH_POWERED,
            BleScanType.CONNECT_FOREGROUND,
            -> scanSettingBuilder.setScanMode(ScanSettings.SCAN_MODE_BALANCED)

            BleScanType.CONNECT_BACKGROUND -> scanSettingBuilder.setScanMode(ScanSettings.SCAN_MODE_LOW_POWER)
        }

        return scanSettingBuilder.build()
    }

    /**
     * Called once per deduplicated batch. If the raw batch holds an FE59 device in a non-debug
     * build, that takes precedence and onScanResult is not sent. Otherwise any non-empty candidate
     * list goes to onScanResult and stops the scan.
     */
    private fun handleScanResults(scanResults: List<ScanResult>, scanType: BleScanType, filterTypes: List<BleDeviceType>, callback: Callback) {

        // The time buffer also emits empty lists, and those skip this log.
        if (scanResults.isNotEmpty()) {
            val resultList = scanResults.joinToString {
                val name = it.bleDevice.name
                val macAddress = it.bleDevice.macAddress
                "[address: $macAddress, rssi: ${it.rssi}${if (name != null) ", name: $name" else ""}]"
            }
            AppLog.getDeviceLogger()?.info("$LOGGING_TAG batch scan result: $resultList")
            // FirebaseCrashlytics.getInstance can throw IllegalStateException when Firebase is not
            // initialised; catching it keeps a logging failure from breaking scan handling.
            try {
                FirebaseCrashlytics.getInstance().log("$LOGGING_TAG batch scan result: $resultList")
            } catch (ise: IllegalStateException) {
                AppLog.logErrorThrowable("Exception logging to firebase crashlytics", ise)
            }
        }

        // A lazy sequence, so the three filters below run only when targetRssiList is built by
        // toList.
        val scanResultSequence = scanResults.asSequence()

        // FM Dot
        val dotResults = scanResultSequence.filter {
            // Only the presence of data under MANUFACTURER_ID and RSSI above -85 are checked here,
            // with no byte test.
            BleDeviceType.FM_DOT in filterTypes &&
                it.scanRecord.getManufacturerSpecificData(MANUFACTURER_ID) != null &&
                it.rssi > RSSI_TARGET_VALUE_DOT
        }

        // FM One
        val oneResults = scanResultSequence.filter {
            // With ?. a missing manufacturer entry compares null to a byte, which is false, so
            // such results never count as FM One.
            BleDeviceType.FM_ONE in filterTypes &&
                it.scanRecord.getManufacturerSpecificData(MANUFACTURER_ID)?.get(1) == 0x04.toByte() &&
                it.scanRecord.getManufacturerSpecificData(MANUFACTURER_ID)?.get(2) == 0x04.toByte() &&
                it.rssi > RSSI_TARGET_VALUE_ONE
        }

        // FM Two
        val twoResults = scanResultSequence.filter {
            BleDeviceType.FM_TWO in filterTypes &&
                it.scanRecord.getManufacturerSpecificData(MANUFACTURER_ID)?.get(1) == 0x0c.toByte() &&
                it.scanRecord.getManufacturerSpecificData(MANUFACTURER_ID)?.get(2) == 0x28.toByte() &&
                it.rssi > RSSI_TARGET_VALUE_TWO
        }

        // Plus on sequences concatenates in the order Dot, One, Two; a type missing from
        // filterTypes contributes nothing. Survivors are then sorted by rssi descending, e.g. -60
        // before -72.
        val targetRssiList = (dotResults + oneResults + twoResults)
            .filter { scanResult ->
                val bleDevice = scanResult.bleDevice
                // isPairedDevice calls BleDeviceInformation.getDeviceInfosAsList for each element
                // checked; a scan type that is neither pairing nor connecting keeps nothing.
                when {
                    scanType.isPairingScan() -> !isPairedDevice(bleDevice.macAddress)
                    scanType.isConnectingScan() -> isPairedDevice(bleDevice.macAddress)
                    else -> false
                }
            }
            .filter { !hasFe59Service(it) }
            .sortedByDescending { it.rssi }
            .toList()

        // Uses the full batch, not targetRssiList, so a DFU device is seen even when it fails the
        // type or RSSI filters.
        if (scanResults.isNotEmpty()) {
            // There should be a service with UUID FE59 present if a device is in DFU mode, so check for that
            val deviceFe59ServicePresent = scanResults.firstOrNull { hasFe59Service(it) }

            // In debug builds DFU detection is skipped and the batch is handled as a normal
            // result.
            if (deviceFe59ServicePresent != null && !BuildConfig.DEBUG) {
                // If a scan is started for pairing, stop it and report result back
                if (scanType.isPairingScan()) {
                    // Pairing callers get onScanTimedOut before onDfuResult and the scan stops.
                    // Connecting scans keep running, so each later batch with an FE59 device
                    // reports it again.
                    callback.onScanTimedOut(scanType)
                    stopScanning()
                }
                // The type is always FM_TWO here, whatever the device's manufacturer data holds.
                callback.onDfuResult(
                    BleDeviceScanResult(
                        bluetoothDevice = deviceFe59ServicePresent.bleDevice,
                        bluetoothDeviceType = BleDeviceType.FM_TWO,
                    ),
                )
                // Returning here skips onScanResult for this batch.
                return
            } else {
                if (targetRssiList.isEmpty()) {
                    AppLog.getDeviceLogger()?.info("$LOGGING_TAG no devices found that match the rssi or manufacturer criteria")
                    try {
                        FirebaseCrashlytics.getInstance().log("$LOGGING_TAG no devices found that match the rssi or manufacturer criteria")
                    } catch (ise: IllegalStateException) {
                        AppLog.logErrorThrowable("Exception logging to firebase crashlytics", ise)
                    }
                } else {
                    val resultListFiltered = targetRssiList.joinToString { "[address: ${it.bleDevice.macAddress}]" }
                    AppLog.getDeviceLogger()?.info("$LOGGING_TAG batch scan result after filtering: $resultListFiltered")
                    try {
                        FirebaseCrashlytics.getInstance().log("$LOGGING_TAG batch scan result after filtering: $resultListFiltered")
                    } catch (ise: IllegalStateException) {
                        AppLog.logErrorThrowable("Exception logging to firebase crashlytics", ise)
                    }
                }
            }
        }

        // Check if we need to handle the scan results.
        if (targetRssiList.isNotEmpty()) {
            // Reached only with candidates; empty batches leave the scan running until the timeout
            // or an explicit stopScanning.
            AppLog.getDeviceLogger()?.info("$LOGGING_TAG found ${targetRssiList.size} device(s) while scanning.")
            try {
                FirebaseCrashlytics.getInstance().log("$LOGGING_TAG found ${targetRssiList.size} device(s) while scanning.")
            } catch (ise: IllegalStateException) {
                AppLog.logErrorThrowable("Exception logging to firebase crashlytics", ise)
            }

            callback.onScanResult(
                scanType,
                targetRssiList.map {
                    // Repeats the byte tests without RSSI: bytes 4 and 4 give FM_ONE, 0x0c and
                    // 0x28 give FM_TWO, and anything else, such as a result that passed only the
                    // Dot filter, is FM_DOT.
                    val deviceType = if (it.scanRecord.getManufacturerSpecificData(MANUFACTURER_ID)?.get(1) == 0x04.toByte() && it.scanRecord.getManufacturerSpecificData(MANUFACTURER_ID)?.get(2) == 0x04.toByte()) {
                        BleDeviceType.FM_ONE
                    } else if (it.scanRecord.getManufacturerSpecificData(MANUFACTURER_ID)?.get(1) == 0x0c.toByte() && it.scanRecord.getManufacturerSpecificData(MANUFACTURER_ID)?.get(2) == 0x28.toByte()) {
                        BleDeviceType.FM_TWO
                    } else {
                        BleDeviceType.FM_DOT
                    }
                    BleDeviceScanResult(it.bleDevice, deviceType)
                },
            )
            // Any non-empty result ends the scan, so callers must call startScanning again to keep
            // looking.
            stopScanning()
        }
    }

    // Keeps one scan result per MAC address before handling the batch
    private fun startScanningDedupe(type: BleScanType, filterTypes: List<BleDeviceType>, callback: Callback, scanResults: List<ScanResult>) {
        // Walking the batch in reverse keeps the latest result per MAC, e.g. [A@-80, B@-70, A@-60]
        // gives [A@-60, B@-70]. The reversed order only affects which FE59 device is found first,
        // since candidates are sorted by RSSI later.
        val result = mutableListOf<ScanResult>()
        val macAddresses = mutableSetOf<String>()
        scanResults.reversed().forEach {
            if (macAddresses.add(it.bleDevice.macAddress)) {
                result.add(it)
            }
        }

        handleScanResults(result, type, filterTypes, callback)
    }

    /**
     * Checks run in order: Bluetooth on, then location permission below Android 12 (API 31), then
     * stored devices for connecting scans. The first failure logs and returns false, which
     * startScanning reports as onScanError.
     */
    private fun isAllowedToScan(scanType: BleScanType, storedBleDevices: List<BleDeviceInformation>): Boolean {
        if (!bluetoothDevicesManager.isBluetoothEnabled()) {
            AppLog.getDeviceLogger()?.info("$LOGGING_TAG No bluetooth active. Abort.")
            try {
                FirebaseCrashlytics.getInstance().log("$LOGGING_TAG No bluetooth active. Abort.")
            } catch (ise: IllegalStateException) {
                AppLog.logErrorThrowable("Exception logging to firebase crashlytics", ise)
            }
            // Disable scan
            return false
        }
        // From Android 12 onwards no permission is checked here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            if (context.checkSelfPermission(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                AppLog.getDeviceLogger()?.info("$LOGGING_TAG Location permission not granted. Abort")
                try {
                    FirebaseCrashlytics.getInstance().log("$LOGGING_TAG Location permission not granted. Abort")
                } catch (ise: IllegalStateException) {
                    AppLog.logErrorThrowable("Exception logging to firebase crashlytics", ise)
                }
                return false
            }
        }

        // Pairing scans are allowed with nothing stored.
        if ((scanType == BleScanType.CONNECT_FOREGROUND || scanType == BleScanType.CONNECT_BACKGROUND || scanType == BleScanType.CONNECT_BACKGROUND_HIGH_POWERED) && storedBleDevices.isEmpty()) {
            AppLog.getDeviceLogger()?.info("$LOGGING_TAG Trying to start non-pairing scan, when not paired. Abort.")
            try {
                FirebaseCrashlytics.getInstance().log("$LOGGING_TAG Trying to start non-pairing scan, when not paired. Abort.")
            } catch (ise: IllegalStateException) {
                AppLog.logErrorThrowable("Exception logging to firebase crashlytics", ise)
            }
            return false
        }
        return true
    }

    /**
     * Exact string match against stored MAC addresses; returns false when nothing is stored.
     */
    private fun isPairedDevice(macAddress: String): Boolean {
        val deviceInformationList = BleDeviceInformation.getDeviceInfosAsList(context)
        if (deviceInformationList.isEmpty()) {
            return false
        }
        val isPairedDevice = deviceInformationList.any {
            it.macAddress == macAddress
        }
        return isPairedDevice
    }

    /**
     * Cancelling any earlier timer keeps only one timeout alive. The task runs once, 10 s after
     * start, on the Timer's thread; it stops the scan and then reports the timeout. stopScanning
     * cancels this Timer, so a scan stopped earlier never times out.
     */
    private fun startPairingScanTimeout(scanType: BleScanType, callback: Callback) {
        scanTimeoutTimer?.cancel()
        scanTimeoutTimer = Timer().apply {
            schedule(
                object : TimerTask() {
                    override fun run() {
                        AppLog.getDeviceLogger()?.info("$LOGGING_TAG scanning timed out")
                        try {
                            FirebaseCrashlytics.getInstance().log("$LOGGING_TAG scanning timed out")
                        } catch (ise: IllegalStateException) {
                            AppLog.logErrorThrowable("Exception logging to firebase crashlytics", ise)
                        }
                        stopScanning()
                        callback.onScanTimedOut(scanType)
                    }
                },
                PAIRING_SCANNER_TIMEOUT,
            )
        }
    }

    val isScanning: Boolean
        get() {
            val scanDisposable = scanningDisposable
            return when {
                scanDisposable == null || scanDisposable.isDisposed -> false
                else -> true
            }
        }

    /**
     * The old scan is stopped before preconditions are checked, so a rejected start still ends any
     * earlier scan.
     */
    fun startScanning(scanType: BleScanType, filterTypes: List<BleDeviceType>, callback: Callback) {
        // First, stop scanning, if it's already running
        if (isScanning) {
            stopScanning()
        }

        AppLog.getDeviceLogger()?.info("$LOGGING_TAG startScan() ${scanType.name}")
        try {
            FirebaseCrashlytics.getInstance().log("$LOGGING_TAG startScan() ${scanType.name}")
        } catch (ise: IllegalStateException) {
            AppLog.logErrorThrowable("Exception logging to firebase crashlytics", ise)
        }

        // Used only for the precondition check; pairing status per result is read again through
        // isPairedDevice.
        val deviceInformationList = BleDeviceInformation.getDeviceInfosAsList(context)

        if (!isAllowedToScan(scanType, deviceInformationList)) {
            callback.onScanError(scanType)
            return
        }

        // Other scan types use an empty filter that matches every advertiser, leaving the
        // selection to handleScanResults.
        val scanFilter = if (scanType == BleScanType.CONNECT_BACKGROUND || scanType == BleScanType.CONNECT_BACKGROUND_HIGH_POWERED) {
            getScanFilter()
        } else {
            ScanFilter.Builder().build()
        }

        // buffer emits a list every report delay, empty or not, so handleScanResults runs at that
        // rate until the scan is stopped.
        val scanResultsObservable = rxBleClient.scanBleDevices(
            getScanSettings(scanType),
            scanFilter,
        ).buffer(getReportDelay(scanType), TimeUnit.MILLISECONDS)

        val observer = scanResultsObservable.subscribe(
            { rxResults ->
                startScanningDedupe(scanType, filterTypes, callback, rxResults)
            },
            { throwable ->
                AppLog.logToLogger(AppLog.getDeviceLogger(), "$LOGGING_TAG exception while scanning: $throwable", throwable)
                callback.onScanError(scanType)
                stopScanning()
            },
        )
        // Stored so that isScanning and stopScanning can reach this subscription.
        scanningDisposable = observer

        // Only pairing scans get a timeout; connecting scans run until they find results or are
        // stopped.
        if (scanType.isPairingScan()) {
            startPairingScanTimeout(scanType, callback)
        }
    }

    /**
     * Uses CONNECT_FOREGROUND settings, so balanced mode, 3 s batches, no filter and no timer, and
     * it skips isAllowedToScan. The first batch decides: a qualifying device gives onDfuResult,
     * otherwise onScanTimedOut, and the scan stops either way.
     */
    fun startScanningForDFU(callback: Callback) {
        AppLog.logInfo(AppLog.getDeviceLogger(), "$LOGGING_TAG startScanForDFU()")

        // First, stop scanning, if it's already running
        if (isScanning) {
            AppLog.logInfo(AppLog.getDeviceLogger(), "$LOGGING_TAG already scanning, stopping")
            stopScanning()
        }

        // Now start a new scan
        AppLog.logInfo(AppLog.getDeviceLogger(), "$LOGGING_TAG starting new scan")
        val scanType = BleScanType.CONNECT_FOREGROUND

        val scanResultsObservable = rxBleClient.scanBleDevices(
            getScanSettings(scanType),
            // No scan filter
            ScanFilter.Builder().build(),
        ).buffer(getReportDelay(scanType), TimeUnit.MILLISECONDS)

        val observer = scanResultsObservable.subscribe(
            { rxResults ->
                AppLog.getDeviceLogger()?.info("$LOGGING_TAG received scan results")
                try {
                    FirebaseCrashlytics.getInstance().log("$LOGGING_TAG received scan results")
                } catch (ise: IllegalStateException) {
                    AppLog.logErrorThrowable("Exception logging to firebase crashlytics", ise)
                }

                // Needs FE59 plus either the FM Two bytes with RSSI above -85 or the FM One bytes
                // with RSSI above -67; the first match in batch order wins, and Dot-only devices
                // never qualify.
                val dfuDevice = rxResults
                    .filter { hasFe59Service(it) }
                    .firstOrNull {
                        (
                            it.scanRecord.getManufacturerSpecificData(MANUFACTURER_ID)?.get(1) == 0x0c.toByte() &&
                                it.scanRecord.getManufacturerSpecificData(MANUFACTURER_ID)?.get(2) == 0x28.toByte() &&
                                it.rssi > RSSI_TARGET_VALUE_TWO
                            ) || (
                            it.scanRecord.getManufacturerSpecificData(MANUFACTURER_ID)?.get(1) == 0x04.toByte() &&
                                it.scanRecord.getManufacturerSpecificData(MANUFACTURER_ID)?.get(2) == 0x04.toByte() &&
                                it.rssi > RSSI_TARGET_VALUE_ONE
                            )
                    }

                if (dfuDevice != null) {
                    AppLog.getDeviceLogger()?.info("$LOGGING_TAG DFU device found!")
                    try {
                        FirebaseCrashlytics.getInstance().log("$LOGGING_TAG DFU device found!")
                    } catch (ise: IllegalStateException) {
                        AppLog.logErrorThrowable("Exception logging to firebase crashlytics", ise)
                    }
                    // Anything without the FM One bytes is FM_TWO, which the filter above limits
                    // to devices with the FM Two bytes.
                    val deviceType = if (dfuDevice.scanRecord.getManufacturerSpecificData(MANUFACTURER_ID)?.get(1) == 0x04.toByte() && dfuDevice.scanRecord.getManufacturerSpecificData(MANUFACTURER_ID)?.get(2) == 0x04.toByte()) {
                        BleDeviceType.FM_ONE
                    } else {
                        BleDeviceType.FM_TWO
                    }
                    callback.onDfuResult(BleDeviceScanResult(dfuDevice.bleDevice, deviceType))
                    stopScanning()
                } else {
                    AppLog.getDeviceLogger()?.info("$LOGGING_TAG no DFU device found")
                    try {
                        FirebaseCrashlytics.getInstance().log("$LOGGING_TAG no DFU device found")
                    } catch (ise: IllegalStateException) {
                        AppLog.logErrorThrowable("Exception logging to firebase crashlytics", ise)
                    }
                    // An empty or non-matching first batch is reported as a timeout under
                    // CONNECT_FOREGROUND.
                    callback.onScanTimedOut(BleScanType.CONNECT_FOREGROUND)
                    stopScanning()
                }
            },
            { throwable ->
                AppLog.logInfo(AppLog.getDeviceLogger(), "$LOGGING_TAG exception while scanning: $throwable")
                AppLog.logToLogger(AppLog.getDeviceLogger(), "$LOGGING_TAG Exception finding DFU device: $throwable", throwable)
                callback.onScanError(BleScanType.CONNECT_FOREGROUND)
                stopScanning()
            },
        )
        scanningDisposable = observer
    }

    /**
     * Can be called repeatedly: with nothing running it only logs and clears the fields. Called by
     * users of this class and also from the Rx handlers, the timeout task and each start method.
     */
    fun stopScanning() {
        AppLog.getDeviceLogger()?.info("$LOGGING_TAG stopping scan")
        try {
            FirebaseCrashlytics.getInstance().log("$LOGGING_TAG stopping scan")
        } catch (ise: IllegalStateException) {
            AppLog.logErrorThrowable("Exception logging to firebase crashlytics", ise)
        }

        scanTimeoutTimer?.cancel()
        scanTimeoutTimer = null
        if (isScanning) {
            scanningDisposable?.dispose()
        }
        scanningDisposable = null
    }
}
