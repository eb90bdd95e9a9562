package nl.talririx.fmx.activities.main

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.ArrayDeque
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import androidx.datastore.preferences.core.booleanPreferencesKey
import app.preferences.ext.Preference
import app.preferences.ext.dataStore
import kotlinx.coroutines.launch
import map.CameraState
import nl.talririx.fmcore.data.databases.DestinationRepository
import nl.talririx.fmcore.data.enums.DestinationGroup
import nl.talririx.fmcore.models.data.destinations.Destination
import nl.talririx.fmcore.models.enums.RouteRequestSource
import nl.talririx.features.bledevices.models.data.update.BleDeviceUpdate
import nl.talririx.fmx.models.data.report.Report
import nl.talririx.parking.domain.navigation.ParkingDestinations
import nl.talririx.parking.domain.navigation.ParkingEntrySource
import app.account2.AccountManager
import ui.list.ListItem
import announcements.Announcement
import nl.talririx.models.listitems.destination.DestinationListItem
import share.ShareViewModel
import trip.TripViewModel
import org.maplibre.android.camera.CameraPosition
import org.maplibre.android.geometry.LatLng

/**
 * The state of the main screen (MainActivity): which tab and sheet show, the search, the
 * destination and its routes, and the one-shot events the activity collects while started.
 */
@HiltViewModel
class MainViewModel @Inject constructor(
    application: Application,
) : AndroidViewModel(application) {

    enum class MainTab { DASHBOARD, MAP, MENU }

    enum class Tab { DASHBOARD, MAP }

    enum class ScreenState { Map, Dashboard }

    /** What the main bottom sheet is showing. */
    sealed class State {
        object Idle : State()
        object Search : State()
        object Dashboard : State()
        object Busy : State()
        data class PARKING(val entrySource: ParkingEntrySource) : State()
    }

    /** Screen events; the last one is kept in screenState and the ones before it in eventHistory. */
    sealed class Event {
        object Idle : Event()
        object None : Event()
        object Default : Event()
        object Ready : Event()
        object Pending : Event()
        object Opened : Event()
        object Dismissed : Event()
        object Confirm : Event()
        object Custom : Event()
        object Normal : Event()
        object Unchanged : Event()
        object Browsing : Event()
        object Tracking : Event()
        object Navigate : Event()
        object Navigation : Event()
        object Overview : Event()
        object Dashboard : Event()
        object Details : Event()
        object Route : Event()
        object Routes : Event()
        object RouteChanged : Event()
        object NoRoute : Event()
        object RouteOverview : Event()
        object RouteOverviewClosed : Event()
        object RouteOverviewClosedWithPois : Event()
        object RouteOverviewClosedInTwoButtonMode : Event()
        object SkipRouteUpdates : Event()
        object SearchOpen : Event()
        object SearchClose : Event()
        object SheetCollapsed : Event()
        object MenuClosed : Event()
        object MapStateUpdate : Event()
        object OverlayMode : Event()
        object ReportsMode : Event()
        object Reset : Event()
        object ClearDestination : Event()
        object DismissEmailSentAction : Event()
        object FuelDeepLink : Event()
        data class OpenParking(val source: ParkingEntrySource, val destination: ParkingDestinations?) : Event()
        object ParkingEntry : Event()
        object ParkingDetails : Event()
        object Small : Event()
        object Compact : Event()
        object Medium : Event()
        object Large : Event()
        data class Destination(val destination: nl.talririx.fmcore.models.data.destinations.Destination?) : Event()
        data class ParkingSourceSelected(val source: ParkingEntrySource, val destination: nl.talririx.fmcore.models.data.destinations.Destination?) : Event()
    }

    /** How the top content (navigation view) is laid out. */
    sealed class MainScreenParams {
        object None : MainScreenParams()
        object Home : MainScreenParams()
        object Map : MainScreenParams()
        object Dashboard : MainScreenParams()
        object Enabled : MainScreenParams()
        object Minimized : MainScreenParams()
        object Maximized : MainScreenParams()
    }

    sealed class LockEvent {
        object ButtonClicked : LockEvent()
    }

    enum class ExtraOption { SHARE, REPORT, MUTE }

    enum class RouteResult { WAITING_FOR_GPS, CALCULATING_ROUTES, LOADING_ROUTES, ROUTES_AVAILABLE, NO_ROUTES, ERROR }

    data class RoutesState(val status: RouteResult, val routes: List<Any>?)

    /** The trip card's states, read together by the screen. */
    data class TripStates(
        val tripState: TripViewModel.TripState = TripViewModel.TripState.Idle,
        val shareState: ShareViewModel.ShareState = ShareViewModel.ShareState.Hidden,
        val activityState: TripViewModel.ActivityState = TripViewModel.ActivityState.Hidden,
    )

    /** Heights the bottom sheet is laid out with, in pixels. */
    class SheetDimensions {
        val sheetHeight = MutableStateFlow(0f)
        val toolbar = MutableStateFlow(0f)

        fun toolbarHeight(): Float = toolbar.value
    }

    val context: Context
        get() = getApplication()

    val destinationRepository = DestinationRepository(application)

    private val mutableState = MutableStateFlow<State>(State.Idle)
    val state: StateFlow<State> = mutableState.asStateFlow()

    /** The last screen event (an Event) or the top content's layout (a MainScreenParams). */
    val screenState = MutableStateFlow<Any?>(Event.Idle)
    val mainScreenParams = MutableStateFlow<MainScreenParams>(MainScreenParams.None)

    /** The last screen event (screenState's last Event). */
    val currentEvent = MutableStateFlow<Event>(Event.Idle)
    val mainEvent: StateFlow<Event> = currentEvent
    val navigationEvent: StateFlow<Event> = currentEvent

    /** How the top content is laid out (the top app content reads it). */
    val topContentState: StateFlow<MainScreenParams> = mainScreenParams

    /** Whether the top content over the map may show. */
    val appMessageVisible = MutableLiveData(true)

    /** The status bar's height in pixels, as the top content measured it. */
    val statusBarOffset = MutableLiveData(0)

    /** The height in pixels of the content under the map, as the screen measured it. */
    val contentHeight = MutableLiveData(0)
    val eventHistory = ArrayDeque<Any?>()
    var lastEvent: Any? = null
    val events = MutableSharedFlow<Event>(extraBufferCapacity = 8)

    val tab = MutableLiveData(Tab.MAP)
    val mainTab = MutableStateFlow(MainTab.MAP)

    val selectedDestination = MutableStateFlow<Destination?>(null)
    val searchSelection = MutableStateFlow<Destination?>(null)
    val searchQuery = MutableStateFlow("")
    val searchResults = MutableLiveData<List<ListItem>>(emptyList())
    val destinationLiveData = MutableLiveData<Destination?>()
    val routeDestination: LiveData<Destination?> = destinationLiveData
    val routesStateLiveData = MutableLiveData<RoutesState?>()
    val routesState: LiveData<RoutesState?> = routesStateLiveData
    val routeRequestState: LiveData<RoutesState?> = routesStateLiveData
    val activeRoute = MutableStateFlow<Any?>(null)
    var pendingRoute: Destination? = null
    var routeRequestJob: Job? = null
    var routeCalculationJob: Job? = null

    val trafficCamsDialog = MutableStateFlow(false)
    val exitDialogVisible = MutableStateFlow(false)
    val hudEnabled = MutableStateFlow(false)
    val showDashboardCard = MutableLiveData<Boolean?>(null)
    val addFavoriteDialog = MutableLiveData<DestinationGroup?>(null)
    val highlightedReport = MutableStateFlow<Report?>(null)
    val selectedReport = MutableLiveData<Report?>(null)

    val showRatingPrompt = MutableStateFlow(false)
    val showIntroduction = MutableStateFlow(false)
    val deviceUpdate = MutableStateFlow<BleDeviceUpdate?>(null)
    val secondDeviceUpdate = MutableStateFlow<BleDeviceUpdate?>(null)
    val announcement = MutableStateFlow<Announcement?>(null)

    val favoriteDestinations = MutableStateFlow<List<Destination>>(emptyList())
    val favoriteDestinationItems = MutableLiveData<List<ListItem>>(emptyList())
    val bottomSheetItems = MutableLiveData<List<ListItem>>(emptyList())
    val routes = MutableLiveData<List<ListItem>>(emptyList())
    val selectedRouteIndex = MutableStateFlow(0)
    val tripState = MutableStateFlow(TripStates())
    val routeStatus: LiveData<RoutesState?> = routesStateLiveData
    val mapEvents = MutableLiveData<Event?>(null)
    val proDialogEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val proExpiredEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val deviceUpdateEvents: Flow<BleDeviceUpdate?> = deviceUpdate
    val secondDeviceUpdateEvents: Flow<BleDeviceUpdate?> = secondDeviceUpdate
    val announcementEvents: Flow<Announcement?> = announcement
    val routeEvents = MutableSharedFlow<Event>(extraBufferCapacity = 8)
    val messages = MutableSharedFlow<String>(extraBufferCapacity = 8)

    /** The message the toast view shows, until it times out. */
    val toastMessage = MutableStateFlow<String?>(null)
    val testMeisterVisible = MutableStateFlow(false)

    val navigationBarOffset = MutableLiveData(0)
    val sheetPeek = MutableStateFlow(0)
    val slideOffset = MutableLiveData(0f)
    val secondarySheetHeight = MutableLiveData(0)
    private val dimensions = SheetDimensions()

    /** Set by an open-parking-payment link: the parking sheet opens on its payment step. */
    var paymentPending = false
    var requiresBackgroundLocation = false
    var shouldDelayBottomSheet = false
    var isEnabled = false

    /** When the route suggestions were last refreshed (elapsedRealtime). */
    var lastAutoSuggestTime = 0L

    /** False once the user has moved the main sheet by hand. */
    val bottomSheetFlow = MutableStateFlow(true)

    /** Whether leaving the app asks for confirmation first (pref_confirm_exit, true until changed). */
    val confirmExit: StateFlow<Boolean> =
        Preference(application.dataStore, booleanPreferencesKey("pref_confirm_exit"), true).flow()
            .stateIn(viewModelScope, SharingStarted.Eagerly, true)

    /** While set, leaving the screen keeps the report highlighted on the map. */
    var keepMapSelection = false

    /** The payment method ("twikey" or "creditcard") a parking link reported as added. */
    val paymentMethodAdded = MutableStateFlow<String?>(null)

    /** True while a user is logged in; the tutorial check waits for its first value. */
    val loginFlow: Flow<Boolean> = selectedDestination.map { AccountManager.getInstance(context).user != null }

    // The map page's state; MapFragment observes it once its map is ready.

    /** The height the main sheet covers at the bottom of the map, in pixels. */
    val scrollState = MutableStateFlow<Int?>(0)
    val cameraPosition = MutableLiveData<CameraPosition?>()

    /** The screen event the map's camera mode follows (MapFragment.updateMapState). */
    val mapState = MutableLiveData<Event>()
    val overflow = MutableLiveData<Boolean>()
    val longClickActivated = MutableLiveData(false)
    val chooseReportIcons = MutableLiveData<Boolean>()

    /** Each value lays the map's floating buttons and padding out again. */
    val mapEffects = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    /** Map mode changes (ReportsMode, OverlayMode) and Reset, which clears the map's extra content. */
    val mapUpdates = MutableSharedFlow<Event>(extraBufferCapacity = 8)

    /** A new value puts the map back in its default mode and reloads its content. */
    val mapRefresh = MutableSharedFlow<Event>(replay = 1, extraBufferCapacity = 1)
    val cameraState = MutableLiveData(CameraState.DEFAULT)
    val zoomLevel = MutableLiveData<Double>()
    val jsonFetchFailed = MutableLiveData<Boolean?>()
    val screenMiddle = MutableLiveData<LatLng?>()
    val updatePlacementOverlay = MutableLiveData(false)

    /** A report to show at the middle of the map, with a pin on that place. */
    val reportLocation = MutableLiveData<Report?>()

    val followModeEnabled = MutableLiveData(true)
    val defaultMode = MutableLiveData(true)
    val mapLoaded = MutableStateFlow(false)

    /** The map's bottom padding, in pixels (what the main sheet covers). */
    val mapPadding = MutableLiveData(0)

    /** The height of the navigation view over the top of the map, in pixels. */
    val navigationHeight = MutableLiveData(0)
    val flagEnabled = MutableStateFlow(false)
    val activeTrackingDirectionToggle = MutableStateFlow<Boolean?>(null)
    val alertItemListExpandToggle = MutableStateFlow(false)

    /** Whether a report ahead is shown over the map. */
    val reportRenderedOnContent = MutableStateFlow(false)

    /** Set once the report ahead's progress item has been shown over the map. */
    val instantaneousState = MutableStateFlow(false)

    fun setCameraFollowing(following: Boolean) {
        followModeEnabled.value = following
    }

    fun setDefaultMode(enabled: Boolean) {
        defaultMode.value = enabled
    }

    fun setMapLoaded(loaded: Boolean) {
        mapLoaded.value = loaded
    }

    /** The map has (re)loaded: its buttons and padding are laid out again. */
    fun onMapLoaded() {
        mapEffects.tryEmit(true)
    }

    fun setActiveTrackingDirectionToggle(active: Boolean?) {
        activeTrackingDirectionToggle.value = active
    }

    fun sheetDimensions(): SheetDimensions = dimensions

    fun setState(state: State) {
        mutableState.value = state
    }

    fun setScreenState(event: Any?) {
        eventHistory.push(lastEvent)
        lastEvent = screenState.value
        screenState.value = event
        if (event is Event) currentEvent.value = event
    }

    fun setEvent(event: Event) {
        viewModelScope.launch { events.emit(event) }
    }

    /** Shows a tab; with force false, selecting the tab already shown changes nothing. */
    fun selectTab(tab: MainTab, force: Boolean = true) {
        if (!force && mainTab.value == tab) return
        mainTab.value = tab
        this.tab.value = if (tab == MainTab.DASHBOARD) Tab.DASHBOARD else Tab.MAP
    }

    fun onActivityCreated() {
        setScreenState(Event.Idle)
    }

    fun search(query: String) {
        searchQuery.value = query
    }

    /** Loads the favourite destinations (home, work and favourites) from the database. */
    fun refreshFavoriteDestinations() {
        destinationRepository.findDestinationsByDestinationGroup(DestinationGroup.FAVORITES.databaseEnum) { destinations ->
            favoriteDestinations.value = destinations
        }
    }

    /** Starts navigating the route at index in the overview. */
    fun startRoute(index: Int) {
        selectedRouteIndex.value = index
        setScreenState(Event.Navigation)
        routeEvents.tryEmit(Event.Navigate)
    }

    /** Opens the search to store a home or work destination. */
    fun addDestination(group: DestinationGroup) {
        addFavoriteDialog.value = group
    }

    fun selectDestination(destination: Destination?) {
        selectedDestination.value = destination
        if (destination == null) setScreenState(Event.Idle) else setScreenState(Event.Destination(destination))
    }

    fun requestRoutes(destination: Destination, source: RouteRequestSource, showOverview: Boolean) {
        pendingRoute = destination
        destinationLiveData.value = destination
        routesStateLiveData.value = RoutesState(RouteResult.WAITING_FOR_GPS, null)
        if (showOverview) {
            setScreenState(Event.RouteOverview)
            routeEvents.tryEmit(Event.RouteOverview)
        }
    }

    fun closeRouteOverview() {
        setScreenState(Event.RouteOverviewClosed)
        routeEvents.tryEmit(Event.RouteOverviewClosed)
    }

    fun resetRoutes() {
        routeRequestJob?.cancel()
        routeRequestJob = null
        routeCalculationJob?.cancel()
        routeCalculationJob = null
        pendingRoute = null
        routesStateLiveData.value = null
        destinationLiveData.value = null
    }

    fun selectReport(report: Report?) {
        selectedReport.value = report
    }

    suspend fun showExitDialog() {
        exitDialogVisible.value = true
    }
}
