/*
 * Draws the rounded close icon from the Material icon set, sized by a modifier built from the
 * theme's Dimensions and tinted with a value read from the theme's colour object. Both theme
 * values are read from composition locals, so the lambda works only when the composer invokes it
 * with a Composer and an Integer change mask. When the mask lets the composer skip, nothing is
 * drawn and the group is skipped instead.
 */
package norsavex.ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.CloseKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.ui.dimens.Dimensions;
import app.ui.dimens.LocalDimensions;

import content.presentation.ValueReaderKt;

import fuel.ui.DimensionModifiers;

import kotlin.jvm.functions.Function2;

import theme2.ColorResources;
import theme2.FmxColors;

import kotlin.Unit;

/** The rounded "close" icon composable lambda. */
public final class CloseIconContent implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int bits = ((Integer) obj2).intValue();
        // When the low two bits equal 2, the first argument is false and the composer may skip;
        // e.g. bits = 3 gives true, so the body runs.
        if (composer.shouldExecute((bits & 3) != 2, bits & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(378576071, bits, -1, "nl.talririx.features.common4411.norsavex.composables.ComposableSingletons$NorsavexScreenKt.lambda$378576071.<anonymous> (NorsavexScreen.kt:320)");
            }
            ImageVector icon = CloseKt.getClose(Icons.Rounded.INSTANCE);
            Modifier.Companion companion = Modifier.Companion;
            // Each traceEventStart sits under the same isTraceInProgress check as its
            // traceEventEnd, so the nested start and end calls stay balanced.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1387740929, 0, -1, "nl.talririx.design_lib.themes.FMXTheme.<get-dimensions> (Theme.kt:98)");
            }
            Dimensions dimensions = composer.consume(LocalDimensions.dimensions);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            Modifier sized = DimensionModifiers.sizeModifier(dimensions, companion);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1728809788, 0, -1, "nl.talririx.design_lib.themes.FMXTheme.<get-colors> (Theme.kt:95)");
            }
            FmxColors tint = composer.consume(ColorResources.LocalFmxColors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // The content description is "close", and the tint is whatever ValueReaderKt.readValue
            // extracts from the consumed colours object.
            IconKt.Icon_ww6aTOc(icon, "close", sized, ValueReaderKt.readValue(tint), composer, 48, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
