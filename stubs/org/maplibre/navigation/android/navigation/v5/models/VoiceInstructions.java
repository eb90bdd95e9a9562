// Stand-in for MapLibre Navigation Android (org.maplibre.navigation.android.navigation.v5, not served by Maven):
// a spoken instruction, due a distance before the end of its step.
package org.maplibre.navigation.android.navigation.v5.models;

public class VoiceInstructions extends DirectionsJsonObject {
    private Double distanceAlongGeometry;
    private String announcement;

    public VoiceInstructions(Double distanceAlongGeometry, String announcement) {
        this.distanceAlongGeometry = distanceAlongGeometry;
        this.announcement = announcement;
    }

    public Double distanceAlongGeometry() {
        return distanceAlongGeometry;
    }

    public String announcement() {
        return announcement;
    }
}
