/*
 * Creates or extends vector paths using only straight segments.
 */
package app.valsaza;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class CurvePathHelper {
    /**
     * Builds a fresh path from (startX, startY), drops vertically to y, then lines to (lineX,
     * lineY), leaving it open for the caller.
     */
    public static PathBuilder createVerticalCurvePath(float startX, float startY, float y, float lineX, float lineY) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(startX, startY);
        pathBuilder.verticalLineTo(y);
        pathBuilder.lineTo(lineX, lineY);
        return pathBuilder;
    }

    /**
     * Closing first ends the current subpath, so the moveTo begins a separate one.
     */
    public static void appendClosedMove(PathBuilder pathBuilder, float startX, float startY, float x, float y) {
        pathBuilder.close();
        pathBuilder.moveTo(startX, startY);
        pathBuilder.horizontalLineTo(x);
        pathBuilder.verticalLineTo(y);
    }
}
