/*
 * Appends a relative diagonal, then relative vertical and horizontal segments, to an existing path
 * without closing it.
 */
package app.valsaza;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class DiagonalStepOps {

    public static void diagonalStepSegments(PathBuilder builder, float dx, float dy, float dz, float dw) {
        builder.lineToRelative(dx, dy);
        builder.verticalLineToRelative(dz);
        builder.horizontalLineToRelative(dw);
    }
}
