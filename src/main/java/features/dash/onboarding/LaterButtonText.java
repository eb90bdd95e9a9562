/*
 * Composes the centred i_will_do_it_later string in weight W600, with size, line height and colour
 * taken from theme helpers, and skips when Compose allows.
 */
package features.dash.onboarding;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;

import app.content.signal.BodyLineHeight;
import app.valsaza.ThemeLongValsaZa;
import app.ui2.ThemeHelper;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class LaterButtonText implements Function2<Composer, Integer, Unit> {
    @Override
    public final Unit invoke(Composer composer, Integer num) {
        Composer composer2 = composer;
        int i = num.intValue();
        // Runs the body unless the low two flag bits equal 2; bit 0 is passed as the force flag,
        // and the skip branch keeps the previous output.
        if (composer2.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // This trace key equals the key under which lambda1 in OnboardingComposables
                // registers this class.
                ComposerKt.traceEventStart(-864670816, i, -1, "nl.talririx.features.dash.onboarding.ComposableSingletons$DashOnboardingViewPagerScreenKt.lambda$-864670816.<anonymous> (DashOnboardingViewPagerScreen.kt:196)");
            }
            String text = StringResources_androidKt.stringResource(rge.tech.usuarios.R.string.i_will_do_it_later, composer2, 0);
            FontWeight w600 = FontWeight.Companion.getW600();
            // Size and line height are read from the current composition on each run, so theme
            // changes reach the text when it recomposes.
            long fontSize = ThemeLongValsaZa.getThemeLong(composer2, 0);
            long lineHeight = BodyLineHeight.getColor(composer2, 0);
            int center = TextAlign.Companion.getCenter_e0LSkKk();
            // Arguments are positional: the colour, fontSize, w600, the boxed centre alignment and
            // lineHeight each sit in a fixed slot, so moving one changes which Text parameter
            // receives it.
            TextKt.Text_Nvy7gAk(text, null, ThemeHelper.currentTextColor(composer2, 0), null, fontSize, null, w600, null, 0L, null, TextAlign.box_impl(center), lineHeight, 0, false, 0, 0, null, null, composer2, 1572864, 0, 258986);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
