package nl.talririx.managers.ble

import android.content.Context
import androidx.preference.PreferenceManager
import analytics.events.lastHardwareUsed
import app.account2.AccountManager
import app.analytics2.AnalyticsLogger
import app.config2.ReportCache
import app.core.coroutines.getLocalizedString
import app.core.coroutines.launchInScope
import app.eventbus.EventBusLifecycleOwner
import app.eventbus.SubscriptionManager
import app.lazy.SingletonHolder
import app.log2.AppLog
import app.settings5.PreferenceKeys
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import data.repositories.RouteSourceProvider
import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.RxBleDevice
import java.util.Collections
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import nl.talririx.earlywarning.model.EarlyWarningTypeEnum
import nl.talririx.features.bledevices.models.data.BleDeviceInformation
import nl.talririx.features.bledevices.models.data.BleDeviceStatusListener
import nl.talririx.features.bledevices.models.data.TalririxDevice
import nl.talririx.features.bledevices.models.data.TalririxOne
import nl.talririx.features.bledevices.models.data.dot.TalririxDot
import nl.talririx.features.bledevices.models.data.two.TalririxTwo
import nl.talririx.features.bledevices.models.data.two.screen.base.TalririxTwoScreenModelParent
import nl.talririx.features.bledevices.models.data.two.screen.enums.TalririxTwoScreen
import nl.talririx.features.bledevices.models.data.update.BleDeviceUpdate
import nl.talririx.features.bledevices.models.enums.AlarmSounds
import nl.talririx.features.bledevices.models.enums.Brightness
import nl.talririx.features.bledevices.models.enums.IsUpdateStartedFailureReason
import nl.talririx.features.bledevices.models.enums.LedOrientation
import nl.talririx.features.bledevices.models.enums.UpdateReason
import nl.talririx.fmcore.data.enums.FMDeviceVersion
import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmcore.models.enums.DriveState
import nl.talririx.models.enums.TalririxDeviceConnectionStatus
import nl.talririx.models.enums.TalririxDeviceVolume
import nl.talririx.models.enums.ble.BleDeviceEvent
import nl.talririx.models.enums.ble.BleScanType
import nl.talririx.models.eventbuses.busDeviceEvents
import nl.talririx.models.eventbuses.busDeviceInformationUpdated
import nl.talririx.models.eventbuses.busTriggerDeviceUpdateCheck
import rge.tech.usuarios.R
import app.launcher.factory.ToastManager
import app.launcher.factory.ToastManager.AlertState
import app.launcher.factory.ToastManager.ToastDuration
import sounds.AlarmSoundDurations
import versions.isVersionLower

/**
 * Created only through the companion SingletonHolder, since the constructor is private; it
 * implements the scanner callback, the device status listener and the paired-devices interface, so
 * its overrides below are the entry points for scan results and connection changes.
 */
class BleDeviceManager private constructor(val context: Context) : BleDeviceScanner.Callback, BleDeviceStatusListener, BlePairedDevicesManager {

    /**
     * Setting a non-null device also remembers its MAC in pairingMacAddress; setting null leaves
     * that address in place, so unpairDeviceThatsBeingPaired can still reach the device after
     * onDeviceConnected, onDeviceConnectionFailed or the connect timeout clear this field.
     */
    internal var pairingDevice: TalririxDevice? = null
        set(value) {
            field = value
            if (value != null) pairingMacAddress = value.macAddress()
        }
    private var pairingMacAddress: String? = null
    private var connectedDevice: TalririxDevice? = null
    /**
     * Devices with a connection attempt in progress: onScanResult skips results whose MAC is
     * already here, setConnectedDevice and stopConnecting disconnect and clear them, and the
     * close, fail and disconnect handlers remove the matching entry.
     */
    val connectingDevices: MutableSet<TalririxDevice> = Collections.synchronizedSet(HashSet<TalririxDevice>())

    /**
     * Running connect timeout from startConnectTimeout; onDeviceConnected cancels it as soon as
     * any device reports CONNECTED.
     */
    private var connectTimeOutTimer: Timer? = null
    var pairedNewDevice = false
    /**
     * Makes the connect tone play at most once per connection of the active device; cleared when
     * the active device disconnects or closes, and in disconnectCurrentDevice.
     */
    private var connectTonePlayed = false
    /**
     * True while a newer firmware update exists but was deferred or failed to start;
     * updateCurrentConnectedDevice keeps the update-check subscription alive only while this is
     * true.
     */
    var pendingUpdateAvailable = false
    /**
     * Subscription to busTriggerDeviceUpdateCheck made in setConnectedDevice; dropped when no
     * update is pending or when disconnectCurrentDevice runs.
     */
    private var checkUpdateSubscription: EventBusLifecycleOwner? = null

    /**
     * Built on first use, from the application context rather than the passed context.
     */
    private val rxBleClient by lazy {
        RxBleClient.create(context.applicationContext)
    }

    /**
     * Created lazily on the first scan or scan-state query and shares the single rxBleClient.
     */
    private val deviceScanner: BleDeviceScanner by lazy {
        BleDeviceScanner(context, rxBleClient)
    }

    /**
     * Shared updater instance; its isUpdating flag blocks new scans in startScanning and DFU
     * restarts in onDfuResult.
     */
    private val deviceUpdater: BleDeviceUpdater by lazy {
        BleDeviceUpdater.getInstance(context)
    }

    // List of device mac addresses we already checked for updates this session
    val updatedDevicesThisSession = HashSet<String>()

    /**
     * Blocks automatic updates only: updateCurrentConnectedDevice still runs when
     * manuallyTriggered is true, while tryToUpdatePendingDevice returns at once whenever this is
     * set. Setting the value it already has does nothing.
     */
    var pauseDeviceUpdates = false
        set(value) {
            val hasChanged = field != value
            field = value

            // Did we just unblock updates? Then try to update the connected device
            if (hasChanged && !value && isDeviceConnected()) updateCurrentConnectedDevice(false)
        }

    /**
     * Collects the bus subscriptions this manager creates; setConnectedDevice adds each
     * update-check subscription here as well as keeping it in checkUpdateSubscription.
     */
    private val subscriptionManager = SubscriptionManager()

    /**
     * Hilt entry point resolved from the application on first use; only
     * saveLastConnectedDeviceVersion uses it, to record the last hardware used.
     */
    internal val marketingPlatform by lazy {
        dagger.hilt.android.EntryPointAccessors.fromApplication(context, RouteSourceProvider::class.java).getDataSource()
    }

    /**
     * Plays the alert for a report on the active device and reports through onFinished, which gets
     * false when the volume is SILENT, no device is held, or the report maps to no sounds. A
     * TalririxDot receives the whole report in one call and is always reported as successful after
     * the fixed AUDIO_DELAY, whereas other devices get the mapped sounds one by one.
     */
    fun playAlarm(baseReport: BaseReport, start: Boolean = true, onFinished: ((success: Boolean) -> Unit)) {
        launchInScope(Dispatchers.Main) {

            // Exit if the device is set to silent
            if (isDeviceSetToSilent()) {
                onFinished(false)
                return@launchInScope
            }

            when (val device = connectedDevice) {
                null -> {
                    onFinished(false)
                    return@launchInScope
                }
                is TalririxDot -> {
                    device.playAlarm(baseReport, start)
                    delay(AUDIO_DELAY)
                    onFinished(true)
                    return@launchInScope
                }
                else -> {

                    // Get the necessary alarm sounds for this baseReport type
                    val alarms = AlarmSounds.getAlarmSoundForBaseReport(baseReport, start)
                    // Durations are indexed in step with alarms, so alarmDurations[i] is how long
                    // alarms[i] takes before the next one is sent.
                    val alarmDurations = AlarmSoundDurations.of(alarms = alarms)

                    // Exit if the baseReport should not play a sound
                    if (alarms == null) {
                        onFinished(false)
                        return@launchInScope
                    }

                    // Starts true and is combined with each playSound result through the
                    // non-short-circuit and, so every sound is still sent after a failure; for
                    // results true, false, true onFinished gets false after all three durations
                    // have elapsed.
                    var success = true

                    // Create the playlist
                    alarms.forEachIndexed { index, alarm ->

                        // Queue alarm and wait for it to finish
                        success = success and device.playSound(alarm)
                        // The suspending delay keeps the main thread free while each sound plays.
                        delay(alarmDurations[index])

                        // Check if this is the last sound, then we are done
                        if (alarms.lastIndex == index) onFinished(success)
                    }
                }
            }
        }
    }

    /**
     * Same sequential playlist as the report variant, for early warnings; this one has no
     * silent-volume check and no TalririxDot branch, so a Dot gets the mapped sounds through
     * playSound like other devices.
     */
    fun playAlarm(ew: EarlyWarningTypeEnum, start: Boolean = true, onFinished: ((success: Boolean) -> Unit)) {
        launchInScope(Dispatchers.Main) {

            val device = connectedDevice
            if (device == null) {
                onFinished(false)
                return@launchInScope
            }

            // Get the necessary alarm sounds for this early warning type
            val alarms = AlarmSounds.getAlarmSoundForEarlyWarning(ew, start)
            val alarmDurations = AlarmSoundDurations.of(alarms = alarms)

            // Exit if the early warning should not play a sound
            if (alarms == null) {
                onFinished(false)
                return@launchInScope
            }

            // Every sound is queued even after one fails; onFinished receives false if any
            // playSound returned false, and is called once, after the last sound's duration.
            var success = true

            // Create the playlist
            alarms.forEachIndexed { index, alarm ->

                // Queue alarm and wait for it to finish
                success = success and device.playSound(alarm)
                delay(alarmDurations[index])

                // Check if this is the last sound, then we are done
                if (alarms.lastIndex == index) onFinished(success)
            }
        }
    }

    /**
     * Hops to the main dispatcher and forwards to the connectWithDevice overload taking deviceType
     * and bluetoothDevice; isPairing is true only for results of the two pairing scans.
     */
    private fun connectWithDevice(device: RxBleDevice, type: BleDeviceType, isPairing: Boolean = false) {
        launchInScope(Dispatchers.Main) {
            connectWithDevice(deviceType = type, bluetoothDevice = device, isPairing = isPairing)
        }
    }

    /**
     * Anything that is neither TalririxOne nor TalririxDot is treated as TWO, which selects the
     * firmware line in updateCurrentConnectedDevice and the version in the fallback record stored
     * when pairing.
     */
    private fun getDeviceType(device: TalririxDevice): FMDeviceVersion {
        return when (device) {
            is TalririxOne -> FMDeviceVersion.ONE
            is TalririxDot -> FMDeviceVersion.DOT
            else -> FMDeviceVersion.TWO
        }
    }

    /**
     * Reads the volume preference as Gson JSON; when the key is missing the default is the JSON of
     * its defaultValue, so the result falls back to that default rather than null.
     */
    private fun isDeviceSetToSilent(): Boolean {
        return PreferenceManager.getDefaultSharedPreferences(context).let { prefs ->
            val fmOneVolume = PreferenceKeys.fmOneVolume
            Gson().fromJson(prefs.getString(fmOneVolume.key, Gson().toJson(fmOneVolume.defaultValue)), TalririxDeviceVolume::class.java)
        } == TalririxDeviceVolume.SILENT
    }

    /**
     * Handles a CONNECTED status: the first device to connect while no live link exists becomes
     * active, and a later one is disconnected at once so a second device does not stay connected.
     */
    private fun onDeviceConnected(device: TalririxDevice) {
        connectTimeOutTimer?.cancel()
        val isPairingDevice = device.macAddress() == pairingDevice?.macAddress()
        // Based on isConnected() of the held device, so a held device whose link has dropped does
        // not block the newcomer.
        val hasConnectedDevice = isDeviceConnected()

        // Passing shouldSubscribe false for a device being paired and for any TalririxDot skips
        // the update-check subscription and the immediate update check in setConnectedDevice.
        if (!hasConnectedDevice) {

            // Set this device as our active device
            setConnectedDevice(device, !isPairingDevice && device !is TalririxDot)

            // Tell the app a new device has connected
            busDeviceEvents.post(BleDeviceEvent.CONNECTED)

            // Check if this is the device we are trying to pair
            if (isPairingDevice) {
                // Pairing success path: auto start is switched on only when the preference has
                // never been set, so an earlier choice is kept; the device info is saved, or a
                // minimal record with only MAC and type when the device has none yet.
                busDeviceEvents.post(BleDeviceEvent.PAIRING_NEW_DEVICE_CONNECTED)

                // Enable auto start for new connections
                with(PreferenceKeys.fmOneAutoStart) { if (!contains(context = context)) putBoolean2(context = context, value = true) }
                val deviceInfo = device.deviceInfo()

                // Save device info
                BleDeviceInformation.persistDeviceInfo(
                    context = context,
                    deviceInformation = deviceInfo ?: BleDeviceInformation(
                        macAddress = device.macAddress(), version = getDeviceType(device = device)
                    )
                )

                // Reset the pairing device
                pairingDevice = null

                // Log message to file and Crashlytics
                AppLog.getTalririxDeviceLogger()?.info("$LOG_TAG [${device.macAddress()}] New device paired!")
                // FirebaseCrashlytics.getInstance throws IllegalStateException when Firebase is
                // not initialised; catching it keeps a logging failure from aborting the connect
                // handling. The same guard wraps every Crashlytics log in this class.
                try {
                    FirebaseCrashlytics.getInstance().log("$LOG_TAG [${device.macAddress()}] New device paired!")
                } catch (cex: IllegalStateException) {
                    AppLog.logErrorThrowable("Exception logging to firebase crashlytics", cex)
                }

                AccountManager.getInstance(context).updateDeviceLinks(null)
            }
        } else { // Multiple devices connected? Disconnect immediately
            // Rejects the extra device; connectedDevice and the bus are left untouched.
            device.disconnect()
            // Log message to file and Crashlytics
            AppLog.getTalririxDeviceLogger()?.info("$LOG_TAG [${device.macAddress()}] Connected, but another device was already active: ${connectedDevice?.macAddress()}. Disconnecting now.")
            try {
                FirebaseCrashlytics.getInstance().log("$LOG_TAG [${device.macAddress()}] Connected, but another device was already active: ${connectedDevice?.macAddress()}. Disconnecting now.")
            } catch (cex: IllegalStateException) {
                AppLog.logErrorThrowable("Exception logging to firebase crashlytics", cex)
            }
        }
    }

    /**
     * Handles CONNECTED_WOOF, which only counts for the active device; a woof from any other
     * device disconnects it. While pauseConnectTones is set the tone is marked as played without
     * playing, so it does not play later in the same connection even after the pause is lifted.
     */
    private fun onDeviceConnectedWoof(device: TalririxDevice) {
        if (device.macAddress() == connectedDevice?.macAddress()) {
            busDeviceEvents.post(BleDeviceEvent.CONNECTED_WOOF)

            // Play connection woof sound
            if (pauseConnectTones) connectTonePlayed = true
            else {
                if (!connectTonePlayed) {
                    connectTonePlayed = true
                    device.playConnectTone()
                }
            }
        } else {
            // Not the active device, disconnect it
            device.disconnect()
        }
    }

    /**
     * Clears the active device only when the closing device is the active one, matched by MAC,
     * then posts DISCONNECTED and a null device info. The device is removed from connectingDevices
     * in every case, using equality rather than MAC.
     */
    private fun onDeviceConnectionClosed(device: TalririxDevice) {
        if (device.macAddress() == connectedDevice?.macAddress()) {

            // Bubble event to UI
            connectedDevice = null
            busDeviceEvents.post(BleDeviceEvent.DISCONNECTED)

            // Reset tone connected check
            connectTonePlayed = false
            busDeviceInformationUpdated.post(null)
        }

        // Remove from connecting instances
        connectingDevices.removeAll { it == device }
    }

    /**
     * Two independent checks by MAC: one clears the active device, the other ends a pending
     * pairing and reports PAIRING_CONNECTION_FAILED, each followed by a null device info.
     */
    private fun onDeviceConnectionFailed(device: TalririxDevice) {
        if (device.macAddress() == connectedDevice?.macAddress()) {

            // Bubble event to UI
            connectedDevice = null
            busDeviceEvents.post(BleDeviceEvent.DISCONNECTED)
            busDeviceInformationUpdated.post(null)
        }

        // Check if this is the connection failure we are waiting for
        if (device.macAddress() == pairingDevice?.macAddress()) {
            pairingDevice = null
            busDeviceEvents.post(BleDeviceEvent.PAIRING_CONNECTION_FAILED)
            busDeviceInformationUpdated.post(null)
        }

        // Remove from connecting instances
        connectingDevices.removeAll { it == device }
    }

    /**
     * Same handling as a closed connection: only the active device clears state and resets the
     * tone flag, while any device leaves connectingDevices.
     */
    private fun onDeviceDisconnected(device: TalririxDevice) {
        if (device.macAddress() == connectedDevice?.macAddress()) {

            // Bubble event to UI
            connectedDevice = null
            busDeviceEvents.post(BleDeviceEvent.DISCONNECTED)

            // Reset tone connected check
            connectTonePlayed = false
            busDeviceInformationUpdated.post(null)
        }

        // Remove from connecting instances
        connectingDevices.removeAll { it == device }
    }

    /**
     * Records the version in the last-hardware analytics item on every call, including repeats,
     * then writes the preference only if it changed. Both sides are compared as Gson JSON strings,
     * so null is stored as the JSON null; the return is the result of putString, or false when
     * nothing was written.
     */
    internal fun saveLastConnectedDeviceVersion(version: FMDeviceVersion?): Boolean {

        marketingPlatform.addItem(lastHardwareUsed {
            "device".put(when (version) {
                null -> "unknown"
                FMDeviceVersion.ONE -> "one"
                FMDeviceVersion.TWO -> "two"
                FMDeviceVersion.DOT -> "dot"
            })
        })

        val type = PreferenceKeys.lastConnectedDeviceVersion

        // Only store the version when it differs from the saved one
        return if (PreferenceManager.getDefaultSharedPreferences(context).getString(type.key, Gson().toJson(type.defaultValue)) != Gson().toJson(version)) {
            type.putString(context = context, value = Gson().toJson(version))
        } else {
            false
        }
    }

    /**
     * Drops any live link first, because onDeviceConnected disconnects a newly connected device
     * while another one is live. forPairingRescan selects the rescan type, which in onScanResult
     * connects the first result instead of refusing multiple finds.
     */
    fun scanAndConnectNewDevice(forPairingRescan: Boolean = false, filterTypes: List<BleDeviceType> = listOf()) {
        if (isDeviceConnected()) disconnectCurrentDevice()
        val scanType = if (forPairingRescan) BleScanType.PAIR_NEW_DEVICE_RESCAN else BleScanType.PAIR_NEW_DEVICE
        startScanning(type = scanType, filters = filterTypes)
    }

    /**
     * Makes device the only active one: other pending attempts and a different previous active
     * device are disconnected before the field is replaced, and a device already active under the
     * same MAC is kept connected.
     */
    private fun setConnectedDevice(device: TalririxDevice, shouldSubscribe: Boolean = true) {

        // Disconnect all connecting devices
        connectingDevices.forEach { if (it.macAddress() != device.macAddress()) it.disconnect() }
        connectingDevices.clear()

        // Disconnect our relevant device to make sure only one is active
        if (device.macAddress() != connectedDevice?.macAddress()) {
            connectedDevice?.disconnect()
        }

        // Update our internal connected device
        connectedDevice = device

        AppLog.getTalririxDeviceLogger()?.info("[FM DEVICE] Connected device: ${device.macAddress()}")
        try {
            FirebaseCrashlytics.getInstance().log("[FM DEVICE] Connected device: ${device.macAddress()}")
        } catch (cex: IllegalStateException) {
            AppLog.logErrorThrowable("Exception logging to firebase crashlytics", cex)
        }

        // The subscription reruns an automatic update check on every busTriggerDeviceUpdateCheck
        // post until updateCurrentConnectedDevice finds nothing pending or disconnectCurrentDevice
        // drops it; the direct call below checks once right away.
        if (shouldSubscribe) {
            val c = busTriggerDeviceUpdateCheck.subscribe {
                updateCurrentConnectedDevice(false)
            }

            subscriptionManager.add(c)
            checkUpdateSubscription = c

            // Trigger update check
            updateCurrentConnectedDevice(false)
        }
    }

    /**
     * While a firmware update runs the scan request is dropped and only logged, not queued, so
     * nothing starts later by itself.
     */
    private fun startScanning(type: BleScanType, filters: List<BleDeviceType>) {
        if (deviceUpdater.isUpdating) {
            AppLog.getTalririxDeviceLogger()?.info("[FM DEVICE] not scanning because updater is updating")
            try {
                FirebaseCrashlytics.getInstance().log("[FM DEVICE] not scanning because updater is updating")
            } catch (cex: IllegalStateException) {
                AppLog.logErrorThrowable("Exception logging to firebase crashlytics", cex)
            }

        } else {
            deviceScanner.startScanning(scanType = type, filterTypes = filters, callback = this)
        }
    }

    /**
     * Starts an update for a device seen in DFU mode. The BleDeviceType is mapped to a firmware
     * line, FM_TWO and any other type becoming TWO, and the latest eligible update is looked up
     * with no current version. With a scanned device the DFU update targets it directly; without
     * one the updater is asked to update an available DFU device with reason
     * DFU_FOUND_WHILE_SCANNING. Nothing happens while pauseDeviceUpdates is set or when no update
     * is found.
     */
    fun tryToUpdatePendingDevice(deviceType: BleDeviceType, device: RxBleDevice? = null) {
        if (pauseDeviceUpdates) return else {

            val firmwareType = when (deviceType) {
                BleDeviceType.FM_ONE -> FMDeviceVersion.ONE
                BleDeviceType.FM_DOT -> FMDeviceVersion.DOT
                else -> FMDeviceVersion.TWO
            }

            // Check for update that matches the current device version
            val update = deviceUpdater.getLatestEligibleUpdate(
                deviceType = firmwareType, currentVersion = null
            ).first

            // Did we find an update? Then start that right away with the correct type
            if (update != null) when (device != null) {
                true -> deviceUpdater.startDfuUpdate(device, update)
                else -> deviceUpdater.updateFirmwareForAvailableDfuDevice(
                    update = update, reason = UpdateReason.DFU_FOUND_WHILE_SCANNING
                )
            }
        }
    }

    /**
     * Removes one paired device by MAC and refreshes everything that depends on the paired list; a
     * null MAC is logged and ignored.
     */
    fun unPairDevice(macAddress: String? = null) {

        if (macAddress == null) {
            AppLog.logError("Cannot unpair device without macAddress")
            return
        }

        if (connectedDevice?.macAddress() == macAddress) disconnectCurrentDevice()

        // Remove saved device info
        val deviceInfo = BleDeviceInformation.getDeviceInfo(context, macAddress)
        // The record is read before removal so its version is still available for the analytics
        // event at the end.
        BleDeviceInformation.removeDeviceInfo(context, macAddress)

        // No device connected anymore
        val deviceInfos = BleDeviceInformation.getDeviceInfosAsList(context)
        // With no pairings left, auto start is removed and UNPAIRED_ALL_DEVICES is posted;
        // otherwise DISCONNECTED is posted even if the unpaired device was not the active one.
        if (deviceInfos.isEmpty()) {

            // Disable auto start from local storage
            with(PreferenceKeys.fmOneAutoStart) { if (getBoolean(context = context)) remove(context = context) }

            // Bubble event
            busDeviceEvents.post(BleDeviceEvent.UNPAIRED_ALL_DEVICES)
        } else {
            busDeviceEvents.post(BleDeviceEvent.DISCONNECTED)
        }

        // The account receives the remaining paired records, read after the removal.
        AccountManager.getInstance(context).updateDeviceLinks(bleDevices = deviceInfos)

        // Log message to file and Crashlytics
        AppLog.getTalririxDeviceLogger()?.info("[FM DEVICE] stopping scan from unpairing device")
        try {
            FirebaseCrashlytics.getInstance().log("[FM DEVICE] stopping scan from unpairing device")
        } catch (cex: IllegalStateException) {
            AppLog.logErrorThrowable("Exception logging to firebase crashlytics", cex)
        }
        // After the scan stops, verifyLastConnectedType moves the saved last type to a type still
        // paired, or to ONE when none is; the decouple event then names TWO as two and every other
        // version, including DOT or a missing record, as one.
        stopScanning()
        verifyLastConnectedType()

        // Bubble analytics event to platform
        AnalyticsLogger.logEventSimple(context, String.format("Talririx_%s_decouple", if (deviceInfo?.version == FMDeviceVersion.TWO) "two" else "one"))
    }

    /**
     * Aborts all pending connection attempts; the active device is not touched.
     */
    fun stopConnecting() {
        connectingDevices.forEach { it.disconnect() }
        connectingDevices.clear()
    }

    /**
     * The scanner call is moved onto the main dispatcher, so callers on other threads, such as the
     * connect timeout Timer, can use this.
     */
    fun stopScanning() {
        launchInScope(Dispatchers.Main) {
            deviceScanner.stopScanning()
        }
    }

    /**
     * The tone goes to the active device right away, while the toast is posted on the main
     * dispatcher; the two-device toast depends only on the held type, whereas the generic toast
     * needs a live link.
     */
    fun playConnectTone() {

        // Make sure we call the play connect sound on the delegate
        connectedDevice?.playConnectTone()

        launchInScope(Dispatchers.Main) {
            // Show a toast with the corresponding device
            if (isFmTwoConnected()) {
                ToastManager.getInstance(context).show(AlertState(message = getLocalizedString(R.string.fm_two_connected_toast, context), duration = ToastDuration.LONG))
            } else if (isDeviceConnected()) {
                ToastManager.getInstance(context).show(AlertState(message = getLocalizedString(R.string.fm_one_connected_toast, context), duration = ToastDuration.LONG))
            }
        }
    }

    /**
     * Plays one sound and reports true whenever a device is held, without looking at the playSound
     * result. The wait is the sound duration plus a 500 ms cooldown, so a 2000 ms sound reports
     * after 2500 ms.
     */
    fun playSound(alarmSound: AlarmSounds, onFinished: ((success: Boolean) -> Unit)) {
        launchInScope(Dispatchers.Main) {

            // Exit if there is no active device
            val device = connectedDevice
            if (device == null) {
                onFinished(false)
                return@launchInScope
            }

            // Play sound
            device.playSound(alarmSound)

            // Wait for delay with additional cooldown
            delay(alarmSound.duration + 500L)

            onFinished(true)
        }
    }

    fun scanAndConnectPairedDevice(scanType: BleScanType) {
        // Reconnect scans run only with no live link and at least one saved pairing; every type passes the scanner's type
        // filters (an empty list passes none), the scan keeping the paired devices only.
        if (!isDeviceConnected() && BleDeviceInformation.getDeviceInfosAsList(context).isNotEmpty()) {
            startScanning(type = scanType, filters = BleDeviceType.values().toList())
        }
    }

    fun scanForDFU(callback: BleDeviceScanner.Callback) {
        deviceScanner.startScanningForDFU(ScanForDfuCallback(callback))
    }

    /**
     * Only a TalririxTwo has a screen here; for any other device, or none, the call is dropped.
     */
    fun sendDisplay(
        screen: TalririxTwoScreen,
        value: Int? = null,
        value2: Int? = null,
        value3: Int? = null,
        value4: Int? = null,
    ) {
        (connectedDevice as? TalririxTwo)?.sendDisplay(screen, value, value2, value3, value4)
    }

    /**
     * These setters forward to the active device and do nothing when none is held.
     */
    fun setBrightness(brightness: Brightness) {
        connectedDevice?.setBrightness(brightness)
    }

    fun setIsOnboardingStatus(isOnboarding: Boolean) {
        connectedDevice?.isOnboarding = isOnboarding
    }

    fun setOrientation(ledOrientation: LedOrientation) {
        connectedDevice?.setLedOrientation(ledOrientation)
    }

    fun setVolume(talririxDeviceVolume: TalririxDeviceVolume, forceUpdate: Boolean = false) {
        connectedDevice?.setVolume(talririxDeviceVolume, forceUpdate)
    }

    fun checkBatteryVoltage() {
        connectedDevice?.checkBatteryVoltage()
    }

    fun clearAnimation() {
        connectedDevice?.clearAlertAnimation()
    }

    /**
     * With no device held this reports FM_ONE, and any type other than Two or Dot also maps to
     * FM_ONE, unlike getDeviceType, whose fallback is TWO.
     */
    fun deviceType(): BleDeviceType = when (connectedDevice) {
        is TalririxTwo -> BleDeviceType.FM_TWO
        is TalririxDot -> BleDeviceType.FM_DOT
        else -> BleDeviceType.FM_ONE
    }

    /**
     * Disconnects the active device and marks its stored record as not connected before clearing
     * local state, since the record is read through connectedDevice. No DISCONNECTED event is
     * posted here, and the update-check subscription is dropped so a later trigger does not run a
     * check for this device.
     */
    fun disconnectCurrentDevice() {
        // Log message to file and Crashlytics
        AppLog.getTalririxDeviceLogger()?.info("[FM DEVICE] Disconnecting current device")
        try {
            FirebaseCrashlytics.getInstance().log("[FM DEVICE] Disconnecting current device")
        } catch (cex: IllegalStateException) {
            AppLog.logErrorThrowable("Exception logging to firebase crashlytics", cex)
        }

        connectedDevice?.disconnect()

        // Mark the saved device info as disconnected
        connectedDevice?.deviceInfo()?.let { deviceInfo ->
            deviceInfo.isConnected = false
            BleDeviceInformation.persistDeviceInfo(context = context, deviceInformation = deviceInfo)
        }

        connectedDevice = null
        connectTonePlayed = false

        checkUpdateSubscription?.unsubscribe()
        checkUpdateSubscription = null
    }

    /**
     * Looked up on each read from the active device, so it is null when none is held.
     */
    val connectedDeviceInfo: BleDeviceInformation? get() = connectedDevice?.deviceInfo()

    /**
     * Decodes the JSON stored by saveLastConnectedDeviceVersion; a stored JSON null decodes to
     * null, which verifyLastConnectedType treats as nothing to check.
     */
    fun getLastConnectedDeviceVersion(): FMDeviceVersion? {
        val type = PreferenceKeys.lastConnectedDeviceVersion

        // Get the value from local storage
        return PreferenceManager.getDefaultSharedPreferences(context).let {
            Gson().fromJson(it.getString(type.key, Gson().toJson(type.defaultValue)), FMDeviceVersion::class.java)
        }
    }

    /**
     * Reads the stored records and sets isConnected on each: true only for the record whose MAC
     * matches the active device while that device reports a live link, false for every other.
     */
    override val pairedDevices: List<BleDeviceInformation> get() = BleDeviceInformation.getDeviceInfosAsList(context).onEach {
        it.isConnected = connectedDevice?.let { device -> device.macAddress() == it.macAddress && device.isConnected() } ?: false
    }

    /**
     * Versions missing from a record are dropped; a version paired twice appears twice.
     */
    override val pairedTypes: List<FMDeviceVersion> get() = pairedDevices.map { it.version }.filterNotNull()

    val screenModelParent: TalririxTwoScreenModelParent? get() = (connectedDevice as? TalririxTwo)?.screenManager

    fun handleDrivingTooFast(isTooFast: Boolean): Boolean = connectedDevice?.handleDrivingTooFast(isTooFast) ?: false

    /**
     * Requires a live link, whereas isFmDeviceConnected only asks whether a device object is held.
     */
    fun isDeviceConnected(): Boolean = connectedDevice?.isConnected() == true

    val isFmDeviceConnected: Boolean get() = connectedDevice != null

    fun isFmDotConnected(): Boolean = connectedDevice is TalririxDot

    fun isFmOneConnected(): Boolean = connectedDevice is TalririxOne

    fun isFmTwoConnected(): Boolean = connectedDevice is TalririxTwo

    fun isScanningForDevices(): Boolean = deviceScanner.isScanning

    /**
     * Entry point for status changes from devices; each status maps to exactly one handler.
     */
    override fun onConnectionStatusChanged(device: TalririxDevice, connectionStatus: TalririxDeviceConnectionStatus) = when (connectionStatus) {
        TalririxDeviceConnectionStatus.DISCONNECTED -> onDeviceDisconnected(device)
        TalririxDeviceConnectionStatus.CONNECTION_CLOSED -> onDeviceConnectionClosed(device)
        TalririxDeviceConnectionStatus.CONNECTED -> onDeviceConnected(device)
        TalririxDeviceConnectionStatus.CONNECTED_WOOF -> onDeviceConnectedWoof(device)
        TalririxDeviceConnectionStatus.CONNECTION_FAILED -> onDeviceConnectionFailed(device)
    }

    /**
     * A DFU-mode device found while no update runs has its update restarted through
     * tryToUpdatePendingDevice; during an update it is ignored.
     */
    override fun onDfuResult(dfuResult: BleDeviceScanResult) {
        if (!deviceUpdater.isUpdating) {
            // Restart the update for a device found in DFU mode
            AppLog.logToLogger(AppLog.getTalririxDeviceLogger(), "[FM DEVICE] found faulty DFU device.. restarting update right now!", null)
            tryToUpdatePendingDevice(deviceType = dfuResult.bluetoothDeviceType, device = dfuResult.bluetoothDevice)
        }
    }

    /**
     * Only pairing scans report the failure to the UI, as PAIRING_CONNECTION_FAILED; errors in
     * reconnect scans are only logged.
     */
    override fun onScanError(scanType: BleScanType) {
        when (scanType) {
            BleScanType.PAIR_NEW_DEVICE, BleScanType.PAIR_NEW_DEVICE_RESCAN -> {
                busDeviceEvents.post(BleDeviceEvent.PAIRING_CONNECTION_FAILED)
            }
            BleScanType.CONNECT_BACKGROUND_HIGH_POWERED, BleScanType.CONNECT_FOREGROUND, BleScanType.CONNECT_BACKGROUND -> {
                // Ignored.
            }
        }

        AppLog.getTalririxDeviceLogger()?.info("[FM ONE] Error while scanning ($scanType)")
        try {
            FirebaseCrashlytics.getInstance().log("[FM ONE] Error while scanning ($scanType)")
        } catch (cex: IllegalStateException) {
            AppLog.logErrorThrowable("Exception logging to firebase crashlytics", cex)
        }
    }

    /**
     * Pairing scan: exactly one result is connected as a new pairing, more than one posts an event
     * naming the kind of conflict and connects none, and no result does nothing. For two FM_ONE
     * results only PAIRING_MULTIPLE_DEVICES_FOUND_ONE is posted; for an FM_ONE and an FM_DOT the
     * type count is 2 and PAIRING_MULTIPLE_DEVICES_FOUND_COMBO is posted.
     */
    override fun onScanResult(scanType: BleScanType, bluetoothDevices: List<BleDeviceScanResult>) {
        when (scanType) {
            BleScanType.PAIR_NEW_DEVICE -> {
                if (bluetoothDevices.size > 1) {

                    // Did we find more than one device? Check all types so we can call the correct bubble event
                    val foundDotDevice = bluetoothDevices.any { it.bluetoothDeviceType == BleDeviceType.FM_DOT }
                    val foundFMTwoDevice = bluetoothDevices.any { it.bluetoothDeviceType == BleDeviceType.FM_TWO }
                    val foundFMOneDevice = bluetoothDevices.any { it.bluetoothDeviceType == BleDeviceType.FM_ONE }
                    // Counts distinct device types found, not devices, so it ranges from 0 to 3.
                    val activeFoundDeviceCount = listOf(foundDotDevice, foundFMTwoDevice, foundFMOneDevice).count { it }

                    // Are there multiple types found? If so, prevent the user from connecting the wrong devices
                    when {
                        activeFoundDeviceCount > 1 -> busDeviceEvents.post(BleDeviceEvent.PAIRING_MULTIPLE_DEVICES_FOUND_COMBO)
                        foundFMOneDevice -> {
                            busDeviceEvents.post(BleDeviceEvent.PAIRING_MULTIPLE_DEVICES_FOUND_ONE)
                            return
                        }
                        foundFMTwoDevice -> {
                            busDeviceEvents.post(BleDeviceEvent.PAIRING_MULTIPLE_DEVICES_FOUND_TWO)
                            return
                        }
                        foundDotDevice -> {
                            busDeviceEvents.post(BleDeviceEvent.PAIRING_MULTIPLE_DEVICES_FOUND_DOT)
                            return
                        }
                    }
                } else if (bluetoothDevices.size == 1) {
                    busDeviceEvents.post(BleDeviceEvent.PAIRING_CONNECTING_NEW_DEVICE)
                    bluetoothDevices.first().let { device ->
                        connectWithDevice(
                            device = device.bluetoothDevice, type = device.bluetoothDeviceType, isPairing = true
                        )
                    }
                }
            }

            // A rescan connects the first result even when several were found.
            BleScanType.PAIR_NEW_DEVICE_RESCAN -> {
                if (bluetoothDevices.isNotEmpty()) {
                    busDeviceEvents.post(BleDeviceEvent.PAIRING_CONNECTING_NEW_DEVICE)
                    bluetoothDevices.first().let { device ->

                        connectWithDevice(
                            device = device.bluetoothDevice, type = device.bluetoothDeviceType, isPairing = true
                        )
                    }
                }
            }

            // Reconnect scans connect only while no live link exists, and pick the first result
            // whose MAC is not already in connectingDevices, so a device mid-connect is not
            // started twice.
            BleScanType.CONNECT_BACKGROUND_HIGH_POWERED, BleScanType.CONNECT_FOREGROUND, BleScanType.CONNECT_BACKGROUND -> {
                // Connect to the first device we found
                if (bluetoothDevices.isNotEmpty() && !isDeviceConnected()) {
                    // Skip devices we are already connecting to
                    bluetoothDevices.firstOrNull { scanResult -> connectingDevices.none { it.macAddress() == scanResult.bluetoothDevice.macAddress }
                    }?.let {
                        connectWithDevice(device = it.bluetoothDevice, type = it.bluetoothDeviceType)
                    }
                }
            }
        }
    }

    /**
     * Timeouts end the pairing flow with NO_DEVICES_FOUND on the first scan and CONNECTION_FAILED
     * on a rescan; reconnect scans time out without an event.
     */
    override fun onScanTimedOut(scanType: BleScanType) {
        // Post event
        when (scanType) {
            BleScanType.PAIR_NEW_DEVICE -> busDeviceEvents.post(BleDeviceEvent.PAIRING_NO_DEVICES_FOUND)
            BleScanType.PAIR_NEW_DEVICE_RESCAN -> busDeviceEvents.post(BleDeviceEvent.PAIRING_CONNECTION_FAILED)
            BleScanType.CONNECT_BACKGROUND_HIGH_POWERED, BleScanType.CONNECT_FOREGROUND, BleScanType.CONNECT_BACKGROUND -> {
                // Ignored.
            }
        }
    }

    /**
     * Checks the active device's firmware against the latest eligible update and starts, defers or
     * declines it, reporting through updateStarted as a started flag and a failure reason.
     * Automatic calls stop at once while pauseDeviceUpdates is set; a manual call goes through.
     */
    fun updateCurrentConnectedDevice(manuallyTriggered: Boolean, updateStarted: (Pair<Boolean, IsUpdateStartedFailureReason?>) -> Unit = { _ -> }) {

        // Verify if we're allowed to automatically update this device
        if (!manuallyTriggered && pauseDeviceUpdates) {
            updateStarted.invoke(Pair(false, IsUpdateStartedFailureReason.AUTOMATIC_UPDATES_DISABLED))
            return
        }

        // We should have device info
        if (connectedDevice?.deviceInfo() == null) {
            updateStarted.invoke(Pair(false, IsUpdateStartedFailureReason.NO_DEVICE_FOUND))
            AppLog.logToLogger(AppLog.getTalririxDeviceLogger(), "[FM DEVICE] Wanted to check device info for update but it wasn't available!", null)
            return
        }

        // Do we have a connected device?
        connectedDevice?.also { device ->

            device.deviceInfo()?.let { deviceInfo ->

                // Device info should exist
                deviceInfo.softwareRevision?.let { lastBuildString ->

                    // Data parsed and we can start checking for eligible updates
                    val eligibleUpdate = deviceUpdater.getLatestEligibleUpdate(getDeviceType(device), lastBuildString)
                    // first is the update, if any, and second is used as whether the app is in the
                    // foreground.
                    val update = eligibleUpdate.first
                    // An update counts only when isVersionLower holds for the current revision
                    // against the offered version; otherwise the device is reported as up to date
                    // and nothing stays pending.
                    val isAppInForeground = eligibleUpdate.second

                    // Do we have an eligible update?
                    if (update != null && isVersionLower(lastBuildString, update.version)) {

                        // Check if the device allows a DFU update
                        if (device.isDfuAllowed()) {

                            // Postpone automatic updates when not in the foreground or when this device was already tried this session
                            if (!manuallyTriggered && (!isAppInForeground || updatedDevicesThisSession.contains(device.macAddress()))) {
                                // Log message to file and Crashlytics
                                AppLog.getTalririxDeviceLogger()?.info("[FM DEVICE] Found update, but app was in background (${ReportCache.isEnabled}) or user was driving (${ReportCache.driveState == DriveState.DRIVING}). Send a notification on app exit.")
                                // The reason reported next is APP_NOT_IN_FOREGROUND when
                                // ReportCache.isEnabled is true and USER_IS_DRIVING otherwise, and
                                // pendingUpdateAvailable becomes true so the update-check
                                // subscription survives for the next trigger.
                                try {
                                    FirebaseCrashlytics.getInstance().log("[FM DEVICE] Found update, but app was in background (${ReportCache.isEnabled}) or user was driving (${ReportCache.driveState == DriveState.DRIVING}). Send a notification on app exit.")
                                } catch (cex: IllegalStateException) {
                                    AppLog.logErrorThrowable("Exception logging to firebase crashlytics", cex)
                                }

                                // Return if we're waiting for a better moment in time
                                updateStarted.invoke(Pair(false, if (ReportCache.isEnabled) IsUpdateStartedFailureReason.APP_NOT_IN_FOREGROUND else IsUpdateStartedFailureReason.USER_IS_DRIVING))

                                // Store pending update availability
                                pendingUpdateAvailable = true
                            } else {
                                // Store that we tried to install on this device
                                if (!manuallyTriggered) {
                                    // Only automatic attempts are recorded, so after one automatic
                                    // try on a MAC further automatic checks this session are
                                    // deferred, while manual calls are not held back by this set.
                                    updatedDevicesThisSession.add(device.macAddress())
                                }

                                pendingUpdateAvailable = false

                                // Start firmware update routine and bubble event
                                deviceUpdater.startFirmwareUpdateForConnectedDevice(
                                    update = update, reason = if (manuallyTriggered) UpdateReason.MANUAL else UpdateReason.AUTOMATIC, device = device
                                ) { isStarted ->
                                    updateStarted.invoke(Pair(true, null))
                                    // If the updater reports that it did not start, the update is
                                    // marked pending again.
                                    if (!isStarted) pendingUpdateAvailable = true
                                }
                            }
                        } else { // Device can't be updated, implying low battery or something like that
                            // A device that refuses DFU is reported as LOW_BATTERY and the update
                            // is not kept pending.
                            AppLog.logToLogger(AppLog.getTalririxDeviceLogger(), "[FM DEVICE] Not allowed to enable DFU on device!", null)
                            updateStarted.invoke(Pair(false, IsUpdateStartedFailureReason.LOW_BATTERY))
                            pendingUpdateAvailable = false
                        }

                        // The release-note image is cached for any newer update, whether it was
                        // started, deferred or refused.
                        writeUpdateImageToCache(update = update)
                    } else {
                        // Log message to file and Crashlytics
                        AppLog.getTalririxDeviceLogger()?.info("[FM DEVICE] No newer update found (current: $lastBuildString, found: ${eligibleUpdate.first?.version}).")
                        try {
                            FirebaseCrashlytics.getInstance().log("[FM DEVICE] No newer update found (current: $lastBuildString, found: ${eligibleUpdate.first?.version}).")
                        } catch (cex: IllegalStateException) {
                            AppLog.logErrorThrowable("Exception logging to firebase crashlytics", cex)
                        }

                        pendingUpdateAvailable = false

                        // Current version is up to date
                        updateStarted.invoke(Pair(false, IsUpdateStartedFailureReason.NO_NEWER_UPDATE_FOUND))
                    }

                    // Remove the retry subscription when no update is pending
                    if (!pendingUpdateAvailable) {
                        // Dropping the subscription ends the automatic retries from
                        // busTriggerDeviceUpdateCheck; while an update stays pending each trigger
                        // reruns this check.
                        checkUpdateSubscription?.unsubscribe()
                        checkUpdateSubscription = null
                    }
                }
            }
        } ?: run { updateStarted.invoke(Pair(false, IsUpdateStartedFailureReason.UNKNOWN)) }
    }

    // Polls the connected device info until its firmware revision is known
    suspend fun waitForDeviceInfo(retries: Int = 10, delayMillis: Long = 1000L): String? {
        // Up to retries reads spaced delayMillis apart; with the defaults that is 10 reads over
        // about 10 seconds, the last read also followed by a delay before null is returned.
        // retries of 0 returns null at once.
        repeat(retries) {
            val firmwareRevision = connectedDeviceInfo?.firmwareRevision
            if (firmwareRevision != null) return firmwareRevision
            delay(delayMillis)
        }
        return null
    }

    /**
     * Keeps the saved last type pointing at a paired type. Example: saved TWO with only a DOT
     * paired saves DOT; with nothing paired it saves ONE. Nothing is done when no last type is
     * stored.
     */
    private fun verifyLastConnectedType() {

        // Get the current last saved device type.
        getLastConnectedDeviceVersion()?.let { lastConnectedDeviceType ->
            val pairedDeviceTypes = pairedTypes

            if (!pairedDeviceTypes.contains(lastConnectedDeviceType)) {
                // The last connected type is no longer paired, so select another paired type or reset to the default.
                saveLastConnectedDeviceVersion(pairedDeviceTypes.firstOrNull() ?: FMDeviceVersion.ONE)
            }
        }
    }

    /**
     * Caches the xxhdpi release-note image once per file name: context.fileList() lists the app's
     * private files, and only when the name is absent is the download overload launched on the IO
     * dispatcher. Updates without that image do nothing.
     */
    private fun writeUpdateImageToCache(update: BleDeviceUpdate) {
        update.releasenotes?.image?.xxhdpi?.let { url ->

            // Make sure the file doesn't exist yet in app cache
            if (!context.fileList().contains(update.imageFileName)) {
                launchInScope(Dispatchers.IO) { writeUpdateImageToCache(imageUrl = url, update = update) }
            } else {
                AppLog.debug("[FM DEVICE] Update image already exists in cache ${update.imageFileName}")
            }
        }
    }

    /**
     * Starts a timer that stops scanning and disconnects the current device when connecting
     * takes too long. When a device was being paired, the pairing is reported as failed.
     */
    internal fun startConnectTimeout() {
        // Kill the timer if it was already running
        connectTimeOutTimer?.cancel()

        // Each call replaces the timer, cancelling the previous one, so only the latest connect
        // attempt can time out. The task runs once after CONNECT_TIME_OUT, 10000 ms, on the
        // Timer's own background thread, not on the main thread.
        connectTimeOutTimer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    // Stop scanning for devices
                    AppLog.getTalririxDeviceLogger()?.info("[FM DEVICE] stopping scan from startConnectTimeout")
                    try {
                        FirebaseCrashlytics.getInstance().log("[FM DEVICE] stopping scan from startConnectTimeout")
                    } catch (cex: IllegalStateException) {
                        AppLog.logErrorThrowable("Exception logging to firebase crashlytics", cex)
                    }
                    stopScanning()

                    // Fully disconnect any remaining devices
                    disconnectCurrentDevice()

                    // Only trigger the failure flow if we were busy with pairing
                    if (pairingDevice != null) {
                        busDeviceEvents.post(BleDeviceEvent.PAIRING_CONNECTION_FAILED)

                        // Reset the pairing device
                        pairingDevice = null
                    }
                }
            }, CONNECT_TIME_OUT)
        }
    }

    /**
     * Unpairs the device that is currently being paired, if any.
     */
    fun unpairDeviceThatsBeingPaired() {
        // Uses the remembered MAC rather than pairingDevice, which is cleared once pairing
        // succeeds or fails; the address is forgotten after unpairing, so a second call does
        // nothing.
        pairingMacAddress?.let {
            unPairDevice(it)
            // Reset the stored pairing address
            pairingMacAddress = null
        }
    }

    /**
     * The constructor reference lets SingletonHolder create the one instance; AUDIO_DELAY is the
     * wait after a Dot alarm and CONNECT_TIME_OUT the connect timeout, both in milliseconds.
     */
    companion object : SingletonHolder<BleDeviceManager>(::BleDeviceManager) {
        private const val AUDIO_DELAY = 500L
        private const val CONNECT_TIME_OUT = 10000L
        private const val LOG_TAG = "[FM DEVICE]"

        /**
         * Held on the companion rather than the instance; while true, onDeviceConnectedWoof marks
         * the tone as played without sounding it.
         */
        var pauseConnectTones = false
    }

}
