/*
 * Adds four open axis-aligned lines: three absolute and a final relative horizontal line.
 */
package app.icons.vector;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathVerticalHorizontalRelativeEnd {

    public static void appendVerticalHorizontalRelativeSteps(PathBuilder pathBuilder,
                                                             float verticalY,
                                                             float horizontalX,
                                                             float finalVerticalY,
                                                             float horizontalDx) {
        // Continue path
        pathBuilder.verticalLineTo(verticalY);
        pathBuilder.horizontalLineTo(horizontalX);
        pathBuilder.verticalLineTo(finalVerticalY);
        pathBuilder.horizontalLineToRelative(horizontalDx);
    }

}
