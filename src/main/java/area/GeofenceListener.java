package area;

import push.core.ErrorCode;
import sensor.LocationEvent;

/** Receives the hotspot-zone events of the location tracker. */
public interface GeofenceListener {
    void onError(ErrorCode errorCode);

    void onAreaEntered(Geofence geofence, String hId, String countryCode);

    void onAreaLeft(Geofence geofence);

    void onLocationEvent(LocationEvent locationEvent);
}
