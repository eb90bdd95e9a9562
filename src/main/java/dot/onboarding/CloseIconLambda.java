/*
 * Composable body that draws an 18 dp rounded back icon described as "close". The icon is tinted
 * with a value taken from the theme colors supplied through LocalFmxColors. DotOnboardingLambdas
 * wraps one shared instance of it as closeIconLambda. It follows the usual run-or-skip rule on the
 * changed flags.
 */
package dot.onboarding;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function2;
import rge.tech.usuarios.R;
import theme2.ColorResources;
import theme2.FmxColors;

import content.presentation.ValueReaderKt;

import kotlin.Unit;

public final class CloseIconLambda implements Function2 {
    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer;
        int changed;
        composer = (Composer) p0;
        changed = ((Integer) p1).intValue();
        // Runs unless the low two bits of changed equal 2 and the composer allows skipping.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-807857554, changed, -1, "nl.talririx.features.dot.presentation.ComposableSingletons$DotOnboardingKt.lambda$-807857554.<anonymous> (DotOnboarding.kt:90)");
            }
            Painter painter = PainterResources_androidKt.painterResource(R.drawable.ic_back_rounded, composer, 0);
            Modifier modifier = SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(18));
            if (ComposerKt.isTraceInProgress()) {
                // A nested trace section covers only the colors lookup.
                ComposerKt.traceEventStart(-1728809788, 0, -1, "nl.talririx.design_lib.themes.FMXTheme.<get-colors> (Theme.kt:95)");
            }
            // consume reads the current CompositionLocal value and subscribes to it, so this body
            // recomposes when a different color set is provided above it.
            FmxColors colors = composer.consume(ColorResources.LocalFmxColors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // The content description "close" is fixed text, not a localized resource.
            IconKt.Icon_ww6aTOc(painter, "close", modifier, ValueReaderKt.readValue(colors), composer, Painter.$stable | 0x1b0, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
