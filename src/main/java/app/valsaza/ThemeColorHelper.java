/*
 * Pairs an open path helper with a composable color lookup.
 */
package app.valsaza;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.PathBuilder;

import theme3.FMXTheme;

public final class ThemeColorHelper {
    /**
     * Vertical and horizontal legs alternate; only the third, to y, is absolute.
     */
    public static void appendRelativeZigzagStep(PathBuilder pathBuilder, float dy, float dx1, float y, float dx2) {
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineToRelative(dx1);
        pathBuilder.verticalLineTo(y);
        pathBuilder.horizontalLineToRelative(dx2);
    }

    /**
     * Reads the section color from the theme palette in the current composition, passing flags
     * through to the theme lookup.
     */
    public static long readThemeColor(Composer composer, int flags) {
        return FMXTheme.getColors(composer, flags).palette().section().color();
    }
}
