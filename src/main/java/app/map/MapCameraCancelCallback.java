/*
 * A MapLibre camera callback that invokes the parking callback only when the camera animation
 * finishes; cancellation does nothing.
 */
package app.map;

import app.parking.ui.ParkingCallback;

import org.maplibre.android.maps.MapLibreMap;

public final class MapCameraCancelCallback implements MapLibreMap.CancelableCallback {
  public final ParkingCallback callback;
  
  public MapCameraCancelCallback(ParkingCallback callback) {
    this.callback = callback;
  }
  
  @Override
  public final void onCancel() {}
  
  @Override
  public final void onFinish() {
    this.callback.invoke();
  }
}
