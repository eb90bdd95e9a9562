/*
 * Appends an absolute line to (x, y), then relative horizontal and vertical steps, and leaves the
 * subpath open.
 */
package app.valsaza;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class LineStepValsaZa {

    /**
     * Draw a line followed by horizontal/vertical steps.
     */
    public static void lineAndStepSegments(PathBuilder builder, float x, float y, float height, float width) {
        builder.lineTo(x, y);
        builder.horizontalLineToRelative(height);
        builder.verticalLineToRelative(width);
    }
}
