/*
 * Alternates relative vertical legs with legs to absolute x; from (0,0) with 1, 3, 1, 5 it visits
 * (0,1), (3,1), (3,2), (5,2).
 */
package app.valsaza;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class ZigzagStepHelper {
    public static void appendZigzagStep(PathBuilder pathBuilder, float dy1, float x1, float dy2, float x2) {
        pathBuilder.verticalLineToRelative(dy1);
        pathBuilder.horizontalLineTo(x1);
        pathBuilder.verticalLineToRelative(dy2);
        pathBuilder.horizontalLineTo(x2);
    }
}
