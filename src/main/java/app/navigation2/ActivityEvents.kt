package app.navigation2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.fuel2.DataWarning
import app.topnotification.ParkingNotificationController
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import landeto.cits.sdk.core.model.response.TrafficLight
import navigation.guidance.LaneGuidanceItem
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
    val application: Application,
) : AndroidViewModel(application) {

    /** Everything the top content shows at one moment. */
    data class ActivityEvent(
        val navigationState: NavigationState = NavigationState.Inactive,
        val laneState: LaneState = LaneState.Empty,
        val voiceViewModelData: VmsState = VmsState(VmsPortalModel.EMPTY),
        val contentState: ContentState = ContentState.HiddenItem,
        val parkingNotificationState: ParkingNotificationController.NotificationState =
            ParkingNotificationController.NotificationState.NoneState,
        val keepAwake: Boolean = false,
    )

    /** The navigation instruction: none, or the next direction while a route is followed. */
    sealed class NavigationState {
        /** How large the instruction shows; DestinationReached replaces it once the route ends. */
        enum class DirectionSize { Small, Large, DestinationReached }

        data class Active(
            val plan: Int?,
            val txtFollowPlan: String,
            val txtInstructionOnRoad: String,
            val country: Country,
            val icDirection: Int?,
            val txtInstructionOnRoadPlan: String,
            val hightlightRoadTypes: List<RoadType>?,
            val isFollowPlanBig: DirectionSize,
            val showLaneGuidanceInstructionImage: Boolean,
            val showLaneGuidance: Boolean,
            val laneGuidanceInstructions: List<LaneGuidanceItem>,
        ) : NavigationState()

        object Inactive : NavigationState()
    }

    /** The traffic lights ahead, and how they relate to the next instruction's lanes. */
    sealed class LaneState {
        data class Changed(val items: List<TrafficLight?>, val guidance: List<LaneGuidanceItem>) : LaneState()
        data class NearInstruction(val items: List<TrafficLight?>, val direction: MapLibreNavigationDirection) : LaneState()
        data class Distant(val items: List<TrafficLight?>) : LaneState()
        data class Other(val items: List<TrafficLight?>) : LaneState()
        object Empty : LaneState()
    }

    /** The VMS portal (matrix signs) ahead; VmsPortalModel.EMPTY shows none. */
    data class VmsState(val portal: VmsPortalModel)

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

    val trafficLights = MutableStateFlow<List<TrafficLight?>>(emptyList())
    val activeTrafficLights: StateFlow<List<TrafficLight?>> = trafficLights
    val laneGuidance = MutableStateFlow<List<LaneGuidanceItem>>(emptyList())

    val currentPortal = MutableStateFlow<VMSPortal?>(null)
    var previousPortal: VMSPortal? = null

    /** A warning or alert over the map hides the large instruction and the VMS portal. */
    val activeWarning = MutableStateFlow<Any?>(null)
    val activeAlert = MutableStateFlow<Any?>(null)

    val signalState = MutableStateFlow<SignalViewModel.SignalModel?>(null)

    val isAutoZoomCloseToCamera = MutableStateFlow(false)
    val isAutoZoomCloseToNextAction = MutableStateFlow(false)

    /** Whether the app may draw over other apps, as last reported by the top content. */
    val overlayPermission = MutableStateFlow(false)

    fun laneGuidanceItems(): List<LaneGuidanceItem> = laneGuidance.value

    fun isLaneGuidanceVisible(): Boolean = laneGuidance.value.isNotEmpty()

    /** The dialog over the top content was closed: its notification is taken down. */
    fun onDismissDialog() {
        mutableStateFlow.value = mutableStateFlow.value.copy(contentState = ContentState.HiddenItem)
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
}
