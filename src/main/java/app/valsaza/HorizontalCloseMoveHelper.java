/*
 * Finishes a subpath with absolute horizontal then vertical legs, closes it, and moves the pen to
 * (startX, startY) for the next subpath.
 */
package app.valsaza;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class HorizontalCloseMoveHelper {
    public static void appendHorizontalCloseMove(PathBuilder pathBuilder, float x, float y, float startX, float startY) {
        pathBuilder.horizontalLineTo(x);
        pathBuilder.verticalLineTo(y);
        pathBuilder.close();
        pathBuilder.moveTo(startX, startY);
    }
}
