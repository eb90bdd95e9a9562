/*
 * Composable body that renders SignalContent for the activity inside a CompositionLocalProvider.
 * The provider rebinds LocalDensity to the value ProvidedDensityHelper derives from the current
 * density and the factor 1.0f. Anything measured inside SignalContent uses that density, while the
 * surrounding view keeps the inherited one.
 */
package app.main.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.valsaza.ProvidedDensityHelper;

import nl.talririx.fmx.activities.main.MainActivity;

public final class DensityProviderContent implements Function2 {
    public final MainActivity activity;

    public DensityProviderContent(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        int i = MainActivity.TAG_NONE;
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(14951511, intValue, -1, "nl.talririx.fmx.activities.main.MainActivity.setUpContentComposeView.<anonymous>.<anonymous>.<anonymous> (MainActivity.kt:1816)");
            }
            // The key is fetched once and handed to the helper, so the provided value replaces
            // LocalDensity itself rather than another local.
            ProvidableCompositionLocal<Density> localDensity = CompositionLocalsKt.getLocalDensity();
            // The current density is read through composer.consume first, so the derived value
            // starts from whatever the parent supplied. The SignalContent lambda is remembered, so
            // it is not rebuilt on every recomposition.
            CompositionLocalKt.CompositionLocalProvider(ProvidedDensityHelper.provideDensity(composer.consume(CompositionLocalsKt.getLocalDensity()), 1.0f, localDensity), (Function2) ComposableLambdaKt.rememberComposableLambda(1012778903, true, new SignalContent(this.activity), composer, 54), composer, ProvidedValue.$stable | 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
