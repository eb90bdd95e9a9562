/*
 * Draws the rounded close icon from the Material icon set as the body of a Compose lambda;
 * ProfileScreenLambdas wraps it under key -1993907324. Its size comes from the theme dimensions
 * and its tint from the theme's default primary icon colour. Both are read from composition locals
 * through composer.consume, so they follow whatever LocalDimensions and LocalFmxColors provide
 * higher in the tree. When Compose reports no change, the whole body is skipped.
 */
package app.profile;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.CloseKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.ui.dimens.Dimensions;
import app.ui.dimens.LocalDimensions;

import kotlin.jvm.functions.Function2;

import fuel.ui.DimensionModifiers;

import theme2.ColorResources;
import theme2.FmxColors;

import kotlin.Unit;

public final class CloseIconContent implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        // The low two bits equal to 2, with bit 0 clear, let Compose skip to the group end, just
        // as in the other icon lambdas.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1993907324, intValue, -1, "nl.talririx.menu.presentation.profile.ComposableSingletons$ProfileScreenKt.lambda$-1993907324.<anonymous> (ProfileScreen.kt:171)");
            }
            ImageVector close = CloseKt.getClose(Icons.Rounded.INSTANCE);
            Modifier.Companion companion = Modifier.Companion;
            if (ComposerKt.isTraceInProgress()) {
                // Each theme lookup gets its own trace start and end, nested inside the outer
                // trace. Every start and end is guarded by isTraceInProgress, so the pairs stay
                // balanced whether or not tracing is on.
                ComposerKt.traceEventStart(1387740929, 0, -1, "nl.talririx.design_lib.themes.FMXTheme.<get-dimensions> (Theme.kt:98)");
            }
            Dimensions dimensions = composer.consume(LocalDimensions.dimensions);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            Modifier modifier = DimensionModifiers.sizeModifier(dimensions, companion);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1728809788, 0, -1, "nl.talririx.design_lib.themes.FMXTheme.<get-colors> (Theme.kt:95)");
            }
            FmxColors colors = composer.consume(ColorResources.LocalFmxColors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // The defaults mask is 0, so the modifier, the colour and the "close" description are
            // all used exactly as passed.
            IconKt.Icon_ww6aTOc(close, "close", modifier, colors.getIcon().getDefault().getPrimary(), composer, 48, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
