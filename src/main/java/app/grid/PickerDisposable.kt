/*
 * Compose disposal handle that, when its effect leaves composition, resets the view model's
 * hasWaved flag and then runs VisibilityWaveAction in a coroutine on the IO dispatcher.
 */
package app.grid

import androidx.compose.runtime.DisposableEffectResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import smiley.SmileyViewModel
import smiley.VisibilityWaveAction

class PickerDisposable(
    val viewModel: SmileyViewModel
) : DisposableEffectResult {

    override fun dispose() {
        viewModel.hasWaved = false
        CoroutineScope(Dispatchers.IO).launch { VisibilityWaveAction(viewModel)() }
    }
}
