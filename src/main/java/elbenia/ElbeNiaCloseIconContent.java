/*
 * Draws the close icon. Unless Compose allows a skip, the body loads the ic_action_close drawable
 * as a painter, reads the localized close string as its content description, and tints the icon
 * with the tint from the theme colors supplied through LocalFmxColors. Trace events wrap the body
 * only while a trace is running.
 */
package elbenia;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import language.LanguageStringsKt;

import theme2.ColorResources;
import theme2.FmxColors;

public final class ElbeNiaCloseIconContent implements Function2 {
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Runs the body unless the low two bits of changed equal 2 and shouldExecute allows a
        // skip; for example, changed = 2 passes false and 0, which can lead to the skip branch.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-263803574, changed, -1, "nl.talririx.fmx.composables.elbenia.ComposableSingletons$ElbeNiaDialogKt.lambda$-263803574.<anonymous> (ElbeNiaDialog.kt:135)");
            }
            Painter painter = PainterResources_androidKt.painterResource(rge.tech.usuarios.R.drawable.ic_action_close, composer, 0);
            String contentDescription = LanguageStringsKt.stringResourceLocale(rge.tech.usuarios.R.string.close, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                // An inner trace section covers only the theme-color read and is closed at the
                // matching traceEventEnd, before the icon is drawn.
                ComposerKt.traceEventStart(-1728809788, 0, -1, "nl.talririx.design_lib.themes.FMXTheme.<get-colors> (Theme.kt:95)");
            }
            FmxColors colors = composer.consume(ColorResources.LocalFmxColors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // No modifier is given (null); the tint comes from the theme's icon colors, not from a
            // fixed color.
            IconKt.Icon_ww6aTOc(painter, contentDescription, null, colors.getIconColors().getTint(), composer, Painter.$stable, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping jumps past this group so the composer's slot table stays consistent.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
