/*
 * Starts a new vector path with a moveTo and three lines and returns the builder; the vertical
 * step is relative, the others absolute.
 */
package app.icons.vector;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathBuilderStartVertical {

    public static PathBuilder createVerticalStartPath(float startX,
                                                      float startY,
                                                      float horizontalX,
                                                      float verticalDy,
                                                      float returnHorizontalX) {
        PathBuilder pathBuilder = new PathBuilder();
        // Start path
        pathBuilder.moveTo(startX, startY);
        pathBuilder.horizontalLineTo(horizontalX);
        // Moves by verticalDy from the current y: from (0,2), with 10, 5, 0 the path goes
        // (10,2)→(10,7)→(0,7).
        pathBuilder.verticalLineToRelative(verticalDy);
        pathBuilder.horizontalLineTo(returnHorizontalX);
        return pathBuilder;
    }

}
