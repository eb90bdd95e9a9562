package app.valsaza;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Utilities for path closing/moving primitives used by vector drawing code.
 */
public final class CloseValsaZa {

    /**
     * Draw a relative vertical line, close the current subpath and move to the new location.
     */
    public static void closeAndMoveTo(PathBuilder builder, float x, float y, float dy) {
        builder.verticalLineToRelative(x);
        builder.close();
        // After close(), moveTo starts a new subpath, so later segments are not joined to the
        // closed one.
        builder.moveTo(y, dy);
    }
}
