/*
 * Keeps an app-wide updater that fetches the firmware catalogue, downloads firmware zips into
 * private storage and installs them on connected devices over Bluetooth. ONE and TWO devices are
 * told to enter DFU mode, found again by a DFU scan and flashed through the Nordic DFU service.
 * DOT devices get the .bin from inside the downloaded zip through an mcumgr upgrade manager.
 * Stages report through busDfuEvents, and the class subscribes to that bus itself, so onDfuEvent
 * clears isUpdating, posts CONNECTED, logs analytics and records the installed version. The
 * version, reason and device type of the running update sit in shared fields that must be set
 * before dispatching, because events, analytics names and the device name read them.
 */
package nl.talririx.managers.ble

import app.analytics2.AnalyticsLogger
import app.log2.AppLog
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.net.Uri
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.progress.DateFormatter
import app.core.coroutines.getLocalizedContext
import app.core.coroutines.launchInScope
import com.polidea.rxandroidble2.RxBleDevice
import io.runtime.mcumgr.ble.McuMgrBleTransport
import io.runtime.mcumgr.dfu.FirmwareUpgradeCallback
import io.runtime.mcumgr.dfu.FirmwareUpgradeController
import io.runtime.mcumgr.dfu.FirmwareUpgradeManager
import io.runtime.mcumgr.dfu.model.ImageSet
import io.runtime.mcumgr.dfu.model.TargetImage
import io.runtime.mcumgr.exception.McuMgrErrorException
import io.runtime.mcumgr.exception.McuMgrException
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.io.OutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import app.network.retry.safeApiCall
import nl.talririx.features.bledevices.api.BleDeviceFirmwareDataAPI
import nl.talririx.features.bledevices.api.BleDeviceFirmwareUpdatesAPI
import nl.talririx.features.bledevices.models.data.BleDfuAbortedEvent
import nl.talririx.features.bledevices.models.data.BleDfuDownloadEvent
import nl.talririx.features.bledevices.models.data.BleDfuErrorEvent
import nl.talririx.features.bledevices.models.data.BleDfuEvent
import nl.talririx.features.bledevices.models.data.BleDfuFinishedEvent
import nl.talririx.features.bledevices.models.data.BleDfuInitiatedEvent
import nl.talririx.features.bledevices.models.data.BleDfuStartedEvent
import nl.talririx.features.bledevices.models.data.BleDfuUpdateEvent
import nl.talririx.features.bledevices.models.data.TalririxDevice
import nl.talririx.features.bledevices.models.data.TalririxOne
import nl.talririx.features.bledevices.models.data.dot.TalririxDot
import nl.talririx.features.bledevices.models.data.update.BleDeviceUpdate
import nl.talririx.features.bledevices.models.enums.UpdateReason
import nl.talririx.fmcore.data.enums.FMDeviceVersion
import nl.talririx.fmcore.data.model.StringParam
import nl.talririx.fmcore.models.data.sealed.ResultWrapper
import nl.talririx.models.enums.ble.BleDeviceEvent
import nl.talririx.models.enums.ble.BleScanType
import nl.talririx.models.eventbuses.busDeviceEvents
import nl.talririx.models.eventbuses.busDfuEvents
import nl.talririx.services.ble.BleDeviceUpdateService
import nl.talririx.services.ble.BleDfuProgressListener
import no.nordicsemi.android.dfu.DfuServiceController
import no.nordicsemi.android.dfu.DfuServiceInitiator
import no.nordicsemi.android.dfu.DfuServiceListenerHelper
import app.prefs.PrefKey
import settings.AppSettings
import rge.tech.usuarios.R
import app.lazy.SingletonHolder
import app.decode.DecodingInputStream
import app.launcher.factory.ToastManager
import versions.isVersionLower

/**
 * The constructor is private; instances come from the companion SingletonHolder, which is handed
 * ::BleDeviceUpdater. The context is kept and used for preferences, private files, toasts and both
 * Bluetooth transports.
 */
class BleDeviceUpdater private constructor(val context: Context) {

    /**
     * Holds the controller returned when startDfuUpdate starts the Nordic DFU service; each start
     * replaces it.
     */
    private var dfuController: DfuServiceController? = null
    /**
     * Set only by startFirmwareUpdateForConnectedDevice. Read by getDeviceName, isTwoUpdating, the
     * analytics event prefixes and the choice of preference in the finished branch. A scan started
     * directly through updateFirmwareForAvailableDfuDevice uses whatever value the last call left,
     * which is null if none ran.
     */
    private var talririxDeviceType: BleDeviceType? = null

    /**
     * Keeps two scans or Nordic updates from running at once. Raised by
     * updateFirmwareForAvailableDfuDevice and its DFU result callback. Lowered by the aborted,
     * finished and error branches of onDfuEvent and by scan errors and timeouts.
     */
    var isUpdating: Boolean = false
        private set(value) {
            // Logs only real transitions, so writing the same value again, as the second true in
            // onDfuResult does, adds no log line; the field is assigned either way.
            if (field != value) {
                val logger = AppLog.getTalririxDeviceLogger()
                val message = "$TAG isUpdating state changed: $value"
                logger?.info(message)
                // FirebaseCrashlytics.getInstance throws IllegalStateException when Firebase is
                // not initialised; that is logged locally so the state change still completes. The
                // same guard wraps every Crashlytics call in this class.
                try {
                    FirebaseCrashlytics.getInstance().log(message)
                } catch (e: IllegalStateException) {
                    AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
                }
            }
            field = value
        }

    /**
     * The update being installed. The setter copies it into BleDfuProgressListener.update, so the
     * listener registered in init reads the same value.
     */
    var lastUpdatingVersion: BleDeviceUpdate? = null
        private set(value) {
            field = value
            BleDfuProgressListener.update = value
        }

    /**
     * Resolved on first use, from updateFirmwareForAvailableDfuDevice, so creating the updater
     * does not create the manager.
     */
    private val bleDeviceManager: BleDeviceManager by lazy {
        BleDeviceManager.getInstance(context)
    }

    private val bleFirmwareUpdateAPI: BleDeviceFirmwareUpdatesAPI by lazy {
        BleDeviceFirmwareUpdatesAPI.create(context)
    }

    /**
     * Each download progress value is posted as a BleDfuDownloadEvent with an empty address and
     * the current update and reason. onDfuEvent ignores these, so only other bus subscribers act
     * on them.
     */
    private val bleFirmwareDataAPI: BleDeviceFirmwareDataAPI by lazy {
        BleDeviceFirmwareDataAPI.create(context) { progress ->
            busDfuEvents.post(BleDfuDownloadEvent("", progress, lastUpdatingVersion, lastUpdatingReason))
        }
    }

    /**
     * Connects the Nordic DFU progress broadcasts to BleDfuProgressListener and routes bus events
     * into onDfuEvent, including those this class posts.
     */
    init {
        DfuServiceListenerHelper.registerProgressListener(context, BleDfuProgressListener)
        busDfuEvents.subscribe(::onDfuEvent)
    }

    /**
     * Declared after init, so its initializer runs after the subscription is made. The initializer
     * writes the backing field directly, so BleDfuProgressListener.updateReason is first set on
     * the first assignment, not at construction.
     */
    private var lastUpdatingReason: UpdateReason = UpdateReason.UNKNOWN
        set(value) {
            field = value
            BleDfuProgressListener.updateReason = value
        }

    /**
     * Final step for ONE and TWO devices, run on IO once a device in DFU mode was found. Shows the
     * toast unless the update was started manually, makes sure the zip is on disk, starts the
     * Nordic DFU service against macAddress, then records the address as pending. A failed
     * download posts an aborted event, which clears isUpdating through onDfuEvent.
     */
    private suspend fun startDfuUpdate(macAddress: String, update: BleDeviceUpdate) {
        if (lastUpdatingReason != UpdateReason.MANUAL) {
            // When the update carries no device type, the toast names FMDeviceVersion.TWO.
            showUpdateToast(update.getDeviceType() ?: FMDeviceVersion.TWO)
        }
        // On the scan path the file was already fetched before DFU mode was entered, so this
        // normally returns through the non-empty file check without downloading.
        if (!downloadFirmwareIfNeeded(update)) {
            busDfuEvents.post(BleDfuAbortedEvent(macAddress, lastUpdatingVersion, lastUpdatingReason))
            return
        }
        // getDeviceName reads talririxDeviceType, so that must be set before this runs.
        val initiator = DfuServiceInitiator(macAddress)
            .setDeviceName(getDeviceName(context))
            .setKeepBond(true)
            .setForceDfu(true)
            .setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true)
        // This is the file in private storage named update.fileName, which
        // downloadFirmwareIfNeeded has just filled; setZip gets both a Uri and a path to that same
        // file.
        val fileStreamPath = context.getFileStreamPath(update.fileName)
        initiator.setZip(Uri.fromFile(fileStreamPath), fileStreamPath.path)
        // The service reports progress and results through the listener registered in init.
        dfuController = initiator.start(context, BleDeviceUpdateService::class.java)
        // The set read from preferences is copied into a mutable set before the address is added,
        // so it is not changed in place. A duplicate address leaves the set as it was.
        val pendingDevices = PREF_PENDING_DEVICES.getStringSet(context).toMutableSet()
        pendingDevices.add(macAddress)
        PREF_PENDING_DEVICES.putStringSet(context, pendingDevices)
    }

    /**
     * Public entry for an already found device. It moves to IO and runs the suspend version with
     * the device's MAC address. Unlike onDfuResult it does not set isUpdating, version or reason,
     * so those keep their earlier values.
     */
    fun startDfuUpdate(bluetoothDevice: RxBleDevice, update: BleDeviceUpdate) {
        launchInScope(Dispatchers.IO) {
            startDfuUpdate(bluetoothDevice.macAddress, update)
        }
    }

    /**
     * Returns true when a non-empty file named update.fileName is in private storage, either
     * already or after a successful download. A listed but empty file counts as missing and is
     * downloaded again. Download errors and write errors yield false, and a failed write deletes
     * the partial file so the next call starts afresh.
     */
    private suspend fun downloadFirmwareIfNeeded(update: BleDeviceUpdate): Boolean {
        val fileList = context.fileList()
        for (fileName in fileList) {
            if (fileName != update.fileName) {
                continue
            }
            // A length of zero reaches the break, which falls through to the download below.
            if (context.getFileStreamPath(update.fileName).length() > 0L) {
                val logger = AppLog.getTalririxDeviceLogger()
                val message = "$TAG Firmware download not needed, already available: " + update.fileName
                logger?.info(message)
                try {
                    FirebaseCrashlytics.getInstance().log(message)
                } catch (e: IllegalStateException) {
                    AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
                }
                return true
            }
            break
        }
        val logger = AppLog.getTalririxDeviceLogger()
        val message = "$TAG Downloading new firmware for ${update.device} ${update.version}"
        logger?.info(message)
        try {
            FirebaseCrashlytics.getInstance().log(message)
        } catch (e: IllegalStateException) {
            AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
        }
        // The data API was built with a progress callback, so this download also posts
        // BleDfuDownloadEvents.
        val result = safeApiCall {
            bleFirmwareDataAPI.getFirmwareData(update.firmware)
        }
        if (result is ResultWrapper.Success.ResponseWithData) {
            AppLog.getTalririxDeviceLogger()?.info("$TAG Firmware download succeeded, saving to private storage.")
            try {
                FirebaseCrashlytics.getInstance().log("$TAG Firmware download succeeded, saving to private storage.")
            } catch (e: IllegalStateException) {
                AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
            }
            // Failures while closing the streams are swallowed and reported as a failed download
            runCatching {
                var outputStream: OutputStream? = null
                var inputStream: InputStream? = null
                try {
                    outputStream = context.openFileOutput(update.fileName, Context.MODE_PRIVATE)
                    // The response body passes through DecodingInputStream before it is written,
                    // so the stored file holds that stream's output. That file is what the Nordic
                    // service and updateDOT later read.
                    inputStream = DecodingInputStream(result.data.byteStream())
                    inputStream.copyTo(outputStream, 1024)
                    outputStream.flush()
                    outputStream.close()
                    inputStream.close()
                    AppLog.getTalririxDeviceLogger()?.info("$TAG Firmware successfully saved to private storage.")
                    try {
                        FirebaseCrashlytics.getInstance().log("$TAG Firmware successfully saved to private storage.")
                    } catch (e: IllegalStateException) {
                        AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
                    }
                    // runCatching is inline, so this return leaves downloadFirmwareIfNeeded itself
                    // with true; the finally block still closes both streams first.
                    return true
                } catch (e: Exception) {
                    outputStream?.close()
                    // Removes the partial file so a later call does not take it for a finished
                    // download.
                    context.deleteFile(update.fileName)
                    // Throws CancellationException if the coroutine was cancelled, which skips the
                    // log line. runCatching catches that throw too, so the method still returns
                    // false.
                    coroutineContext.ensureActive()
                    AppLog.logToLogger(AppLog.getTalririxDeviceLogger(), "$TAG Exception writing DFU file to private storage", e)
                } finally {
                    outputStream?.close()
                    inputStream?.close()
                }
            }
        } else {
            AppLog.logToLogger(AppLog.getTalririxDeviceLogger(), "$TAG Error downloading firmware: " + result.debugMessage(), null)
        }
        return false
    }

    /**
     * Only FM_TWO maps to the fm_two string; FM_ONE, FM_DOT and a null type all get fm_one.
     */
    private fun getDeviceName(context: Context): String {
        return context.getString(
            if (talririxDeviceType == BleDeviceType.FM_TWO) R.string.fm_two else R.string.fm_one
        )
    }

    /**
     * Walks the entries in order and returns the bytes of the first non-directory entry whose name
     * ends in .bin, reading only that entry. For an archive holding manifest.json and then
     * app.bin, it returns app.bin's bytes. An archive without such an entry yields null.
     */
    private fun getUpdateFileFromZip(stream: ZipInputStream): ByteArray? {
        var nextEntry: ZipEntry? = stream.nextEntry
        while (nextEntry != null) {
            if (!nextEntry.isDirectory) {
                val name = nextEntry.name
                if (name.endsWith(".bin")) {
                    return stream.readBytes()
                }
            }
            nextEntry = stream.nextEntry
        }
        return null
    }

    /**
     * The version text is formatted into ble_update_toast through a localized context and shown as
     * a long toast.
     */
    private fun showUpdateToast(version: FMDeviceVersion) {
        val instance = ToastManager.getInstance(context)
        val string = getLocalizedContext(context).getString(R.string.ble_update_toast, version.toString())
        instance.show(ToastManager.AlertState(string, ToastManager.ToastDuration.LONG))
    }

    /**
     * Downloads the file on IO and reports the outcome to downloadSuccessCallback. Then, on the
     * main thread, it reads the whole zip from private storage into memory and hands it to
     * updateDOT. Unlike the ONE and TWO path, no initiated event is posted before the download,
     * and a failed download posts no aborted event.
     */
    private fun updateDOTdevice(
        update: BleDeviceUpdate,
        reason: UpdateReason,
        device: TalririxDevice,
        downloadSuccessCallback: (Boolean) -> Unit
    ) {
        launchInScope(Dispatchers.IO) {
            if (!downloadFirmwareIfNeeded(update)) {
                // The callback runs on the IO dispatcher in both cases, so callers that touch UI
                // must switch threads themselves.
                downloadSuccessCallback(false)
                return@launchInScope
            }
            downloadSuccessCallback(true)
            withContext(Dispatchers.Main) {
                val fileStreamPath = context.getFileStreamPath(update.fileName)
                updateDOT(device.rxBleDevice.bluetoothDevice, fileStreamPath.readBytes())
            }
        }
    }

    /**
     * Posts the initiated event at once, downloads on IO and reports the result to
     * downloadSuccessCallback. Then, on the main thread, it tells the device to enter DFU mode,
     * waits three seconds and starts the DFU scan. A device is only put into DFU mode after its
     * file is on disk.
     */
    private fun updateONEorTWOdevice(
        update: BleDeviceUpdate,
        reason: UpdateReason,
        device: TalririxDevice,
        downloadSuccessCallback: (Boolean) -> Unit
    ) {
        busDfuEvents.post(BleDfuInitiatedEvent(device.macAddress(), lastUpdatingVersion, lastUpdatingReason))
        launchInScope(Dispatchers.IO) {
            if (!downloadFirmwareIfNeeded(update)) {
                downloadSuccessCallback(false)
                busDfuEvents.post(BleDfuAbortedEvent(device.macAddress(), lastUpdatingVersion, lastUpdatingReason))
                return@launchInScope
            }
            downloadSuccessCallback(true)
            withContext(Dispatchers.Main) {
                device.enableDfuState()
                // Give the device time to reboot into DFU mode
                delay(3000L)
                AppLog.getTalririxDeviceLogger()?.info("$TAG Enabled device DFU.")
                try {
                    FirebaseCrashlytics.getInstance().log("$TAG Enabled device DFU.")
                } catch (e: IllegalStateException) {
                    AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
                }
                // If another update already holds isUpdating, this returns without scanning,
                // though the device has already been told to enter DFU mode.
                updateFirmwareForAvailableDfuDevice(update, reason)
            }
        }
    }

    /**
     * Asks the server for the catalogue, sending the time of the last fetch that returned data,
     * formatted by DateFormatter. Before any such fetch, the stored default of -1 is formatted and
     * sent.
     */
    fun checkForFirmwareUpdates() {
        launchInScope(Dispatchers.IO) {
            val result = safeApiCall {
                bleFirmwareUpdateAPI.getFirmwareUpdates(DateFormatter.format(PREF_LAST_MODIFIED.getLong(context)))
            }
            // With data, the catalogue is stored as JSON only when it differs from the stored
            // copy, and the fetch time moves to now. An HTTP 304 Not Modified leaves both
            // untouched, so the same reference time is sent next time.
            if (result is ResultWrapper.Success.ResponseWithData) {
                AppLog.getTalririxDeviceLogger()?.info("$TAG New firmware data available.")
                try {
                    FirebaseCrashlytics.getInstance().log("$TAG New firmware data available.")
                } catch (e: IllegalStateException) {
                    AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
                }
                val data = result.data
                if (PreferenceManager.getDefaultSharedPreferences(context)
                        .getString(PREF_FIRMWARE_DATA.key, Gson().toJson(PREF_FIRMWARE_DATA.defaultValue)) !=
                    Gson().toJson(data)
                ) {
                    PREF_FIRMWARE_DATA.putString(context, Gson().toJson(data))
                }
                PREF_LAST_MODIFIED.putLong(context, System.currentTimeMillis())
            } else if (result.resultCode == 304) {
                AppLog.getTalririxDeviceLogger()?.info("$TAG No newer firmware update available.")
                try {
                    FirebaseCrashlytics.getInstance().log("$TAG No newer firmware update available.")
                } catch (e: IllegalStateException) {
                    AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
                }
            } else {
                AppLog.logToLogger(AppLog.getTalririxDeviceLogger(), "$TAG Error getting firmware update data [" + result.debugMessage() + "]", null)
            }
        }
    }

    /**
     * Parses the catalogue last stored by checkForFirmwareUpdates. Before any successful fetch the
     * key is absent and an empty array is returned.
     */
    fun getFirmwareUpdates(): Array<BleDeviceUpdate> {
        if (PREF_FIRMWARE_DATA.contains(context)) {
            return Gson().fromJson(
                PreferenceManager.getDefaultSharedPreferences(context)
                    .getString(PREF_FIRMWARE_DATA.key, Gson().toJson(PREF_FIRMWARE_DATA.defaultValue)),
                Array<BleDeviceUpdate>::class.java
            )
        }
        return emptyArray()
    }

    /**
     * Keeps the supported updates for deviceType, sorts them in reverse of BleDeviceUpdate's
     * natural order, and returns the first one with a flag saying whether an update is mandatory.
     * The flag compares currentVersion only with the first required entry in that order, and a
     * null current version counts as required. If that order puts 2.1 before a required 1.8 and
     * the current version is 1.5, the pair holds 2.1 and isVersionLower("1.5", "1.8").
     */
    fun getLatestEligibleUpdate(deviceType: FMDeviceVersion, currentVersion: String?): Pair<BleDeviceUpdate?, Boolean> {
        val list = getFirmwareUpdates().toMutableList()
        list.removeAll { !it.isSupported }
        list.removeAll { it.getDeviceType() != deviceType }
        list.sortWith(reverseOrder())
        val updateRequired = if (currentVersion != null) {
            val requiredUpdate = list.firstOrNull { it.required }
            if (requiredUpdate != null) isVersionLower(currentVersion, requiredUpdate.version) else false
        } else {
            true
        }
        // After the filters every entry is supported, so this picks the first entry of the sorted
        // list, or null when none is left.
        val update = list.firstOrNull { it.isSupported }
        return Pair(update, updateRequired)
    }

    /**
     * talririxDeviceType is only assigned when an update starts and is never cleared. This
     * stays true after an FM_TWO update ends, until an update for another device type starts.
     */
    fun isTwoUpdating(): Boolean {
        return talririxDeviceType == BleDeviceType.FM_TWO
    }

    /**
     * Handles busDfuEvents, including the ones this class posts itself. Aborted, finished and
     * error events end the update: each clears isUpdating, posts CONNECTED on busDeviceEvents and
     * logs analytics named after talririxDeviceType. For example, FM_TWO finishing logs "fm
     * two_dfu_successful", and a null type gives the prefix "null".
     */
    fun onDfuEvent(event: BleDfuEvent) {
        when (event) {
            is BleDfuInitiatedEvent -> {
                AppLog.getTalririxDeviceLogger()?.info("$TAG DFU update was initiated.")
                try {
                    FirebaseCrashlytics.getInstance().log("$TAG DFU update was initiated.")
                } catch (e: IllegalStateException) {
                    AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
                }
            }
            is BleDfuStartedEvent -> {
                AppLog.getTalririxDeviceLogger()?.info("$TAG Nordic DFU update has started.")
                try {
                    FirebaseCrashlytics.getInstance().log("$TAG Nordic DFU update has started.")
                } catch (e: IllegalStateException) {
                    AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
                }
                val deviceName = when (talririxDeviceType) {
                    BleDeviceType.FM_ONE -> "fm one"
                    BleDeviceType.FM_TWO -> "fm two"
                    BleDeviceType.FM_DOT -> "fm dot"
                    null -> null
                }
                val version = lastUpdatingVersion?.version ?: "unknown"
                AnalyticsLogger.logEventWithParams(
                    context,
                    "${deviceName}_$DFU_STARTED",
                    StringParam("version", version),
                    StringParam("reason", lastUpdatingReason.asText)
                )
            }
            is BleDfuAbortedEvent -> {
                AppLog.logToLogger(AppLog.getTalririxDeviceLogger(), "$TAG Nordic DFU update was aborted!", null)
                isUpdating = false
                busDeviceEvents.post(BleDeviceEvent.CONNECTED)
                val deviceName = when (talririxDeviceType) {
                    BleDeviceType.FM_ONE -> "fm one"
                    BleDeviceType.FM_TWO -> "fm two"
                    BleDeviceType.FM_DOT -> "fm dot"
                    null -> null
                }
                val version = lastUpdatingVersion?.version ?: "unknown"
                AnalyticsLogger.logEventWithParams(
                    context,
                    "${deviceName}_$DFU_ABORTED",
                    StringParam("reason", "aborted"),
                    StringParam("version", version)
                )
            }
            is BleDfuFinishedEvent -> {
                AppLog.getTalririxDeviceLogger()?.info("$TAG Nordic update finished successfully.")
                try {
                    FirebaseCrashlytics.getInstance().log("$TAG Nordic update finished successfully.")
                } catch (e: IllegalStateException) {
                    AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
                }
                isUpdating = false
                busDeviceEvents.post(BleDeviceEvent.CONNECTED)
                val deviceName = when (talririxDeviceType) {
                    BleDeviceType.FM_ONE -> "fm one"
                    BleDeviceType.FM_TWO -> "fm two"
                    BleDeviceType.FM_DOT -> "fm dot"
                    null -> null
                }
                val version = lastUpdatingVersion?.version ?: "unknown"
                AnalyticsLogger.logEventWithParams(context, "${deviceName}_$DFU_FINISHED", StringParam("version", version))
                // Local copies are taken because the mutable properties cannot be smart-cast after
                // the null check. The update is saved under the FM ONE key for FM_ONE and under
                // the other key for both FM_TWO and FM_DOT, and only when its JSON differs from
                // the stored one.
                val installedUpdate = lastUpdatingVersion
                val deviceType = talririxDeviceType
                if (installedUpdate != null && deviceType != null) {
                    // Remember the firmware that is now installed on the device
                    if (deviceType == BleDeviceType.FM_ONE) {
                        if (PreferenceManager.getDefaultSharedPreferences(context).getString(
                                PREF_FM_ONE_LAST_UPDATE.key,
                                Gson().toJson(PREF_FM_ONE_LAST_UPDATE.defaultValue)
                            ) != Gson().toJson(installedUpdate)
                        ) {
                            PREF_FM_ONE_LAST_UPDATE.putString(context, Gson().toJson(installedUpdate))
                        }
                    } else {
                        if (PreferenceManager.getDefaultSharedPreferences(context).getString(
                                PREF_FM_TWO_LAST_UPDATE.key,
                                Gson().toJson(PREF_FM_TWO_LAST_UPDATE.defaultValue)
                            ) != Gson().toJson(installedUpdate)
                        ) {
                            PREF_FM_TWO_LAST_UPDATE.putString(context, Gson().toJson(installedUpdate))
                        }
                    }
                }
            }
            is BleDfuUpdateEvent -> {
                // Only logged here. DOT uploads always report part 1 of 1.
                val percent = event.percent
                val currentPart = event.currentPart
                val partsTotal = event.partsTotal
                AppLog.debug("$TAG DFU progress update: $percent% (part $currentPart/$partsTotal)")
            }
            is BleDfuDownloadEvent -> {
            }
            is BleDfuErrorEvent -> {
                val logger = AppLog.getTalririxDeviceLogger()
                val error = event.error
                val errorType = event.errorType
                val message = event.message
                AppLog.logToLogger(logger, "$TAG Nordic update resulted in an error: $error, $errorType, $message", null)
                isUpdating = false
                busDeviceEvents.post(BleDeviceEvent.CONNECTED)
                val deviceName = when (talririxDeviceType) {
                    BleDeviceType.FM_ONE -> "fm one"
                    BleDeviceType.FM_TWO -> "fm two"
                    BleDeviceType.FM_DOT -> "fm dot"
                    null -> null
                }
                val version = lastUpdatingVersion?.version ?: "unknown"
                // Shares the dfu_stopped name with the aborted branch; the reason "error" and
                // errorType tell them apart. For DOT failures, errorType is the mcumgr error value
                // or -1.
                AnalyticsLogger.logEventWithParams(
                    context,
                    "${deviceName}_$DFU_ABORTED",
                    StringParam("reason", "error"),
                    StringParam("errorType", event.errorType.toString()),
                    StringParam("version", version)
                )
            }
        }
    }

    /**
     * Sets version, reason and type before dispatching, because the events, getDeviceName and the
     * analytics prefix read them. Any device that is neither a TalririxOne nor a
     * TalririxDot is treated as FM_TWO. isUpdating is not set here.
     */
    @Synchronized
    fun startFirmwareUpdateForConnectedDevice(
        update: BleDeviceUpdate,
        reason: UpdateReason,
        device: TalririxDevice,
        downloadSuccessCallback: (Boolean) -> Unit
    ) {
        lastUpdatingVersion = update
        lastUpdatingReason = reason
        talririxDeviceType = when (device) {
            is TalririxOne -> BleDeviceType.FM_ONE
            is TalririxDot -> BleDeviceType.FM_DOT
            else -> BleDeviceType.FM_TWO
        }
        AppLog.debug(
            "$TAG Starting firmware update for device ${device.macAddress()} of type " + when (device) {
                is TalririxOne -> BleDeviceType.FM_ONE
                is TalririxDot -> BleDeviceType.FM_DOT
                else -> BleDeviceType.FM_TWO
            }
        )
        val type = when (device) {
            is TalririxOne -> BleDeviceType.FM_ONE
            is TalririxDot -> BleDeviceType.FM_DOT
            else -> BleDeviceType.FM_TWO
        }
        // @Synchronized holds the instance lock only while dispatching. The download and the rest
        // of the work run later in launched coroutines, outside that lock.
        when (type) {
            BleDeviceType.FM_ONE, BleDeviceType.FM_TWO ->
                updateONEorTWOdevice(update, reason, device, downloadSuccessCallback)
            BleDeviceType.FM_DOT ->
                updateDOTdevice(update, reason, device, downloadSuccessCallback)
        }
    }

    /**
     * Installs DOT firmware. It pulls the .bin image out of the zip bytes, opens an mcumgr
     * transport to the device and starts an upgrade whose callbacks turn into busDfuEvents. The
     * cancel, failure and completion callbacks each release the transport. If the zip holds no
     * .bin, the method logs and returns without posting anything on the bus.
     */
    fun updateDOT(device: BluetoothDevice, data: ByteArray) {
        val updateFileFromZip = getUpdateFileFromZip(ZipInputStream(ByteArrayInputStream(data)))
        if (updateFileFromZip == null) {
            AppLog.logErrorThrowable("[DOT] Unable to find .bin file in the provided zip data. Download not started!", null)
            return
        }
        val transport = McuMgrBleTransport(context, device)
        val dfuManager = FirmwareUpgradeManager(transport, object : FirmwareUpgradeCallback<FirmwareUpgradeManager.State> {
            override fun onStateChanged(prevState: FirmwareUpgradeManager.State?, newState: FirmwareUpgradeManager.State?) {
                AppLog.debug("[DOT] State changed: $prevState -> $newState")
            }

            override fun onUpgradeCanceled(state: FirmwareUpgradeManager.State?) {
                val address = device.address
                busDfuEvents.post(BleDfuAbortedEvent(address, lastUpdatingVersion, lastUpdatingReason))
                AppLog.debug("[DOT] Upgrade canceled: $state")
                transport.release()
            }

            override fun onUpgradeFailed(state: FirmwareUpgradeManager.State?, error: McuMgrException?) {
                // Only McuMgrErrorException carries a device error code. Any other exception, or
                // none, gives -1, which fills both the error and errorType fields.
                val errorException = error as? McuMgrErrorException
                val errorCode = errorException?.error?.value() ?: -1
                val address = device.address
                busDfuEvents.post(
                    BleDfuErrorEvent(
                        address,
                        errorCode,
                        errorCode,
                        error?.message,
                        lastUpdatingVersion,
                        lastUpdatingReason
                    )
                )
                val logger = AppLog.getTalririxDeviceLogger()
                val message = "[DOT] Upgrade failed: $state ($error)"
                logger?.info(message)
                try {
                    FirebaseCrashlytics.getInstance().log(message)
                } catch (e: IllegalStateException) {
                    AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
                }
                transport.release()
            }

            override fun onUpgradeCompleted() {
                val address = device.address
                busDfuEvents.post(BleDfuFinishedEvent(address, lastUpdatingVersion, lastUpdatingReason))
                transport.release()
            }

            // Posts an initiated event, not a started one, so onDfuEvent logs no dfu_started
            // analytics for DOT.
            override fun onUpgradeStarted(controller: FirmwareUpgradeController?) {
                busDfuEvents.post(BleDfuInitiatedEvent(device.address, lastUpdatingVersion, lastUpdatingReason))
            }

            // Converted to a whole percent with float division. For example, 51 200 of 204 800
            // bytes gives 25.
            override fun onUploadProgressChanged(bytesSent: Int, imageSize: Int, timestamp: Long) {
                val address = device.address
                busDfuEvents.post(
                    BleDfuUpdateEvent(
                        address,
                        (bytesSent.toFloat() / imageSize * 100).toInt(),
                        1,
                        1,
                        lastUpdatingVersion,
                        lastUpdatingReason
                    )
                )
                AppLog.debug("[DOT] On upload progress changed: $bytesSent / $imageSize")
            }
        })
        val settings = FirmwareUpgradeManager.Settings.Builder().build()
        // CONFIRM_ONLY is the mcumgr mode that confirms the uploaded image without a test boot
        // first; the settings are the builder's defaults.
        dfuManager.setMode(FirmwareUpgradeManager.Mode.CONFIRM_ONLY)
        dfuManager.start(ImageSet().add(TargetImage(updateFileFromZip)), settings)
    }

    /**
     * Refuses while isUpdating is set. That flag is raised as soon as scanning starts.
     */
    @Synchronized
    fun updateFirmwareForAvailableDfuDevice(update: BleDeviceUpdate, reason: UpdateReason) {
        if (isUpdating) {
            AppLog.logToLogger(AppLog.getTalririxDeviceLogger(), "$TAG Already updating another device!", null)
            return
        }
        isUpdating = true
        AppLog.getTalririxDeviceLogger()?.info("$TAG Scanning for DFU devices")
        try {
            FirebaseCrashlytics.getInstance().log("$TAG Scanning for DFU devices")
        } catch (e: IllegalStateException) {
            AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
        }
        // A found device starts the Nordic update on IO. A scan error or timeout lowers isUpdating
        // and posts an aborted event with an empty address, which onDfuEvent turns into a
        // CONNECTED device event. Per-scan result lists are ignored.
        bleDeviceManager.scanForDFU(object : BleDeviceScanner.Callback {
            override fun onDfuResult(dfuResult: BleDeviceScanResult) {
                AppLog.getTalririxDeviceLogger()?.info("$TAG Found DFU device, starting DFU update")
                try {
                    FirebaseCrashlytics.getInstance().log("$TAG Found DFU device, starting DFU update")
                } catch (e: IllegalStateException) {
                    AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
                }
                // Assigns the flag, version and reason from this call's arguments, so the Nordic
                // listener and the events use them even when the scan was started directly.
                // talririxDeviceType is left as it was.
                isUpdating = true
                lastUpdatingVersion = update
                lastUpdatingReason = reason
                val bluetoothDevice = dfuResult.bluetoothDevice
                launchInScope(Dispatchers.IO) {
                    startDfuUpdate(bluetoothDevice.macAddress, update)
                }
            }

            override fun onScanError(scanType: BleScanType) {
                AppLog.logToLogger(AppLog.getTalririxDeviceLogger(), "$TAG Error while scanning", null)
                isUpdating = false
                // On a scan error CONNECTED is posted here and again by onDfuEvent when it handles
                // the aborted event posted next.
                busDeviceEvents.post(BleDeviceEvent.CONNECTED)
                busDfuEvents.post(BleDfuAbortedEvent("", lastUpdatingVersion, lastUpdatingReason))
            }

            override fun onScanResult(scanType: BleScanType, bluetoothDevices: List<BleDeviceScanResult>) {
            }

            override fun onScanTimedOut(scanType: BleScanType) {
                AppLog.logToLogger(AppLog.getTalririxDeviceLogger(), "$TAG Scanning timed out", null)
                // On a timeout, CONNECTED is posted only through onDfuEvent's aborted branch.
                isUpdating = false
                busDfuEvents.post(BleDfuAbortedEvent("", lastUpdatingVersion, lastUpdatingReason))
            }
        })
    }

    /**
     * The DFU constants are suffixes of analytics event names, joined to the device name with an
     * underscore. TAG prefixes the log lines outside the DOT callbacks.
     */
    companion object : SingletonHolder<BleDeviceUpdater>(::BleDeviceUpdater) {
        const val DFU_ABORTED = "dfu_stopped"
        const val DFU_FINISHED = "dfu_successful"
        const val DFU_STARTED = "dfu_started"
        const val TAG = "[FM DEVICE] [BleDeviceUpdater]"

        /**
         * MAC addresses handed to the Nordic service, kept as a string set; startDfuUpdate adds to
         * it after starting the service.
         */
        private val PREF_PENDING_DEVICES = PrefKey("fm_device_pending_update", LinkedHashSet<String>())
        /**
         * Time in milliseconds of the last catalogue fetch that returned data; -1 until one has.
         */
        private val PREF_LAST_MODIFIED = PrefKey("fm_device_update_last_modified", -1L)
        /**
         * The firmware catalogue as a JSON array of BleDeviceUpdate, written by
         * checkForFirmwareUpdates and parsed by getFirmwareUpdates.
         */
        private val PREF_FIRMWARE_DATA = PrefKey("fm_device_firmware_data", "")
        /** The firmware last installed on an FM ONE, and on an FM TWO or DOT: the main screen shows its notes once. */
        private val PREF_FM_ONE_LAST_UPDATE = AppSettings.pendingDeviceUpdate
        private val PREF_FM_TWO_LAST_UPDATE = AppSettings.pendingSecondDeviceUpdate
    }
}
