/*
 * Draws an 18 dp icon from the back-rounded drawable, labelled "close" for accessibility and
 * tinted with a color read from the theme colors of the current composition. It is a composable
 * body called with a Composer and a changed-flags int, and it skips itself when the runtime
 * reports that nothing changed.
 */
package bledevices.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.unit.Dp;

import content.presentation.ValueReaderKt;
import theme2.ColorResources;
import theme2.FmxColors;

public final class CloseIconComposable implements kotlin.jvm.functions.Function2 {
    @Override
    public final Object invoke(Object o, Object o2) {
        final Composer composer = (Composer) o;
        final int intValue = ((Number) o2).intValue();
        // The body runs unless the low two bits equal 2 (parameters unchanged) while the force bit
        // 0 is clear; e.g. flags 2 skips, and flags 3 or 0 run.
        if (composer.shouldExecute((intValue & 0x3) != 0x2, intValue & 0x1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-242123860, intValue, -1, "nl.talririx.features.bledevices.composables.ComposableSingletons$DeviceSettingsScaffoldWithTopBarKt.lambda$-242123860.<anonymous> (DeviceSettingsScaffoldWithTopBar.kt:108)");
            }
            final Painter painterResource = PainterResources_androidKt.painterResource(rge.tech.usuarios.R.drawable.ic_back_rounded, composer, 0);
            // 14 + 4 gives an 18 dp square.
            final Modifier sizeModifier = SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(14 + 4));
            if (ComposerKt.isTraceInProgress()) {
                // A nested trace section wraps only the theme color lookup and closes before the
                // outer section does.
                ComposerKt.traceEventStart(-1728809788, 0, -1, "nl.talririx.design_lib.themes.FMXTheme.<get-colors> (Theme.kt:95)");
            }
            // consume returns the LocalFmxColors value provided to this point of the composition.
            final FmxColors fmxColors = composer.consume(ColorResources.LocalFmxColors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            IconKt.Icon_ww6aTOc(painterResource, "close", sizeModifier, ValueReaderKt.readValue(fmxColors), composer, Painter.$stable | 0x1B0, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        else {
            // When skipped, the composer jumps to the end of this group without emitting the icon.
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
