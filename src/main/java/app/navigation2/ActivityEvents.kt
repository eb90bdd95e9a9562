package app.navigation2

import android.Manifest
import android.app.Application
import android.content.Context
import androidx.core.app.ActivityCompat
import androidx.lifecycle.AndroidViewModel
import app.cits5.MatrixSignManager
import app.cits5.TrafficLightManager
import app.fuel2.DataWarning
import app.topnotification.ParkingNotificationController
import app.topnotification.TopNotificationManager
import app.util3.findActivity
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import app.eventbus.SubscriptionManager
import nl.talririx.fmcore.models.eventbuses.NavigationBus
import kotlinx.coroutines.flow.stateIn
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import navigation.guidance.LaneGuidanceItem
import navigation.guidance.LaneItem
import nl.talririx.content.presentation.top_content.signal.SignalViewModel
import nl.talririx.fmcore.data.model.tol.NorsavexGeoLocation
import nl.talririx.fmcore.models.data.cits.VMSPortal
import nl.talririx.fmcore.models.data.navigation.MapLibreNavigationDirection
import nl.talririx.fmx.models.data.country.Country
import nl.talririx.fmx.models.data.report.RoadType
import data.routes.fm.TalririxRoute
import vms.VmsPortalModel

/**
 * The state of the main screen's top content (the app top bar over the map): the navigation
 * instruction, the traffic-light lanes, the VMS portal ahead and the notification shown on top.
 * CombinedTopContent builds one [ActivityEvent] from its sources per change.
 */
@HiltViewModel
class ActivityEvents @Inject constructor(
    // AndroidViewModel.getApplication() has this JVM name; the property's getter keeps another.
    @get:JvmName("applicationValue")
    val application: Application,
) : AndroidViewModel(application) {

    /**
     * Everything the top content shows at one moment. The top content's views read some parts
     * under other names: content (contentState), navigation (navigationState),
     * customNotificationState (parkingNotificationState), vmsState and portal (voiceViewModelData),
     * viewData (laneState, the traffic-light lanes) and sessionState (whether a traffic-light
     * session shows).
     */
    data class ActivityEvent(
        val navigationState: NavigationState = NavigationState.Inactive,
        val laneState: VriState = VriState.HiddenState,
        val voiceViewModelData: VmsState = VmsState(VmsPortalModel.EMPTY),
        val contentState: ContentState = ContentState.HiddenItem,
        val parkingNotificationState: ParkingNotificationController.NotificationState =
            ParkingNotificationController.NotificationState.NoneState,
        val keepAwake: Boolean = false,
        /** Set by the location-permission notice's button; the top content then asks for it. */
        val requestLocationPermission: Boolean = false,
    ) {
        val content: ContentState get() = contentState
        val navigation: NavigationState get() = navigationState
        val customNotificationState: ParkingNotificationController.NotificationState get() = parkingNotificationState
        val vmsState: VmsState get() = voiceViewModelData
        val portal: VmsPortalModel get() = voiceViewModelData.portal
        val viewData: VriState get() = laneState
        val sessionState: SessionState
            get() = if (laneState is VriState.HiddenState) SessionState.NoSession else SessionState.LanesSession(laneState)
    }

    /** A traffic-light session: the lanes ahead show while one runs. */
    sealed class SessionState {
        object NoSession : SessionState()
        data class LanesSession(val lanes: VriState) : SessionState()
    }

    /** The navigation instruction: none, or the next direction while a route is followed. */
    sealed class NavigationState(
        /** The road signs to show for the instruction's roads; null shows the exit number. */
        val roadTypes: List<RoadType>? = null,
    ) {
        /** How large the instruction shows; DestinationReached replaces it once the route ends. */
        enum class DirectionSize { Small, Large, DestinationReached }

        /** A route is followed and its next instruction is known. */
        sealed class Guided(roadTypes: List<RoadType>?) : NavigationState(roadTypes)

        data class Active(
            val plan: Int?,
            val txtFollowPlan: String,
            val txtInstructionOnRoad: String,
            override val country: Country,
            val icDirection: Int?,
            val txtInstructionOnRoadPlan: String,
            val hightlightRoadTypes: List<RoadType>?,
            val isFollowPlanBig: DirectionSize,
            val showLaneGuidanceInstructionImage: Boolean,
            override val showLaneGuidance: Boolean,
            val laneGuidanceInstructions: List<LaneGuidanceItem>,
        ) : Guided(hightlightRoadTypes) {
            override val roadIcon: Int? get() = icDirection
            override val distance: String get() = txtFollowPlan
            override val exitNumber: String get() = txtInstructionOnRoad
            override val instruction: String get() = txtInstructionOnRoadPlan
            override val nextDirectionIcon: Int? get() = plan
            override val showNextDirections: Boolean get() = showLaneGuidanceInstructionImage
            override val laneGuidanceItems: List<LaneGuidanceItem> get() = laneGuidanceInstructions
        }

        object Inactive : NavigationState()

        /**
         * The instruction as the navigation views read it (road icon, distance, the exit or road
         * names, the instruction line, the road signs, the next direction); empty while no
         * instruction is known.
         */
        open val roadIcon: Int? get() = null
        open val distance: String get() = ""
        open val exitNumber: String get() = ""
        open val instruction: String get() = ""
        open val country: Country get() = Country.Default
        open val nextDirectionIcon: Int? get() = null
        open val showNextDirections: Boolean get() = false
        open val showLaneGuidance: Boolean get() = false
        open val laneGuidanceItems: List<LaneGuidanceItem> get() = emptyList()
    }

    /**
     * The traffic lights ahead (their lanes), and how they relate to the next instruction: the
     * lanes matching the lane guidance, lights near the instruction, lights far from it while a
     * route is followed (go straight on), lights without a route, or none.
     */
    sealed class VriState {
        abstract val lanes: List<LaneItem?>

        data class LaneGuidanceState(val items: List<LaneItem?>, val guidance: List<LaneGuidanceItem>) : VriState() {
            override val lanes: List<LaneItem?> get() = items
            val laneGuidance: List<LaneGuidanceItem> get() = guidance
        }
        data class DirectionState(val items: List<LaneItem?>, val direction: MapLibreNavigationDirection) : VriState() {
            override val lanes: List<LaneItem?> get() = items
        }
        data class StraightActiveState(val items: List<LaneItem?>) : VriState() {
            override val lanes: List<LaneItem?> get() = items
        }
        data class DefaultState(val items: List<LaneItem?>) : VriState() {
            override val lanes: List<LaneItem?> get() = items
        }
        object HiddenState : VriState() {
            override val lanes: List<LaneItem?> get() = emptyList()
        }
    }

    /** The VMS portal (matrix signs) ahead; VmsPortalModel.EMPTY shows none. */
    data class VmsState(val portal: VmsPortalModel) {
        /** The portal shown; VmsPortalModel.EMPTY when none. */
        val portalId: VmsPortalModel get() = portal
    }

    /** The notification on top of the navigation instruction. */
    sealed class ContentState {
        object HiddenItem : ContentState()
        data class IconItem(val text: String, val showLargeText: Boolean, val duration: Duration) : ContentState()
        data class TextItem(val text: String, val duration: Duration) : ContentState()
        data class DividerItem(val message: String, val isLarge: Boolean) : ContentState()
        data class NoGpsItem(val text: String) : ContentState()
        data class SpeedItem(val maxSpeed: Int, val flashFrequency: Duration, val flashDuration: Duration) : ContentState()
        data class NorsavexItem(val location: NorsavexGeoLocation) : ContentState()
        data class DataWarningItem(val title: String, val dataWarning: DataWarning, val timestamp: Long) : ContentState()
        data class LocationPermissionItem(val text: String, val buttonText: String, val onClick: () -> Unit) : ContentState()
        data class ActionItem(val text: String, val buttonText: String, val onClick: () -> Unit) : ContentState()
    }

    val mutableStateFlow = MutableStateFlow(ActivityEvent())
    val activityEvent: StateFlow<ActivityEvent> = mutableStateFlow
    /** The top content's state as its views collect it. */
    val loadingState: StateFlow<ActivityEvent> get() = activityEvent

    val context: Context get() = application

    /** The top notifications, folded into one at a time. */
    val notificationManager: Lazy<TopNotificationManager> = lazy { TopNotificationManager.getInstance(context) }

    /** Whether the traffic-light lanes (overlay) and the VMS portal (status) may show. */
    val isOverlayShown: StateFlow<Boolean> =
        flow { VriEnabledCollector(this@ActivityEvents).collect(this) }.stateIn(viewModelScope, SharingStarted.Eagerly, false)
    val isStatusShown: StateFlow<Boolean> =
        flow { VmsEnabledCollector(this@ActivityEvents).collect(this) }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /** The route guidance's next direction; null while no route is followed. */
    val navigationDirection = MutableStateFlow<MapLibreNavigationDirection?>(null)

    /** The navigation status (7: destination reached). */
    val navigationStatus = MutableStateFlow(0)
    val statusFlow: Flow<Int> = navigationStatus
    var status: Int
        get() = navigationStatus.value
        set(value) {
            previousNavigationStatus = navigationStatus.value
            navigationStatus.value = value
        }
    var previousNavigationStatus = 0

    val route = MutableStateFlow<TalririxRoute?>(null)
    val routeState = MutableStateFlow(0)

    val trafficLights = MutableStateFlow<List<LaneItem?>>(emptyList())
    val activeTrafficLights: StateFlow<List<LaneItem?>> = trafficLights
    val laneGuidance = MutableStateFlow<List<LaneGuidanceItem>>(emptyList())

    val currentPortal = MutableStateFlow<VMSPortal?>(null)
    var previousPortal: VMSPortal? = null

    /** A warning or alert over the map hides the large instruction and the VMS portal. */
    val activeWarning = MutableStateFlow<Any?>(null)
    val activeAlert = MutableStateFlow<Any?>(null)

    val signalState = MutableStateFlow<SignalViewModel.SignalModel?>(null)
    val rateState = MutableStateFlow<SignalViewModel.RateModel?>(null)

    val isAutoZoomCloseToCamera = MutableStateFlow(false)
    val isAutoZoomCloseToNextAction = MutableStateFlow(false)

    /** Whether the app may draw over other apps, as last reported by the top content. */
    val overlayPermission = MutableStateFlow(false)

    private val subscriptions = SubscriptionManager()

    init {
        // The route guidance's next direction, and the top content folded from its sources (CombinedTopContent): the
        // direction, the traffic lights, the VMS portal, the top notification, the keep-awake flag (which nothing in
        // the tree sets) and the parking notification.
        subscriptions.add(NavigationBus.busNewDirection().subscribe { navigationDirection.value = it as? MapLibreNavigationDirection })
        // the C-ITS traffic lights ahead (set through the first commit's MultiActionLambda kind 0) and VMS portal
        viewModelScope.launch { TrafficLightManager.lightsFlow.collect { MultiActionLambda(this@ActivityEvents, 0).invoke(it.orEmpty()) } }
        viewModelScope.launch { MatrixSignManager.getInstance(application).portalFlow.collect { currentPortal.value = it } }
        val sources = arrayOf<Flow<*>>(navigationDirection, activeTrafficLights, currentPortal, notificationManager.value.notificationState,
            flowOf(false), ParkingNotificationController.creator.getInstance(application).scope)
        viewModelScope.launch {
            NavigationStateTransform(CombinedTopContent(sources, this@ActivityEvents)).transform {
                mutableStateFlow.value = it.copy(requestLocationPermission = mutableStateFlow.value.requestLocationPermission)
            }
        }
    }

    override fun onCleared() {
        subscriptions.clear()
        super.onCleared()
    }

    fun laneGuidanceItems(): List<LaneGuidanceItem> = laneGuidance.value

    fun isLaneGuidanceVisible(): Boolean = laneGuidance.value.isNotEmpty()

    /** The dialog over the top content was closed: its notification is taken down. */
    fun onDismissDialog() {
        mutableStateFlow.value = mutableStateFlow.value.copy(contentState = ContentState.HiddenItem)
    }

    /**
     * The answer of the Bluetooth permission dialog that the top content's notice opens
     * (RequestPermissionAction): once granted, the notice is taken down.
     */
    fun emit(granted: Boolean) {
        if (granted) onDismissDialog()
    }

    fun onAutoZoomCloseToCameraChanged(enabled: Boolean) {
        isAutoZoomCloseToCamera.value = enabled
    }

    fun onAutoZoomCloseToNextActionChanged(enabled: Boolean) {
        isAutoZoomCloseToNextAction.value = enabled
    }

    fun requestChange(granted: Boolean) {
        overlayPermission.value = granted
    }

    /** The location-permission notice's button: the top content asks for the permission. */
    fun requestLocationPermission() {
        mutableStateFlow.value = mutableStateFlow.value.copy(requestLocationPermission = true)
    }

    /** Asks for fine location from the activity showing the top content, once per request. */
    fun handleLocationPermission(context: Context) {
        mutableStateFlow.value = mutableStateFlow.value.copy(requestLocationPermission = false)
        val activity = context.findActivity() ?: return
        ActivityCompat.requestPermissions(
            activity,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            LOCATION_PERMISSION_REQUEST,
        )
    }

    companion object {
        const val LOCATION_PERMISSION_REQUEST = 1001
    }
}
