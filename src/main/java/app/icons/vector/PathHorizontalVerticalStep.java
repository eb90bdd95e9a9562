/*
 * Adds four alternating axis-aligned lines and leaves the path open; only the first vertical step
 * is relative.
 */
package app.icons.vector;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathHorizontalVerticalStep {

    public static void appendHorizontalVerticalSteps(PathBuilder pathBuilder,
                                                     float firstHorizontalX,
                                                     float verticalDy,
                                                     float secondHorizontalX,
                                                     float verticalY) {
        // Continue path
        pathBuilder.horizontalLineTo(firstHorizontalX);
        // From (0,0), with 4, 2, 1, 6 the path goes (4,0)→(4,2)→(1,2)→(1,6).
        pathBuilder.verticalLineToRelative(verticalDy);
        pathBuilder.horizontalLineTo(secondHorizontalX);
        pathBuilder.verticalLineTo(verticalY);
    }

}
