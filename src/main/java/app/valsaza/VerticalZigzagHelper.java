/*
 * Draws a relative vertical leg, a line to an absolute point, a second vertical leg measured from
 * that point, then closes.
 */
package app.valsaza;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class VerticalZigzagHelper {
    public static void appendVerticalZigzag(PathBuilder pathBuilder, float dy1, float lineX, float lineY, float dy2) {
        pathBuilder.verticalLineToRelative(dy1);
        pathBuilder.lineTo(lineX, lineY);
        pathBuilder.verticalLineToRelative(dy2);
        pathBuilder.close();
    }
}
