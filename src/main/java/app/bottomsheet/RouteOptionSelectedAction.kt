/*
 * Handles a (String, Int) selection. It first dismisses, synchronously, then runs
 * MapStyleSelectionEffect for the chosen option in a new coroutine. The Int is ignored.
 */
package app.bottomsheet

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RouteOptionSelectedAction(
    private val onDismiss: () -> Unit,
    private val scope: CoroutineScope,
    private val viewModel: MapStyleViewModel,
) : (String, Int) -> Unit {
    override fun invoke(newOption: String, unused: Int) {
        onDismiss()
        scope.launch {
            MapStyleSelectionEffect(viewModel, newOption)()
        }
    }
}
