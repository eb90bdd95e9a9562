/*
 * Composable body that draws the ic_search drawable at the icon size taken from the current theme
 * dimensions. When the composer runs it, it loads the painter, reads Dimensions from the
 * LocalDimensions composition local and passes Image an empty Modifier sized to that icon size;
 * otherwise it skips to the end of its group. The outer trace event and an inner one around the
 * dimensions read are each opened and closed only while tracing is active.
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

public final class IconHeaderItemAltContent implements kotlin.jvm.functions.Function2 {
    public IconHeaderItemAltContent() {
    }

    @Override
    public Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        int paramFlags = ((Integer) o2).intValue();
        // Only the two low flag bits decide: a value of 2 allows skipping, while 0, 1 or 3 make
        // the body run.
        boolean shouldExecute = (paramFlags & 3) != 2;
        if (composer.shouldExecute(shouldExecute, paramFlags & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        135114527,
                        paramFlags,
                        -1,
                        "nl.talririx.design_lib.composables.listitem.ComposableSingletons$IconHeaderItemKt.lambda$135114527.<anonymous> (IconHeaderItem.kt:168)"
                );
            }

            Painter painter = PainterResources_androidKt.painterResource(
                    R.drawable.ic_search, composer, 0
            );
            // Modifier.Companion is the empty modifier, so the size applied below is the only
            // modifier on the image.
            Modifier fillModifier = Modifier.Companion;

            int traceGroup = 1387740929;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        traceGroup, 6, -1,
                        "nl.talririx.design_lib.themes.FMXTheme.<get-dimensions> (Theme.kt:98)"
                );
            }
            // consume returns the value supplied by the nearest LocalDimensions provider above
            // this point in the composition.
            Dimensions dimensions = composer.consume(LocalDimensions.dimensions);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

            // The icon size from dimensions.getSizes() sets both the width and the height of the
            // image.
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
