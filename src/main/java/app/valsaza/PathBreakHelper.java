/*
 * Holds two path helpers: one finishes a subpath and starts another, the other draws a
 * four-segment zigzag.
 */
package app.valsaza;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathBreakHelper {

    /**
     * The horizontal line belongs to the old subpath; after close, the vertical leg starts from
     * the new point.
     */
    public static void appendBreakSegment(PathBuilder pathBuilder, float x, float startX, float startY, float dy) {
        pathBuilder.horizontalLineTo(x);
        pathBuilder.close();
        pathBuilder.moveTo(startX, startY);
        pathBuilder.verticalLineToRelative(dy);
    }

    /**
     * From (0,0) with dx 2, dy1 1, x 5, dy2 -1 the pen visits (2,0), (2,1), (5,1), (5,0).
     */
    public static void appendMixedZigzag(PathBuilder pathBuilder, float dx, float dy1, float x, float dy2) {
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineToRelative(dy1);
        pathBuilder.horizontalLineTo(x);
        pathBuilder.verticalLineToRelative(dy2);
    }
}
