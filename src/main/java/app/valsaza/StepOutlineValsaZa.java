/*
 * Appends two relative edges, then absolute horizontal and vertical edges to x and y, and closes
 * the outline.
 */
package app.valsaza;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class StepOutlineValsaZa {

    public static void drawStepOutline(PathBuilder builder, float dx, float dy, float x, float y) {
        builder.horizontalLineToRelative(dx);
        builder.verticalLineToRelative(dy);
        builder.horizontalLineTo(x);
        builder.verticalLineTo(y);
        builder.close();
    }
}
