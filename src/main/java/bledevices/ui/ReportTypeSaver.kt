/*
 * Boolean callback that saves the chosen report type as JSON under the preference key from the
 * Show state. It then hides the view model and calls onSaved; the Boolean argument is not read.
 */
package bledevices.ui

import android.app.Application
import androidx.preference.PreferenceManager
import app.prefs.PrefKey
import com.google.gson.Gson
import nl.talririx.features.bledevices.models.enums.DeviceReportTypes

internal class ReportTypeSaver(private val state: DeviceGalsaFenViewModel.ViewState, private val viewModel: DeviceGalsaFenViewModel, private val type: DeviceReportTypes, private val onSaved: () -> Unit) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // This is null unless the state is Show. In that case nothing is written, but hide and
        // onSaved still run.
        val prefKey: PrefKey<*>? = (state as? DeviceGalsaFenViewModel.ViewState.Show)?.sharedPreferences

        val app: Application = viewModel.application
        prefKey?.let { key ->
            val newValue = Gson().toJson(type)
            val currentValue = PreferenceManager.getDefaultSharedPreferences(app).getString(key.key, Gson().toJson(key.defaultValue))
            // The fallback is the key's default serialized the same way, so an unset key whose
            // default equals the chosen type causes no write.
            if (currentValue != newValue) {
                key.putString(app, newValue)
            }
        }
        viewModel.hide()
        onSaved()
    }
}
