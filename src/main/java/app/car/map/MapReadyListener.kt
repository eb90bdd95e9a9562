/*
 * When the map is ready, this builds and sets up a MapLibreMapController for the car screen and
 * hands it to the container. The raw map is stored on the container first. The controller then
 * gets the view, the active navigation and the map, and is started. It is placed at the device
 * location or a default, and styled. The parking-area and map-state overlays are added only when
 * their feature flags are on; the traffic bar and parking controller overlays are always added.
 */
package app.car.map

import app.camera.CameraUtils
import app.location3.GeoUtils
import app.map.MapLibreMapController
import app.maplibre.navigation.NavigationRouteRequestManager
import app.mapstyle.MapStyleApplier
import nl.talririx.fmcore.models.data.Target
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.MapView
import org.maplibre.android.maps.OnMapReadyCallback

class MapReadyListener(
    val controller: CarMapLibreMapContainer,
    val mapView: MapView
) : OnMapReadyCallback {
    override fun onMapReady(mapLibreMap: MapLibreMap) {
        controller.mapLibre = mapLibreMap
        val carContext = controller.carContext
        val mapLibreController = MapLibreMapController(carContext.applicationContext)
        mapLibreController.mapView = mapView
        mapLibreController.setNavigation(NavigationRouteRequestManager.FACTORY.getInstance(mapLibreController.context).activeNavigation())
        mapLibreController.attachMap(mapLibreMap)
        mapLibreController.onStart()
        val location = GeoUtils.getLocationOrDefault(carContext)
        CameraUtils.moveTo(mapLibreController, Target(location.latitude, location.longitude), null, 14)
        mapLibreController.zoomLevel = 15.5
        mapLibreController.followLocation = false
        mapLibreController.updateCameraMode()
        MapStyleApplier.applyStyle(mapLibreController)
        val configFeatures = controller.featureFlags
        if (configFeatures.isParkingEnabled()) {
            mapLibreController.addCustomOverlay(controller.overlayManager)
        }
        if (configFeatures.isNorsavexEnabled()) {
            mapLibreController.addCustomOverlay(controller.mapStateHolder.value)
        }
        mapLibreController.addCustomOverlay(controller.trafficBarController)
        mapLibreController.addCustomOverlay(controller.parkingController)
        mapLibreController.mapEventListener = CarMapEventListener(controller)
        // Assigned last, so the container only sees a controller whose map, overlays and event
        // listener are already set.
        controller.mapController = mapLibreController
    }
}
