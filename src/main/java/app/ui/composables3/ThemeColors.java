/*
 * Returns the textSecondary color from AppTheme's colors, looked up with the given Composer and
 * mask.
 */
package app.ui.composables3;

import androidx.compose.runtime.Composer;

import theme3.AppTheme;

public final class ThemeColors {
    public static long themeColor(Composer composer, int i) {
        return AppTheme.getColors(composer, i).getTextSecondary();
    }
}
