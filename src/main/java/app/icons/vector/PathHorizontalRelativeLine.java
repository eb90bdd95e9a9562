/*
 * Adds a relative horizontal line, then an absolute line and an absolute vertical line, leaving
 * the path open.
 */
package app.icons.vector;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathHorizontalRelativeLine {

    public static void appendHorizontalRelativeSteps(PathBuilder pathBuilder, float horizontalRelativeDx, float x, float y, float finalVerticalY) {
        // Continue path
        pathBuilder.horizontalLineToRelative(horizontalRelativeDx);
        // From (1,1), with 3, (6,4), 0 the path goes (4,1)→(6,4)→(6,0).
        pathBuilder.lineTo(x, y);
        pathBuilder.verticalLineTo(finalVerticalY);
    }
}
