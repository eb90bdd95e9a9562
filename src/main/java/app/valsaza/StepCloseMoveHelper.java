/*
 * Finishes a subpath with a relative horizontal and an absolute vertical leg, closes it, and moves
 * to (startX, startY).
 */
package app.valsaza;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class StepCloseMoveHelper {
    public static void appendStepCloseMove(PathBuilder pathBuilder, float dx, float y, float startX, float startY) {
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineTo(y);
        pathBuilder.close();
        pathBuilder.moveTo(startX, startY);
    }
}
