/*
 * Draws a relative horizontal leg, a line to an absolute point, a second relative horizontal leg
 * from there, then closes back to the subpath start.
 */
package app.valsaza;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class SkewedPathHelper {
    public static void appendSkewedStep(PathBuilder pathBuilder, float dx1, float lineX, float lineY, float dx2) {
        pathBuilder.horizontalLineToRelative(dx1);
        pathBuilder.lineTo(lineX, lineY);
        pathBuilder.horizontalLineToRelative(dx2);
        pathBuilder.close();
    }
}
