/*
 * Reads a named float from a GeoJSON feature and appends segment runs to a caller's path builder;
 * nothing is kept between calls.
 */
package app.valsaza;

import androidx.compose.ui.graphics.vector.PathBuilder;

import org.maplibre.geojson.Feature;

public final class FeatureFloatValsaZa {

    public static Float getFeatureFloat(String s, Feature feature) {
        return feature.getProperty(s).getAsFloat();
    }

    public static void closeMoveVertical(PathBuilder builder, float midX, float y, float targetX, float targetY) {
        builder.verticalLineToRelative(midX);
        builder.close();
        // Despite the parameter names, y becomes the new x and targetX the new y of the next
        // subpath's start.
        builder.moveTo(y, targetX);
        builder.verticalLineToRelative(targetY);
    }

    public static void alternateStepSegments(PathBuilder builder, float x, float targetX, float dx, float dy) {
        builder.horizontalLineTo(x);
        builder.verticalLineToRelative(targetX);
        builder.horizontalLineToRelative(dx);
        builder.verticalLineTo(dy);
    }
}
