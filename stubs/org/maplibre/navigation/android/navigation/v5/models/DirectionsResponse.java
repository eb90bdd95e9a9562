// Stand-in for MapLibre Navigation Android (org.maplibre.navigation.android.navigation.v5, not served by Maven):
// a Directions API response.
package org.maplibre.navigation.android.navigation.v5.models;

import java.util.ArrayList;
import java.util.List;

public class DirectionsResponse extends DirectionsJsonObject {
    private String code;
    private String message;
    private List<DirectionsRoute> routes;
    private String uuid;

    public DirectionsResponse(String code, List<DirectionsRoute> routes, String uuid) {
        this.code = code;
        this.routes = routes;
        this.uuid = uuid;
    }

    public String code() {
        return code;
    }

    public String message() {
        return message;
    }

    public List<DirectionsRoute> routes() {
        return routes == null ? new ArrayList<>() : routes;
    }

    public String uuid() {
        return uuid;
    }
}
