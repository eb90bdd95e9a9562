package app.drararex.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter
import nl.talririx.triphistory.domain.model.FMTrip

/**
 * Saves one trip and reports the result on one of two live data, chosen by validate.
 */
class UpdateCurrentTripCoroutine(private val viewModel: SettingsViewModel, private val trip: FMTrip, private val validate: Boolean) {
    suspend fun run() {
        val result = viewModel.tripRepository.updateTrip(trip.id, trip)

        if (result.isSuccess) {
            viewModel.applyUpdatedTrip(result.getOrThrow())
        }

        // On failure the live data falls back to the last known current trip
        if (result.isFailure) {
            viewModel.currentTrip?.let {
                // setValue has to run on the main thread, unlike the postValue calls.
                viewModel.currentTripLiveData.value = it
            }
        }

        // Only observers of the chosen live data see this result.
        if (validate) {
            viewModel.updateCurrentTripResult.postValue(result)
        } else {
            viewModel.updateTripResult.postValue(result)
        }
    }
}

/**
 * Observer wrapping a function. Equality and hash follow the wrapped function, so two wrappers of
 * one function count as the same observer.
 */
class FunctionDelegateObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter  {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        // Only observers that are also FunctionAdapter can match.
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        val thisFunc = function
        val otherFunc = other.getFunctionDelegate()
        if (thisFunc == otherFunc) return true
        return false
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
