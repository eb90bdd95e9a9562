package map

import app.log2.AppLog
import errors.OverlayError

internal class MapFragmentFlagToggle(private val mapFragment: MapFragment){
    fun handleState(state: Any?) {
        // State changes need no handling here
    }
    /**
     * Both setters write flagEnabled on the activity view model. handleState never changes it.
     */
    fun setFlagOn(){
        mapFragment.activityViewModel.flagEnabled.value = true
    }
    fun setFlagOff(){
        mapFragment.activityViewModel.flagEnabled.value = false
    }

    /** The overlay's data could not be loaded: it no longer waits for it. */
    fun onLoadFailed() {
        setFlagOff()
    }

    /** The overlay reports [error]; it is logged and the overlay stops waiting. */
    fun onError(error: OverlayError) {
        AppLog.logError(AppLog.parkingLog, "Parking overlay: $error", null)
        setFlagOff()
    }
}
