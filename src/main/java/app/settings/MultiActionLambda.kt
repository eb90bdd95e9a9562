/*
 * Chooses what a one-argument callback does from kind, and each branch casts target and the
 * argument to the types that branch expects. Kind 0 stores the slow-moving vehicle warnings flag
 * and refreshes the warnings model. Kind 1 passes an IntSize and its MutableState to c0_2.b. Kind
 * 2 hands a parking session to Parking4411Service. Any other kind pushes a signal model into a
 * SignalView.
 */
package app.settings

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize
import androidx.core.view.c0_2
import app.settings5.PreferenceKeys
import nl.talririx.content.presentation.top_content.signal.SignalViewModel
import nl.talririx.fmx.views.SignalView
import nl.talririx.parking.domain.model.Parking4411Session
import nl.talririx.services.parking.Parking4411Service
import settings.warnings.WarningsSettingsViewModel

/**
 * Single-argument callback whose behaviour is selected by [kind].
 */
class MultiActionLambda(val target: Any?, val kind: Int) : (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? {
        val target = this.target
        return when (kind) {
            0 -> {
                val viewModel = target as WarningsSettingsViewModel
                val enabled = obj as Boolean
                PreferenceKeys.slowMovingVehicleWarningsEnabled.set(viewModel.application, enabled)
                // The refresh comes after the write, so the model's state reflects the flag just
                // stored.
                viewModel.refreshState()
                Unit
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val mutableState = target as MutableState<IntSize>
                c0_2.b(obj as IntSize, mutableState)
                Unit
            }
            // This branch returns whatever handleSessionChange returns rather than Unit.
            2 -> Parking4411Service.handleSessionChange(target as Parking4411Service, obj as Parking4411Session)
            else -> {
                val model = target as SignalViewModel.SignalModel
                val signalView = obj as SignalView
                // Here target is the model and the argument is the view, which is the reverse of
                // the other branches, where target receives the work.
                signalView.updateSignal(model)
                Unit
            }
        }
    }
}
