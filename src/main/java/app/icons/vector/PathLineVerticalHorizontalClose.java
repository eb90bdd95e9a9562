/*
 * Adds an absolute diagonal line, an absolute vertical line and an absolute horizontal line, then
 * closes the subpath.
 */
package app.icons.vector;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathLineVerticalHorizontalClose {

    public static void appendLineCloseSteps(PathBuilder pathBuilder,
                                            float lineX,
                                            float lineY,
                                            float verticalY,
                                            float horizontalX) {
        // Continue path
        pathBuilder.lineTo(lineX, lineY);
        // With (3,4), 7, 0 the path goes (3,4)→(3,7)→(0,7) and then closes.
        pathBuilder.verticalLineTo(verticalY);
        pathBuilder.horizontalLineTo(horizontalX);
        pathBuilder.close();
    }

}
