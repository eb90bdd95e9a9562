/*
 * Holds two composable bodies, picked by the index given at construction. Index 0 draws the
 * back-rounded drawable as an 18 dp icon tinted from the theme colours. Every other index runs an
 * empty body that only emits trace events. Both bodies take a Composer and an Integer change mask,
 * and skip to the group end when the composer allows skipping.
 */
package norsavex.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.unit.Dp;

import content.presentation.ValueReaderKt;

import kotlin.jvm.functions.Function2;

import rge.tech.usuarios.R;

import theme2.ColorResources;
import theme2.FmxColors;

import kotlin.Unit;

public final class IconContent implements Function2 {
    public final int index;

    public IconContent(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int idx = index;
        // Only 0 selects the icon; any other value, e.g. 1 or -1, falls to the empty default
        // branch.
        switch (idx) {
            case 0: {
                Composer composer = (Composer) obj;
                int bits = ((Integer) obj2).intValue();
                // When the low two bits equal 2, the first argument is false and the composer may
                // skip; with bits = 0 or 1 it is true and the icon is drawn.
                if (composer.shouldExecute((bits & 3) != 2, bits & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1979366055, bits, -1, "nl.talririx.features.common4411.norsavex.composables.ComposableSingletons$NorsavexScreenKt.lambda$1979366055.<anonymous> (NorsavexScreen.kt:300)");
                    }
                    // The drawable is loaded through the current composer, so this call must run
                    // inside the composition.
                    Painter painter = PainterResources_androidKt.painterResource(R.drawable.ic_back_rounded, composer, 0);
                    Modifier size = SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(18));
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1728809788, 0, -1, "nl.talririx.design_lib.themes.FMXTheme.<get-colors> (Theme.kt:95)");
                    }
                    FmxColors tint = composer.consume(ColorResources.LocalFmxColors);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    // The content description passed is "close"; Painter.$stable is ORed into the
                    // constant mask before it goes in as the changed argument.
                    IconKt.Icon_ww6aTOc(painter, "close", size, ValueReaderKt.readValue(tint), composer, Painter.$stable | 0x1b0, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int bits = ((Integer) obj2).intValue();
                if (composer.shouldExecute((bits & 3) != 2, bits & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1957112665, bits, -1, "nl.talririx.app.presentation.components.ComposableSingletons$DefaultSurfacePlaceholderKt.lambda$1957112665.<anonymous> (DefaultSurfacePlaceholder.kt:14)");
                    }
                    // This branch draws nothing; the paired trace start and end are its whole
                    // body.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
