/*
 * Starts a new open path with a relative line and a horizontal leg from its end: from (1,1), line
 * (2,2), dx 3 ends at (6,3).
 */
package app.valsaza;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class RelativeCurvePathFactory {
    public static PathBuilder createRelativeCurvePath(float startX, float startY, float lineDx, float lineDy, float dx) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(startX, startY);
        pathBuilder.lineToRelative(lineDx, lineDy);
        pathBuilder.horizontalLineToRelative(dx);
        return pathBuilder;
    }
}
