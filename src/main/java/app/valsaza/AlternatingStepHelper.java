/*
 * Appends four axis-aligned segments to a path, alternating vertical and horizontal moves and
 * mixing relative with absolute coordinates.
 */
package app.valsaza;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class AlternatingStepHelper {
    public static void appendAlternatingStep(PathBuilder pathBuilder, float dy, float x, float y, float dx) {
        // From (1,1) with dy 2, x 5, y 0, dx 3 the pen visits (1,3), (5,3), (5,0), (8,0).
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineTo(x);
        pathBuilder.verticalLineTo(y);
        pathBuilder.horizontalLineToRelative(dx);
    }
}
