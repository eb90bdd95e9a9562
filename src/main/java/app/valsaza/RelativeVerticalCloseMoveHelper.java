/*
 * Ends a subpath with a relative vertical and an absolute horizontal leg, closes it, and moves to
 * (startX, startY) for the next subpath.
 */
package app.valsaza;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class RelativeVerticalCloseMoveHelper {
    public static void appendRelativeVerticalCloseMove(PathBuilder pathBuilder, float dy, float x, float startX, float startY) {
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineTo(x);
        pathBuilder.close();
        pathBuilder.moveTo(startX, startY);
    }
}
