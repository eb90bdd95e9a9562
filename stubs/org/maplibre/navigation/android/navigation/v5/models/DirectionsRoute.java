// Stand-in for MapLibre Navigation Android (org.maplibre.navigation.android.navigation.v5, not served by Maven):
// one route of a Directions API response.
package org.maplibre.navigation.android.navigation.v5.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * This builder has no setters for durationTypical, weight or weightName, so only toBuilder can
 * carry those values over, whereas the library's route builder can set every field.
 */
public class DirectionsRoute extends DirectionsJsonObject {
    private Double distance;
    private Double duration;
    @SerializedName("duration_typical")
    private Double durationTypical;
    private String geometry;
    private Double weight;
    @SerializedName("weight_name")
    private String weightName;
    private List<RouteLeg> legs;
    private RouteOptions routeOptions;
    private String routeIndex;

    public Double distance() {
        return distance;
    }

    public Double duration() {
        return duration;
    }

    public Double durationTypical() {
        return durationTypical;
    }

    public String geometry() {
        return geometry;
    }

    public List<RouteLeg> legs() {
        return legs;
    }

    public RouteOptions routeOptions() {
        return routeOptions;
    }

    public String routeIndex() {
        return routeIndex;
    }

    public Builder toBuilder() {
        return new Builder(this);
    }

    public static Builder builder() {
        return new Builder(new DirectionsRoute());
    }

    public static final class Builder {
        private final DirectionsRoute route = new DirectionsRoute();

        private Builder(DirectionsRoute from) {
            route.distance = from.distance;
            route.duration = from.duration;
            route.durationTypical = from.durationTypical;
            route.geometry = from.geometry;
            route.weight = from.weight;
            route.weightName = from.weightName;
            route.legs = from.legs;
            route.routeOptions = from.routeOptions;
            route.routeIndex = from.routeIndex;
        }

        public Builder distance(Double distance) {
            route.distance = distance;
            return this;
        }

        public Builder duration(Double duration) {
            route.duration = duration;
            return this;
        }

        public Builder geometry(String geometry) {
            route.geometry = geometry;
            return this;
        }

        public Builder legs(List<RouteLeg> legs) {
            route.legs = legs;
            return this;
        }

        public Builder routeOptions(RouteOptions routeOptions) {
            route.routeOptions = routeOptions;
            return this;
        }

        public Builder routeIndex(String routeIndex) {
            route.routeIndex = routeIndex;
            return this;
        }

        public DirectionsRoute build() {
            return new Builder(route).route;
        }
    }
}
