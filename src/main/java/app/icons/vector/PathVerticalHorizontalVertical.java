/*
 * Adds three absolute axis-aligned lines, vertical then horizontal then vertical, leaving the path
 * open.
 */
package app.icons.vector;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathVerticalHorizontalVertical {

    public static void appendVerticalHorizontalVerticalSteps(PathBuilder pathBuilder,
                                                             float verticalY,
                                                             float horizontalX,
                                                             float finalVerticalY) {
        // Continue path
        pathBuilder.verticalLineTo(verticalY);
        pathBuilder.horizontalLineTo(horizontalX);
        pathBuilder.verticalLineTo(finalVerticalY);
    }

}
