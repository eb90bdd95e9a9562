package app.main.ui

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import ble.sheet.FirmwareUpdateSheet
import com.google.android.material.bottomsheet.BottomSheetBehavior
import nl.talririx.features.bledevices.models.data.update.BleDeviceUpdate
import nl.talririx.fmcore.models.data.destinations.Destination
import nl.talririx.fmx.activities.main.MainActivity
import nl.talririx.fmx.activities.main.MainViewModel
import nl.talririx.managers.ble.BleDeviceType
import nl.talririx.models.listitems.destination.DestinationSearchItem
import nl.talririx.pro.presentation.TelveMexActivity
import announcements.Announcement
import app.launcher.factory.ToastManager
import location.LocationViewModel
import rge.tech.usuarios.R

/** The favourite destinations become the rows of the favourites sheet. */
class FavoriteDestinationsCollector(private val activity: MainActivity) : suspend (List<Destination>) -> Unit {
    override suspend fun invoke(destinations: List<Destination>) {
        activity.getMainViewModel().favoriteDestinationItems.value = destinations.map { DestinationSearchItem(it) }
    }
}

/** A Pro-only action opens the Pro page. */
class ProDialogCollector(private val activity: MainActivity) : suspend (Unit) -> Unit {
    override suspend fun invoke(value: Unit) {
        activity.startActivity(Intent(activity, TelveMexActivity::class.java))
    }
}

/**
 * Shows the release notes of a pending firmware update in the update sheet, once; while another
 * update sheet shows, nothing else opens.
 */
class DeviceUpdateCollector(
    private val activity: MainActivity,
    private val sheet: Lazy<FirmwareUpdateSheet>,
) : suspend (BleDeviceUpdate?) -> Unit {
    override suspend fun invoke(update: BleDeviceUpdate?) {
        if (update?.releasenotes == null || activity.pendingSession != null) return
        val bottomsheet = sheet.value
        bottomsheet.showReleaseNotes()
        bottomsheet.setDeviceType(BleDeviceType.FM_ONE)
        bottomsheet.bindUpdate(update)
        bottomsheet.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomsheet.show()
        activity.getMainViewModel().deviceUpdate.value = null
        activity.pendingSession = bottomsheet
    }
}

/** The same for the second (FM TWO) device. */
class SecondDeviceUpdateCollector(private val activity: MainActivity) : suspend (BleDeviceUpdate?) -> Unit {
    override suspend fun invoke(update: BleDeviceUpdate?) {
        if (update?.releasenotes == null || activity.pendingSession != null) return
        val bottomsheet = FirmwareUpdateSheet(activity) {}
        bottomsheet.showReleaseNotes()
        bottomsheet.setDeviceType(BleDeviceType.FM_TWO)
        bottomsheet.bindUpdate(update)
        bottomsheet.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomsheet.show()
        activity.getMainViewModel().secondDeviceUpdate.value = null
        activity.pendingSession = bottomsheet
    }
}

/** An applicable announcement is shown once as a message. */
class AnnouncementCollector(private val activity: MainActivity) : suspend (Announcement?) -> Unit {
    override suspend fun invoke(announcement: Announcement?) {
        if (announcement == null) return
        activity.getMainViewModel().announcement.value = null
        activity.getMainViewModel().messages.emit(announcement.toString())
    }
}

/** Without the location permission the screen asks for it. */
class LocationEventsCollector(private val activity: MainActivity) : suspend (LocationViewModel.Event) -> Unit {
    override suspend fun invoke(event: LocationViewModel.Event) {
        when (event) {
            LocationViewModel.Event.PermissionRequired -> activity.requestPermissions(
                arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"),
                1234614,
            )
        }
    }
}

/** What the dashboard asks of the screen: the map, a report on it, or the search. */
class DashboardEventsCollector(private val activity: MainActivity) : suspend (dashboard.DashboardEvent) -> Unit {
    override suspend fun invoke(event: dashboard.DashboardEvent) {
        val viewModel = activity.getMainViewModel()
        when (event) {
            is dashboard.DashboardEvent.OpenMap -> viewModel.selectTab(MainViewModel.MainTab.MAP, false)
            is dashboard.DashboardEvent.OpenSearch -> viewModel.setState(MainViewModel.State.Search)
        }
    }
}

/** The screen state decides which sheets show; leaving the search clears the field. */
class StateChangeTask(private val activity: MainActivity) : suspend (MainViewModel.State) -> Unit {
    override suspend fun invoke(state: MainViewModel.State) {
        if (state != MainViewModel.State.Search) {
            val search = activity.binding.baseBottomSheetInclude.headerSearchInclude.search
            if (search.text.isNotEmpty()) {
                activity.isBottomSheetAnimating = true
                search.setText("")
            }
            hideKeyboard(search)
        }
        activity.binding.fade.visibility = if (state is MainViewModel.State.Busy) View.VISIBLE else View.GONE
        // While parking, the open sheet is the parking sheet over the map (the map's Compose layer, under the main
        // sheet's container in activity_main): the main sheet gives way, so the parking sheet shows and takes the touch.
        activity.binding.baseBottomSheetParentLayout.visibility = if (state is MainViewModel.State.PARKING) View.INVISIBLE else View.VISIBLE
    }
}

/** Trip, share and activity states change the status bar icons. */
class TripStateCollector(private val activity: MainActivity) : suspend (MainViewModel.TripStates) -> Unit {
    override suspend fun invoke(states: MainViewModel.TripStates) {
        activity.updateOverlayState()
    }
}

// The first commit's dark-theme collector, under the name MainActivity uses.
typealias DarkThemeCollector = ActivityObserverNinth

/** Route events open or close the route overview sheet. */
class RouteEventsCollector(private val activity: MainActivity) : suspend (MainViewModel.Event) -> Unit {
    override suspend fun invoke(event: MainViewModel.Event) {
        when (event) {
            MainViewModel.Event.RouteOverview -> {
                activity.mainBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                activity.routeOverviewBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
            MainViewModel.Event.RouteOverviewClosed, MainViewModel.Event.Navigate ->
                activity.routeOverviewBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            else -> Unit
        }
    }
}

/** Messages for the user appear in the toast view. */
class MessagesCollector(private val activity: MainActivity) : suspend (String) -> Unit {
    override suspend fun invoke(message: String) {
        activity.toastManager.show(ToastManager.AlertState(message, ToastManager.ToastDuration.LONG))
    }
}
