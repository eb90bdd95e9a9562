/*
 * Appends a relative vertical line, a relative horizontal line and an absolute line to (startX,
 * startY), then closes the subpath, forming one shape's outline.
 */
package app.icons2;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class VerticalHorizontalPathsKt {
    public static void addVerticalHorizontalLines(PathBuilder builder, float offset, float side, float startX, float startY) {
        builder.verticalLineToRelative(offset);
        builder.horizontalLineToRelative(side);
        builder.lineTo(startX, startY);
        builder.close();
    }
}
