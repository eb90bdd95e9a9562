/*
 * Shows a saved trip on a static MapLibre map. The fragment builds a marker layer with start,
 * destination and speed check icons and hands it to a map controller. TripOverlayBuilder fills
 * that layer whenever the shared view model's current trip changes. Once the map is ready,
 * TripRouteFitter frames the route, and the detail fragment's bottom sheet animation starts if
 * that fragment is attached. The map view's start, stop and destroy calls follow the fragment's
 * lifecycle, and the map style follows the night mode bus.
 */
package tripdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import app.alerts.MapMarkerLayer
import app.base.fragment.BaseBindingFragment
import app.config2.ReportCache
import app.core.coroutines.launchInScope
import app.databinding.FragmentTalveRaTripDetailMapBinding
import app.databinding.ToolbarFragmentBinding
import app.map.MapLibreMapController
import app.map.MapThemeChangedCoroutine
import app.camera.CameraUtils.MapControlMode
import app.camera.CameraUtils.MapStyleMode
import app.map.overlay2.MapLibreOverlayManager
import kotlinx.coroutines.Dispatchers
import nl.talririx.features.talvera.main.TalveRaViewModel
import nl.talririx.features.talvera.main.trips.tripDetail.TalveRaTripDetailFragment
import nl.talririx.fmcore.models.eventbuses.NightmodeBus
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.OnMapReadyCallback

class TripDetailMapFragment : BaseBindingFragment<ViewBinding>(), OnMapReadyCallback {

    /**
     * Scoped to the activity, so the trip that other screens in the same activity set is the one
     * drawn here.
     */
    private val viewModel: TalveRaViewModel by activityViewModels()

    internal lateinit var simpleOverlay: MapMarkerLayer
    internal var mapReady = false
    internal var detailFragment: TalveRaTripDetailFragment? = null
    internal lateinit var mapController: MapLibreMapController

    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding = FragmentTalveRaTripDetailMapBinding.inflate(inflater)

    private val speedMarkerIcons = listOf(
        "speedcam" to rge.tech.usuarios.R.drawable.ic_speed_cam_pin,
        "speedtrap" to rge.tech.usuarios.R.drawable.ic_speed_trap_pin,
        "avgSpeedCheck" to rge.tech.usuarios.R.drawable.ic_avg_speedcheck_pin,
        "speedcamExplenationMark" to rge.tech.usuarios.R.drawable.pin_speedcam_explenationmark,
        "avgSpeedCheckExplenationMark" to rge.tech.usuarios.R.drawable.pin_avgspeedcheck_explenationmark,
        "start" to rge.tech.usuarios.R.drawable.pin_start_trip_logging,
        "destination" to rge.tech.usuarios.R.drawable.pin_destination
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any pair whose drawable fails to load is dropped, so the layer only gets ids that have a
        // real icon.
        val icons = speedMarkerIcons.mapNotNull { (id, resId) ->
            ContextCompat.getDrawable(requireContext(), resId)?.let { id to it }
        }.toMutableList()

        val routeColor = view.context.getColor(rge.tech.usuarios.R.color.fm_blue)
        val flagColor = view.context.getColor(rge.tech.usuarios.R.color.fm_blue_300)

        simpleOverlay = MapMarkerLayer(
            markerIcons = icons,
            polygonFill = routeColor,
            polygonStroke = flagColor,
            overlayId = "trip_logging_overlay"
        )

        mapController = MapLibreMapController(view.context.applicationContext, MapLibreOverlayManager.Configuration.DEFAULT).apply {
            addCustomOverlay(simpleOverlay)
            controlMode = MapControlMode.STATIC
        }
        (binding as FragmentTalveRaTripDetailMapBinding?)?.let {
            val mapView = it.mapView
            mapController.mapView = mapView
            mapView.onStart()
            mapView.getMapAsync(this)
        }
        mapController.start()

        addSubscription(NightmodeBus.getBusNightmodeActive().subscribe(::onNightModeChanged))

        viewModel.currentTrip.observe(viewLifecycleOwner, TripOverlayBuilder(this))

        // The first style comes from ReportCache.isReported rather than from the night mode bus;
        // later bus values then go through onNightModeChanged.
        val nightStyle = if (ReportCache.isReported) MapStyleMode.FM_DARK else MapStyleMode.FM_LIGHT
        // The theme coroutine is enqueued only on a real change, so an equal style causes no
        // reload.
        if (mapController.styleMode != nightStyle) {
            mapController.styleMode = nightStyle
            mapController.coroutineHelper.enqueue(MapThemeChangedCoroutine(mapController, nightStyle))
        }
    }

    override fun onMapReady(mapLibreMap: MapLibreMap) {
        mapController.attachMap(mapLibreMap)
        mapReady = true
        // Frames the route as soon as the map exists, with no top offset; later refits come
        // through setPeekHeight.
        fitRouteToMap(0, true)

        val tripDetailFragment = detailFragment ?: return
        val currentBinding = (tripDetailFragment.binding as ToolbarFragmentBinding?) ?: return
        // The animation runs on the main dispatcher with the detail fragment's toolbar binding; if
        // that fragment has no binding yet, nothing is launched.
        launchInScope(Dispatchers.Main, BottomSheetAnimation(tripDetailFragment, currentBinding))
    }

    override fun onResume() {
        super.onResume()
        (binding as FragmentTalveRaTripDetailMapBinding?)?.mapView?.onStart()
    }

    override fun onPause() {
        super.onPause()
        (binding as FragmentTalveRaTripDetailMapBinding?)?.mapView?.onStop()
    }

    override fun onDestroyView() {
        // Stops the bus subscriptions and the controller first, then destroys the map view while
        // the binding is still read, and only then calls super.
        unsubscribeToAll()
        mapController.onStop()
        (binding as FragmentTalveRaTripDetailMapBinding?)?.mapView?.onDestroy()
        super.onDestroyView()
    }

    /** Java's name for [fitRouteToMap]: the trip detail's title transition (LayoutActionDispatcher) refits under the fined text. */
    fun setPeekHeight(topOffset: Int, rightPadded: Boolean) = fitRouteToMap(topOffset, rightPadded)

    /**
     * Does nothing without a current trip or a binding. The fit is posted to the map view, so it
     * runs later on the UI thread with the offset and padding flag captured now. For example,
     * setPeekHeight(120, false) posts a fitter that adds 120 px to the top padding.
     */
    internal fun fitRouteToMap(topOffset: Int, rightPadded: Boolean) {
        val trip = viewModel.currentTrip.value ?: return
        val fragmentBinding = (binding as FragmentTalveRaTripDetailMapBinding?) ?: return
        fragmentBinding.mapView.post(TripRouteFitter(trip, this, topOffset, rightPadded))
    }

    /**
     * Maps the bus value to the dark or light style and reloads the theme only when that style
     * differs from the current one.
     */
    private fun onNightModeChanged(isNightMode: Boolean) {
        val mode = if (isNightMode) MapStyleMode.FM_DARK else MapStyleMode.FM_LIGHT
        if (mapController.styleMode != mode) {
            mapController.styleMode = mode
            mapController.coroutineHelper.enqueue(MapThemeChangedCoroutine(mapController, mode))
        }
    }

}
