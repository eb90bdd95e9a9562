/*
 * Appends a line, a relative horizontal and an absolute vertical leg without closing; line (2,2),
 * dx 3, y 0 ends at (5,0).
 */
package app.valsaza;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class LineHorizontalStepHelper {
    public static void appendLineHorizontalStep(PathBuilder pathBuilder, float lineX, float lineY, float dx, float y) {
        pathBuilder.lineTo(lineX, lineY);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineTo(y);
    }
}
