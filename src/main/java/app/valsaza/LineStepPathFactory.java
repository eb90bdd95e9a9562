/*
 * Offers one helper that extends an existing path and one that starts a new path, each beginning
 * with a straight line followed by axis-aligned steps.
 */
package app.valsaza;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class LineStepPathFactory {
    /**
     * Line to (1,1), then x 4, dy 2 ends at (4,3).
     */
    public static void appendLineStep(PathBuilder pathBuilder, float lineX, float lineY, float x, float dy) {
        pathBuilder.lineTo(lineX, lineY);
        pathBuilder.horizontalLineTo(x);
        pathBuilder.verticalLineToRelative(dy);
    }

    /**
     * The horizontal step is measured from (lineX, lineY), not from the start point.
     */
    public static PathBuilder createLineStepPath(float startX, float startY, float lineX, float lineY, float dx) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(startX, startY);
        pathBuilder.lineTo(lineX, lineY);
        pathBuilder.horizontalLineToRelative(dx);
        return pathBuilder;
    }
}
