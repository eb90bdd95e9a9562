// Stand-in for MapLibre Navigation Android (org.maplibre.navigation.android.navigation.v5, not served by Maven):
// the part of a route between two waypoints.
package org.maplibre.navigation.android.navigation.v5.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RouteLeg extends DirectionsJsonObject {
    private Double distance;
    private Double duration;
    @SerializedName("duration_typical")
    private Double durationTypical;
    private String summary;
    private List<LegStep> steps;

    public RouteLeg(Double distance, Double duration, String summary, List<LegStep> steps) {
        this.distance = distance;
        this.duration = duration;
        this.summary = summary;
        this.steps = steps;
    }

    public Double distance() {
        return distance;
    }

    public Double duration() {
        return duration;
    }

    public List<LegStep> steps() {
        return steps;
    }
}
