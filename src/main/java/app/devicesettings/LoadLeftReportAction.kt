/*
 * Reads the report type stored under the fmTwoRightButton preference, passes it to the report view
 * model's right-side state and then writes it into the selected-report flow.
 */
package app.devicesettings

import android.content.Context
import androidx.preference.PreferenceManager
import app.ble.viewmodels.DeviceSettingsReportViewModel
import app.settings5.PreferenceKeys
import com.google.gson.Gson
import kotlinx.coroutines.flow.MutableStateFlow
import nl.talririx.features.bledevices.models.enums.DeviceReportTypes

class LoadLeftReportAction(
        private val `$deviceSettingsReportViewModel`: DeviceSettingsReportViewModel,
        private val `$context`: Context,
        private val `$selectedReportType`: MutableStateFlow<Any?>
) : Function0<Unit> {
    override fun invoke() {
        val preference = PreferenceKeys.fmTwoRightButton
        val reportViewModel = `$deviceSettingsReportViewModel`
        val value = preference.defaultValue

        // The preference holds JSON. When the key is absent, the default value is serialized with
        // Gson, so a single fromJson call decodes both cases; a missing key therefore yields the
        // preference's defaultValue.
        val valueJson = PreferenceManager.getDefaultSharedPreferences(`$context`).getString(preference.key, Gson().toJson(value))
        val obj = Gson().fromJson(valueJson, DeviceReportTypes::class.java)

        reportViewModel.setRightReportState(obj)
        // The same key is read and decoded again, so `$selectedReportType` receives the value from
        // the same stored JSON that was given to setRightReportState.
        val json = PreferenceManager.getDefaultSharedPreferences(`$context`).getString(preference.key, Gson().toJson(preference.defaultValue))
        val new = Gson().fromJson(json, DeviceReportTypes::class.java)

        `$selectedReportType`.value = new

    }
}
