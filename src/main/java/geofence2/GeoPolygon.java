/*
 * Polygon of GeoPoints with a bounding box fixed once in the constructor, used for
 * point-in-polygon tests and distances to the boundary in meters. containsPoint and
 * distanceToBoundary both walk consecutive point pairs, so the closing edge counts only when the
 * last point repeats the first. ownerId is the one mutable field; it is set from outside and
 * matched by QuadTreeNode.removeZone.
 */
package geofence2;

import android.location.Location;

import java.util.ArrayList;

public final class GeoPolygon {
    public final String country;
    public final String id;
    public final double maxLat;
    public final double maxLng;
    public final double minLat;
    public final double minLng;
    public String ownerId;
    public final ArrayList points;

    public GeoPolygon(ArrayList points, String id, String country) {
        this.points = points;
        this.id = id;
        this.country = country;
        // The extremes start at opposite infinities so the first point sets them. An empty list
        // leaves min at +infinity and max at -infinity, a box that passes every containment check
        // in QuadTreeNode.insert.
        double minLat = Double.POSITIVE_INFINITY;
        double maxLat = Double.NEGATIVE_INFINITY;
        double maxLng = Double.NEGATIVE_INFINITY;
        double minLng = Double.POSITIVE_INFINITY;
        for (GeoPoint point : (ArrayList<GeoPoint>) points) {
            double latitude = point.latitude;
            double longitude = point.longitude;
            minLat = Math.min(minLat, latitude);
            minLng = Math.min(minLng, longitude);
            maxLat = Math.max(maxLat, point.latitude);
            maxLng = Math.max(maxLng, longitude);
        }
        this.minLat = minLat;
        this.minLng = minLng;
        this.maxLat = maxLat;
        this.maxLng = maxLng;
    }

    public static double distanceMeters(GeoPoint from, GeoPoint to) {
        // Location.distanceBetween writes meters into results[0] as a float, which is widened here
        // to double.
        float[] results = new float[1];
        Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, results);
        return results[0];
    }

    public final double distanceToBoundary(GeoPoint point) {
        // Points inside the polygon are at distance zero. A list of fewer than two points yields
        // positive infinity, since no segment is visited.
        if (containsPoint(point)) {
            return 0.0d;
        }
        double best = Double.POSITIVE_INFINITY;
        int i = 0;
        while (true) {
            ArrayList points = this.points;
            if (i >= points.size() - 1) {
                return best;
            }
            GeoPoint start = (GeoPoint) points.get(i);
            i++;
            GeoPoint end = (GeoPoint) points.get(i);
            double startDistance = distanceMeters(start, point);
            double endDistance = distanceMeters(end, point);
            double segmentLength = distanceMeters(end, start);
            double longest = distanceMeters(end, point);
            double other = distanceMeters(start, point);
            // An endpoint is closest when the triangle is obtuse at the other endpoint
            boolean endpointCloser = false;
            // By the law of cosines, longest² > other² + segment² means the angle at the nearer
            // endpoint exceeds 90 degrees. Example: segment 100 m, point 50 m beyond start on its
            // line. Then longest 150, other 50, and 22500 > 2500 + 10000, so the result is min(50,
            // 150) = 50.
            if (longest > segmentLength && longest > other) {
                endpointCloser = longest * longest > other * other + segmentLength * segmentLength;
            } else if (other > segmentLength && other > longest) {
                endpointCloser = other * other > longest * longest + segmentLength * segmentLength;
            }
            double candidate;
            if (endpointCloser) {
                candidate = Math.min(startDistance, endDistance);
            } else {
                // Distance to the foot of the perpendicular on the segment's line
                double deltaLat = end.latitude - start.latitude;
                double pointLng = point.longitude;
                double startLng = start.longitude;
                double deltaLng = end.longitude - startLng;
                double pointLat = point.latitude;
                // factor is the cross product of the segment and start-to-point vectors over the
                // squared segment length, in raw degrees. Offsetting the point by factor times
                // (deltaLng, -deltaLat) lands on the segment's line.
                double factor = ((pointLng - startLng) * deltaLat - (pointLat - start.latitude) * deltaLng) / (deltaLng * deltaLng + deltaLat * deltaLat);
                float[] results = new float[1];
                Location.distanceBetween(pointLat, pointLng, deltaLng * factor + pointLat, pointLng - deltaLat * factor, results);
                candidate = results[0];
            }
            if (candidate < best) {
                best = candidate;
            }
        }
    }

    public final boolean containsPoint(GeoPoint point) {
        ArrayList points = this.points;
        int size = points.size();
        boolean inside = false;
        // Ray casting: each crossed edge toggles the result
        for (int i = 1; i < size; i++) {
            double lat = ((GeoPoint) points.get(i)).latitude;
            double lng = ((GeoPoint) points.get(i)).longitude;
            double previousLat = ((GeoPoint) points.get(i - 1)).latitude;
            double previousLng = ((GeoPoint) points.get(i - 1)).longitude;
            double pointLng = point.longitude;
            // The half-open longitude test counts a shared vertex once and skips edges of constant
            // longitude. Skipping those edges also keeps the division below from hitting zero.
            if ((lng <= pointLng && pointLng < previousLng) || (previousLng <= pointLng && pointLng < lng)) {
                // The edge's latitude at the point's longitude is interpolated. A point south of
                // it has a northward ray that crosses this edge.
                if (point.latitude < (pointLng - lng) * (previousLat - lat) / (previousLng - lng) + lat) {
                    inside = !inside;
                }
            }
        }
        return inside;
    }
}
