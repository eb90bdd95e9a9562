/*
 * Immutable latitude and longitude pair in degrees, as Location.distanceBetween expects.
 */
package geofence2;

public final class GeoPoint {
    public final double latitude;
    public final double longitude;

    public GeoPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
