/*
 * Mutable best-so-far zone and its distance, threaded through QuadTreeNode.findNearest.
 */
package geofence2;

public final class NearestResult {
    public GeoPolygon nearest;
    public double distance;
}
