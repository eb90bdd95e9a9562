/*
 * Closes the builder's current subpath, starts a new one at (x, y), then draws a vertical line to
 * the y value passed as cornerX.
 */
package app.icons2;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class ClosePathsKt {
    public static void addCloseAndMoveTo(PathBuilder builder, float x, float y, float cornerX) {
        builder.close();
        builder.moveTo(x, y);
        builder.verticalLineTo(cornerX);
    }
}
