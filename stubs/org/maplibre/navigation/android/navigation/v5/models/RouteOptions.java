// Stand-in for MapLibre Navigation Android (org.maplibre.navigation.android.navigation.v5, not served by Maven):
// the options a route was requested with.
package org.maplibre.navigation.android.navigation.v5.models;

import org.maplibre.geojson.Point;

import java.util.List;

public class RouteOptions extends DirectionsJsonObject {
    private String baseUrl;
    private String user;
    private String profile;
    private List<Point> coordinates;
    private Boolean alternatives;
    private String language;
    private String geometries;
    private Boolean steps;
    private Boolean roundaboutExits;
    private Boolean voiceInstructions;
    private Boolean bannerInstructions;
    private String voiceUnits;
    private String accessToken;
    private String requestUuid;

    public static Builder builder() {
        return new Builder();
    }

    public List<Point> coordinates() {
        return coordinates;
    }

    public String geometries() {
        return geometries;
    }

    public String profile() {
        return profile;
    }

    public String language() {
        return language;
    }

    public static final class Builder {
        private final RouteOptions o = new RouteOptions();

        public Builder baseUrl(String v) { o.baseUrl = v; return this; }
        public Builder user(String v) { o.user = v; return this; }
        public Builder profile(String v) { o.profile = v; return this; }
        public Builder coordinates(List<Point> v) { o.coordinates = v; return this; }
        public Builder alternatives(Boolean v) { o.alternatives = v; return this; }
        public Builder language(String v) { o.language = v; return this; }
        public Builder geometries(String v) { o.geometries = v; return this; }
        public Builder steps(Boolean v) { o.steps = v; return this; }
        public Builder roundaboutExits(Boolean v) { o.roundaboutExits = v; return this; }
        public Builder voiceInstructions(Boolean v) { o.voiceInstructions = v; return this; }
        public Builder bannerInstructions(Boolean v) { o.bannerInstructions = v; return this; }
        public Builder voiceUnits(String v) { o.voiceUnits = v; return this; }
        public Builder accessToken(String v) { o.accessToken = v; return this; }
        public Builder requestUuid(String v) { o.requestUuid = v; return this; }

        /**
         * Hands back the builder's own object unchecked, so later setter calls alter options
         * already built; the library's builder makes a new immutable value and throws when a
         * required field, such as coordinates, is missing.
         */
        public RouteOptions build() {
            return o;
        }
    }
}
