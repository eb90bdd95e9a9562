/*
 * Function0 where kind 1 creates a GeoJsonSource with id positive_geohash_source and an empty
 * feature collection, and every other kind just returns Unit.
 */
package app.ui.compose;

import org.maplibre.geojson.FeatureCollection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.maplibre.android.style.sources.GeoJsonSource;

public final class GeoJsonSourceFactory implements Function0 {
    public final int kind;

    public GeoJsonSourceFactory(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                // Each call yields a new, separate source with no features.
                return new GeoJsonSource("positive_geohash_source", FeatureCollection.fromFeatures(new java.util.ArrayList<>()));
            default:
                return Unit.INSTANCE;
        }
    }
}
