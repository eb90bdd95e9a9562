// Stand-in for MapLibre Navigation Android (org.maplibre.navigation.android.navigation.v5, not served by Maven):
// the text and manoeuvre of a banner line.
package org.maplibre.navigation.android.navigation.v5.models;

import java.util.List;

public class BannerText extends DirectionsJsonObject {
    private String text;
    private List<BannerComponents> components;
    private String type;
    private String modifier;
    private Double degrees;

    public BannerText(String text, String type, String modifier, List<BannerComponents> components) {
        this.text = text;
        this.type = type;
        this.modifier = modifier;
        this.components = components;
    }

    public String text() {
        return text;
    }

    public List<BannerComponents> components() {
        return components;
    }

    public String type() {
        return type;
    }

    public String modifier() {
        return modifier;
    }

    public Double degrees() {
        return degrees;
    }
}
