/*
 * Adds an absolute vertical line, then a relative horizontal line and a relative diagonal line,
 * leaving the path open.
 */
package app.icons.vector;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathVerticalRelativeCurveHorizontal {

    public static void appendVerticalRelativeCurveSteps(PathBuilder pathBuilder,
                                                        float verticalY,
                                                        float horizontalDx,
                                                        float lineDx,
                                                        float lineDy) {
        // Continue path
        pathBuilder.verticalLineTo(verticalY);
        // From (1,1), with 4, 2, (1,-3) the path goes (1,4)→(3,4)→(4,1).
        pathBuilder.horizontalLineToRelative(horizontalDx);
        pathBuilder.lineToRelative(lineDx, lineDy);
    }

}
