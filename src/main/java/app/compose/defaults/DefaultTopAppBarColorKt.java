/*
 * Builds the TopAppBarColors for the default top bar: the container color comes from the caller
 * when given, else from the theme's top-bar container color, and the content colors come from the
 * theme.
 */
package app.compose.defaults;

import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

import app.valsaza.ColorValsaZa;
import theme2.ColorResources;
import theme2.FmxColors;
import theme3.FMXTheme;

/* compiled from: ColorDefaults.kt */
public final class DefaultTopAppBarColorKt {
    @Composable
    public static final TopAppBarColors defaultTopAppBarColors(Color color, Composer composer, int defaults) {
        Color color2;
        long containerColor;
        // Bit 0 of defaults means the caller omitted color, which then counts as null and selects
        // the theme color below.
        if ((defaults & 1) == 0) {
            color2 = color;
        } else {
            color2 = null;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-951464081, 0, -1, "nl.talririx.design_lib.composables.defaults.defaultTopAppBarColor (ColorDefaults.kt:12)");
        }
        TopAppBarDefaults topAppBarDefaults = TopAppBarDefaults.INSTANCE;
        if (color2 == null) {
            // The two branches open replace groups with different keys, so Compose does not mix
            // their slots when color switches between null and a value.
            composer.startReplaceGroup(471059513);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1728809788, 6, -1, "nl.talririx.design_lib.themes.FMXTheme.<get-colors> (Theme.kt:95)");
            }
            FmxColors fmxColors = composer.consume(ColorResources.LocalFmxColors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            containerColor = fmxColors.getTopAppBar().getContainer().getValue();
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(471057033);
            composer.endReplaceGroup();
            containerColor = color2.unbox_impl();
        }
        // The third and fifth colors both use the theme's top-bar content color and the fourth
        // uses ColorValsaZa's theme color; default mask 34 makes the library fill in the second
        // and sixth colors.
        TopAppBarColors topAppBarColorsColors_5tl4gsc = topAppBarDefaults.topAppBarColors_5tl4gsc(containerColor, 0L, FMXTheme.getColors(composer, 6).getTopAppBar().getContent().getValue(), ColorValsaZa.getThemeColorValue(composer, 6), FMXTheme.getColors(composer, 6).getTopAppBar().getContent().getValue(), 0L, composer, TopAppBarDefaults.$stable << 18, 34);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return topAppBarColorsColors_5tl4gsc;
    }
}
