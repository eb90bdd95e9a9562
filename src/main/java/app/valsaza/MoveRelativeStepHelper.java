/*
 * Opens a subpath at (startX, startY), steps dx sideways, then runs vertically to absolute y;
 * nothing is closed.
 */
package app.valsaza;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class MoveRelativeStepHelper {
    public static void appendMoveRelativeStep(PathBuilder pathBuilder, float startX, float startY, float dx, float y) {
        pathBuilder.moveTo(startX, startY);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineTo(y);
    }
}
