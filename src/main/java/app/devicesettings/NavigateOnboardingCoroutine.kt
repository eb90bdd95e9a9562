/*
 * Chooses how onboarding starts, based on AutoStartHelper.isAutoStartRequired. When that returns
 * true, it navigates within the graph to the onboarding route and posts StartOnboardingMetric.
 * Otherwise it starts the device pairing activity directly and posts no metric.
 */
package app.devicesettings

import android.content.Context
import android.content.Intent
import androidx.navigation.NavHostController
import app.ble.viewmodels.DeviceSettingsViewModel
import app.dot.metrics.DotMenuMetric
import app.settings5.AutoStartHelper
import nl.talririx.features.bledevices.views.activities.TalririxDevicePairingActivity

suspend fun navigateOnboarding(
        context: Context,
        navController: NavHostController,
        shouldConnectFirst: Boolean,
        viewModel: DeviceSettingsViewModel
) {
    if (AutoStartHelper.isAutoStartRequired(context)) {
        // The flag is written into the query of the pattern registered in
        // DeviceSettingsGraphBuilder; for example, false gives
        // dot_onboarding?shouldConnectFirst=false.
        val route = "dot_onboarding?shouldConnectFirst=$shouldConnectFirst"
        navController.navigate(route)
        viewModel.postEvent(DotMenuMetric.StartOnboardingMetric)
    } else {
        val intent = Intent(context, TalririxDevicePairingActivity::class.java)
        context.startActivity(intent)
    }
}
