package nl.talririx.fmx.activities.main

import android.app.Application
import android.content.res.Resources
import androidx.compose.ui.geometry.Offset
import app.fuel2.GpsConnection
import android.content.Context
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Stack
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import app.settings5.PreferenceKeys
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
import app.main.ui.ShowExitDialogAction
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
import nl.talririx.fmcore.models.eventbuses.AccountBus
import app.config2.LocationCache
import app.plugins.Plugin
import app.plugins.PluginRegistry
import app.compose.melsavik.MelsaVikState
import app.lazy.keys.IndexedGroupItem
import app.lazy.keys.PlainItemKey
import app.lazy.keys.SimpleItemKey
import app.lazy.keys.ToggleItemKey
import android.Manifest
import app.calendar.CalendarDao
import app.permissions.PermissionChecker
import nl.talririx.models.data.calendar.AppCalendarEvent
import nl.talririx.models.listitems.calendar.AppCalendarEventListItem
import rge.tech.usuarios.R
import app.main.ui.SearchDestinationsCoroutine
import app.main.ui.preferences
import app.network.api.RouteSource
import dagger.hilt.android.EntryPointAccessors
import dalleza.DalleZaService
import app.launcher.factory.ToastManager
import app.location2.StateFlowHolder
import app.location2.LocationStates
import app.eventbus.EventBusLifecycleOwner
import app.main.ui.RouteOnLocationAction
import data.routes.fm.TalririxRoute
import nl.talririx.models.listitems.destination.DestinationSearchItem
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
        /** The parking sheet opens on destination (a payment-method link). */
        data class MapStateUpdate(val source: ParkingEntrySource, val destination: ParkingDestinations?) : Event()
        object OverlayMode : Event()
        object ReportsMode : Event()
        object Reset : Event()
        object ClearDestination : Event()
        object DismissEmailSentAction : Event()
        object FuelDeepLink : Event()
        data class OpenParking(val source: ParkingEntrySource, val destination: ParkingDestinations?) : Event()
        object ParkingEntry : Event()
        object ParkingDetails : Event()
        object Expanded : Event()
        object Collapsed : Event()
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

    /** What the route request for the chosen destination came to (RequestRoutesForDestinationCoroutine). */
    enum class RouteResult {
        WAITING_FOR_GPS, CALCULATING_ROUTES, LOADING_ROUTES, ROUTES_AVAILABLE, NO_ROUTES,
        ERROR_INVALID_DESTINATION, ERROR_RETRY_LATER, ERROR
    }

    data class RoutesState(val status: RouteResult, val routes: List<Any>?) {
        val result: RouteResult get() = status
    }

    /** What choosing a destination in the search did to the home or work address. */
    enum class DestinationKind { NONE, HOME_ADDED, WORK_ADDED, HOME_EDITED, WORK_EDITED }

    /** The trip card's states, read together by the screen. */
    data class TripStates(
        val tripState: TripViewModel.TripState = TripViewModel.TripState.Idle,
        val shareState: ShareViewModel.ShareState = ShareViewModel.ShareState.Hidden,
        val activityState: TripViewModel.ActivityState = TripViewModel.ActivityState.Hidden,
    )

    /** Heights the bottom sheet is laid out with, in pixels. */
    class SheetDimensions(resources: Resources) {
        val sheetHeight = MutableStateFlow(0f)
        /** The footer's height without its border, as the first commit's ResourceDimens reads it: the peek rises by it in portrait. */
        val toolbar = MutableStateFlow(resources.getDimension(R.dimen.footer_height_without_border))

        fun toolbarHeight(): Float = toolbar.value
    }

    val context: Context
        get() = getApplication()

    val destinationRepository = DestinationRepository(application)

    private val mutableState = MutableStateFlow<State>(State.Dashboard)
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

    /** The theme's colours, as the report sheet last composed them. */
    val themeColors = MutableLiveData<theme2.FmxColors>()

    /** The height in pixels of the content under the map, as the screen measured it. */
    val contentHeight = MutableLiveData(0)
    val eventHistory = Stack<Any?>()
    var lastEvent: Any? = null
    /** The last event set with setEvent (the sheet's own events: Opened, Dismissed, RouteChanged …). */
    val events = MutableStateFlow<Event>(Event.Idle)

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
    /** The route being navigated, if any: the map's navigation button shows only with one. */
    @JvmField
    val navigationState: StateFlow<Any?> = activeRoute
    /** The destination whose route request waits for a location fix (WAITING_FOR_GPS); null once its routes are asked for. */
    var pendingRoute: Destination? = null
    /** The location subscription that asks for the waiting request's routes again with the next fix (RouteOnLocationAction). */
    private var locationSubscription: EventBusLifecycleOwner? = null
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
    private val homeWorkTiles = listOf(
        IndexedGroupItem(R.drawable.ic_home, R.string.home_address, DestinationGroup.HOME),
        IndexedGroupItem(R.drawable.ic_work, R.string.work_address, DestinationGroup.WORK),
        IndexedGroupItem(R.drawable.ic_star, R.string.favorites, DestinationGroup.FAVORITES))
    /** The sheet's list, as ListItemClickHandler handles its rows (listBottomSheetItems). */
    val bottomSheetItems = MutableLiveData<List<ListItem>>(homeWorkTiles)
    private var recentDestinations: List<Destination> = emptyList()
    private var nextCalendarEvent: AppCalendarEvent? = null

    /**
     * The home, work and favourites tiles, the route suggestion, the next calendar event of the linked calendars, the row that
     * asks for the contacts while they are not granted, and the recent destinations under their title.
     */
    fun listBottomSheetItems() {
        bottomSheetItems.value = homeWorkTiles + listOfNotNull(melsaVikState.value?.let { ToggleItemKey(it) },
            nextCalendarEvent?.let { AppCalendarEventListItem(it) },
            SimpleItemKey().takeIf { PermissionChecker.isDenied(context, Manifest.permission.READ_CONTACTS) }) +
            (if (recentDestinations.isEmpty()) emptyList() else listOf(PlainItemKey()) + recentDestinations.map { DestinationSearchItem(it) })
    }
    val routes = MutableLiveData<List<ListItem>>(emptyList())
    val selectedRouteIndex = MutableStateFlow(0)
    val tripState = MutableStateFlow(TripStates())
    val routeStatus: LiveData<RoutesState?> = routesStateLiveData
    val mapEvents = MutableLiveData<Event?>(null)
    val proDialogEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    /** True when an active Pro subscription has ended and the popup has not been shown for it (ProExpiredDialogCoroutine). */
    val showProExpiredDialog = MutableStateFlow<Boolean?>(null)

    fun checkProExpired() {
        val context = getApplication<Application>()
        if (!PreferenceKeys.proSubscriptionActive.getBoolean(context) && !PreferenceKeys.proSubscriptionExpiredShown.getBoolean(context)) {
            PreferenceKeys.proSubscriptionExpiredShown.putBoolean(context, true)
            showProExpiredDialog.value = true
        }
    }
    val deviceUpdateEvents: Flow<BleDeviceUpdate?> = deviceUpdate
    val secondDeviceUpdateEvents: Flow<BleDeviceUpdate?> = secondDeviceUpdate
    val announcementEvents: Flow<Announcement?> = announcement
    val routeEvents = MutableSharedFlow<Event>(extraBufferCapacity = 8)
    val messages = MutableSharedFlow<String>(extraBufferCapacity = 8)

    /** The message ToastContent shows, until it times out (the toast view draws backPressedState). */
    val toastMessage = MutableStateFlow<String?>(null)

    /** The toast on screen (ToastManager's), which the toast view's DensityContent collects under this name. */
    @JvmField
    val backPressedState: StateFlow<ToastManager.AlertState?> = ToastManager.getInstance(application).alertState
    val testMeisterVisible = MutableStateFlow(false)

    /** showTestMeister's flag (ShowTestMeisterContinuation sets it): the one the test meister is shown by. */
    @JvmField
    val showTestMeisterFlow: MutableStateFlow<Boolean> = testMeisterVisible

    /** Whether the OSM attribution sheet is shown (AttributionContentLambda collects it; its close clears it as dialogShown). */
    @JvmField
    val watermarkEnabled = MutableStateFlow(false)

    @JvmField
    val dialogShown: MutableStateFlow<Boolean> = watermarkEnabled

    /**
     * The dialogs over the main screen (ContentComposeLambda collects them for MainContentBuilder):
     * the logged-out dialog (the account was logged out by force), the traffic cameras dialog
     * (trafficCamsDialog, which the deep link opens) and the map attribution dialog.
     */
    @JvmField
    val loggedOutDialogVisible = MutableStateFlow(false)

    /** The logged-out dialog's flag as its support link (SupportLinkAction) clears it. */
    val attributionSheetVisible: MutableStateFlow<Boolean> get() = loggedOutDialogVisible

    /** The logged-out dialog's support link was followed (SupportLinkAction): the dialog is done. */
    fun onSupportOpened() {
        loggedOutDialogVisible.value = false
    }

    @JvmField
    val themeState: StateFlow<Boolean> = trafficCamsDialog

    @JvmField
    val visibilityState = MutableStateFlow(false)

    /** The offset MainLambda (kind 0) posts. */
    @JvmField
    val offset = MutableLiveData<Offset>()

    /** The lock button's events (ClickDispatcher kind 0 sends ButtonClicked). */
    val lockEvents = MutableSharedFlow<LockEvent>(extraBufferCapacity = 8)

    fun event(event: LockEvent) {
        lockEvents.tryEmit(event)
    }

    /** The live speed panel's flags in the base bottom sheet (BaseBottomSheetContent collects them). */
    @JvmField
    val highlightOn = MutableStateFlow(false)

    @JvmField
    val infoVisible = MutableStateFlow(false)

    @JvmField
    val replaceVisible = MutableStateFlow(false)

    @JvmField
    val bodyVisible = MutableStateFlow(false)

    @JvmField
    val sheetActive = MutableStateFlow(false)

    /** The GPS state the live speed panel shows; null until one is posted. */
    @JvmField
    val feeSheetState = MutableStateFlow<GpsConnection?>(null)

    val navigationBarOffset = MutableLiveData(0)
    val sheetPeek = MutableStateFlow(0)
    val slideOffset = MutableLiveData(0f)
    val secondarySheetHeight = MutableLiveData(0)
    private val dimensions = SheetDimensions(application.resources)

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

    /** Whether the dashboard's smiley shows its back state (SmileyView's canGoBack); off until something sets it. */
    val shouldShowSmiley = MutableStateFlow(false)

    /** Extra room under the dashboard's smiley, in pixels (the first 60dp of it are ignored). */
    val smileyPadding = MutableStateFlow(0)

    /** The current speed in km/h that the live speed sign shows (app.location2.StateFlowHolder.integerState). */
    val speedFlow: MutableStateFlow<Int> get() = StateFlowHolder.integerState

    /** Whether the last log-out was forced (AccountBus.LogOutEvent.FORCED), as the account bus reports it. */
    val logOutState = MutableStateFlow(false)

    /** The map's bottom padding, in pixels (what the main sheet covers). */
    val mapPadding = MutableLiveData(0)

    /** The height of the navigation view over the top of the map, in pixels. */
    @JvmField
    val navigationHeight = MutableLiveData(0)
    val flagEnabled = MutableStateFlow(false)
    val activeTrackingDirectionToggle = MutableStateFlow<Boolean?>(null)
    @JvmField
    val alertItemListExpandToggle = MutableStateFlow(false)

    /** Whether a report ahead is shown over the map. */
    @JvmField
    val reportRenderedOnContent = MutableStateFlow(false)

    /** Set once the report ahead's progress item has been shown over the map. */
    val instantaneousState = MutableStateFlow(false)

    /**
     * Which of the map's buttons show, as ButtonAnimationCoroutine last animated them, and the
     * spring that moves each; a new spring cancels the running one first.
     */
    var compassShown = false
    var compassAnimation: SpringAnimation? = null
    var radarShown = false
    var radarAnimation: SpringAnimation? = null
    var navigationShown = false
    var navigationAnimation: SpringAnimation? = null
    var speechToTextShown = false
    var speechToTextAnimation: SpringAnimation? = null
    var favoriteShown = false
    var favoriteAnimation: SpringAnimation? = null
    var riskWeightShown = false
    var riskWeightAnimation: SpringAnimation? = null
    var poiShown = false
    var poiAnimation: SpringAnimation? = null
    var checkItOutShown = false
    var checkItOutAnimation: SpringAnimation? = null

    fun setCameraFollowing(following: Boolean) {
        followModeEnabled.value = following
    }

    /** Whether the map follows the user; a report chosen elsewhere stops it, so the map stays on the report. */
    fun setActive(active: Boolean) {
        followModeEnabled.value = active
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

    /** Which content the main sheet shows (MainActivity.setSheetState). */
    val sheetState = MutableStateFlow(0)

    fun setSheetState(state: Int) {
        sheetState.value = state
    }

    fun setState(state: State) {
        mutableState.value = state
    }

    fun setScreenState(event: Any?) {
        eventHistory.push(lastEvent)
        lastEvent = screenState.value
        screenState.value = event
        if (event is Event) currentEvent.value = event
        // A parking source chosen (menu, deep link, Dash onboarding) opens the parking sheet.
        if (event is Event.ParkingSourceSelected) setState(State.PARKING(event.source))
        if (event is Event.MapStateUpdate) setState(State.PARKING(event.source))
        if (event is Event.OpenParking) setState(State.PARKING(event.source))
    }

    /** Shows a tab (OpenParkingFromDeepLinkCoroutine's name for selectTab). */
    fun navigateTo(tab: MainTab, force: Boolean) = selectTab(tab, force)

    init {
        // Screen events sent from outside the main screen (the menu, deep links, the map's reset)
        // reach the screen state.
        viewModelScope.launch { ResettableStateValue.INSTANCE.state.collect { setScreenState(it) } }
        // A forced log-out (the session expired on the server) shows the logged-out dialog.
        viewModelScope.launch {
            AccountBus.INSTANCE.busUserLoggedOut.eventFlow.collect {
                if (it == AccountBus.LogOutEvent.FORCED) loggedOutDialogVisible.value = true
            }
        }
        // The live speed header shows the current speed while its setting is on.
        viewModelScope.launch { preferences.currentSpeedEnabled.flow().collect { sheetActive.value = it } }
    }

    fun setEvent(event: Event) {
        events.value = event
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
        searchDestinations(query)
    }

    /** Loads the favourite destinations (home, work and favourites) from the database. */
    fun refreshFavoriteDestinations() {
        viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO) {
            favoriteDestinations.value = listOf(DestinationGroup.HOME, DestinationGroup.WORK, DestinationGroup.FAVORITES)
                .flatMap { destinationRepository.dao.getDestinationsByGroup(it.databaseEnum) }
            recentDestinations = destinationRepository.dao.getActiveDestinations()
            nextCalendarEvent = CalendarDao.getNextEvent(context, PreferenceKeys.linkedCalendars.get(context).mapNotNull { it.toIntOrNull() }.toSet())
            kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) { listBottomSheetItems() }
        }
    }

    /** Starts navigating the route at index in the overview; the overview's routes are cleared, the navigated one is drawn. */
    fun startRoute(index: Int) {
        selectedRouteIndex.value = index
        routesStateLiveData.value = null
        routeOptions.getOrNull(index)?.let { DalleZaService.getInstance(context).startRoute(it) }
        setScreenState(Event.Navigation)
        routeEvents.tryEmit(Event.Navigate)
    }

    /** Opens the search to store a home or work destination. */
    fun addDestination(group: DestinationGroup) {
        addFavoriteDialog.value = group
    }

    /** The application, as the main screen's helpers read it. */
    val application: Application
        @JvmName("applicationOf") get() = getApplication()

    val app: Application
        get() = getApplication()

    /** The destination a route is recalculated to when no route runs: the last one asked for. */
    val defaultDestination: LiveData<Destination?> get() = destinationLiveData

    /** Shows the routes to destination (as requestRoutes). */
    fun openDestination(destination: Destination, source: RouteRequestSource, showOverview: Boolean) =
        requestRoutes(destination, source, showOverview)

    /** Whether a Pro subscription is active, updated when the stored subscription changes. */
    val isProSubscriptionActive = MutableLiveData<Boolean>()

    /** The traffic lights ahead that the CITS service last reported. */
    val trafficLightsData = MutableLiveData<List<landeto.cits.sdk.core.model.response.TrafficLight>>()

    // Editing stored destinations (the destination-edit dialog and its rename and remove actions).

    /** A stored destination that changed while it is the selected one; its card shows it again. */
    val destinationUpdated = MutableLiveData<Destination?>()

    /** The favourite whose options (the edit dialog) the activity is to show. */
    val favoriteOptions = MutableSharedFlow<Destination>(extraBufferCapacity = 1)

    fun getDestinationsRepository(): DestinationRepository = destinationRepository

    /** Editing home or work opens the search to store a new address for that group. */
    fun setDestinationGroup(group: DestinationGroup) = showGroupSearch(group)

    /** Shows the options of the selected destination. */
    fun openFavoriteOptions() {
        selectedDestination.value?.let { favoriteOptions.tryEmit(it) }
    }

    /** Loads home, work and the favourites again after one of them was stored or removed. */
    fun reloadDestinations() = refreshFavoriteDestinations()

    fun refreshDestinationList() = refreshFavoriteDestinations()

    /** Tells the map that the stored destinations changed, so it draws their pins again. */
    fun notifyDestinationsChanged() {
        mapRefresh.tryEmit(Event.Unchanged)
    }

    fun refreshMap() = notifyDestinationsChanged()

    /** Shows the selected destination again, with what was stored for it. */
    fun refreshDestinationViews() {
        selectedDestination.value?.let { destinationUpdated.value = it }
    }

    /** The route state is published again, so the route card reads the changed destination. */
    fun refreshRouteState() {
        routesStateLiveData.postValue(routesStateLiveData.value)
    }

    fun selectDestination(destination: Destination?) {
        selectedDestination.value = destination
        if (destination == null) setScreenState(Event.Idle) else setScreenState(Event.Destination(destination))
    }

    /**
     * Requests routes to destination from the current location (RequestRoutesForDestinationCoroutine).
     * Without a location fix yet the request waits for GPS; RouteOnLocationAction asks again with the
     * next fix.
     */
    fun requestRoutes(destination: Destination, source: RouteRequestSource, showOverview: Boolean) {
        pendingRoute = null
        locationSubscription?.unsubscribe()
        eventState.value = Event.Idle
        destinationLiveData.value = destination
        if (showOverview) {
            setScreenState(Event.RouteOverview)
            routeEvents.tryEmit(Event.RouteOverview)
        }
        val location = LocationCache.lastLocation
        val targetLocation = destination.getLocation()
        if (location == null || targetLocation == null) {
            if (location != null) {
                routesStateLiveData.value = RoutesState(RouteResult.ERROR_INVALID_DESTINATION, null)
                return
            }
            pendingRoute = destination
            routesStateLiveData.value = RoutesState(RouteResult.WAITING_FOR_GPS, null)
            if (location == null) locationSubscription = LocationStates.realTimeLocation.subscribe(RouteOnLocationAction(this, destination, source))
            return
        }
        routeRequestJob?.cancel()
        routeRequestJob = viewModelScope.launch {
            RequestRoutesForDestinationCoroutine(destination, this@MainViewModel, location, targetLocation, source).invoke()
        }
    }

    override fun onCleared() {
        locationSubscription?.unsubscribe()
        locationSubscription = null
        super.onCleared()
    }

    fun requestRoute(destination: Destination, source: RouteRequestSource, showOverview: Boolean) =
        requestRoutes(destination, source, showOverview)

    fun calculateRoute(destination: Destination, source: RouteRequestSource, showOverview: Boolean) =
        requestRoutes(destination, source, showOverview)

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

    fun showExitDialog() {
        viewModelScope.launch(block = ShowExitDialogAction(this, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }

    // Route results (RequestRoutesForDestinationCoroutine) and the two-step events of the sheets.

    /** The routes of the last request, at most three. */
    var routeOptions: List<TalririxRoute> = emptyList()

    /** The first route of the last request. */
    val routeResultsLiveData = MutableLiveData<TalririxRoute?>()

    /** The route result the route error dialog shows. */
    val routeResult = MutableStateFlow<RouteResult?>(null)

    /**
     * The event the sheets' confirm and expand buttons step through (Pending/Confirm,
     * Expanded/Collapsed); Idle while none is under way. Route results are published only then.
     */
    val eventState = MutableStateFlow<Event>(Event.Idle)
    val expandedState: StateFlow<Event> get() = eventState

    fun sendEvent(event: Event) {
        eventState.value = event
        setScreenState(event)
    }

    fun handleEvent(event: Event) = sendEvent(event)

    // The route suggestion (MelsaVik) to home or work shown in the main sheet.

    /** The suggestion's state; null while no suggestion shows. */
    val melsaVikState = MutableStateFlow<MelsaVikState?>(null)

    /** The home or work destination the suggestion leads to. */
    var melsaVikDestination: Destination? = null

    /** The suggested route, once calculated. */
    var melsaVikRoute: TalririxRoute? = null

    /** The suggested route kept when the sheet is collapsed on the first tap. */
    var navigationHelper: TalririxRoute? = null

    @JvmName("suggestionDestination")
    fun getRouteDestination(): Destination? = melsaVikDestination

    fun setRouteDestination(destination: Destination?) {
        melsaVikDestination = destination
    }

    fun updateState(state: MelsaVikState?) {
        melsaVikState.value = state
        listBottomSheetItems()
    }

    fun setCurrentRoute(route: TalririxRoute?) {
        melsaVikRoute = route
    }

    fun clearSuggestion() {
        melsaVikState.value = null
        listBottomSheetItems()
        melsaVikRoute = null
        navigationHelper = null
    }

    /** Starts navigating the suggested route. */
    fun startMelsaVik(route: TalririxRoute) {
        clearSuggestion()
        DalleZaService.getInstance(context).startRoute(route)
        setScreenState(Event.Navigation)
        routeEvents.tryEmit(Event.Navigate)
    }

    // The destination search of the main sheet.

    private var searchJob: Job? = null

    /** While set, the search sheet is not opened by itself (SearchBottomSheetCoroutine). */
    val isSearchBlocked = MutableStateFlow(false)

    /** True while the search sheet is open for a short while by itself. */
    val isSearchShownTemporarily = MutableStateFlow(false)

    /** Whether the search sheet may open by itself. */
    val canShowSearch = MutableLiveData(true)

    /** Set while an action waits for the next search results (a contact chosen before its address was found). */
    var hasPendingAction = false

    /** Destinations typed recently, newest first; tapping one searches it again. */
    val recentSearches = MutableStateFlow<List<String>>(emptyList())

    val homeDestination: Destination?
        get() = favoriteDestinations.value.firstOrNull { it.isHomeDestination }

    val workDestination: Destination?
        get() = favoriteDestinations.value.firstOrNull { it.isWorkDestination }

    /** The results of the last search (null clears them). */
    fun setSearchResults(destinations: List<Destination>?) {
        searchResults.value = destinations.orEmpty().map { DestinationSearchItem(it) }
    }

    /** Searches the destinations for query after a short pause (SearchDestinationsCoroutine). */
    fun searchDestinations(query: String) {
        searchQuery.value = query
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            SearchDestinationsCoroutine(query, EntryPointAccessors.fromApplication(context, RouteSource::class.java).getRoute(), this@MainViewModel).invoke()
        }
    }

    /** Runs the search the pending action waited for again, now that its results are in. */
    fun handlePendingAction() {
        hasPendingAction = false
        searchDestinations(searchQuery.value)
    }

    fun saveRecentSearch(text: String) {
        if (text.isBlank()) return
        recentSearches.value = (listOf(text) + recentSearches.value.filter { it != text }).take(10)
        searchDestinations(text)
    }

    fun clearRecentSearches() {
        recentSearches.value = emptyList()
    }

    /** Opens the search to store a home or work destination. */
    fun showGroupSearch(group: DestinationGroup) {
        setState(State.Search)
        addDestination(group)
    }

    /**
     * A destination chosen while the search was opened for home or work becomes that address;
     * any other choice is NONE and leads to its routes.
     */
    fun destinationKind(destination: Destination): DestinationKind {
        val group = addFavoriteDialog.value
        if (group != DestinationGroup.HOME && group != DestinationGroup.WORK) return DestinationKind.NONE
        val existing = if (group == DestinationGroup.HOME) homeDestination else workDestination
        // an edited address replaces the one before: that one leaves the group
        if (existing != null && existing.locationName != destination.locationName) destinationRepository.updateDestination(existing.apply { destinationGroupEnum = DestinationGroup.OTHER.databaseEnum })
        destination.destinationGroupEnum = group.databaseEnum
        destinationRepository.updateDestination(destination)
        addFavoriteDialog.value = null
        refreshFavoriteDestinations()
        return when {
            group == DestinationGroup.HOME -> if (existing == null) DestinationKind.HOME_ADDED else DestinationKind.HOME_EDITED
            existing == null -> DestinationKind.WORK_ADDED
            else -> DestinationKind.WORK_EDITED
        }
    }

    // The main sheet's layout while it is pulled up (onBottomSheetSlide).

    /** The window's bottom inset (the navigation bar) in pixels. */
    val bottomInset = MutableLiveData(0)

    /** How far the warning footer sits above the bottom, in pixels. */
    val footerOffset = MutableLiveData(0)

    /** The last slide offset of the main sheet, to lay its header out again. */
    val bottomSheetOffset = MutableLiveData(0f)

    /** The report highlighted on the map; pulling the sheet drops it. */
    val selection: StateFlow<Report?>
        get() = highlightedReport

    fun clearSelection() {
        highlightedReport.value = null
    }

    /** The main sheet's header, as measured. */
    class HeaderState {
        val height = MutableStateFlow(0)
    }

    private val header = HeaderState()

    fun headerState(): HeaderState = header

    /** True for a moment after the user moved the map by hand. */
    val mapInteractionActive = MutableLiveData(false)

    /** The what's-new item waiting to be shown (WhatsNewObserver shows it and clears this): the first one available. */
    val whatsNewState = MutableStateFlow<Plugin?>(PluginRegistry.plugins.firstOrNull { it.isAvailable(application) })

    /** Set when the Dash onboarding is opened to adjust its settings. */
    val shouldStartDashOnboarding = MutableStateFlow(false)

    fun setShouldStartDashOnboarding(start: Boolean) {
        shouldStartDashOnboarding.value = start
    }

    // The parking sheet's reads of the main screen (app/parking/ui/ParkingNavGraphContent, ParkingGraphContent).

    /** True while the main screen loads something the parking sheet waits for; null until set. */
    val isLoading = MutableLiveData<Boolean>()

    /**
     * What the parking sheet is asked to do: Expanded shows it, Ready moves it to its first height,
     * Collapsed hides it.
     */
    val bottomSheetAction = MutableStateFlow<Event>(Event.Expanded)

    /** Whether the map under the parking sheet is ready (the map's loaded flag). */
    val isInitialized: StateFlow<Boolean>
        get() = mapLoaded

    /** Whether the navigation drawer covers the screen (the parking onboarding sheet waits for it). */
    val drawerOpen = MutableStateFlow(false)

    /** Disables the user's 4411 parking account (the parking sheet's unlink action). */
    suspend fun deactivateParkingAccount(): Result<Unit> =
        nl.talririx.parking.domain.repository.account.Parking4411AccountRepository(
            nl.talririx.parking.data.api.ParkingApiService.create(context),
            nl.talririx.parking.data.api.ParkingAccountApi.create(context),
        ).disableAccount()

    // The exit sheet (exit/ExitAlertSheets.kt, StopRouteCoroutine).

    /** Whether the exit sheet is shown (showExitDialog sets it, the sheet's actions clear it). */
    val showExitAlert: StateFlow<Boolean>
        get() = exitDialogVisible

    /** The exit sheet's visibility under the name its stop-route action clears it by. */
    val exitSheetVisible: MutableStateFlow<Boolean>
        get() = exitDialogVisible

    /** Whether leaving asks first (pref_confirm_exit); the sheet's switch shows its inverse. */
    val optInExitAlert: StateFlow<Boolean>
        get() = confirmExit

    /** The route being navigated; non-null while a navigation is active. */
    val navigationRoute: StateFlow<Any?>
        get() = activeRoute

    /** The stop-route confirmation was accepted and its sheet has gone: the navigation stops. */
    fun onStopRouteFinished() {
        DalleZaService.getInstance(context).stopRoute(false)
    }

    companion object {
        /** The search field's text changed (SearchTextWatcher). */
        @JvmStatic
        fun updateSearchQuery(viewModel: MainViewModel, query: String) = viewModel.searchDestinations(query)
    }
}
