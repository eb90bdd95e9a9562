// Stand-in for MapLibre Navigation Android (org.maplibre.navigation.android.navigation.v5, not served by Maven): navigation settings.
package org.maplibre.navigation.android.navigation.v5.navigation;

public class MapLibreNavigationOptions {
    private final double offRouteThreshold;

    private MapLibreNavigationOptions(double offRouteThreshold) {
        this.offRouteThreshold = offRouteThreshold;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Metres from the route beyond which the user is off route. */
    public double offRouteThreshold() {
        return offRouteThreshold;
    }

    public static final class Builder {
        private double offRouteThreshold = 50;

        public Builder offRouteThreshold(double metres) {
            offRouteThreshold = metres;
            return this;
        }

        public MapLibreNavigationOptions build() {
            return new MapLibreNavigationOptions(offRouteThreshold);
        }
    }
}
