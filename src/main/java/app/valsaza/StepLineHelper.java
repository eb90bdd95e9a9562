/*
 * Appends a horizontal leg to absolute x, then relative vertical and horizontal legs, leaving the
 * path open.
 */
package app.valsaza;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class StepLineHelper {
    public static void appendStepLine(PathBuilder pathBuilder, float x, float dy, float dx) {
        pathBuilder.horizontalLineTo(x);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineToRelative(dx);
    }
}
