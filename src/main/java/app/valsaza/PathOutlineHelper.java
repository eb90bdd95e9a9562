/*
 * Provides two helpers that end the current subpath, one as a closed outline, one followed by a
 * new subpath.
 */
package app.valsaza;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathOutlineHelper {
    /**
     * From (0,0) with x1 4, y 4, x2 0 it visits (4,0), (4,4), (0,4) and closes into a square.
     */
    public static void appendSquareOutline(PathBuilder pathBuilder, float x1, float y, float x2) {
        pathBuilder.horizontalLineTo(x1);
        pathBuilder.verticalLineTo(y);
        pathBuilder.horizontalLineTo(x2);
        pathBuilder.close();
    }

    /**
     * Closes right after the horizontal leg, then starts a new subpath with a vertical leg to
     * absolute y.
     */
    public static void appendSplitSegment(PathBuilder pathBuilder, float x, float startX, float startY, float y) {
        pathBuilder.horizontalLineTo(x);
        pathBuilder.close();
        pathBuilder.moveTo(startX, startY);
        pathBuilder.verticalLineTo(y);
    }
}
