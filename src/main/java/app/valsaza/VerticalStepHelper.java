/*
 * Appends an absolute vertical leg, a relative horizontal step, and another absolute vertical leg,
 * without closing.
 */
package app.valsaza;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class VerticalStepHelper {
    public static void appendVerticalStep(PathBuilder pathBuilder, float y1, float dx, float y2) {
        pathBuilder.verticalLineTo(y1);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineTo(y2);
    }
}
