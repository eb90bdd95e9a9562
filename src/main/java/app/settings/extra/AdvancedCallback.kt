/*
 * Shared two-argument callback whose behaviour depends on kind. It casts both untyped arguments to
 * the types that kind expects, so passing other types fails with a ClassCastException.
 */
package app.settings.extra

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import app.settings.display.NightModeViewModel
import nl.talririx.models.enums.NightModeTypes

class AdvancedCallback(
    val viewModelArg: ViewModel,
    val kind: Int

) : Function2<Any?, Any?, Unit> {

    val viewModel: ViewModel
        get() = viewModelArg

    // Kind 0 refreshes the pro status on resume; any other kind sets the night mode.
    override fun invoke(lifecycleOwner: Any?, event: Any?) {
        when (kind) {
            0 -> {
                val viewModel = viewModel as SettingsAdvancedViewModel
                val owner = lifecycleOwner as LifecycleOwner?
                val e = event as Lifecycle.Event?
                when (e) {
                    // Only ON_RESUME re-reads the pro status, so a change made while the screen
                    // was hidden shows on return.
                    Lifecycle.Event.ON_RESUME -> {
                        val e = viewModel.proStatus
                        val b = viewModel.proStatusProvider.allows(viewModel.application)
                        // Assigning the MutableStateFlow value emits to its collectors.
                        e.value = b
                    }

                    else -> {}
                }
                Unit
            }
            else -> {
                val viewModel = viewModel as NightModeViewModel
                // The first argument is cast but unused. For the second, 0 picks dark, while any
                // other number or null picks light.
                val threeString1 = lifecycleOwner as String?
                val threeString2 = event as Int?
                val selectedMode =
                    if (threeString2 == 0) NightModeTypes.DARK_THEME else NightModeTypes.LIGHT_THEME
                viewModel.setNightMode(selectedMode)
                Unit
            }
        }
    }
}
