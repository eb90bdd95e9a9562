/*
 * Applies a chosen volume. It stores the volume as JSON under fmOneVolume, sends it to the BLE
 * device manager, posts a VolumeMetric and navigates to the SPEED_TRAP page.
 */
package app.devicesettings

import android.content.Context
import androidx.preference.PreferenceManager
import app.ble.viewmodels.DeviceSettingsViewModel
import app.ble.viewmodels.FirstViewModel
import app.dot.metrics.DotMenuMetric
import app.settings5.PreferenceKeys
import com.google.gson.Gson
import nl.talririx.managers.ble.BleDeviceManager
import nl.talririx.models.enums.TalririxDeviceVolume

class SetVolumeLambda(
        private val `$viewModel`: DeviceSettingsViewModel,
        private val `$navigator`: FirstViewModel,
        private val `$context`: Context
) : Function1<
            TalririxDeviceVolume, Unit> {
    override fun invoke(volume: TalririxDeviceVolume) {
        val context = `$viewModel`.application
        val preference = PreferenceKeys.fmOneVolume
        val current = PreferenceManager.getDefaultSharedPreferences(context)
                .getString(preference.key, Gson().toJson(preference.defaultValue))
        val newValue = Gson().toJson(volume)
        // Comparing the stored JSON with the new JSON skips the preference write when the volume
        // is unchanged. A missing key is compared as the serialized default.
        if (current != newValue) {
            preference.putString(context, Gson().toJson(volume))
        }
        val deviceManager = BleDeviceManager.getInstance(context)
        // The device manager receives the volume on every call, even when the stored preference
        // did not change.
        deviceManager.setVolume(volume, false)
        // The metric carries the enum ordinal, so reordering TalririxDeviceVolume changes the
        // reported values.
        `$viewModel`.postEvent(DotMenuMetric.VolumeMetric(volume.ordinal))
        // Navigation uses the constructor's `$context`, while the preference and the device
        // manager use the view model's application.
        `$navigator`.navigate(`$context`, FirstViewModel.Page.SPEED_TRAP)
    }
}
