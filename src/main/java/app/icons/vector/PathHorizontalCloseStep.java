/*
 * Extends an open path with three lines and then closes it back to the subpath's start point.
 */
package app.icons.vector;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathHorizontalCloseStep {

    public static void appendHorizontalCloseSteps(PathBuilder pathBuilder,
                                                  float horizontalLineX,
                                                  float verticalLineDy,
                                                  float returnHorizontalX) {
        // Continue path
        pathBuilder.horizontalLineTo(horizontalLineX);
        // Relative vertical: from (2,2), with 8, 3, 2 the path goes (8,2)→(8,5)→(2,5) and then
        // closes.
        pathBuilder.verticalLineToRelative(verticalLineDy);
        pathBuilder.horizontalLineTo(returnHorizontalX);
        pathBuilder.close();
    }

}
