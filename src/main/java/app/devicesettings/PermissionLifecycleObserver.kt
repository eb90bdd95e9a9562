/*
 * Re-checks onboarding permissions on each ON_RESUME of the observed lifecycle and ignores every
 * other event. It acts in only two onboarding states. In PERMISSION_AUTOMATIC_STARTUP it refreshes
 * the view model's location-permission and battery-optimization flags and advances only when both
 * are true. In CONNECT_DOT_FAILURE_BLUETOOTH_PERMISSION it advances without checking anything.
 */
package app.devicesettings

import android.content.pm.PackageManager
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.animation2.DotOnboardingState
import app.core.coroutines.getPowerManager
import app.dot.onboarding.DotOnboardingViewModel

class PermissionLifecycleObserver(
        private val `$viewModel`: DotOnboardingViewModel,
        private val `$permissionState`: State<DotOnboardingState>
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {

        val viewModel = `$viewModel`
        val batteryOptimizationIgnored = viewModel.batteryOptimizationIgnored
        val locationPermissionGranted = viewModel.locationPermissionGranted
        if (event == Lifecycle.Event.ON_RESUME) {
            val permissionState = `$permissionState`
            // The state is read when the event arrives, not when the observer is built, so each
            // resume sees the current onboarding state.
            if (permissionState.value == DotOnboardingState.PERMISSION_AUTOMATIC_STARTUP) {
                // Fine location is checked by its manifest permission string, and any result other
                // than PERMISSION_GRANTED stores false.
                locationPermissionGranted.value = viewModel.permissionChecker.context
                        .checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED
                val context = viewModel.contextProvider.context
                val isIgnoringBatteryOptimizations = context.getPowerManager().isIgnoringBatteryOptimizations(context.packageName)
                batteryOptimizationIgnored.value = isIgnoringBatteryOptimizations
                // Both flags are read back after they are updated. For example, location granted
                // while battery optimization is still active leaves the state unchanged until a
                // later resume finds both true.
                if (locationPermissionGranted.value && batteryOptimizationIgnored.value) {
                    viewModel.advanceState(null)
                }
            } else if (permissionState.value == DotOnboardingState.CONNECT_DOT_FAILURE_BLUETOOTH_PERMISSION) {
                viewModel.advanceState(null)
            }
        }
    }
}
