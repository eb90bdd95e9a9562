/*
 * Adjusts the map camera for each navigation event, then stores the event on the fragment and
 * refreshes its bottom sheets. On the next call, the stored value is the previous event, which is
 * how leaving Tracking is detected.
 */
package map

import app.camera.CameraUtils
import nl.talririx.fmx.activities.main.MainViewModel

class MapCameraStateHandler(private val fragment: MapFragment) : suspend (MainViewModel.Event) -> Unit {
    override suspend fun invoke(navigationState: MainViewModel.Event) {
        if (navigationState != MainViewModel.Event.Tracking) {
            // The camera mode is updated here only when the previous event was Tracking and the
            // new one is not.
            if (fragment.navigationViewModelRef == MainViewModel.Event.Tracking) {
                fragment.mapController.updateCameraMode()
            }
        }
        if (navigationState == MainViewModel.Event.Idle ||
            navigationState is MainViewModel.Event.Browsing
        ) {
            fragment.mapController.controlMode = CameraUtils.MapControlMode.DEFAULT
            fragment.activityViewModel.setDefaultMode(true)
            fragment.mapController.updateCameraMode()

            fragment.mapController.cameraController.lastLocation?.let {
                CameraUtils.moveCamera(fragment.mapController, latitude = it.latitude, longitude = it.longitude, zoom = 14.0f)
            }
        }
        fragment.navigationViewModelRef = navigationState
        fragment.refreshBottomSheets()
    }
}
