/*
 * Adds an absolute vertical line, then a relative diagonal line and a relative vertical line,
 * leaving the path open.
 */
package app.icons.vector;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathVerticalLineAndRelativeCurve {

    public static void appendVerticalLineSteps(PathBuilder pathBuilder,
                                               float verticalLineY,
                                               float lineRelativeDx,
                                               float lineRelativeDy,
                                               float verticalRelativeDy) {
        // Continue path
        pathBuilder.verticalLineTo(verticalLineY);
        pathBuilder.lineToRelative(lineRelativeDx, lineRelativeDy);
        pathBuilder.verticalLineToRelative(verticalRelativeDy);
    }

}
