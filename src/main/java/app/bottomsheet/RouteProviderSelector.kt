/*
 * Handles a pick in the route-provider list by mapping the label back to a provider, saving it as
 * JSON in the default shared preferences, and moving the sheet state to Loading with that label
 * selected.
 */
package app.bottomsheet

import androidx.preference.PreferenceManager
import com.google.gson.Gson
import nl.talririx.fmcore.data.enums.RouteProvider
import app.progress.PrefKeys

class RouteProviderSelector(
    private val viewModel: CustomRouteBottomSheetViewModel
) : Function2<String, Int, Unit> {
    override fun invoke(item: String, index: Int) {
        // A label that matches none of the three readable names returns early, leaving both the
        // preference and the UI state untouched; the index is never used.
        val selectedProvider = when (item) {
            RouteProvider.BE_MOBILE.readableName -> RouteProvider.BE_MOBILE
            RouteProvider.BE_MOBILE_ACCEPTANCE.readableName -> RouteProvider.BE_MOBILE_ACCEPTANCE
            RouteProvider.BE_MOBILE_STAGING.readableName -> RouteProvider.BE_MOBILE_STAGING
            else -> return
        }
        val prefKey = PrefKeys.selectedRouteProvider
        val ctx = viewModel.application
        val pref = PreferenceManager.getDefaultSharedPreferences(ctx)
        // Compared as JSON strings, so a missing key counts as the JSON of the key's default
        // value.
        val currentValue = pref.getString(prefKey.key, Gson().toJson(prefKey.defaultValue))
        // Only write the preference when the stored provider differs
        if (currentValue != Gson().toJson(selectedProvider)) {
            prefKey.putString(ctx, Gson().toJson(selectedProvider))
        }
        val uiState = viewModel.mutableState
        uiState.value = uiState.value.copy(
            state = CustomRouteBottomSheetViewModel.RouteState.Loading,
            selectedOption = item
        )
    }
}
