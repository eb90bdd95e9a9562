/*
 * Holds the custom route sheet's status in a MutableStateFlow. It is seeded on construction with
 * Idle and the readable name of the route provider read from default shared preferences. The
 * composable sheet reads state and writes mutableState directly, replacing the whole status
 * through copy.
 */
package app.bottomsheet

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import nl.talririx.fmcore.data.enums.RouteProvider
import app.progress.PrefKeys

class CustomRouteBottomSheetViewModel @Inject constructor(
    val application: Application
) : ViewModel() {
    /**
     * getProvider runs during construction, so the preferences are read synchronously on the
     * thread that creates the view model.
     */
    val mutableState = MutableStateFlow(
        CustomRouteBottomSheetStatus(
            RouteState.Idle,
            getProvider(application).readableName
        )
    )
    val state = mutableState.asStateFlow()

    // Reads the stored route provider; an unknown stored value falls back to the default, which is then stored.
    private fun getProvider(
        context: Context
    ): RouteProvider {
        val selectedRouteProvider = PrefKeys.selectedRouteProvider
        val str = PreferenceManager.getDefaultSharedPreferences(context)
            .getString(selectedRouteProvider.key, Gson().toJson(selectedRouteProvider.defaultValue))
        // The stored text is JSON. An absent key yields the default's JSON, which parses to the
        // default provider. A null parse result fails the contains check and falls back as well.
        var value: Enum<*>? = Gson().fromJson(
            str,
            RouteProvider::class.java
        ) as Enum<*>?
        if (!RouteProvider.values().contains(value)) {
            value = selectedRouteProvider.defaultValue as RouteProvider
            // The write is skipped when the stored text already equals the default's JSON.
            if (PreferenceManager.getDefaultSharedPreferences(context)
                    .getString(
                        selectedRouteProvider.key,
                        Gson().toJson(selectedRouteProvider.defaultValue)
                    ) != Gson().toJson(
                    value
                )
            ) {
                selectedRouteProvider.putString(context, Gson().toJson(value))
            }
        }
        return value as RouteProvider
    }

    /**
     * selectedOption holds the provider's readableName rather than the enum value.
     */
    data class CustomRouteBottomSheetStatus(
        val state: RouteState,
        val selectedOption: String,
    )
    /**
     * The sheet launches an effect for Ready and for Loading, and none for Idle.
     */
    sealed class RouteState{
        object Loading: RouteState()
        object Idle: RouteState()
        object Ready: RouteState()
    }
}
