package ui.listitem;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

import rge.tech.usuarios.R;

import app.ui.dimens.Dimensions;
import theme3.ThemeLocals;

/**
 * Draws the search icon at the theme's icon size; registered as searchIcon under key 1298695712.
 */
public final class SearchIconComposable implements kotlin.jvm.functions.Function2 {
    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int i = (Integer) o1;
        // (i & 3) == 2 means no input changed, so the composer may skip the whole group.
        if (!composer.shouldExecute((i & 3) != 2, i & 1)) {
            composer.skipToGroupEnd();
            return kotlin.Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1298695712, i, -1, "nl.talririx.design_lib.composables.listitem.ComposableSingletons$IconHeaderItemKt.lambda$1298695712.<anonymous> (IconHeaderItem.kt:175)");
        }
        Painter painter = PainterResources_androidKt.painterResource(R.drawable.ic_search, composer, 0);
        // The nested trace around the dimensions read ends before the outer one, keeping start and
        // end calls paired.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1387740929, 6, -1, "nl.talririx.design_lib.themes.FMXTheme.<get-dimensions> (Theme.kt:98)");
        }
        Dimensions dimensions = composer.consume(ThemeLocals.LocalDimensions);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Mask 120 sets bits 3-6, so alignment, scale, alpha and color filter take defaults; 48
        // marks the description as static.
        ImageKt.Image(painter, "", SizeKt.size_3ABfNKs(Modifier.Companion, dimensions.sizes().iconSize()), null, null, 0.0f, null, composer, Painter.$stable | 48, 120);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
