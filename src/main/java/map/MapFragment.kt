package map

import android.content.Context
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.alerts.BaseReportMapOverlay
import app.fuel.overlay.FuelStationOverlay
import app.fuel3.FuelViewModel
import fuel.model.FuelStation
import org.maplibre.android.geometry.LatLng
import app.alerts.MapMarkerLayer
import app.listeners.FeatureFlags
import app.map.CameraController
import app.map.MapLibreMapController
import app.overlay2.MatrixSignsOverlay
import app.parking.ParkingPinOverlay
import app.parking.ui.ParkingDetailsViewModel
import androidx.navigation.NavHostController
import databinding.MapFragmentBinding
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import nl.talririx.content.presentation.top_content.signal.SignalViewModel
import nl.talririx.fmx.activities.main.MainViewModel
import nl.talririx.fmcore.models.data.Target
import nl.talririx.fmx.models.data.report.Report
import org.maplibre.android.camera.CameraPosition
import org.maplibre.android.camera.CameraUpdateFactory
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.MapView

/**
 * The live map page of the main screen: a MapLibre map under the compose overlay. The map becomes
 * available through mapLibreMapFlow once MapLibre has created it.
 */
class MapFragment : HiltBindingFragment<MapFragmentBinding>() {

    @Inject
    lateinit var featureProvider: FeatureFlags

    /** The warnings and alert settings the user's Pro status unlocks. */
    @Inject
    lateinit var proFeatureProvider: app.guard.DriveFeatures

    val activityViewModel: MainViewModel by activityViewModels()
    val signalViewModel: SignalViewModel by activityViewModels()
    val mapViewModel: MapViewModel by viewModels()

    /** The main screen's view model under the name the parking sheet's content uses. */
    val mainViewModel: MainViewModel
        get() = activityViewModel

    /** The parking details view model, which loads a parking location before its details open. */
    val fuelStationViewModel: Lazy<ParkingDetailsViewModel> = viewModels()

    /** The parking sheet's navigation, set when the sheet's content composes. */
    lateinit var parkingComposeNavController: NavHostController

    var mapView: MapView? = null

    /** Drives the map: camera, style, routes and overlays. Built with the view. */
    lateinit var mapController: MapLibreMapController

    val cameraController: CameraController
        get() = mapController.cameraController

    /** Set by the map-ready handler once MapLibre has created the map. */
    internal val lightsFlow = MutableStateFlow<MapLibreMap?>(null)
    val mapLibreMapFlow: StateFlow<MapLibreMap?> = lightsFlow

    /** The zoom level the camera was last moved to. */
    var currentZoomLevel = DEFAULT_ZOOM

    /** The matrix signs overlay, kept so it can be reached after the map setup. */
    var matrixSignsOverlay: MatrixSignsOverlay? = null

    /** The parking overlay, built on first use. */
    val reportsController: Lazy<ParkingPinOverlay> = lazy {
        ParkingPinOverlay(requireContext().applicationContext, MapFragmentFlagToggle(this), androidx.compose.foundation.layout.ParkingPinClickHandler(this, 1))
    }

    /** Ids of the route start and end pins on the pin layer. */
    val routeIndices = ArrayList<Int>()

    /** The route pin ids from before the current route, restored when the route is cleared. */
    var previousRouteIndices: List<Int> = emptyList()

    /** The id of the long-press pin on the pin layer. */
    var lastReportId: Int? = null

    /** The main screen event seen last, to detect leaving Tracking. */
    var navigationViewModelRef: MainViewModel.Event? = null

    /** A job the Reset event cancels. */
    var pendingJob: Job? = null

    var isLongClickActivated = false
    var isOverruleMovingCamera = false
    var isJsonFetchFailed = false
    var isUpdatePlacementOverlay = false

    /** Whether follow mode was on when a report opened; restored when the report closes. */
    var wasFollowing = false

    /** While set, the route line is redrawn from the navigation's route at most every 5 seconds. */
    var passiveDriving = false
    var lastRouteRedrawTime = 0L

    /** Heights in pixels that the map's padding and floating buttons keep clear of. */
    var topInset = 0
    var bottomInset = 0
    @JvmField
    var fabOffset = 0
    var zoomOffset = 0

    /** Leaving a chosen destination on back press; enabled while a destination is shown. */
    @JvmField
    val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            mapViewModel.updateDestination(null)
        }
    }

    override fun setBinding(layoutInflater: LayoutInflater, container: ViewGroup?): MapFragmentBinding =
        MapFragmentBinding.inflate(layoutInflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val container = binding?.mapContainer ?: return
        mapController = MapLibreMapController(requireContext().applicationContext)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
        val map = MapView(requireContext())
        container.addView(map, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        mapView = map
        mapController.mapView = map
        map.onCreate(savedInstanceState)
        map.getMapAsync { mapLibreMap ->
            MapReadyHandler(this).onMapReady(mapLibreMap)
            updateMapPadding()
        }
        binding?.composeOverlay?.setContent { MapComposeOverlay(this) }
    }

    override fun onStart() {
        super.onStart()
        mapView?.onStart()
        if (::mapController.isInitialized) mapController.onStart()
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    override fun onPause() {
        mapView?.onPause()
        super.onPause()
    }

    override fun onStop() {
        if (::mapController.isInitialized) mapController.onStop()
        mapView?.onStop()
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView?.onSaveInstanceState(outState)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView?.onLowMemory()
    }

    override fun onDestroyView() {
        mapView?.onDestroy()
        mapView = null
        lightsFlow.value = null
        super.onDestroyView()
    }

    /** Moves the camera at once; nothing happens before the map exists. */
    fun moveCamera(position: CameraPosition) {
        val map = mapLibreMapFlow.value ?: return
        currentZoomLevel = position.zoom
        map.moveCamera(CameraUpdateFactory.newCameraPosition(position))
    }

    /** Keeps the map's centre clear of the top content and the main sheet's collapsed height. */
    fun updateMapPadding() {
        if (!::mapController.isInitialized) return
        mapController.setPadding(arrayOf(0, topInset, 0, maxOf(activityViewModel.sheetPeek.value, bottomInset)))
    }

    /** Where the camera is now; null before the map exists. */
    val cameraPosition: CameraPosition?
        get() = mapLibreMapFlow.value?.cameraPosition

    /** Lays the floating buttons and the map's padding out again for the sheets now shown. */
    fun refreshBottomSheets() {
        updateFabOffset()
    }

    /** The layer the long-press and route pins are drawn on. */
    fun pinLayer(): MapMarkerLayer = mapController.overlayManager.tapOverlay

    fun viewModel(): MainViewModel = activityViewModel

    /** Switches the camera between its default mode and the route overview that fits the routes in view. */
    fun toggleRouteOverview() {
        val overview = activityViewModel.cameraState.value == CameraState.OVERVIEW
        activityViewModel.cameraState.value = if (overview) CameraState.DEFAULT else CameraState.OVERVIEW
    }

    /** Moves the floating buttons up by offset pixels (the part of the sheet above the map). */
    @JvmOverloads
    fun updateFabOffset(offset: Int = fabOffset) {
        fabOffset = offset
        updateMapPadding()
    }

    fun updateZoomControlsOffset(offset: Int) {
        zoomOffset = offset
    }

    /** Keeps MapLibre's compass below the top content. */
    fun updateCompassPosition() {
        val uiSettings = mapLibreMapFlow.value?.uiSettings ?: return
        uiSettings.setCompassMargins(
            uiSettings.compassMarginLeft,
            topInset + COMPASS_MARGIN,
            uiSettings.compassMarginRight,
            uiSettings.compassMarginBottom,
        )
    }

    /** Whether the main screen's list over the map holds more than it shows. */
    var hasOverflow = false

    /** Whether the choice of report icons is shown over the map. */
    var isChooseReportIconsShown = false

    /** The id of the pin marking where a report placed on the map goes. */
    var reportLocationPinId: Int? = null

    /** The middle of the map; null before the map exists. */
    val mapMiddleGeoLocation: Location?
        get() = cameraPosition?.target?.let { target ->
            Location("map").apply {
                latitude = target.latitude
                longitude = target.longitude
            }
        }

    /** Follows the main screen's event with the camera mode (see MapCameraStateHandler). */
    fun updateMapState(event: MainViewModel.Event) {
        viewLifecycleOwner.lifecycleScope.launch { MapCameraStateHandler(this@MapFragment).invoke(event) }
    }

    fun updateOverflow(overflow: Boolean) {
        hasOverflow = overflow
        refreshBottomSheets()
    }

    fun showChooseReportIconsBottomSheet(show: Boolean) {
        isChooseReportIconsShown = show
        refreshBottomSheets()
    }

    /** The signal over the map went away: the sheets and the map's padding are laid out again. */
    fun resetSignalEvent() {
        refreshBottomSheets()
        updateMapPadding()
    }

    /** A new signal shows over the map: the map's padding makes room for it. */
    fun updateCurrentSignalEvent() {
        updateMapPadding()
    }

    /** Lets the driver's pin pick its size again (an alert or route shows the big pin). */
    fun reloadDriverMarker() {
        if (!::mapController.isInitialized) return
        mapController.overlayManager.customUserPinOverlay.onZoomChanged(cameraPosition?.zoom ?: currentZoomLevel)
    }

    /** Opens the report's details over the map for a report placed at location. */
    fun showReportLocationBottomSheet(report: Report?, location: Location) {
        showReport(this, report)
    }

    fun createReportLocationOverlay(location: Location) {
        reportLocationPinId = pinLayer().addPin(
            MapMarkerLayer.HashEntry(0, REPORT_LOCATION_PIN, location.latitude, location.longitude, null),
            MapMarkerLayer.Anchor.BOTTOM,
        )
    }

    /** Launches block on context in a scope of its own, which ends with the job. */
    fun launchInScope(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
        app.core.coroutines.launchInScope(context, block)

    /** Fits the camera around the targets (one target is centred) at the given zoom. */
    fun animateMapCameraCoroutine(targets: Array<Target>, context: Context, zoom: Float) {
        AnimateMapCameraCoroutine(this, targets, context, zoom).invoke()
    }

    /** The fuel prices shown on the map: the stations, the selected fuel type and station. */
    val fuelModel: FuelViewModel by activityViewModels()

    /**
     * The fuel stations layer (overlay mode): reports the zoom against its price threshold, the
     * station picked on the map and the stations in view to the fuel model.
     */
    val mapOverlayHelper: FuelStationOverlay by lazy {
        FuelStationOverlay(
            requireContext().applicationContext,
            { zoom, threshold -> if (zoom > 1.0) fuelModel.thresholdState.value = zoom < threshold },
            { station ->
                fuelModel.selectedFuelStation.value = station
                if (station != null) showFuelStation(station)
            },
            { stations -> fuelModel.update(stations) },
            {},
        )
    }

    /** The layer the overlay mode puts over the map. */
    fun overlayLayer(): FuelStationOverlay = mapOverlayHelper

    /** Marks the station on the fuel layer and brings it into view. */
    fun showFuelStation(station: FuelStation) {
        mapOverlayHelper.showFuelStation(station)
        val map = mapLibreMapFlow.value ?: return
        map.animateCamera(
            CameraUpdateFactory.newLatLng(LatLng(station.location.latitude, station.location.longitude)),
        )
    }

    /** The settings of the report layers on the map. */
    fun reportSettings(): ReportSettings = ReportSettings(
        requireContext(),
        mapController.overlayManager.activeOverlays.filterIsInstance<BaseReportMapOverlay<*>>(),
    )

    fun removeReportLocationOverlay() {
        reportLocationPinId?.let { pinLayer().removePin(it) }
        reportLocationPinId = null
    }

    /** The progress row of the report ahead that [report] holds (an EventAhead.Report), shown and hidden by the first commit's ReportVisibilityLambda. */
    @androidx.compose.runtime.Composable
    @Suppress("UNCHECKED_CAST")
    fun ReportProgressItem(report: androidx.compose.runtime.MutableState<Any?>) {
        ReportVisibilityLambda(this, report as androidx.compose.runtime.MutableState<nl.talririx.fmcore.service.lookahead.model.EventAhead.Report>).invoke(androidx.compose.runtime.currentComposer, 0)
    }

    /**
     * The parking sheet opened (its PARKING branch composed): a payment-method screen that was asked
     * for opens over the sheet's start destination, which stays Main.
     */
    fun onParkingSheetStarted(
        paymentDestination: nl.talririx.parking.domain.navigation.ParkingDestinations?,
        context: Context,
        notificationStatus: androidx.compose.runtime.State<app.topnotification.ParkingNotificationController.NotificationState>,
    ) {
        if (paymentDestination != null) {
            parkingComposeNavController.navigate(paymentDestination)
        }
    }

    /**
     * The parking sheet's start destination changed: a zone's details need its location loaded, as
     * when the map opens them from a pin (ParkingDetailsNavigation).
     */
    fun onParkingDestinationChanged(
        startDestination: androidx.compose.runtime.MutableState<nl.talririx.parking.domain.navigation.ParkingDestinations>,
        context: Context,
    ) {
        val destination = startDestination.value
        if (destination is nl.talririx.parking.domain.navigation.ParkingDestinations.Details) {
            lifecycleScope.launch { fuelStationViewModel.value.loadLocation(destination.id) }
        }
    }

    companion object {
        /** Read (and unused) by the decompiled lambdas of this screen, as a static field. */
        @JvmField
        val labeledValues: List<Pair<String, Int>> = emptyList()

        /** labeledValues under the names other decompiled lambdas read it by. */
        @JvmField
        val namedValues: List<Pair<String, Int>> = labeledValues
        @JvmField
        val ENTRIES: List<Pair<String, Int>> = labeledValues
        @JvmField
        val LABELS: List<Pair<String, Int>> = labeledValues

        const val DEFAULT_ZOOM = 15.0
        private const val COMPASS_MARGIN = 16
        private const val REPORT_LOCATION_PIN = "report_location_pin"

        /** Selects the report on the main screen, which opens its details over the map. */
        @JvmStatic
        fun showReport(fragment: MapFragment, report: Report?) {
            fragment.activityViewModel.selectReport(report)
        }
    }
}
