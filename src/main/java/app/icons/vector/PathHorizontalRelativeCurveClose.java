/*
 * Extends the current path with a relative horizontal line, a relative diagonal, an absolute
 * horizontal line and a close.
 */
package app.icons.vector;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathHorizontalRelativeCurveClose {

    public static void appendHorizontalRelativeCloseSteps(PathBuilder pathBuilder,
                                                          float firstHorizontalDx,
                                                          float lineRelativeDx,
                                                          float lineRelativeDy,
                                                          float returnHorizontalX) {
        // Continue path
        pathBuilder.horizontalLineToRelative(firstHorizontalDx);
        // From (1,1), with dx 3, (2,2), 1 the path goes (4,1)→(6,3)→(1,3) and then closes to the
        // subpath start.
        pathBuilder.lineToRelative(lineRelativeDx, lineRelativeDy);
        pathBuilder.horizontalLineTo(returnHorizontalX);
        pathBuilder.close();
    }

}
