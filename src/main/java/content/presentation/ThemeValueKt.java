/*
 * Reads the primary color of the theme's secondary palette for the current composition and returns
 * its raw long value.
 */
package content.presentation;

import androidx.compose.runtime.Composer;
import theme3.FMXTheme;

public final class ThemeValueKt {
    public static final long readThemeValue(Composer composer, int changed) {
        return FMXTheme.getColors(composer, changed).secondaryPalette().primary().value();
    }
}
