/*
 * Chooses among four one-argument callbacks by a, with b holding what each one needs. Mode 0
 * returns ContextualFlowColumnOverflow.a's result. Mode 1 copies a state value into a semantics
 * description. Mode 2 starts a reports job on a SignalViewModel. The default reacts to a modal
 * bottom sheet's state change.
 */
package androidx.compose.foundation.layout

import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.lifecycle.viewModelScope
import app.bottomsheet.GenderPickerViewModel
import kotlinx.coroutines.launch
import nl.talririx.content.presentation.top_content.signal.SignalViewModel

class v(
    @JvmField val b: Any?,
    @JvmField val a: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p0: Any?): Any? {
        when (a) {
            0 -> {
                val action = b as Function3<Any?, Any?, Any?, Any?>
                val flowLayoutOverflowState = p0 as FlowLayoutOverflowState
                return ContextualFlowColumnOverflow.a(action, flowLayoutOverflowState)
            }
            1 -> {
                val description = b as MutableState<*>
                val properties = p0 as SemanticsPropertyReceiver
                // The state's value is cast to String, so a null or non-String value throws here
                // instead of setting a description.
                properties.contentDescription = description.value as String
                return Unit
            }
            2 -> {
                val viewModel = b as SignalViewModel
                val signals = p0 as Collection<*>
                // The job runs in viewModelScope, so it is cancelled when the view model is
                // cleared, and invoke does not wait for it to finish.
                viewModel.viewModelScope.launch(
                    block = SignalViewModel.ReportsLoadJob(viewModel, signals, null),
                )
                return Unit
            }
            else -> {
                val viewModel = b as GenderPickerViewModel
                val sheetValue = p0 as ModalBottomSheetValue
                // Every sheet value is accepted because the branch always returns true. Only a
                // change to Hidden also dismisses the picker.
                if (sheetValue == ModalBottomSheetValue.Hidden) {
                    viewModel.dismiss()
                }
                return true
            }
        }
    }
}
