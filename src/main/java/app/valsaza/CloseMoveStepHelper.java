/*
 * Closes the current subpath, starts a new one at (startX, startY), then draws a relative
 * horizontal leg and a vertical leg to absolute y.
 */
package app.valsaza;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class CloseMoveStepHelper {
    public static void appendCloseMoveStep(PathBuilder pathBuilder, float startX, float startY, float dx, float y) {
        pathBuilder.close();
        pathBuilder.moveTo(startX, startY);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineTo(y);
    }
}
