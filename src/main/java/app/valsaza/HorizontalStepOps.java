/*
 * Appends a stair step to an open path: a relative horizontal run dx, a vertical run dy, then
 * another horizontal run nextDx.
 */
package app.valsaza;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class HorizontalStepOps {

    public static void horizontalStepSegments(PathBuilder builder, float dx, float dy, float nextDx) {
        builder.horizontalLineToRelative(dx);
        builder.verticalLineToRelative(dy);
        builder.horizontalLineToRelative(nextDx);
    }
}
