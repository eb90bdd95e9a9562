// Stand-in for MapLibre Navigation Android (org.maplibre.navigation.android.navigation.v5, not served by Maven): progress along the current step.
package org.maplibre.navigation.android.navigation.v5.routeprogress;

public final class RouteStepProgress {
    private final double distanceRemaining;
    private final double durationRemaining;

    RouteStepProgress(double distanceRemaining, double durationRemaining) {
        this.distanceRemaining = distanceRemaining;
        this.durationRemaining = durationRemaining;
    }

    public double distanceRemaining() {
        return distanceRemaining;
    }

    public double durationRemaining() {
        return durationRemaining;
    }
}
