package app.location3;

/**
 * Centralized geographical mathematics and coordinate transformations.
 */
public final class GeoMath {

    /**
     * Wraps an angle in radians into the range from -PI (inclusive) to PI (exclusive).
     */
    public static double normalizeLongitude(double rad) {
        final double TWO_PI = 2.0 * Math.PI;
        if ((rad >= -Math.PI) && (rad < Math.PI)) return rad;
        // Adding TWO_PI before the second % fixes Java's sign-keeping remainder. For -3π/2, this
        // gives (-π/2 + 2π) % 2π - π = π/2.
        return ((rad - -Math.PI) % TWO_PI + TWO_PI) % TWO_PI + -Math.PI;
    }

    /**
     * Calculates the haversine of the central angle between two points.
     */
    public static double haversineDistance(double lat1, double lat2, double lon_diff) {
        // Returns sin²(dlat/2) + cos lat1·cos lat2·sin²(dlon/2), in radians, ranging 0 to 1.
        // Equator points π apart give 1.
        double dlat = lat1 - lat2;
        double dlng = lon_diff;
        double a1 = Math.sin(dlat * 0.5);
        double b  = Math.sin(dlng * 0.5);
        double a = Math.cos(lat1) * (b * b);
        a = Math.cos(lat2) * a + a1 * a1;
        return a;
    }

    /**
     * Computes the Mercator Y coordinate.
     */
    public static double mercatorLatitude(double latitude) {
        // Gives 0 at the equator and grows without bound as latitude nears ±π/2.
        return Math.log(Math.tan(latitude * 0.5 + Math.PI / 4.0));
    }
}
