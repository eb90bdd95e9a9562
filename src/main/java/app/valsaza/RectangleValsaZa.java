package app.valsaza;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class RectangleValsaZa {

    /**
     * Draw segments for a rectangle-like path using relative steps and close.
     */
    public static void drawRectangleSegments(PathBuilder builder, float dx, float y, float height) {
        builder.verticalLineToRelative(dx);
        builder.horizontalLineToRelative(y);
        builder.verticalLineToRelative(height);
        // close() draws the last side back to the subpath start, so only three sides are drawn
        // directly.
        builder.close();
    }
}
