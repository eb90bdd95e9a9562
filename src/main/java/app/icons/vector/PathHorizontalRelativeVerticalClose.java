/*
 * Adds a relative horizontal line, an absolute vertical line and an absolute diagonal line, then
 * closes the subpath.
 */
package app.icons.vector;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathHorizontalRelativeVerticalClose {

    public static void appendHorizontalCloseLineSteps(PathBuilder pathBuilder,
                                                      float horizontalRelativeDx,
                                                      float verticalLineY,
                                                      float lineX,
                                                      float lineY) {
        // Continue path
        pathBuilder.horizontalLineToRelative(horizontalRelativeDx);
        // From (0,0), with 5, 4, (2,6) the path goes (5,0)→(5,4)→(2,6) and then closes back to the
        // subpath start.
        pathBuilder.verticalLineTo(verticalLineY);
        pathBuilder.lineTo(lineX, lineY);
        pathBuilder.close();
    }

}
