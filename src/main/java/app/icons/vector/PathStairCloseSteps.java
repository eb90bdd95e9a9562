/*
 * Adds a stair of four axis-aligned lines, relative first and absolute after, then closes the
 * subpath.
 */
package app.icons.vector;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathStairCloseSteps {

    public static void appendStairCloseSteps(PathBuilder pathBuilder,
                                             float verticalDy,
                                             float horizontalDx,
                                             float verticalY,
                                             float horizontalX) {
        // Continue path
        pathBuilder.verticalLineToRelative(verticalDy);
        pathBuilder.horizontalLineToRelative(horizontalDx);
        pathBuilder.verticalLineTo(verticalY);
        pathBuilder.horizontalLineTo(horizontalX);
        pathBuilder.close();
    }

}
