package androidx.compose.foundation

import androidx.compose.foundation.text.selection.Selection
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.viewModelScope
import app.main.ui.StopReadyForTakeOffCoroutine
import kotlinx.coroutines.launch
import nl.talririx.fmcore.models.enums.DriveState
import nl.talririx.fmx.activities.main.MainViewModel

/**
 * Picks one of three callbacks by a: tooltip disposal setup, a selection change on the
 * SelectionManager, or a reaction to a new drive state in the main view model.
 */
class t(
    @JvmField val b: Any?,
    @JvmField val a: Int,
) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? =
        when (a) {
            0 -> BasicTooltipKt.a(
                b as BasicTooltipState,
                p as DisposableEffectScope
            )
            1 -> SelectionManager.m(b as SelectionManager, p as Selection)
            else -> {
                val viewModel = this.b as MainViewModel
                val it = p as DriveState
                // States that are neither driving nor having driven are ignored and still return
                // Unit.
                if (it.isDrivingOrHasDriven()) {
                    viewModel.onDriveDetected()
                    // The coroutine runs in viewModelScope, so it is cancelled when the view model
                    // is cleared; onDriveDetected has already run before it starts.
                    viewModel.viewModelScope.launch { StopReadyForTakeOffCoroutine(viewModel).run() }
                }
                Unit
            }
        }
}
