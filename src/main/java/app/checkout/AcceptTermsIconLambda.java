/*
 * Draws a filled rounded check icon tinted with the theme's icon tint, as a composable lambda
 * body. invoke first asks the composer whether to run or skip. When it runs, it loads the
 * drawable, reads the color set from the LocalColors composition local, and hands both to the
 * Material 3 Icon. Trace events open and close around the body when tracing is on.
 */
package app.checkout;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

import kotlin.jvm.functions.Function2;

import rge.tech.usuarios.R;

import theme2.ColorResources;
import theme2.FmxColors;

import kotlin.Unit;

public final class AcceptTermsIconLambda implements Function2 {

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {

        Composer composer = (Composer) composerArg;
        int integer = (Integer) changedArg;

        // A value of 2 in the low two bits means nothing changed, so the composer may skip to the
        // group end below. Bit 0 is passed as the force flag, so a forced run still executes.
        if (composer.shouldExecute((integer & 3) != 2, integer & 1)) {

            if(ComposerKt.isTraceInProgress()){

                ComposerKt.traceEventStart(
                        -1670408572,
                        integer,
                        -1,
                        "nl.talririx.features.common4411.shared.composables.ComposableSingletons$Accept4411TermsScreenKt.lambda$-1670408572.<anonymous> (Accept4411TermsScreen.kt:203)");
            }

            Painter icon= PainterResources_androidKt.painterResource(R.drawable.ic_check_rounded_filled, composer, 0);

            // inlined theme colors lookup
            if (ComposerKt.isTraceInProgress()) {
                // This inner trace pair wraps only the color read and must close before the outer
                // pair ends, or the trace nesting breaks.
                ComposerKt.traceEventStart(
                        -1728809788,
                        0,
                        -1,
                        "nl.talririx.design_lib.themes.FMXTheme.<get-colors> (Theme.kt:95)");
            }
            // consume returns the current LocalColors value, so the tint follows whichever
            // FmxColors a parent provides.
            FmxColors colors = composer.consume(ColorResources.LocalColors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

            // A null content description leaves the icon without an accessibility label. The
            // trailing ints are the change and default masks for Icon and are kept as they are.
            IconKt.Icon_ww6aTOc(icon, null, null, colors.getIcons().getTint(), composer, Painter.$stable | 0x30, 4);


            if (ComposerKt.isTraceInProgress() != false) {
                ComposerKt.traceEventEnd();
            }


        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
