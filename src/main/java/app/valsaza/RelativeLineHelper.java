/*
 * Appends a relative line, a horizontal leg to absolute x, and a relative vertical leg, leaving
 * the subpath open.
 */
package app.valsaza;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class RelativeLineHelper {
    public static void appendRelativeLine(PathBuilder pathBuilder, float lineDx, float lineDy, float x, float dy) {
        pathBuilder.lineToRelative(lineDx, lineDy);
        pathBuilder.horizontalLineTo(x);
        pathBuilder.verticalLineToRelative(dy);
    }
}
