package app.valsaza;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Helpers for drawing small triangle paths.
 */
public final class TriangleValsaZa {

    /**
     * Draw lines to (moveX,moveY) and (line1X,line1Y), then close the path.
     */
    public static void drawTriangle(PathBuilder builder, float moveX, float moveY, float line1X, float line1Y) {
        builder.lineTo(moveX, moveY);
        builder.lineTo(line1X, line1Y);
        // close() draws the third side from (line1X, line1Y) back to the subpath start.
        builder.close();
    }
}
