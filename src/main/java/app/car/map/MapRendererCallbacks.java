/*
 * Contract for a renderer host: fetch the map controller, toggle the compass, set an integer zoom.
 */
package app.car.map;

import app.map.MapLibreMapController;

public interface MapRendererCallbacks {
    MapLibreMapController getCameraPosition();
    void setCompassEnabled(boolean compassEnabled);
    void setZoomLevel(int zoomLevel);
}
