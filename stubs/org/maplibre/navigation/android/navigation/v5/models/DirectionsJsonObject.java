// Stand-in for MapLibre Navigation Android (org.maplibre.navigation.android.navigation.v5, not served by Maven):
// base of the directions models, read from and written to the Directions API's JSON with Gson.
package org.maplibre.navigation.android.navigation.v5.models;

import com.google.gson.GsonBuilder;

public abstract class DirectionsJsonObject {
    public String toJson() {
        return new GsonBuilder().registerTypeAdapterFactory(DirectionsAdapterFactory.create()).create().toJson(this);
    }

    @Override
    public boolean equals(Object other) {
        return other != null && other.getClass() == getClass() && toJson().equals(((DirectionsJsonObject) other).toJson());
    }

    @Override
    public int hashCode() {
        return toJson().hashCode();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + toJson();
    }
}
