// Stand-in for MapLibre Navigation Android (org.maplibre.navigation.android.navigation.v5, not served by Maven):
// a visual instruction, shown from a distance before the end of its step.
package org.maplibre.navigation.android.navigation.v5.models;

public class BannerInstructions extends DirectionsJsonObject {
    private double distanceAlongGeometry;
    private BannerText primary;
    private BannerText secondary;
    private BannerText sub;

    public BannerInstructions(double distanceAlongGeometry, BannerText primary, BannerText secondary) {
        this.distanceAlongGeometry = distanceAlongGeometry;
        this.primary = primary;
        this.secondary = secondary;
    }

    public double distanceAlongGeometry() {
        return distanceAlongGeometry;
    }

    public BannerText primary() {
        return primary;
    }

    public BannerText secondary() {
        return secondary;
    }

    public BannerText sub() {
        return sub;
    }
}
