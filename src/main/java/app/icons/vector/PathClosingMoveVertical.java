/*
 * Ends the current subpath, then begins a new one with a relative vertical line and an absolute
 * horizontal line.
 */
package app.icons.vector;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathClosingMoveVertical {

    public static void appendClosingMoveSteps(PathBuilder pathBuilder, float startX, float startY, float verticalLineDy, float horizontalLineX) {
        // Close the current subpath and start a new one
        pathBuilder.close();
        pathBuilder.moveTo(startX, startY);
        pathBuilder.verticalLineToRelative(verticalLineDy);
        pathBuilder.horizontalLineTo(horizontalLineX);
    }

}
