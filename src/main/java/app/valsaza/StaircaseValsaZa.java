package app.valsaza;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class StaircaseValsaZa {

    /**
     * Draw a small staircase-like path using vertical and horizontal deltas.
     */
    public static void drawStaircaseSegments(PathBuilder builder, float dx, float y, float height, float width) {
        // Vertical and horizontal steps alternate, and swapping any two calls moves the
        // staircase's corners.
        builder.verticalLineToRelative(dx);
        builder.horizontalLineToRelative(y);
        builder.verticalLineToRelative(height);
        builder.horizontalLineToRelative(width);
    }
}
