package app.settings.extra

import android.Manifest
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.lifecycle.ViewModel
import app.core.coroutines.getPowerManager
import app.permissions.PermissionChecker
import app.progress.PrefKeys
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The fix-problems screen: whether the app may use the location in the background and runs free of battery
 * optimisation, and the alternative location provider switch. The state is read again when the screen resumes
 * and when a permission request is answered.
 */
class TroubleshootViewModel @Inject constructor(val application: Application) : ViewModel() {

    val context: Context get() = application

    val locationProviderEnabled = MutableStateFlow(PrefKeys.useAltLocationProvider.getBoolean(application))

    val uiState = MutableStateFlow(readState())

    data class TroubleshootUIState(val backgroundLocationGranted: Boolean, val batteryOptimizationIgnored: Boolean)

    private fun readState() = TroubleshootUIState(
        backgroundLocationGranted = PermissionChecker.hasPermission(application, Manifest.permission.ACCESS_BACKGROUND_LOCATION),
        batteryOptimizationIgnored = application.getPowerManager().isIgnoringBatteryOptimizations(application.packageName),
    )

    fun refreshState() {
        uiState.value = readState()
        locationProviderEnabled.value = PrefKeys.useAltLocationProvider.getBoolean(application)
    }

    /** The alternative location provider switch (TaggedCallback's branch 1): stored, then shown. */
    fun setAltLocationProvider(enabled: Boolean) {
        PrefKeys.useAltLocationProvider.save(application, enabled)
        locationProviderEnabled.value = enabled
    }

    /** A permission request is answered: the state is read again. */
    fun dismiss() = refreshState()

    /** Opens the battery optimisation settings, or the settings when no screen takes that action. */
    fun openBatteryOptimizationSettings() {
        try {
            application.startActivity(Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            application.startActivity(Intent(Settings.ACTION_SETTINGS).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
