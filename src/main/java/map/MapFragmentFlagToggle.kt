package map

import state.ViewState

internal class MapFragmentFlagToggle(private val mapFragment: MapFragment){
    fun handleState(state: ViewState) {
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
}
