/*
 * Disposable effect that handles a pending parking error once: it reports the error, moves the
 * details view model to the error state, then clears the error state.
 */
package app.parking.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import nl.talririx.parking.domain.model.ParkingException

class ParkingErrorEffect(
    private val errorState: MutableState<ParkingException?>,
    private val onError: (ParkingException) -> Unit,
    private val callbacks: ParkingDetailsViewModel
) : Function1<DisposableEffectScope, DisposableEffectResult> {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val value = errorState.value
        if (value != null) {
            onError(value)
            callbacks.setState(ParkingDetailsViewModel.ParkingState.ErrorState)
            // Clearing it last stops a later run of the effect from reporting the same error
            // again.
            errorState.value = null
        }
        return ParkingDetailsDisposeEffect(callbacks)
    }
}
