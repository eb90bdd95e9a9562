/*
 * Finishes one subpath with relative horizontal and vertical edges, closes it, and starts the next
 * at absolute (x, y).
 */
package app.valsaza;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class StepCloseValsaZa {

    /**
     * Horizontal step, vertical step, close, and move.
     */
    public static void stepCloseAndMove(PathBuilder builder, float dx, float dy, float x, float y) {
        builder.horizontalLineToRelative(dx);
        builder.verticalLineToRelative(dy);
        builder.close();
        builder.moveTo(x, y);
    }
}
