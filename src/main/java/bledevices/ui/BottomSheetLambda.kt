/*
 * Builds one function object whose behaviour is picked by kind: 0 reacts to a bottom sheet value,
 * 1 tests membership in a collection, 2 starts an onboarding step, and any other kind sets a
 * settings banner. Each branch casts target to its own type, so a kind paired with a target of the
 * wrong type throws ClassCastException.
 */
package bledevices.ui

import androidx.compose.material.ModalBottomSheetValue
import androidx.lifecycle.viewModelScope
import app.dot.onboarding.DotOnboardingViewModel
import app.dot.onboarding.NextOnboardingStateCoroutine
import kotlinx.coroutines.launch
import settings.SettingsViewModel

class BottomSheetLambda(val target: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val value = p1 as ModalBottomSheetValue
                // Every sheet value gets true back; only Hidden also calls hide() on the view
                // model.
                if (value == ModalBottomSheetValue.Hidden) {
                    (target as DeviceGalsaFenViewModel).hide()
                }
                return true
            }
            1 -> {
                return (target as Collection<*>).contains(p1)
            }
            2 -> {
                val completed = p1 as Boolean
                val viewModel = target as DotOnboardingViewModel
                // The coroutine runs in viewModelScope, so it is cancelled once the view model is
                // cleared.
                viewModel.viewModelScope.launch { NextOnboardingStateCoroutine(2000L, viewModel, null) }
                return Unit
            }
            else -> {
                val visible = p1 as Boolean
                (target as SettingsViewModel).setBannerVisible(visible)
                return Unit
            }
        }
    }
}
