/*
 * Bundles a Compose helper that replaces the font scale in a density composition local with two
 * open path helpers.
 */
package app.valsaza;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.DensityKt;

public final class ProvidedDensityHelper {
    /**
     * Keeps the pixel density but swaps the font scale: density 2.0 with fontScale 1.0 yields
     * Density(2.0, 1.0), wrapped as a ProvidedValue of the given local.
     */
    public static ProvidedValue provideDensity(Density density, float fontScale, ProvidableCompositionLocal providableCompositionLocal) {
        return providableCompositionLocal.provides(DensityKt.Density(density.getDensity(), fontScale));
    }

    /**
     * Opens a subpath and draws a vertical then horizontal leg to absolute coordinates.
     */
    public static void appendElbow(PathBuilder pathBuilder, float startX, float startY, float y, float x) {
        pathBuilder.moveTo(startX, startY);
        pathBuilder.verticalLineTo(y);
        pathBuilder.horizontalLineTo(x);
    }

    /**
     * Draws four absolute legs from the current point without closing.
     */
    public static void appendZigzag(PathBuilder pathBuilder, float x1, float y1, float x2, float y2) {
        pathBuilder.horizontalLineTo(x1);
        pathBuilder.verticalLineTo(y1);
        pathBuilder.horizontalLineTo(x2);
        pathBuilder.verticalLineTo(y2);
    }
}
