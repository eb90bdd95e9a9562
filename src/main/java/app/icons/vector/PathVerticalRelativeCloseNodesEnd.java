/*
 * Adds a relative vertical line, a relative diagonal and an absolute vertical line, then closes
 * the subpath without returning anything.
 */
package app.icons.vector;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathVerticalRelativeCloseNodesEnd {

    public static void appendVerticalRelativeCloseSteps(PathBuilder pathBuilder,
                                                        float verticalDy,
                                                        float lineDx,
                                                        float lineDy,
                                                        float verticalY) {
        // Continue path
        pathBuilder.verticalLineToRelative(verticalDy);
        // From (0,0), with 2, (3,1), 0 the path goes (0,2)→(3,3)→(3,0) and then closes.
        pathBuilder.lineToRelative(lineDx, lineDy);
        pathBuilder.verticalLineTo(verticalY);
        pathBuilder.close();
    }

}
