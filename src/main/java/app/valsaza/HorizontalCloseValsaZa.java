/*
 * Closes the current subpath, starts a new one at (x, y) and draws its first relative horizontal
 * and vertical edges.
 */
package app.valsaza;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class HorizontalCloseValsaZa {

    public static void closeAndMoveHorizontal(PathBuilder builder, float x, float y, float dx, float dy) {
        builder.close();
        builder.moveTo(x, y);
        builder.horizontalLineToRelative(dx);
        builder.verticalLineToRelative(dy);
    }
}
