/*
 * Wires a newly ready MapLibre map into the map fragment. It attaches the map to the fragment's
 * controller and applies default overlays and style. It then subscribes the fragment to view-model
 * LiveData, shared flows and buses, so their values drive camera moves, route drawing, signals,
 * reports and refreshes. LiveData observers use the view lifecycle owner, and each FlowObserver
 * gets the view lifecycle with ON_START and ON_STOP, so every subscription here follows the map
 * view rather than the fragment. Last, it posts a delayed refresh and registers the custom
 * overlays on the controller.
 */
package map

import android.view.View
import androidx.lifecycle.Lifecycle
import app.alerts.AlertOverlay
import app.lifecycle.observer.FlowObserver
import app.map.DefaultOverlaysCoroutine
import app.mapstyle.MapStyleApplier
import app.map.trafficlight.TrafficLightLayer
import app.overlay2.MatrixSignsOverlay
import app.overlay.destination.DestinationMarkerOverlay
import overlay.destination.DestinationOverlay
import app.overlay.destination.DestinationRouteOverlay
import app.maplibre.overlay.HqMapOverlay
import app.overlays.parkedcar.ParkedCarOverlay
import app.cits5.TrafficLightManager
import kotlinx.coroutines.flow.distinctUntilChanged
import data.routes.fm.TalririxRoute
import nl.talririx.fmx.activities.main.MainViewModel
import nl.talririx.fmcore.data.enums.DestinationGroup
import nl.talririx.fmcore.models.eventbuses.DriveStateFlow
import nl.talririx.fmcore.models.eventbuses.RouteBus
import org.maplibre.android.maps.AttributionDialogManager
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.OnMapReadyCallback

internal class MapReadyHandler(private val fragment: MapFragment) : OnMapReadyCallback {
    override fun onMapReady(map: MapLibreMap) {
        val mapController = fragment.mapController
        // The map is handed to the controller first; the default-overlay coroutine and the style
        // applier below act through the controller rather than on the map directly.
        mapController.attachMap(map)
        // The standing layers (reports, the driver's pin) and the style the dark mode asks for, as on the car map.
        mapController.coroutineHelper.enqueue(DefaultOverlaysCoroutine(mapController))
        MapStyleApplier.applyStyle(mapController)
        // MapLibre's attribution button opens the app's OSM attribution sheet.
        map.uiSettings.setAttributionDialogManager(object : AttributionDialogManager(fragment.requireContext(), map) {
            override fun onClick(view: View) {
                fragment.activityViewModel.watermarkEnabled.value = true
            }
        })

        // Publishes the ready map on the fragment's lightsFlow, so whatever collects that flow
        // receives this map instance.
        fragment.lightsFlow.value = map

        // Bound to the view's lifecycle, so this collection ends with
        // the map view.
        FlowObserver(
            fragment.viewLifecycleOwner.lifecycle,
            fragment.activityViewModel.scrollState,
            Lifecycle.Event.ON_START,
            Lifecycle.Event.ON_STOP,
        ) { value -> MapIntListener(fragment).invoke(value) }

        // Null camera positions are skipped; any other value moves the fragment's camera.
        fragment.activityViewModel.cameraPosition.observe(fragment.viewLifecycleOwner) { cameraPosition ->
            fragment.moveCamera(cameraPosition ?: return@observe)
        }

        fragment.activityViewModel.mapState.observe(fragment.viewLifecycleOwner) {
            fragment.updateMapState(it)
        }

        fragment.signalViewModel.signalReset.observe(fragment.viewLifecycleOwner) {
            fragment.resetSignalEvent()
        }

        fragment.activityViewModel.overflow.observe(fragment.viewLifecycleOwner) {
            fragment.updateOverflow(it)
        }

        fragment.activityViewModel.longClickActivated.observe(fragment.viewLifecycleOwner) {
            fragment.isLongClickActivated = it
        }

        fragment.activityViewModel.chooseReportIcons.observe(fragment.viewLifecycleOwner) {
            fragment.showChooseReportIconsBottomSheet(it)
        }

        // A new MapReadyEffect is built for every emitted effect, so each effect gets its own
        // handler instance; the null arguments are passed as they stand.
        FlowObserver(
            fragment.viewLifecycleOwner.lifecycle,
            fragment.activityViewModel.mapEffects,
            Lifecycle.Event.ON_START,
            Lifecycle.Event.ON_STOP,
        ) { value -> MapReadyEffect(fragment, null).invoke(value, null) }

        // mapUpdates is collected by three separate observers (update coroutine, state handler,
        // job canceller), each building its own handler per event; every event reaches all three,
        // in no order that this code sets.
        FlowObserver(
            fragment.viewLifecycleOwner.lifecycle,
            fragment.activityViewModel.mapUpdates,
            Lifecycle.Event.ON_START,
            Lifecycle.Event.ON_STOP,
        ) { event -> MapReadyUpdateCoroutine(fragment).invoke(event) }

        FlowObserver(
            fragment.viewLifecycleOwner.lifecycle,
            fragment.mapViewModel.destinationFlow,
            Lifecycle.Event.ON_START,
            Lifecycle.Event.ON_STOP,
        ) { latLng -> MapLongPressHandler(fragment).run(latLng) }

        FlowObserver(
            fragment.viewLifecycleOwner.lifecycle,
            fragment.activityViewModel.mapUpdates,
            Lifecycle.Event.ON_START,
            Lifecycle.Event.ON_STOP,
        ) { event -> MapReadyStateHandler(fragment, map).run(event) }

        // distinctUntilChanged drops a refresh value equal to the previous one, so repeated
        // identical values cause only one MapReadyRefreshHandler run.
        FlowObserver(
            fragment.viewLifecycleOwner.lifecycle,
            fragment.activityViewModel.mapRefresh.distinctUntilChanged(),
            Lifecycle.Event.ON_START,
            Lifecycle.Event.ON_STOP,
        ) { MapReadyRefreshHandler(fragment).run() }

        // Every camera state other than OVERVIEW sets isOverruleMovingCamera to true; switching
        // back to OVERVIEW sets it to false.
        fragment.activityViewModel.cameraState.observe(fragment.viewLifecycleOwner) { movingCamera ->
            fragment.isOverruleMovingCamera = movingCamera != CameraState.OVERVIEW
        }

        fragment.activityViewModel.zoomLevel.observe(fragment.viewLifecycleOwner) { zoomLevel ->
            fragment.currentZoomLevel = zoomLevel
        }

        FlowObserver(
            fragment.viewLifecycleOwner.lifecycle,
            fragment.activityViewModel.mapUpdates,
            Lifecycle.Event.ON_START,
            Lifecycle.Event.ON_STOP,
        ) { event -> MapJobCanceller(fragment).run(event) }

        // Only a non-null failure sets the flag; null leaves it as is, and nothing here sets it
        // back to false.
        fragment.activityViewModel.jsonFetchFailed.observe(fragment.viewLifecycleOwner) { failed ->
            if (failed != null) {
                fragment.isJsonFetchFailed = true
            }
        }

        fragment.activityViewModel.screenMiddle.observe(fragment.viewLifecycleOwner) { latLng ->
            fragment.mapController.setScreenMiddle(latLng)
        }

        fragment.signalViewModel.currentSignal.observe(fragment.viewLifecycleOwner) {
            fragment.updateCurrentSignalEvent()
        }

        fragment.signalViewModel.driverMarkerReload.observe(fragment.viewLifecycleOwner) {
            fragment.reloadDriverMarker()
        }

        fragment.activityViewModel.updatePlacementOverlay.observe(fragment.viewLifecycleOwner) {
            fragment.isUpdatePlacementOverlay = it
        }

        // DriveStateFlow is a shared object's flow rather than a view-model value, but this
        // collection is still bound to the view lifecycle like the others.
        FlowObserver(
            fragment.viewLifecycleOwner.lifecycle,
            DriveStateFlow.flow,
            Lifecycle.Event.ON_START,
            Lifecycle.Event.ON_STOP,
        ) { driveState -> DriveStateCoroutine(fragment, null).invoke(driveState, null) }

        // Nothing happens while mapMiddleGeoLocation is null; otherwise the bottom sheet opens for
        // that point.
        fragment.activityViewModel.reportLocation.observe(fragment.viewLifecycleOwner) { reportArgument ->
            fragment.mapMiddleGeoLocation?.let { location ->
                fragment.showReportLocationBottomSheet(reportArgument, location)

                // The previous report-location overlay is removed before a new one is made at the
                // same point.
                fragment.removeReportLocationOverlay()

                fragment.createReportLocationOverlay(location)
            }
        }

        FlowObserver(
            fragment.viewLifecycleOwner.lifecycle,
            fragment.mapViewModel.stateFlow,
            Lifecycle.Event.ON_START,
            Lifecycle.Event.ON_STOP,
        ) { state -> ViewModelStateObserver(fragment, null).invoke(state, null) }

        // The routes found are drawn, the first one highlighted; the closed overview's null state clears them.
        fragment.activityViewModel.routeStatus.observe(fragment.viewLifecycleOwner) { state ->
            if (state == null) mapController.removeRoute()
            else if (state.status == MainViewModel.RouteResult.ROUTES_AVAILABLE) mapController.addRoutes(0, state.routes.orEmpty().filterIsInstance<TalririxRoute>().mapNotNull { it.route.nativeRoute })
        }

        // The navigated route is drawn while it runs and removed when it stops or is reached.
        FlowObserver(
            fragment.viewLifecycleOwner.lifecycle,
            RouteBus.getBusUpdated().eventFlow,
            Lifecycle.Event.ON_START,
            Lifecycle.Event.ON_STOP,
        ) { event ->
            when (event.routeState) {
                // Route states 3, 4 and 5 draw the event's native route when the whole chain is
                // non-null, states 1, 7 and 8 remove it, and any other state leaves the drawn
                // route untouched.
                3, 4, 5 -> event.talririxRoute?.route?.nativeRoute?.let { mapController.addRoute(it) }
                1, 7, 8 -> mapController.removeRoute()
            }
        }

        // The refresh runnable is posted 500 ms later, and only if the view binding still exists;
        // with a null binding it is never scheduled here.
        fragment.binding?.root?.let {
            it.postDelayed(MapRefreshRunnable(fragment), 500)
        }

        with(mapController) {
            val context = this.context

            // The office overlay is added only when its feature flag is on; the overlays after it
            // are added unconditionally.
            if (fragment.featureProvider.isOfficeOverlayEnabled()) {
                addCustomOverlay(HqMapOverlay(context))
            }

            addCustomOverlay(ParkedCarOverlay(context))

            fragment.featureProvider
            // The layer is created before its observer so the lambda can update it; a null light
            // list is passed on as an empty list.
            val trafficLightLayer = TrafficLightLayer(context, false)

            FlowObserver(
                fragment.viewLifecycleOwner.lifecycle,
                TrafficLightManager.lightsFlow,
                Lifecycle.Event.ON_START,
                Lifecycle.Event.ON_STOP,
            ) { lights -> trafficLightLayer.updateTrafficLights(lights ?: emptyList()) }

            addCustomOverlay(trafficLightLayer)
            addCustomOverlay(DestinationRouteOverlay(context))
            // Two route overlays: one built without a group argument, one for
            // DestinationGroup.WORK.
            addCustomOverlay(DestinationRouteOverlay(context, DestinationGroup.WORK))
            addCustomOverlay(DestinationOverlay(context))
            addCustomOverlay(DestinationMarkerOverlay(context))

            fragment.featureProvider
            // The matrix-signs overlay is also kept on the fragment so it can be reached outside
            // this handler.
            addCustomOverlay(MatrixSignsOverlay(context, false).also { fragment.matrixSignsOverlay = it })
            addCustomOverlay(AlertOverlay(context))
        }
    }
}
