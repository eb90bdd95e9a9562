/*
 * Builds a MapLibre camera update that follows a location. Padding comes from the controller,
 * target and bearing from the location, tilt is fixed at 45, and zoom falls as speed rises. The
 * controller's lastSpeed is read on every call and sometimes rewritten, so it carries state from
 * one call to the next.
 */
package app.map;

import android.location.Location;

import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.camera.CameraUpdateFactory;
import org.maplibre.android.maps.MapLibreMap;

import app.config2.RoadInfo;
import app.location3.GeoUtils;

import kotlin.jvm.functions.Function0;

public final class CameraPositionFactory implements Function0 {
  public final CameraController cameraState;
  
  public final Location location;
  
  public final MapLibreMap map;
  
  public CameraPositionFactory(CameraController cameraState, Location location, MapLibreMap map) {
    this.cameraState = cameraState;
    this.location = location;
    this.map = map;
  }
  
  @Override
  public final Object invoke() {
    CameraPosition.Builder builder1 = new CameraPosition.Builder();
    CameraController cameraController = this.cameraState;
    MapLibreMap mapLibreMap = this.map;
    // Left and top padding are computed from the map, while right and bottom padding need no map.
    CameraPosition.Builder builder2 = builder1.padding(cameraController.getPaddingLeft(mapLibreMap), cameraController.getPaddingTop(mapLibreMap), cameraController.getPaddingRight(), cameraController.getPaddingBottom());
    Location location = this.location;
    builder2 = builder2.target(GeoUtils.toLatLng(location)).bearing(location.getBearing()).tilt(45.0D);
    // Speed is in km/h. For example, 57 km/h truncates to 5 steps of ten, and zoom becomes 15 −
    // 50/200·2 = 14.5, so each full 10 km/h lowers zoom by 0.1.
    float speed = GeoUtils.speedKmh(location);
    // Keep the previous speed unless it changed by more than 5.
    if (Math.abs(cameraController.lastSpeed - speed) > 5.0F) {
      // For example, a jump from 50 to 56 is stored, while a move from 50 to 53 leaves 50 in place
      // and uses it for the zoom.
      cameraController.lastSpeed = speed;
    } else {
      speed = cameraController.lastSpeed;
    } 
    String currentRoad = RoadInfo.currentRoad;
    // Zoom out in steps as the speed rises.
    return CameraUpdateFactory.newCameraPosition(builder2.zoom(15.0D - (int)(speed / 10.0F) * 10 / 200.0F * 2).build());
  }
}
