/*
 * Two small helpers: one starts a vector path with a move and three line segments, and the other
 * turns the theme's default spacing into an arrangement.
 */
package bledevices.ui;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.PathBuilder;

import theme3.FMXTheme;

public final class SpacingKt {
    /**
     * Relative and absolute steps are mixed: from (0,0) with 10, 5 and -10 the points are (0,10),
     * (5,10) and (5,0). The builder is returned unclosed.
     */
    public static PathBuilder buildPath(float startX, float startY, float rightWidth, float leftHeight, float bottomSide) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(startX, startY);
        builder.verticalLineToRelative(rightWidth);
        builder.horizontalLineTo(leftHeight);
        builder.verticalLineToRelative(bottomSide);
        return builder;
    }

    public static Arrangement.HorizontalOrVertical spacedByTheme(Composer composer, int index, Arrangement arrangement) {
        float size = FMXTheme.getDimensions(composer, index).getSpacing().getDefault();
        Arrangement.HorizontalOrVertical spaced = arrangement.spacedBy_0680j_4(size);
        return spaced;
    }
}
