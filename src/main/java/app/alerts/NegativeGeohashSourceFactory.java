/*
 * For kind 0, creates the GeoJsonSource "negative_geohash_source". Any other kind does nothing and
 * returns Unit.
 */
package app.alerts;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.maplibre.android.style.sources.GeoJsonSource;

public final class NegativeGeohashSourceFactory implements Function0 {

    public final int kind;

    public NegativeGeohashSourceFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // This ID must match the source that NegativeGeohashLayerFactory names.
                return new GeoJsonSource("negative_geohash_source", androidx.media3.exoplayer.source.mediaparser.e_2.a());
            default:
                return Unit.INSTANCE;
        }
    }
}
