package androidx.compose.animation;

import androidx.compose.ui.graphics.vector.PathBuilder;

import java.util.List;

/**
 * Holds an affine scaling step and two path sequences, one of which closes the path and returns
 * its nodes.
 */
public final class m {
    /**
     * Multiplies before adding, then scales the sum: value 2, factor 3, offset 1 and scale 0.5
     * give (1+6)*0.5 = 3.5.
     */
    public static float a(float value, float factor, float offset, float scale) {
        return (offset + (value * factor)) * scale;
    }

    public static List b(PathBuilder pathBuilder, float dx, float dy, float x, float y) {
        pathBuilder.lineToRelative(dx, dy);
        pathBuilder.lineTo(x, y);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * Leaves the path open after the final relative vertical line.
     */
    public static void c(PathBuilder pathBuilder, float dx, float y, float x, float dy) {
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineTo(y);
        pathBuilder.horizontalLineTo(x);
        pathBuilder.verticalLineToRelative(dy);
    }
}
