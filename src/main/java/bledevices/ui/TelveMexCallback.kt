/*
 * A single-argument callback whose two constructor slots change meaning with `args`. With 0,
 * `viewModel` is a Boolean state flow and `activity` is a Boolean callback, and the argument is
 * stored in the flow before the callback receives it. Any other value reads `viewModel` as the
 * TelveMexActivity and `activity` as a ProType state. It records the chosen type, then starts the
 * purchase flow, whose result handler is tied to that same type.
 */
package bledevices.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.MutableStateFlow
import nl.talririx.pro.presentation.TelveMexActivity
import pro.ProType
import telvemex.startPurchaseFlow

class telveMexCallback(private val args: Int, private val viewModel: Any?, private val activity: Any?) : (Any?) -> @JvmSuppressWildcards Unit {
    override fun invoke(productType: Any?) {
        when (args) {
            0 -> {
                val resultFlow = viewModel as MutableStateFlow<Boolean>
                val action = activity as (Boolean) -> Unit
                val isConnected = productType as Boolean
                resultFlow.value = isConnected
                action.invoke(isConnected)
            }
            else -> {
                val activity = viewModel as TelveMexActivity
                val state: MutableState<ProType> = this.activity as MutableState<ProType>
                val proType = productType as ProType
                state.value = proType
                activity.startPurchaseFlow(proType, activity.resultLauncher) { activity.handlePurchaseResult(it, proType) }
            }
        }
    }
}
