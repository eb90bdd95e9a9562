/*
 * Adds a relative vertical line, an absolute diagonal line and a relative horizontal line, leaving
 * the path open.
 */
package app.icons.vector;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathVerticalRelativeLineQuad {

    public static void appendVerticalRelativeLineSteps(PathBuilder pathBuilder,
                                                       float verticalDy,
                                                       float lineX,
                                                       float lineY,
                                                       float horizontalDx) {
        // Continue path
        pathBuilder.verticalLineToRelative(verticalDy);
        // From (0,0), with 3, (4,5), -1 the path goes (0,3)→(4,5)→(3,5).
        pathBuilder.lineTo(lineX, lineY);
        pathBuilder.horizontalLineToRelative(horizontalDx);
    }

}
