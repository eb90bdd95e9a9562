// Stand-in for MapLibre Navigation Android (org.maplibre.navigation.android.navigation.v5, not served by Maven):
// one manoeuvre-to-manoeuvre step of a route leg.
package org.maplibre.navigation.android.navigation.v5.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LegStep extends DirectionsJsonObject {
    private double distance;
    private double duration;
    @SerializedName("duration_typical")
    private Double durationTypical;
    private String geometry;
    private String name;
    private String mode;
    private StepManeuver maneuver;
    private List<VoiceInstructions> voiceInstructions;
    private List<BannerInstructions> bannerInstructions;
    private double weight;

    public LegStep(double distance, double duration, String geometry, String name, StepManeuver maneuver,
                   List<VoiceInstructions> voiceInstructions, List<BannerInstructions> bannerInstructions) {
        this.distance = distance;
        this.duration = duration;
        this.geometry = geometry;
        this.name = name;
        // A step made with this constructor always has mode "driving" and a weight equal to its
        // duration; in the library both are separate values read from the response.
        this.mode = "driving";
        this.maneuver = maneuver;
        this.voiceInstructions = voiceInstructions;
        this.bannerInstructions = bannerInstructions;
        this.weight = duration;
    }

    public double distance() {
        return distance;
    }

    public double duration() {
        return duration;
    }

    public Double durationTypical() {
        return durationTypical;
    }

    public String geometry() {
        return geometry;
    }

    public String name() {
        return name;
    }

    public StepManeuver maneuver() {
        return maneuver;
    }

    public List<VoiceInstructions> voiceInstructions() {
        return voiceInstructions;
    }

    public List<BannerInstructions> bannerInstructions() {
        return bannerInstructions;
    }
}
