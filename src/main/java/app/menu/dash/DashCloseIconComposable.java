/*
 * Draws a rounded close icon whose content description is "close", sized by
 * DimensionModifiers.sizeModifier from the Dimensions in LocalDimensions and tinted with the icon
 * tint of the palette in LocalFmxColors. Both values are read from the composer on every run, so
 * the icon follows whichever providers surround it. When the caller's flags report no change and
 * skipping is allowed, the body is skipped. Trace events open and close in matched pairs, and only
 * while tracing is on.
 */
package app.menu.dash;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.CloseKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.ui.dimens.Dimensions;
import app.ui.dimens.LocalDimensions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import theme2.ColorResources;
import theme2.FmxColors;

import fuel.ui.DimensionModifiers;

// SAM lambda (Function2<Composer, Integer, Unit>)
public final class DashCloseIconComposable implements Function2 {

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer composer2 = (Composer)composer;
        int flagsInt = ((Integer)flags).intValue();
        // The low two bits equal 2 when the caller reports no change, and bit 0 is passed as the
        // force bit. If shouldExecute returns false, the else branch skips the whole body.
        if (composer2.shouldExecute((flagsInt & 3) != 2, flagsInt & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // This key is the one DashComposableSingletons registers this lambda under; the
                // event is closed after the Icon call.
                ComposerKt.traceEventStart(1622646857, flagsInt, -1, "nl.talririx.menu.presentation.dash.ComposableSingletons$DashScreenKt.lambda$1622646857.<anonymous> (DashScreen.kt:109)");
            }
            ImageVector image = CloseKt.getClose(Icons.Rounded.INSTANCE);
            Modifier modifier = Modifier.Companion;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1387740929, 0, -1, "nl.talririx.design_lib.themes.FMXTheme.<get-dimensions> (Theme.kt:98)");
            }
            Dimensions dimensions = (Dimensions)composer2.consume(LocalDimensions.dimensions);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            Modifier modifier2 = DimensionModifiers.sizeModifier(dimensions, modifier);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1728809788, 0, -1, "nl.talririx.design_lib.themes.FMXTheme.<get-colors> (Theme.kt:95)");
            }
            FmxColors colors = (FmxColors)composer2.consume(ColorResources.LocalFmxColors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            long color = colors.getPalette().getIconColors().getTint();
            // The string is the accessibility content description. 48 and 0 go in the change-flag
            // and default-mask positions of the Icon call.
            IconKt.Icon_ww6aTOc(image, "close", modifier2, color, composer2, 48, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping keeps what the previous run emitted for this group.
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
