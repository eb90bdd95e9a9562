// Stand-in for MapLibre Navigation Android (org.maplibre.navigation.android.navigation.v5, not served by Maven):
// the manoeuvre at the start of a step.
package org.maplibre.navigation.android.navigation.v5.models;

import com.google.gson.annotations.SerializedName;

import org.maplibre.geojson.Point;

public class StepManeuver extends DirectionsJsonObject {
    private Point location;
    @SerializedName("bearing_before")
    private Double bearingBefore;
    @SerializedName("bearing_after")
    private Double bearingAfter;
    private String instruction;
    private String type;
    private String modifier;
    private Integer exit;

    /**
     * The constructor takes no exit, so exit() stays null unless Gson fills the field, whereas the
     * library's maneuver builder can set it.
     */
    public StepManeuver(Point location, Double bearingBefore, Double bearingAfter, String instruction, String type, String modifier) {
        this.location = location;
        this.bearingBefore = bearingBefore;
        this.bearingAfter = bearingAfter;
        this.instruction = instruction;
        this.type = type;
        this.modifier = modifier;
    }

    public Point location() {
        return location;
    }

    public String instruction() {
        return instruction;
    }

    public String type() {
        return type;
    }

    public String modifier() {
        return modifier;
    }

    public Integer exit() {
        return exit;
    }
}
