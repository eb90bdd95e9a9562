/*
 * Adds three open lines: an absolute horizontal line, an absolute vertical line and then a
 * relative horizontal line.
 */
package app.icons.vector;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathHorizontalTriple {

    public static void appendHorizontalTripleSteps(PathBuilder pathBuilder,
                                                   float firstHorizontalX,
                                                   float verticalY,
                                                   float horizontalRelativeDx) {
        // Continue path
        pathBuilder.horizontalLineTo(firstHorizontalX);
        pathBuilder.verticalLineTo(verticalY);
        // From (0,0), with 5, 3, -2 the path goes (5,0)→(5,3)→(3,3).
        pathBuilder.horizontalLineToRelative(horizontalRelativeDx);
    }

}
