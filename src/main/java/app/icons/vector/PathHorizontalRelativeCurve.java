/*
 * Extends the current path without closing it: an absolute horizontal line, then a relative
 * diagonal line and a relative horizontal line.
 */
package app.icons.vector;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathHorizontalRelativeCurve {

    public static void appendHorizontalRelativeCurveSteps(PathBuilder pathBuilder,
                                                          float horizontalX,
                                                          float lineDx,
                                                          float lineDy,
                                                          float returnHorizontalDx) {
        // Continue path
        pathBuilder.horizontalLineTo(horizontalX);
        // Offsets add to the current point: from (0,0), with 4, (2,3), -6 the path goes
        // (4,0)→(6,3)→(0,3).
        pathBuilder.lineToRelative(lineDx, lineDy);
        pathBuilder.horizontalLineToRelative(returnHorizontalDx);
    }

}
