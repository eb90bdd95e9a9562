/*
 * Backs an auto-start settings screen by turning preferences, Bluetooth state, paired devices and
 * the background location permission into StateFlows the UI can collect. Most sources are read
 * once into MutableStateFlows when the ViewModel is built, and some of those reads use runBlocking
 * on the constructing thread. They are combined into autoStartState, autoStartOnMovementUiState
 * and a nested device sub-state, each shared while subscribed and for 5 seconds after. refresh()
 * re-reads the same sources and pushes them into those flows, so it should run after the user
 * comes back from settings or a permission prompt. Toggle handlers write a preference and then
 * update the flow that mirrors it.
 */
package autostart

import app.analytics2.AnalyticsLogger
import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.datastore.preferences.core.booleanPreferencesKey
import app.preferences.ext.Preference
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.core.coroutines.getLocalizedContext
import app.core.coroutines.getPowerManager
import app.core.coroutines.launchInScope
import app.dash.PurchaseDialogs
import app.settings2.PreferencesStore
import app.avatar.badge.AppComponent
import app.ui.dialogs.ConfirmationDialogViewModel
import app.guard.ContextGuard
import app.permissions.PermissionChecker
import app.preferences.ext.AppDataStore
import app.progress.PrefKeys
import app.settings5.AppPreferences
import app.settings5.PreferenceKeys
import app.settings5.RequestBatteryExemption
import app.settings5.UrlParser
import app.work.WorkScheduler
import javax.inject.Inject
import java.util.HashMap
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import nl.talririx.features.bledevices.models.data.BleDeviceInformation
import nl.talririx.fmcore.data.enums.FMDeviceVersion
import nl.talririx.managers.ble.BleDeviceManager
import nl.talririx.managers.bluetooth.BluetoothDevicesManager
import rge.tech.usuarios.R

/**
 * The Application is used for every preference, permission and string lookup. proStatusProvider is
 * read only by openCallToAction, and preferenceProvider supplies the compatibility flag and the
 * notification flow.
 */
class AutoStartViewModel @Inject constructor(
    @JvmField val application: Application,
    private val proStatusProvider: ContextGuard,
    internal val preferenceProvider: AppComponent,
    private val insider: WorkScheduler
) : ViewModel() {

    /**
     * These defaults, including sensitivity 55, are only the stateIn initial value of
     * autoStartOnMovementUiState; they show until that combine first emits.
     */
    data class AutoStartOnMovementUIState(
        val autoStartOnMovementEnabled: Boolean = false,
        val deviceCompatible: Boolean = true,
        val autoStartSensitivity: Int = 55
    )

    /**
     * content holds the three texts from buildAutoStartTexts in the order title, switch label,
     * body.
     */
    data class AutoStartDeviceState(
        val shouldShowDeviceBanner: Boolean = true,
        val autoStartWithDeviceEnabled: Boolean = false,
        val hasDevice: Boolean = false,
        val content: Triple<String, String, String> = Triple("", "", "")
    )

    /**
     * The default instance is the initial value of autoStartState and stays visible until every
     * one of its 14 source flows has emitted.
     */
    data class AutoStartState(
        val deviceCompatible: Boolean = false,
        val bluetoothPermissionEnabled: Boolean = false,
        val autoCloseAfterFiveMinutes: Boolean = true,
        val notificationAfterAutoClose: Boolean = true,
        val pairedBluetoothDevices: Map<String, String> = emptyMap(),
        val showPairDialog: Boolean = false,
        val autoStartOnConnect: Boolean = false,
        val autoStartInBackground: Boolean = true,
        val autoCloseOnDisconnect: Boolean = true,
        val enableActiveService: Boolean = false,
        val backGroundLocationPermissionGranted: Boolean = false,
        @JvmField
        val autoStartDeviceState: AutoStartDeviceState = AutoStartDeviceState(),
        val pairedHardwareDevices: List<BleDeviceInformation> = emptyList()
    )

    companion object {
        /**
         * javaClass inside a companion object refers to the companion itself, so this name ends in
         * "$Companion".
         */
        internal val TAG: String = javaClass.name

        /**
         * Returns true only when background location is granted and the battery check passes (SDK
         * below S, or the app already ignores battery optimizations). Every other path returns
         * false, after showing a dialog or starting a permission request, and a null Activity
         * returns false straight away.
         */
        fun handleBackgroundLocationPermission(
            context: Activity?,
            confirmationDialogViewModel: ConfirmationDialogViewModel
        ): Boolean {
            context?.let { context ->
                return if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    // The battery-optimization check runs only on Android 12 (S) and later. On
                    // older versions, a granted permission is enough to return true.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !context.getPowerManager().isIgnoringBatteryOptimizations(context.packageName)) {
                        val description = context.getString(R.string.disable_battery_optimization_dialog_description)
                        val okText = context.getString(R.string.common_request)
                        val cancelText = context.getString(R.string.close)
                        confirmationDialogViewModel.showDialog(
                            description = description,
                            icon = R.drawable.ic_battery_optimization,
                            buttonText = okText,
                            cancelButtonText = cancelText,
                            onConfirm = RequestBatteryExemption(context, confirmationDialogViewModel),
                            onDismiss = null
                        )
                        // Returns false because the exemption is only requested at this point;
                        // RequestBatteryExemption runs if the user confirms.
                        false
                    } else {
                        true
                    }
                } else {
                    // When PermissionChecker reports the permission as granted here, no dialog or
                    // request is made and the method still returns false.
                    if (!PermissionChecker.isGranted(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                        // A rationale flag of true means the user has declined before. Instead of
                        // prompting again, the dialog sends them to this app's system settings
                        // page.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(
                                context,
                                Manifest.permission.ACCESS_BACKGROUND_LOCATION
                            )
                        ) {
                            confirmationDialogViewModel.showDialog(
                                title = context.getString(R.string.check_location_permission),
                                description = context.getString(R.string.android10_background_location_permission_needed_desc),
                                buttonText = context.getString(R.string.alert_go_to_settings),
                                cancelButtonText = context.getString(R.string.close),
                                onConfirm = {
                                    val intent = Intent(
                                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                        Uri.parse("package:" + context.packageName)
                                    )
                                    context.startActivity(intent)
                                },
                                onDismiss = null
                            )
                        } else {
                            // Requests fine and background location together under code 1337. The
                            // outcome comes back to the Activity's permission-result callback with
                            // that code, not to this method.
                            context.requestPermissions(
                                arrayOf(
                                    Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.ACCESS_BACKGROUND_LOCATION
                                ),
                                1337
                            )
                        }
                    }
                    // Returns false on every path without a grant, because a grant made from the
                    // dialog or request arrives only later.
                    false
                }
            } ?: return false
        }

        /**
         * Shows a title and message from string resources with no extra actions.
         */
        fun showFunctionUnavailableDialog(confirmationDialogViewModel: ConfirmationDialogViewModel) {
            confirmationDialogViewModel.showResourceDialog(
                R.string.common_oops,
                R.string.function_not_available_on_phone,
                null
            )
        }
    }

    private val bluetoothDevicesManager = BluetoothDevicesManager.getInstance(application)

    /**
     * DataStore-backed store for bluetoothAutoStopEnabled, autoStartOnConnectPreference and
     * dashModeAutostartDisabled.
     */
    internal val deviceStore = PreferencesStore(AppDataStore.getDataStore2(application))

    fun getApplication(): Application = application

    /** The analytics tracker the screen's toggles report to. */
    internal val tracker: WorkScheduler get() = insider

    /** See the companion's [Companion.handleBackgroundLocationPermission]. */
    fun handleBackgroundLocationPermission(
        context: Activity?,
        confirmationDialogViewModel: ConfirmationDialogViewModel
    ): Boolean = Companion.handleBackgroundLocationPermission(context, confirmationDialogViewModel)

    fun showFunctionUnavailableDialog(confirmationDialogViewModel: ConfirmationDialogViewModel) =
        Companion.showFunctionUnavailableDialog(confirmationDialogViewModel)

    /**
     * Whether a notification follows an automatic close, stored where
     * [AppComponent.observeNotificationAfterAutoClose] reads it; the switch follows that flow.
     */
    internal fun onAutoCloseNotification(enabled: Boolean) {
        // The save runs in viewModelScope, so it is cancelled if the ViewModel is cleared first.
        // No flow is set here; the switch changes only when the DataStore emits the new value.
        // true is the default used when nothing is stored.
        viewModelScope.launch {
            Preference(
                AppDataStore.getDataStore2(application),
                booleanPreferencesKey("pref_notification_after_auto_close"),
                true,
            ).save(enabled)
        }
    }

    /**
     * A snapshot taken at construction; it changes only when refresh() reads it again.
     */
    private val bluetoothEnabled = MutableStateFlow(bluetoothDevicesManager.isBluetoothEnabled())

    /**
     * Read from the vehicleTypeDefault preference. In autoStartState this value fills
     * autoCloseAfterFiveMinutes, and _autoCloseOnDisconnect exposes this same flow.
     */
    private val autoStartInBackground = MutableStateFlow(
        AppPreferences.getBooleanPref(application, AppPreferences.vehicleTypeDefault)
    )
    private val autoCloseOnDisconnect = MutableStateFlow(
        AppPreferences.getBooleanPref(application, AppPreferences.autoCloseOnDisconnectPref)
    )
    /**
     * List of paired BLE devices read at construction; refresh() does not re-read it, so it stays
     * as first loaded for the life of the ViewModel.
     */
    private val pairedHardwareDevices = MutableStateFlow(BleDeviceManager.getInstance(application).pairedDevices)
    /**
     * The stored JSON string for bluetoothPairs is parsed into a map once here and again in
     * refresh().
     */
    internal val pairedBluetoothDevices = MutableStateFlow(
        UrlParser.parseJsonMap(PreferenceKeys.bluetoothPairs.getStringOrDefault(application, ""))
    )
    /**
     * Only the screen changes this flag; refresh() writes its own value back, which emits nothing.
     */
    internal val showPairDialog = MutableStateFlow(false)
    /**
     * Fills AutoStartState.deviceCompatible. It is separate from deviceCompatible, which feeds
     * only the movement UI state.
     */
    private val deviceCompatible2 = MutableStateFlow(true)

    /**
     * A DataStore flow rather than a snapshot, so autoStartState follows later writes to this
     * preference without refresh().
     */
    private val enableActiveService = deviceStore.bluetoothAutoStopEnabled.flow()

    private val notificationAfterAutoClose = preferenceProvider.observeNotificationAfterAutoClose(application)

    /**
     * runBlocking holds the constructing thread until the DataStore read returns.
     */
    internal val autoStartOnConnect = MutableStateFlow(
        runBlocking { deviceStore.autoStartOnConnectPreference.get() }
    )
    /**
     * Returns the same flow instance, so writes through either name reach autoStartState.
     */
    internal val _autoStartOnConnect get() = autoStartOnConnect
    // The idle auto-close switch's flow (pref_auto_close), which AutoCloseSettingHandler writes back.
    internal val _autoCloseOnDisconnect get() = autoStartInBackground

    // True while the background location permission has not been granted
    private val backGroundLocationPermissionGranted = MutableStateFlow(
        ContextCompat.checkSelfPermission(
            application,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION
        ) != PackageManager.PERMISSION_GRANTED
    )
    /**
     * Seeds the banner flag: false when a TWO device is stored, otherwise whatever
     * isDashUnavailable reports.
     */
    private val isDeviceBannerEnabled = MutableStateFlow(isFmTwoAbsent())
    private val autoStartWithDeviceEnabled = MutableStateFlow(PreferenceKeys.fmOneAutoStart.getBoolean(application))
    private val hasDevice = MutableStateFlow(BleDeviceInformation.getDeviceInfosAsList(application).isNotEmpty())

    /**
     * Texts are built once here from the paired types and rebuilt only by refresh().
     */
    private val autoStartTextsState = MutableStateFlow(buildAutoStartTexts())

    /**
     * Only the base for copy() in the combine below. All four of its fields are replaced there by
     * the separate flows, so its own values never reach the UI.
     */
    private val autoStartDeviceState = MutableStateFlow(AutoStartDeviceState())

    /**
     * Every source is a MutableStateFlow, so this combine emits as soon as it is collected.
     * WhileSubscribed(5_000) keeps it running 5 seconds after the last collector leaves, which
     * lets a quick configuration change reuse it.
     */
    private val autoStartDeviceStatePublic = combine(
        isDeviceBannerEnabled,
        autoStartWithDeviceEnabled,
        hasDevice,
        autoStartTextsState,
        autoStartDeviceState
    ) { isDeviceBannerEnabled, autoStartWithDeviceEnabled, hasDevice, content, state ->
        state.copy(
            shouldShowDeviceBanner = isDeviceBannerEnabled,
            autoStartWithDeviceEnabled = autoStartWithDeviceEnabled,
            hasDevice = hasDevice,
            content = content
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), autoStartDeviceState.value)

    /**
     * For device compatibility and status of the autostart on movement
     */
    internal val deviceCompatible = MutableStateFlow(preferenceProvider.isDeviceCompatible(application))
    /**
     * Starts true and never reads a preference. It feeds both the movement UI state and
     * AutoStartState.autoStartInBackground.
     */
    internal val autoStartOnMovementEnabled = MutableStateFlow(true)
    /**
     * Holds the int stored under sensitivityAutoStart; autoStartOnMovementUiState passes it on as
     * autoStartSensitivity.
     */
    internal val autoCloseAfterFiveMinutes = MutableStateFlow(PreferenceKeys.sensitivityAutoStart.getInt(application))

    /**
     * Supplies both the stateIn initial value and the 14th combine input, whose value is ignored.
     */
    private val initialAutoStartState = MutableStateFlow(AutoStartState())

    /**
     * Each source flow fills the state field it is named after (the comments give the flow), not
     * the field at its own position. The 14th flow, initialAutoStartState, only has to
     * emit once and is not read. No state is emitted until every source has emitted at least once,
     * so the initial value stays visible until enableActiveService and notificationAfterAutoClose
     * produce their first values.
     */
    @JvmField internal val autoStartState = combine(
        autoStartOnMovementEnabled,
        bluetoothEnabled,
        autoStartInBackground,
        autoCloseOnDisconnect,
        pairedBluetoothDevices,
        showPairDialog,
        deviceCompatible2,
        enableActiveService,
        notificationAfterAutoClose,
        autoStartOnConnect,
        backGroundLocationPermissionGranted,
        autoStartDeviceStatePublic,
        pairedHardwareDevices,
        initialAutoStartState
    ) { values: Array<Any?> ->
        AutoStartState(
            autoStartInBackground = values[0] as Boolean,  // autoStartOnMovementEnabled
            bluetoothPermissionEnabled = values[1] as Boolean,  // bluetoothEnabled
            autoCloseAfterFiveMinutes = values[2] as Boolean,  // autoStartInBackground (pref_auto_close)
            autoCloseOnDisconnect = values[3] as Boolean,  // autoCloseOnDisconnect
            pairedBluetoothDevices = values[4] as Map<String, String>,  // pairedBluetoothDevices
            showPairDialog = values[5] as Boolean,  // showPairDialog
            deviceCompatible = values[6] as Boolean,  // deviceCompatible2
            enableActiveService = values[7] as Boolean,  // enableActiveService
            notificationAfterAutoClose = values[8] as Boolean,  // notificationAfterAutoClose
            autoStartOnConnect = values[9] as Boolean,  // autoStartOnConnect
            backGroundLocationPermissionGranted = values[10] as Boolean, // backGroundLocationPermissionGranted
            autoStartDeviceState = values[11] as AutoStartDeviceState, // autoStartDeviceStatePublic
            pairedHardwareDevices = values[12] as List<BleDeviceInformation> // pairedHardwareDevices
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), initialAutoStartState.value)

    internal val autoStartSensitivityEnabled = MutableStateFlow(false)

    internal val autoStartOnMovementRequested = MutableStateFlow(false)

    private val initialAutoStartOnMovementUiState = MutableStateFlow(AutoStartOnMovementUIState())

    /**
     * All four inputs are StateFlows, so the first collection gets a value at once. The last input
     * only takes part in the combine; its value is discarded.
     */
    @JvmField internal val autoStartOnMovementUiState = combine(
        deviceCompatible,
        autoStartOnMovementEnabled,
        autoCloseAfterFiveMinutes,
        initialAutoStartOnMovementUiState
    ) { deviceCompatible, autoStartOnMovementEnabled, autoCloseAfterFiveMinutes, _ ->
        AutoStartOnMovementUIState(
            autoStartOnMovementEnabled = autoStartOnMovementEnabled,
            deviceCompatible = deviceCompatible,
            autoStartSensitivity = autoCloseAfterFiveMinutes
        )
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5_000),
        initialAutoStartOnMovementUiState.value
    )

    /**
     * Example: stored devices [ONE] contain no TWO, so the result is
     * isDashUnavailable(application); any stored TWO gives false at once.
     */
    private fun isFmTwoAbsent(): Boolean {
        val devices = BleDeviceInformation.getDeviceInfosAsList(application)
        return if (devices.isNotEmpty() && devices.find { it.version == FMDeviceVersion.TWO } != null)
            false
        else
            PurchaseDialogs.isDashUnavailable(application)
    }

    /**
     * Checks run in order, so DOT wins over everything: {DOT, ONE} gives the DOT text, {ONE, TWO}
     * or {} gives the combined text, {ONE} gives the ONE text, and {TWO} falls through to the TWO
     * text.
     */
    private fun buildAutoStartTexts(): Triple<String, String, String> {
        val pairedDevices = BleDeviceManager.getInstance(application).pairedTypes
        val device = when {
            // If a DOT is paired
            pairedDevices.contains(FMDeviceVersion.DOT) -> {
                getLocalizedContext(application).getString(R.string.fm_dot)
            }

            // If both FM1 and FM2, or no device, are paired, use the generic "FM1 or FM2" text
            (pairedDevices.contains(FMDeviceVersion.ONE) && pairedDevices.contains(FMDeviceVersion.TWO)) || pairedDevices.isEmpty() -> {
                // The combined text joins fm_one, the lowercased "or" string and R.string.two with
                // spaces. Kotlin's lowercase() uses the root locale, not the device locale.
                val context = getLocalizedContext(application)
                "${context.getString(R.string.fm_one)} ${
                    context.getString(
                        R.string.or
                    ).lowercase()
                } ${context.getString(R.string.two)}"
            }

            // If only FM1 is paired, use the FM1 text
            pairedDevices.contains(FMDeviceVersion.ONE) -> {
                getLocalizedContext(application).getString(R.string.fm_one)
            }

            // Fall back to FM2 text (when only FM2 is paired or other cases)
            else -> {
                getLocalizedContext(application).getString(R.string.fm_two)
            }
        }
        // Each string is formatted with the device name; the body text takes it twice, once for
        // each of its two placeholders.
        return Triple(
            getLocalizedContext(application).getString(
                R.string.autostart_with_device,
                device
            ),
            getLocalizedContext(application).getString(
                R.string.fm_one_autostart_label,
                device
            ),
            getLocalizedContext(application).getString(
                R.string.fm_device_autostart_content_text,
                device,
                device
            )
        )
    }

    /**
     * Switching on without background location shows a permission dialog, whose actions come from
     * AutoStartActions, and returns without saving. Switching off is always saved.
     */
    fun onAutoStartWithDeviceChanged(
        newValue: Boolean,
        confirmationDialogViewModel: ConfirmationDialogViewModel
    ) {
        if (newValue && ContextCompat.checkSelfPermission(
                application,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            confirmationDialogViewModel.showResourceDialog(
                title = R.string.permissions_needed,
                message = R.string.autostart_permission_desc,
                actions = AutoStartActions(0, confirmationDialogViewModel, this)
            )
            return
        }
        PreferenceKeys.fmOneAutoStart.putBoolean2(
            application,
            newValue
        )
        // Reads the stored value back instead of using newValue, so the switch shows what the
        // preference actually holds.
        autoStartWithDeviceEnabled.value = PreferenceKeys.fmOneAutoStart.getBoolean(application)

        if (newValue) {
            // The save runs on Dispatchers.IO, and this method returns before it finishes.
            // Enabling auto-start with the device clears dashModeAutostartDisabled.
            Dispatchers.IO.launchInScope {
                deviceStore.dashModeAutostartDisabled.save(false)
            }
        }
    }

    /**
     * Logs an analytics event and then opens the URL from R.string.url_fm_one.
     * FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the Application
     * context, not from an Activity.
     */
    internal fun openCallToAction() {
        val i = Intent()
        i.action = Intent.ACTION_VIEW
        i.data = Uri.parse(application.getString(R.string.url_fm_one))
        i.flags = Intent.FLAG_ACTIVITY_NEW_TASK

        val fmProHighestSpeed = PrefKeys.fmProHighestSpeed.getInt(application)

        val map: HashMap<String, String> = HashMap()
        map["from"] = "banner"
        map["has_subscription"] = proStatusProvider.allows(application).toString()
        // Rounds the top speed to a multiple of 20 using Math.rint, which rounds halves to the
        // even integer. For example, 47 gives 2.35, then 2, then 40; 50 gives 2.5, then 2, then
        // 40; 70 gives 3.5, then 4, then 80.
        map["top_speed"] = (Math.rint(fmProHighestSpeed / 20.0).toInt() * 20).toString()
        // roundToInt rounds halves upward, so a stored 4.5 is sent as "5".
        map["top_sprint"] = PrefKeys.fmProZerotohundred.getFloat(application, null).roundToInt()
            .toString()
        AnalyticsLogger.logEvent(application, "Talririx_two_call_to_action", map)

        application.startActivity(i)
    }

    /**
     * Hides any open dialog and then re-reads each snapshot source. Flows backed by DataStore or
     * preferenceProvider are left alone, since they update themselves.
     */
    internal fun refresh(confirmationDialogViewModel: ConfirmationDialogViewModel?) {
        confirmationDialogViewModel?.hideDialog()
        bluetoothEnabled.value = bluetoothDevicesManager.isBluetoothEnabled()
        autoStartInBackground.value =
            AppPreferences.getBooleanPref(application, AppPreferences.vehicleTypeDefault)
        autoCloseOnDisconnect.value =
            AppPreferences.getBooleanPref(application, AppPreferences.autoCloseOnDisconnectPref)
        pairedBluetoothDevices.value =
            UrlParser.parseJsonMap(PreferenceKeys.bluetoothPairs.getStringOrDefault(application, ""))
        // Writes the current value back, which a StateFlow treats as no change, so nothing is
        // emitted and the dialog keeps its state.
        showPairDialog.value = showPairDialog.value
        // Blocks the calling thread until the DataStore read returns.
        autoStartOnConnect.value =
            runBlocking { deviceStore.autoStartOnConnectPreference.get() }
        backGroundLocationPermissionGranted.value = ContextCompat.checkSelfPermission(
            application,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION
        ) != PackageManager.PERMISSION_GRANTED
        // Builds the whole device state first and then copies its fields into the four flows that
        // the device combine reads. Because the combine replaces these fields with those flows,
        // the four assignments below are what actually update the UI, and each one can trigger its
        // own emission.
        autoStartDeviceState.value = AutoStartDeviceState(
            shouldShowDeviceBanner = isFmTwoAbsent(),
            autoStartWithDeviceEnabled = PreferenceKeys.fmOneAutoStart.getBoolean(application),
            hasDevice = BleDeviceInformation.getDeviceInfosAsList(application).isNotEmpty(),
            content = buildAutoStartTexts()
        )
        isDeviceBannerEnabled.value = autoStartDeviceState.value.shouldShowDeviceBanner
        autoStartWithDeviceEnabled.value = autoStartDeviceState.value.autoStartWithDeviceEnabled
        hasDevice.value = autoStartDeviceState.value.hasDevice
        autoStartTextsState.value = autoStartDeviceState.value.content
    }
}
