/*
 * Composable body that renders the ic_search drawable sized to the theme's icon size. When
 * executed, it obtains a painter for the drawable, takes Dimensions from the LocalDimensions
 * composition local while a nested trace event is open, and draws it through Image with an empty
 * modifier sized to the icon size; when not executed, it skips to the end of its group. Both trace
 * events are opened and closed only when tracing is in progress.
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

public final class IconHeaderItemPreviewContent implements kotlin.jvm.functions.Function2 {
    public IconHeaderItemPreviewContent() {
    }

    @Override
    public Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        int paramFlags = ((Integer) o2).intValue();
        // A low two-bit value of 2 lets the composer skip this body; 0, 1 or 3 make it execute,
        // and bit 0 is also passed to shouldExecute.
        boolean shouldExecute = (paramFlags & 3) != 2;
        if (composer.shouldExecute(shouldExecute, paramFlags & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        -1028466658,
                        paramFlags,
                        -1,
                        "nl.talririx.design_lib.composables.listitem.ComposableSingletons$IconHeaderItemKt.lambda$-1028466658.<anonymous> (IconHeaderItem.kt:161)"
                );
            }

            Painter painter = PainterResources_androidKt.painterResource(
                    R.drawable.ic_search, composer, 0
            );
            // No other modifier is chained, so the icon size set below is the only one on the
            // image.
            Modifier fillModifier = Modifier.Companion;

            int traceGroup = 1387740929;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        traceGroup, 6, -1,
                        "nl.talririx.design_lib.themes.FMXTheme.<get-dimensions> (Theme.kt:98)"
                );
            }
            // This reads the Dimensions supplied by the nearest LocalDimensions provider, so the
            // icon follows the theme around this composable.
            Dimensions dimensions = composer.consume(LocalDimensions.dimensions);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

            // Width and height both come from getIconSize(), so the image is always square.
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
