/*
 * Extends the current path with an absolute horizontal line, a straight line to an absolute point,
 * and another absolute horizontal line, leaving it open.
 */
package app.icons.vector;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathHorizontalCurveHorizontal {

    public static void appendHorizontalCurveSteps(PathBuilder pathBuilder,
                                                  float firstHorizontalX,
                                                  float lineX,
                                                  float lineY,
                                                  float returnHorizontalX) {
        // Continue path
        pathBuilder.horizontalLineTo(firstHorizontalX);
        // From (0,0), with 4, (6,3), 0 the path goes (4,0)→(6,3)→(0,3).
        pathBuilder.lineTo(lineX, lineY);
        pathBuilder.horizontalLineTo(returnHorizontalX);
    }

}
