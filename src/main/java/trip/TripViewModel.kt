package trip

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The trip shown on the main screen: whether one is running, whether its activity card shows,
 * and whether location may be used for it.
 */
@HiltViewModel
class TripViewModel @Inject constructor() : ViewModel() {

    sealed class TripState {
        object Idle : TripState()
        object Active : TripState()
    }

    sealed class ActivityState {
        object Hidden : ActivityState()
        object Visible : ActivityState()
    }

    private val mutableTripState = MutableStateFlow<TripState>(TripState.Idle)
    val tripState: StateFlow<TripState> = mutableTripState.asStateFlow()

    private val mutableActivityState = MutableStateFlow<ActivityState>(ActivityState.Hidden)
    val activityState: StateFlow<ActivityState> = mutableActivityState.asStateFlow()

    private val mutableLocationPermission = MutableStateFlow(false)
    val locationPermissionGranted: StateFlow<Boolean> = mutableLocationPermission.asStateFlow()

    fun updateLocationPermission(granted: Boolean) {
        mutableLocationPermission.value = granted
        // Without location no trip can be followed, so its card hides.
        if (!granted) mutableActivityState.value = ActivityState.Hidden
        else if (mutableTripState.value is TripState.Active) mutableActivityState.value = ActivityState.Visible
    }

    fun setTripState(state: TripState) {
        mutableTripState.value = state
        mutableActivityState.value =
            if (state is TripState.Active && mutableLocationPermission.value) ActivityState.Visible else ActivityState.Hidden
    }
}
