/*
 * Opens the parking flow from a deep link. It first refreshes whether the user is inside a parking
 * zone using the last cached location. On the main thread it then emits ParkingSourceSelected with
 * the matching source, expands the sheet and switches to the map tab without the last argument's
 * behaviour.
 */
package nl.talririx.fmx.activities.main

import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.config2.LocationCache
import nl.talririx.parking.domain.navigation.ParkingEntrySource
import nl.talririx.services.parking.Parking4411Service

suspend fun openParkingFromDeepLinkCoroutine(activity: MainActivity) {
    val parkingService = Parking4411Service.getInstance(activity)

    // Update the parking zone state before checking it
    LocationCache.lastLocation?.let {
        parkingService.updateIsUserInParkingZoneInCoroutine(it)
    }

    val isInsideParkingZone = parkingService.isUserInParkingZone()

    // Sending the event and changing the sheet and tab are UI work, so they are switched to the
    // main dispatcher.
    withContext(Dispatchers.Main) {
        val source = if (isInsideParkingZone) ParkingEntrySource.InsideZone else ParkingEntrySource.OutsideZone
        ResettableStateValue.INSTANCE.send(MainViewModel.Event.ParkingSourceSelected(source, null))
        activity.updateSheetState(BottomSheetBehavior.STATE_EXPANDED)
        activity.mainViewModel.navigateTo(MainViewModel.MainTab.MAP, false)
    }
}
