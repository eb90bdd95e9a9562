/*
 * Creates the GeoJsonSource "positive_line_source", the ID that PositiveLineLayerFactory's layer
 * reads from.
 */
package app.alerts;

import kotlin.jvm.functions.Function0;

import org.maplibre.android.style.sources.GeoJsonSource;

public final class PositiveLineSourceFactory implements Function0 {

    @Override
    public final Object invoke() {
        return new GeoJsonSource("positive_line_source", androidx.media3.exoplayer.source.mediaparser.e_2.a());
    }
}
