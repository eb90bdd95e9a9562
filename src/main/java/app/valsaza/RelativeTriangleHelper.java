/*
 * Adds a relative horizontal leg and a relative line, then closes, so the three points form a
 * triangle.
 */
package app.valsaza;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class RelativeTriangleHelper {

    public static void appendRelativeTriangle(PathBuilder pathBuilder, float dx, float lineDx, float lineDy) {
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.lineToRelative(lineDx, lineDy);
        pathBuilder.close();
    }
}
