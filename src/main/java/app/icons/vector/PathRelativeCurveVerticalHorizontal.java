/*
 * Adds a relative diagonal line followed by absolute vertical and horizontal lines, leaving the
 * path open.
 */
package app.icons.vector;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathRelativeCurveVerticalHorizontal {

    public static void appendRelativeCurveVerticalSteps(PathBuilder pathBuilder,
                                                        float lineDx,
                                                        float lineDy,
                                                        float verticalY,
                                                        float horizontalX) {
        // Continue path
        pathBuilder.lineToRelative(lineDx, lineDy);
        pathBuilder.verticalLineTo(verticalY);
        pathBuilder.horizontalLineTo(horizontalX);
    }

}
