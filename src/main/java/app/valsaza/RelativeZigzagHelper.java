/*
 * Appends four relative legs, alternating horizontal and vertical; from (0,0) with 1, 1, 1, 1 it
 * visits (1,0), (1,1), (2,1), (2,2).
 */
package app.valsaza;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class RelativeZigzagHelper {
    public static void appendRelativeZigzag(PathBuilder pathBuilder, float dx1, float dy1, float dx2, float dy2) {
        pathBuilder.horizontalLineToRelative(dx1);
        pathBuilder.verticalLineToRelative(dy1);
        pathBuilder.horizontalLineToRelative(dx2);
        pathBuilder.verticalLineToRelative(dy2);
    }
}
