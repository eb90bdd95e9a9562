/*
 * Starts a subpath at (x, y), moves vertically to absolute y = h, then runs dx horizontally.
 */
package app.valsaza;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class MoveStepValsaZa {

    public static void moveAndStepSegments(PathBuilder builder, float x, float y, float h, float dx) {
        builder.moveTo(x, y);
        builder.verticalLineTo(h);
        builder.horizontalLineToRelative(dx);
    }
}
