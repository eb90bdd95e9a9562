package geofence;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import area.Geofence;
import sensor.LocationEvent;

/**
 * What GeofenceMonitor knows about the hotspot area it is in: the area with its hotspot id and
 * country (all null outside one), the number of observations sent from it, the first location
 * event in it (the time anchor of the observations) and the fleet the observations are sent for.
 */
public final class MonitorState {
    public Geofence area;
    public String hId;
    public String countryCode;
    public int counter;
    public LocationEvent lastEvent;
    public final String fleetId = "FM_FleetID";
    /** ISO 8601 in UTC to the millisecond, 23 characters, to which GeofenceMonitor appends "Z". */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);

    public MonitorState() {
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }
}
