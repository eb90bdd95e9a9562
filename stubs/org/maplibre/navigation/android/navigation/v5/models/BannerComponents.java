// Stand-in for MapLibre Navigation Android (org.maplibre.navigation.android.navigation.v5, not served by Maven):
// one part of a banner line (text, exit number, lane...).
package org.maplibre.navigation.android.navigation.v5.models;

import java.util.List;

public class BannerComponents extends DirectionsJsonObject {
    private String text;
    private String type;
    private List<String> directions;
    private Boolean active;

    public BannerComponents(String text, String type) {
        this.text = text;
        this.type = type;
    }

    public String text() {
        return text;
    }

    public String type() {
        return type;
    }

    public List<String> directions() {
        return directions;
    }

    public Boolean active() {
        return active;
    }
}
