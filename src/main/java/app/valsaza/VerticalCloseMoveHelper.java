/*
 * Ends a subpath with absolute vertical then horizontal legs, closes it, and moves to (startX,
 * startY) to begin the next.
 */
package app.valsaza;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class VerticalCloseMoveHelper {
    public static void appendVerticalCloseMove(PathBuilder pathBuilder, float y, float x, float startX, float startY) {
        pathBuilder.verticalLineTo(y);
        pathBuilder.horizontalLineTo(x);
        pathBuilder.close();
        pathBuilder.moveTo(startX, startY);
    }
}
