/*
 * Composable body that shows the ic_search drawable as an image whose width and height equal the
 * theme's icon size. If the composer chooses to execute, it builds the painter, reads Dimensions
 * from the LocalDimensions composition local inside its own trace section, and calls Image with
 * that sized modifier; if not, it skips its group. Its code matches the other two icon header
 * bodies except for the trace key and the location text.
 */
package ui.listitem;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import app.ui.dimens.Dimensions;
import app.ui.dimens.LocalDimensions;
import rge.tech.usuarios.R;

public final class IconHeaderItemContent2 implements kotlin.jvm.functions.Function2 {
    public IconHeaderItemContent2() {
    }

    @Override
    public Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        int paramFlags = ((Integer) o2).intValue();
        // The body runs unless the low two bits equal 2; for example paramFlags 6 gives 2 and may
        // skip, while paramFlags 4 gives 0 and runs.
        boolean shouldExecute = (paramFlags & 3) != 2;
        if (composer.shouldExecute(shouldExecute, paramFlags & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        2102919453,
                        paramFlags,
                        -1,
                        "nl.talririx.design_lib.composables.listitem.ComposableSingletons$IconHeaderItemKt.lambda$2102919453.<anonymous> (IconHeaderItem.kt:154)"
                );
            }

            Painter painter = PainterResources_androidKt.painterResource(
                    R.drawable.ic_search, composer, 0
            );
            // Starting from the empty modifier keeps the size call below as the only layout
            // constraint on the image.
            Modifier fillModifier = Modifier.Companion;

            // Read the theme dimensions from the composition local
            int traceGroup = 1387740929;
            // The inner trace section uses a fixed flag value of 6 rather than paramFlags, so it
            // does not depend on the caller's flags.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        traceGroup, 6, -1,
                        "nl.talririx.design_lib.themes.FMXTheme.<get-dimensions> (Theme.kt:98)"
                );
            }
            // The dimensions come from whichever LocalDimensions provider is nearest in the
            // composition, so a different provider changes the icon size here.
            Dimensions dimensions = composer.consume(LocalDimensions.dimensions);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

            // The image is square: dimensions.getSizes().getIconSize() is used for both sides.
            ImageKt.Image(
                    painter, "", SizeKt.size_3ABfNKs(
                            fillModifier, dimensions.getSizes().getIconSize()
                    ), null, null, 0.0f, null, composer,
                    Painter.$stable | 48, 120
            );

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
