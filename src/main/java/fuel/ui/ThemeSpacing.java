/*
 * Returns the medium spacing from the theme dimensions read through the given Composer.
 */
package fuel.ui;

import androidx.compose.runtime.Composer;
import theme3.FMXTheme;

public final class ThemeSpacing {
    public static float dimensionOf(Composer composer, int i) {
        return FMXTheme.getDimensions(composer, i).getSpacings().getMedium();
    }
}
