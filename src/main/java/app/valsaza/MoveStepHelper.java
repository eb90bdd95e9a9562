/*
 * Opens a subpath and draws an L-shaped corner to absolute x, then absolute y, leaving it open.
 */
package app.valsaza;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class MoveStepHelper {
    public static void appendMoveStep(PathBuilder pathBuilder, float startX, float startY, float x, float y) {
        pathBuilder.moveTo(startX, startY);
        pathBuilder.horizontalLineTo(x);
        pathBuilder.verticalLineTo(y);
    }
}
