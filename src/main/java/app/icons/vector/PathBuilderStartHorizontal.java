/*
 * Starts a new vector path with one moveTo followed by three axis-aligned lines, all in absolute
 * coordinates, and returns the builder so later steps can extend it.
 */
package app.icons.vector;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathBuilderStartHorizontal {

    public static PathBuilder createHorizontalStartPath(float startX,
                                                        float startY,
                                                        float horizontalX,
                                                        float verticalY,
                                                        float returnHorizontalX) {
        // Start path
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(startX, startY);
        // With (0,0), 10, 5, 0 the path goes (0,0)→(10,0)→(10,5)→(0,5) and stays open.
        pathBuilder.horizontalLineTo(horizontalX);
        pathBuilder.verticalLineTo(verticalY);
        pathBuilder.horizontalLineTo(returnHorizontalX);
        return pathBuilder;
    }

}
