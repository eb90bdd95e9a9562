/*
 * Draws the close icon of the about top bar: the rounded close vector, sized from the theme's
 * dimensions and tinted with the theme's primary icon colour. Both values are read from
 * composition locals through the composer, so the icon follows whatever dimensions and colours the
 * surrounding theme provides. Each read sits in its own trace section, nested inside the outer
 * one.
 */
package app.about;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.CloseKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.ui.dimens.Dimensions;
import app.ui.dimens.LocalDimensions;
import fuel.ui.DimensionModifiers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import theme2.ColorResources;
import theme2.FmxColors;

public final class AboutTopBarCloseIconLambda implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = (Integer) changedObject;
        // With the low flag bits equal to 2, the composer may skip the body and jump to the end of
        // the group; otherwise the icon is drawn.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-990805059, changed, -1, "nl.talririx.menu.presentation.about.ComposableSingletons$AboutTopBarKt.lambda$-990805059.<anonymous> (AboutTopBar.kt:64)");
            }
            ImageVector close = CloseKt.getClose(Icons.Rounded.INSTANCE);
            Modifier.Companion companion = Modifier.Companion;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1387740929, 0, -1, "nl.talririx.design_lib.themes.FMXTheme.<get-dimensions> (Theme.kt:98)");
            }
            // consume returns the value supplied by the nearest enclosing provider of this
            // composition local.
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
            // The string close is the content description read out by accessibility services, not
            // visible text.
            IconKt.Icon_ww6aTOc(close, "close", modifier, colors.getIcon().getPrimary(), composer, 48, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
